/*
 * Connects the boost button to ForceActivity.powerBoost through the debouncing base class, which
 * calls doClick only for the clicks it lets through.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.jalvator.batterysaver.powerbattery.force.ForceActivity;

/**
 * Boost button click. The debouncing base drops repeat clicks before calling powerBoost.
 */
class ForceActivityBoostClickListener extends DebouncingOnClickListener {
    final ForceActivityBinding binding;

    final ForceActivity activity;

    ForceActivityBoostClickListener(ForceActivityBinding binding, ForceActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view, the boost button, is passed on unchanged.
        this.activity.powerBoost(view);
    }
}
