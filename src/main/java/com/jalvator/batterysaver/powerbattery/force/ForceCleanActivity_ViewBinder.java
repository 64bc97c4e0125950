/*
 * ButterKnife ViewBinder for ForceCleanActivity: bind casts the untyped target and hands it on to
 * bindActivity, which returns a new ForceCleanActivityBinding as the Unbinder.
 */
package com.jalvator.batterysaver.powerbattery.force;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.ForceCleanActivityBinding;

public final class ForceCleanActivity_ViewBinder implements ViewBinder {
  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    return bindActivity(finder, (ForceCleanActivity) target, source);
  }

  public Unbinder bindActivity(Finder finder, ForceCleanActivity target, Object source) {
    return new ForceCleanActivityBinding<>(target, finder, source);
  }
}
