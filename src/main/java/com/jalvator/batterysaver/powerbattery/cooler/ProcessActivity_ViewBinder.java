/*
 * Butter Knife view binder for ProcessActivity: bind passes target, finder and source to a new
 * ProcessActivityBinding, returned as the Unbinder.
 */
package com.jalvator.batterysaver.powerbattery.cooler;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.ProcessActivityBinding;

public final class ProcessActivity_ViewBinder implements ViewBinder<ProcessActivity> {
  @Override
  public Unbinder bind(Finder finder, ProcessActivity target, Object source) {
    return new ProcessActivityBinding<>(target, finder, source);
  }
}
