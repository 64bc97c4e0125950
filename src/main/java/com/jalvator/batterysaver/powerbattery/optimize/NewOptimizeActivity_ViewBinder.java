/*
 * ButterKnife view binder for NewOptimizeActivity; bind delegates to bindViews, which returns a
 * NewOptimizeActivityBinding built from the finder, target and source as the Unbinder.
 */
package com.jalvator.batterysaver.powerbattery.optimize;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.NewOptimizeActivityBinding;

public final class NewOptimizeActivity_ViewBinder implements ViewBinder<NewOptimizeActivity> {
  public Unbinder bindViews(Finder finder, NewOptimizeActivity target, Object source) {
    return new NewOptimizeActivityBinding<>(target, finder, source);
  }
  @Override public Unbinder bind(Finder finder, NewOptimizeActivity target, Object source) { return bindViews(finder, target, source); }
}
