/*
 * Fills the title and amount text fields of a ForceCleanActivity from its layout and clears them
 * in unbind. No click listeners are set, so unbind only has to null the two fields.
 */
package unnamed;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalvator.batterysaver.powerbattery.R;
import com.jalvator.batterysaver.powerbattery.force.ForceCleanActivity;

/**
 * Binds the two result texts of the clean screen.
 */
public class ForceCleanActivityBinding<T extends ForceCleanActivity> implements Unbinder {
    protected T target;

    public ForceCleanActivityBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.titleTextView = finder.findRequiredViewAsType(source, R.id.memory_complete_title, "field 'titleTextView'", TextView.class);
        target.amountTextView = finder.findRequiredViewAsType(source, R.id.memory_complete_amount, "field 'amountTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Rejects a second unbind, because target is nulled at the end of the first; the
        // activity's two fields are null afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleTextView = null;
        target.amountTextView = null;

        this.target = null;
    }
}
