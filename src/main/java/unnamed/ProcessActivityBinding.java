/*
 * Binds ProcessActivity's views. The constructor looks up four required views by id, stores them
 * in the target's fields and wires the cool-down button to a ProcessCoolDownClickListener. unbind
 * reverses this once, clearing those fields, the click listener and the target; a second call
 * throws IllegalStateException because the target is already null.
 */
package unnamed;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalvator.batterysaver.powerbattery.R;
import com.jalvator.batterysaver.powerbattery.cooler.ProcessActivity;

public class ProcessActivityBinding<T extends ProcessActivity> implements Unbinder {
    protected T target;

    private View coolDownButton;

    public ProcessActivityBinding(final T target, Finder finder, Object source) {
        this.target = target;
        target.mCpuTemp = finder.findRequiredViewAsType(source, R.id.cpu_temp, "field 'mCpuTemp'", TextView.class);
        target.mCpuTempUnit = finder.findRequiredViewAsType(source, R.id.cpu_temp_unit, "field 'mCpuTempUnit'", TextView.class);
        target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mListProcess = finder.findRequiredViewAsType(source, R.id.process, "field 'mListProcess'", ListView.class);
        // The button is kept in a field so unbind can detach its click listener; it is not stored
        // on the activity.
        this.coolDownButton = finder.findRequiredView(source, R.id.cool_down, "method 'coolDown'");
        this.coolDownButton.setOnClickListener(new ProcessCoolDownClickListener(this, target));
    }

    @Override
    public void unbind() {
        T target = this.target;

        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mCpuTemp = null;
        target.mCpuTempUnit = null;
        target.mToolbar = null;
        target.mListProcess = null;

        this.coolDownButton.setOnClickListener(null);
        this.coolDownButton = null;
        this.target = null;
    }
}
