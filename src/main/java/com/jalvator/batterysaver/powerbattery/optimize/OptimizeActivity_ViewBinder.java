/*
 * ButterKnife view binder for OptimizeActivity; bind delegates to bindViews, which returns an
 * OptimizeActivityBinding built from the finder, target and source as the Unbinder.
 */
package com.jalvator.batterysaver.powerbattery.optimize;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.OptimizeActivityBinding;

public final class OptimizeActivity_ViewBinder implements ViewBinder<OptimizeActivity> {
  public Unbinder bindViews(Finder finder, OptimizeActivity target, Object source) {
    return new OptimizeActivityBinding<>(target, finder, source);
  }
  @Override public Unbinder bind(Finder finder, OptimizeActivity target, Object source) { return bindViews(finder, target, source); }
}
