/*
 * Click listener that a ProcessActivityBinding creates, holding the binding and the activity to
 * call.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.jalvator.batterysaver.powerbattery.cooler.ProcessActivity;

/**
 * Forwards a debounced click on the cool down button to ProcessActivity.coolDown.
 */
class ProcessCoolDownClickListener extends DebouncingOnClickListener {
    final ProcessActivityBinding binding;
    final ProcessActivity activity;

    ProcessCoolDownClickListener(ProcessActivityBinding binding, ProcessActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Called by the debouncing base in place of onClick; the view is ignored and coolDown takes no
     * arguments.
     */
    @Override
    public void doClick(View view) {
        this.activity.coolDown();
    }
}
