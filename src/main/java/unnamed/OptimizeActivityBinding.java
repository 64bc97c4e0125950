/*
 * Binds OptimizeActivity's eleven view fields from a source through ButterKnife's Finder, each
 * looked up by resource id, and clears the same fields in unbind. The binding is meant to be
 * created once and unbound once, because unbinding a second time throws IllegalStateException.
 */
package unnamed;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalvator.batterysaver.powerbattery.R;
import com.jalvator.batterysaver.powerbattery.optimize.OptimizeActivity;
import com.jalvator.batterysaver.powerbattery.optimize.OptimizeAppView;
import com.jalvator.batterysaver.powerbattery.optimize.view.DXScrollTimeView;
import com.jalvator.batterysaver.powerbattery.view.CompleteMarkView;
import com.jalvator.batterysaver.powerbattery.view.ResultView;
import com.jalvator.batterysaver.powerbattery.view.yl.AnimObjPowerRotationView;

/**
 * Generic in the activity type so that subclasses of OptimizeActivity can reuse this binder.
 */
public class OptimizeActivityBinding<T extends OptimizeActivity> implements Unbinder {
    /**
     * The activity whose fields are filled; set to null by unbind to mark the binding as cleared.
     */
    protected T target;

    public OptimizeActivityBinding(T target, Finder finder, Object source) {
        this.target = target;

        // A view that is missing, or is not of the requested class, makes the lookup fail with an
        // exception that names the field in the quoted text.
        target.mOptimizeAppView = finder.findRequiredViewAsType(source, R.id.kill_process_anim_view, "field 'mOptimizeAppView'", OptimizeAppView.class);
        target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mScanProgressView = finder.findRequiredViewAsType(source, R.id.scan_progress_circle, "field 'mScanProgressView'", AnimObjPowerRotationView.class);
        // These three layouts are bound as plain Views, so no cast is applied.
        target.mContentScanView = finder.findRequiredView(source, R.id.content_scan, "field 'mContentScanView'");
        target.mTimeLayout = finder.findRequiredView(source, R.id.time_layout, "field 'mTimeLayout'");
        target.mOptimizeLayout = finder.findRequiredView(source, R.id.optimize_layout, "field 'mOptimizeLayout'");
        // The result content id is typed as ResultView but stored in mResultLayout.
        target.mResultLayout = finder.findRequiredViewAsType(source, R.id.optimize_result_content, "field 'mResultLayout'", ResultView.class);
        target.mScanProgressText = finder.findRequiredViewAsType(source, R.id.scan_progress_text, "field 'mScanProgressText'", TextView.class);
        target.mTimeOptimizeText = finder.findRequiredViewAsType(source, R.id.time_optimize_text, "field 'mTimeOptimizeText'", TextView.class);
        target.scrollTimeView = finder.findRequiredViewAsType(source, R.id.scroll_time_view, "field 'scrollTimeView'", DXScrollTimeView.class);
        target.mScanCompletedView = finder.findRequiredViewAsType(source, R.id.scan_progress_complete_mark, "field 'mScanCompletedView'", CompleteMarkView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Refuses a repeated unbind once target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulls exactly the fields assigned in the constructor, releasing the activity's hold on
        // its views.
        target.mOptimizeAppView = null;
        target.mToolbar = null;
        target.mScanProgressView = null;
        target.mContentScanView = null;
        target.mTimeLayout = null;
        target.mOptimizeLayout = null;
        target.mResultLayout = null;
        target.mScanProgressText = null;
        target.mTimeOptimizeText = null;
        target.scrollTimeView = null;
        target.mScanCompletedView = null;

        // With target gone, any later unbind call hits the guard above.
        this.target = null;
    }
}
