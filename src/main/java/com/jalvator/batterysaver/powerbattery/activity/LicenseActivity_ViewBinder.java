/*
 * Lets ButterKnife bind LicenseActivity's views by building a binding from the target, the finder
 * and the view source.
 */
package com.jalvator.batterysaver.powerbattery.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.LicenseActivityBinding;

public final class LicenseActivity_ViewBinder implements ViewBinder<LicenseActivity> {
    @Override
    public Unbinder bind(Finder finder, LicenseActivity target, Object source) {
        return new LicenseActivityBinding<>(target, finder, source);
    }
}
