/*
 * Implements ButterKnife's ViewBinder for UserTipActivity by returning a new
 * UserTipActivityBinding built from the target, finder and source.
 */
package com.jalvator.batterysaver.powerbattery.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.UserTipActivityBinding;

public final class UserTipActivity_ViewBinder implements ViewBinder<UserTipActivity> {
  @Override
  public Unbinder bind(Finder finder, UserTipActivity target, Object source) {
    return new UserTipActivityBinding<>(target, finder, source);
  }
}
