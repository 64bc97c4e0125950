/*
 * Connects NewModeActivity to Butter Knife: bind wraps the target, finder and source in a
 * NewModeActivityBinding and returns it as the Unbinder.
 */
package com.jalvator.batterysaver.powerbattery.mode;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.NewModeActivityBinding;

/**
 * Butter Knife calls bind to attach the annotated views and clicks. The returned Unbinder releases
 * them.
 */
public final class NewModeActivity_ViewBinder implements ViewBinder<NewModeActivity> {
  @Override
  public Unbinder bind(Finder finder, NewModeActivity target, Object source) {
    return new NewModeActivityBinding<>(target, finder, source);
  }
}
