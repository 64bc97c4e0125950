/*
 * Implements ButterKnife's ViewBinder for SmartSaverResultActivity by returning a new
 * SmartSaverResultActivityBinding built from the target, finder and source.
 */
package com.jalvator.batterysaver.powerbattery.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.SmartSaverResultActivityBinding;

public final class SmartSaverResultActivity_ViewBinder implements ViewBinder<SmartSaverResultActivity> {
  @Override
  public Unbinder bind(Finder finder, SmartSaverResultActivity target, Object source) {
    return new SmartSaverResultActivityBinding<>(target, finder, source);
  }
}
