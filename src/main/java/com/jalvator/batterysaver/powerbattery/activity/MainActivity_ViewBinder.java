/*
 * Butter Knife binder for MainActivity: bind creates a MainActivityBinding with the target, finder
 * and source, and returns it as the Unbinder.
 */
package com.jalvator.batterysaver.powerbattery.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.MainActivityBinding;

public final class MainActivity_ViewBinder implements ViewBinder<MainActivity> {
  @Override public Unbinder bind(Finder finder, MainActivity target, Object source) {
    return new MainActivityBinding<>(target, finder, source);
  }
}
