/*
 * Lets ButterKnife bind ChargingSmartActivity's views by returning a binding built from the
 * target, the finder and the view source.
 */
package com.jalvator.batterysaver.powerbattery.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.ChargingSmartActivityBinding;

public final class ChargingSmartActivity_ViewBinder implements ViewBinder<ChargingSmartActivity> {
    @Override
    public Unbinder bind(Finder finder, ChargingSmartActivity target, Object source) {
        return new ChargingSmartActivityBinding<>(target, finder, source);
    }
}
