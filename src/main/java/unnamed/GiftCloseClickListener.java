/*
 * Connects the gift dialog's close button to DialogGift.close through the debouncing base, which
 * calls doClick only for the clicks it lets through.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.jalvator.batterysaver.powerbattery.dialog.DialogGift;

/**
 * Debounced tap on the gift dialog's close button; calls DialogGift.close.
 */
class GiftCloseClickListener extends DebouncingOnClickListener {
  final DialogGiftBinding binding;
  final DialogGift dialog;

  GiftCloseClickListener(DialogGiftBinding binding, DialogGift dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    // The clicked view itself is not used.
    dialog.close();
  }
}
