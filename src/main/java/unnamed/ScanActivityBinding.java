/*
 * Binds ScanActivity's two light views and the scan content LinearLayout into the target's fields.
 * unbind clears them and drops the target, so calling it a second time throws
 * IllegalStateException.
 */
package unnamed;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalvator.batterysaver.powerbattery.R;
import com.jalvator.batterysaver.powerbattery.cooler.ScanActivity;

public class ScanActivityBinding<T extends ScanActivity> implements Unbinder {
    protected T target;

    public ScanActivityBinding(T target, Finder finder, Object source) {
        this.target = target;
        // The lights are fetched as plain Views, while downView is fetched typed as a
        // LinearLayout.
        target.light1 = finder.findRequiredView(source, R.id.view_light1, "field 'light1'");
        target.light2 = finder.findRequiredView(source, R.id.view_light2, "field 'light2'");
        target.downView = finder.findRequiredViewAsType(source, R.id.scan_view_content, "field 'downView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.light1 = null;
        target.light2 = null;
        target.downView = null;

        this.target = null;
    }
}
