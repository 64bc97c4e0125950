/*
 * Butter Knife view binder for ScanActivity: bind passes target, finder and source to a new
 * ScanActivityBinding, returned as the Unbinder.
 */
package com.jalvator.batterysaver.powerbattery.cooler;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.ScanActivityBinding;

public final class ScanActivity_ViewBinder implements ViewBinder<ScanActivity> {
  @Override
  public Unbinder bind(Finder finder, ScanActivity target, Object source) {
    return new ScanActivityBinding<>(target, finder, source);
  }
}
