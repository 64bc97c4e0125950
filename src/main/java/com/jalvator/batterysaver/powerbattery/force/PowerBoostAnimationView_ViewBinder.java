package com.jalvator.batterysaver.powerbattery.force;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.PowerBoostAnimationViewBinding;

/**
 * ButterKnife ViewBinder for PowerBoostAnimationView: bind casts the untyped target and hands it
 * on to bindView, which returns a new PowerBoostAnimationViewBinding as the Unbinder.
 */
public final class PowerBoostAnimationView_ViewBinder implements ViewBinder {
  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    return bindView(finder, (PowerBoostAnimationView) target, source);
  }

  public Unbinder bindView(Finder finder, PowerBoostAnimationView target, Object source) {
    return new PowerBoostAnimationViewBinding<>(target, finder, source);
  }
}
