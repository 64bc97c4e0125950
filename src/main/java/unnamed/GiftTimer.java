/*
 * Cycles the treasure box view of a DialogGift. start begins the box's loading animation and, when
 * repeating is set, schedules run, which stops the box and calls start again. setRepeating must
 * come before start for the first cycle to repeat. stop cancels the scheduled run before stopping
 * the box.
 */
package unnamed;

import android.os.Handler;

import com.jalvator.batterysaver.powerbattery.R;
import com.jalvator.batterysaver.powerbattery.dialog.DialogGift;
import com.jalvator.batterysaver.powerbattery.view.gift.TreasureBoxAdLoadingView;

/**
 * Plays the gift dialog's treasure box while the ad loads. Repeating, it starts the box over after
 * each opening (appear, wobble and open take 3.7 s); otherwise the box opens once and floats.
 */
public class GiftTimer implements Runnable {
    private static final long PERIOD = 3700;

    final DialogGift dialog;
    /**
     * Created on the thread that builds the timer, which must have a looper; run is called on that
     * thread.
     */
    private final Handler handler = new Handler();
    private boolean repeating;

    public GiftTimer(DialogGift dialog) {
        this.dialog = dialog;
    }

    public void setRepeating(boolean repeating) {
        this.repeating = repeating;
    }

    private TreasureBoxAdLoadingView getBox() {
        return (TreasureBoxAdLoadingView) this.dialog.findViewById(R.id.treasure_box_loading);
    }

    public void start() {
        getBox().startLoading();
        if (this.repeating) {
            this.handler.postDelayed(this, PERIOD);
        }
    }

    public void stop() {
        this.handler.removeCallbacks(this);
        getBox().stopLoading();
    }

    @Override
    public void run() {
        getBox().stopLoading();
        start();
    }
}
