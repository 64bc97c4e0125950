/*
 * ButterKnife binder for UserTipFragment; bind passes target, finder and source to
 * UserTipFragmentBinding and returns it as the Unbinder.
 */
package com.jalvator.batterysaver.powerbattery.tips;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.UserTipFragmentBinding;

public final class UserTipFragment_ViewBinder implements ViewBinder<UserTipFragment> {
  @Override public Unbinder bind(Finder finder, UserTipFragment target, Object source) {
    return new UserTipFragmentBinding<>(target, finder, source);
  }
}
