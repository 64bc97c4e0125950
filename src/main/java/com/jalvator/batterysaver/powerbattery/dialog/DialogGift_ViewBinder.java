/*
 * ButterKnife ViewBinder for DialogGift: bind casts the untyped target and hands it on to
 * bindGift, which returns a new DialogGiftBinding as the Unbinder.
 */
package com.jalvator.batterysaver.powerbattery.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.DialogGiftBinding;

public final class DialogGift_ViewBinder implements ViewBinder {
  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    return bindGift(finder, (DialogGift) target, source);
  }

  public Unbinder bindGift(Finder finder, DialogGift target, Object source) {
    return new DialogGiftBinding<>(target, finder, source);
  }
}
