/*
 * Butter Knife binder for PolicyActivity: bind creates a PolicyActivityBinding with the target,
 * finder and source, and returns it as the Unbinder.
 */
package com.jalvator.batterysaver.powerbattery.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.PolicyActivityBinding;

public final class PolicyActivity_ViewBinder implements ViewBinder<PolicyActivity> {
  @Override public Unbinder bind(Finder finder, PolicyActivity target, Object source) {
    return new PolicyActivityBinding<>(target, finder, source);
  }
}
