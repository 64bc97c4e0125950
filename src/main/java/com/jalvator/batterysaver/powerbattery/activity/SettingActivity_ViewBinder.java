/*
 * Implements ButterKnife's ViewBinder for SettingActivity by returning a new
 * SettingActivityBinding built from the given target, finder and source as the Unbinder.
 */
package com.jalvator.batterysaver.powerbattery.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.SettingActivityBinding;

public final class SettingActivity_ViewBinder implements ViewBinder<SettingActivity> {
  @Override
  public Unbinder bind(Finder finder, SettingActivity target, Object source) {
    return new SettingActivityBinding<>(target, finder, source);
  }
}
