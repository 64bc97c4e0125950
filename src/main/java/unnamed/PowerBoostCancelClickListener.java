/*
 * Click listener that PowerBoostAnimationViewBinding attaches to the cancel view; each accepted
 * click calls the target's stopButtonOnClickListener.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.jalvator.batterysaver.powerbattery.force.PowerBoostAnimationView;

/**
 * Cancel click on the progress overlay. The debouncing base drops repeat clicks.
 */
class PowerBoostCancelClickListener extends DebouncingOnClickListener {
    final PowerBoostAnimationViewBinding binding;

    final PowerBoostAnimationView view;

    PowerBoostCancelClickListener(PowerBoostAnimationViewBinding binding, PowerBoostAnimationView view) {
        this.binding = binding;
        this.view = view;
    }

    /**
     * doClick is the hook the debouncing base calls instead of onClick for a click it lets
     * through; the clicked view is not used.
     */
    @Override
    public void doClick(View v) {
        this.view.stopButtonOnClickListener();
    }
}
