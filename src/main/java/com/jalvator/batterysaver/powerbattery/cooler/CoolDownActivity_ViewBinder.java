/*
 * Butter Knife view binder for CoolDownActivity: bind passes target, finder and source to a new
 * CoolDownActivityBinding and returns it as the Unbinder.
 */
package com.jalvator.batterysaver.powerbattery.cooler;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.CoolDownActivityBinding;

public final class CoolDownActivity_ViewBinder implements ViewBinder<CoolDownActivity> {
  @Override
  public Unbinder bind(Finder finder, CoolDownActivity target, Object source) {
    return new CoolDownActivityBinding<>(target, finder, source);
  }
}
