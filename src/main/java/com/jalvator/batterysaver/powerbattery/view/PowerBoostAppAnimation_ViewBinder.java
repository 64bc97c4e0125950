/*
 * Lets ButterKnife bind PowerBoostAppAnimation by passing the target, finder and source to a
 * binding object, which is returned as the Unbinder.
 */
package com.jalvator.batterysaver.powerbattery.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.PowerBoostAppAnimationBinding;

public final class PowerBoostAppAnimation_ViewBinder implements ViewBinder<PowerBoostAppAnimation> {
  @Override
  public Unbinder bind(Finder finder, PowerBoostAppAnimation target, Object source) {
    return new PowerBoostAppAnimationBinding<>(target, finder, source);
  }
}
