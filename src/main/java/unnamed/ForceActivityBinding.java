/*
 * Connects a ForceActivity to the views of its list screen. The constructor fills six fields of
 * the activity and sends boost taps through ForceActivityBoostClickListener; unbind clears those
 * fields and detaches that listener. The binding must be made after the activity's layout is
 * present, because every lookup is required and throws when the id is missing or the view has
 * another type.
 */
package unnamed;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalvator.batterysaver.powerbattery.R;
import com.jalvator.batterysaver.powerbattery.force.ForceActivity;
import com.jalvator.batterysaver.powerbattery.view.CommonRippleButton;

/**
 * Binds the smart saver list screen. The boost button both fills a field and calls powerBoost.
 */
public class ForceActivityBinding<T extends ForceActivity> implements Unbinder {
    protected T target;

    private View boostView;

    public ForceActivityBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.mListView = finder.findRequiredViewAsType(source, R.id.lv_process_killed, "field 'mListView'", ListView.class);
        target.mTextView = finder.findRequiredViewAsType(source, R.id.tv_no_item, "field 'mTextView'", TextView.class);
        target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        // One lookup serves both the field and the click. The untyped view is kept so that unbind
        // can detach this same listener.
        View view = finder.findRequiredView(source, R.id.power_boost_button, "field 'mViewForce' and method 'powerBoost'");
        target.mViewForce = finder.castView(view, R.id.power_boost_button, "field 'mViewForce'", CommonRippleButton.class);
        this.boostView = view;
        view.setOnClickListener(new ForceActivityBoostClickListener(this, target));
        target.mCheckbox = finder.findRequiredViewAsType(source, R.id.cb_app_selected, "field 'mCheckbox'", CheckBox.class);
        target.mProgressBar = finder.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here, because target is nulled at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mListView = null;
        target.mTextView = null;
        target.mToolbar = null;
        target.mViewForce = null;
        target.mCheckbox = null;
        target.mProgressBar = null;

        this.boostView.setOnClickListener(null);
        this.boostView = null;

        this.target = null;
    }
}
