/*
 * Wraps DialogGift.finish in a Runnable so closing can be posted or delayed; the dialog is held
 * until then.
 */
package unnamed;

import com.jalvator.batterysaver.powerbattery.dialog.DialogGift;

/**
 * Closes the gift dialog when its time is up.
 */
public class FinishGiftRunnable implements Runnable {
    final DialogGift dialog;

    public FinishGiftRunnable(DialogGift dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        this.dialog.finish();
    }
}
