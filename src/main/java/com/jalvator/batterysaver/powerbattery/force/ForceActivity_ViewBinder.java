/*
 * ButterKnife ViewBinder for ForceActivity: bind casts the untyped target and hands it on to
 * bindActivity, which returns a new ForceActivityBinding as the Unbinder.
 */
package com.jalvator.batterysaver.powerbattery.force;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.ForceActivityBinding;

public final class ForceActivity_ViewBinder implements ViewBinder {
  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    return bindActivity(finder, (ForceActivity) target, source);
  }

  public Unbinder bindActivity(Finder finder, ForceActivity target, Object source) {
    return new ForceActivityBinding<>(target, finder, source);
  }
}
