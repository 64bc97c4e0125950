/*
 * ButterKnife-style view binding for PowerBoostAnimationView. The constructor looks up six views
 * by id in source, stores them in the target's fields and puts a click listener on the cancel
 * view; unbind undoes all of it. It must be built after the layout holding these ids is inflated.
 * Unbind may run only once, because it nulls target and throws on a second call.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalvator.batterysaver.powerbattery.R;
import com.jalvator.batterysaver.powerbattery.force.PowerBoostAnimationView;
import com.jalvator.batterysaver.powerbattery.view.PowerBoostAppAnimation;

/**
 * Binds the progress overlay's texts and icon animation, and wires cancel to
 * stopButtonOnClickListener.
 */
public class PowerBoostAnimationViewBinding<T extends PowerBoostAnimationView> implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the binding as cleared.
     */
    protected T target;

    /**
     * Kept only so unbind can detach the click listener it set.
     */
    private View cancelView;

    public PowerBoostAnimationViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType fails if an id is missing or has another view class, so the
        // layout and these classes must match; the quoted string names the field in that error.
        target.appCompleteCountTextView = finder.findRequiredViewAsType(source, R.id.txt_boosted_app_count, "field 'appCompleteCountTextView'", TextView.class);
        target.boostedSizeValueTextView = finder.findRequiredViewAsType(source, R.id.txt_boosted_size_value, "field 'boostedSizeValueTextView'", TextView.class);
        target.boostedLabel = finder.findRequiredViewAsType(source, R.id.txt_boosted_label, "field 'boostedLabel'", TextView.class);
        target.currentlyBoostedAppTextView = finder.findRequiredViewAsType(source, R.id.txt_current_app, "field 'currentlyBoostedAppTextView'", TextView.class);
        target.mbLabel = finder.findRequiredViewAsType(source, R.id.txt_mb_label, "field 'mbLabel'", TextView.class);
        target.powerBoostAppAnimation = finder.findRequiredViewAsType(source, R.id.power_boost_app_circle_animation, "field 'powerBoostAppAnimation'", PowerBoostAppAnimation.class);
        // Looked up as a plain View, since only its click is wired.
        View view = finder.findRequiredView(source, R.id.cancel_clean, "method 'stopButtonOnClickListener'");
        this.cancelView = view;
        // The listener holds both this binding and the target, so the cancel view keeps them
        // reachable until unbind clears it.
        view.setOnClickListener(new PowerBoostCancelClickListener(this, target));
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.appCompleteCountTextView = null;
        target.boostedSizeValueTextView = null;
        target.boostedLabel = null;
        target.currentlyBoostedAppTextView = null;
        target.mbLabel = null;
        target.powerBoostAppAnimation = null;

        // The listener is removed before the reference is dropped, so the view no longer points at
        // the target after unbind.
        this.cancelView.setOnClickListener(null);
        this.cancelView = null;

        this.target = null;
    }
}
