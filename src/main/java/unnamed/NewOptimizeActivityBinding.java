/*
 * Binds the views of a NewOptimizeActivity. The constructor looks up each required view by
 * resource id in source through the Finder and assigns it to an activity field. unbind nulls those
 * same fields and drops the target. Construct once, then unbind at most once, because a second
 * unbind throws.
 */
package unnamed;

import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalvator.batterysaver.powerbattery.R;
import com.jalvator.batterysaver.powerbattery.optimize.NewOptimizeActivity;
import com.jalvator.batterysaver.powerbattery.optimize.OptimizeAppView;
import com.jalvator.batterysaver.powerbattery.optimize.view.DXScrollTimeView;
import com.jalvator.batterysaver.powerbattery.view.BatteryTextView;
import com.jalvator.batterysaver.powerbattery.view.CompleteMarkView;
import com.jalvator.batterysaver.powerbattery.view.ResultView;
import com.jalvator.batterysaver.powerbattery.view.btg.OptimizeRocketView;
import com.jalvator.batterysaver.powerbattery.view.btg.RadarScanView;

/**
 * The type parameter lets the same binder fill subclasses of NewOptimizeActivity.
 */
public class NewOptimizeActivityBinding<T extends NewOptimizeActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the binding as cleared.
     */
    protected T target;

    public NewOptimizeActivityBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup casts the view to the given class. A missing view, or one of another type,
        // fails with an exception that names the field through the quoted description.
        target.messageTextOptimize = finder.findRequiredViewAsType(source, R.id.message_optimize, "field 'messageTextOptimize'", BatteryTextView.class);
        target.mOptimizeAppView = finder.findRequiredViewAsType(source, R.id.kill_process_anim_view, "field 'mOptimizeAppView'", OptimizeAppView.class);
        target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRadarScanView = finder.findRequiredViewAsType(source, R.id.rada_scan, "field 'mRadarScanView'", RadarScanView.class);
        target.optimizeRocketView = finder.findRequiredViewAsType(source, R.id.optimize_rocket, "field 'optimizeRocketView'", OptimizeRocketView.class);
        target.scrollTimeView = finder.findRequiredViewAsType(source, R.id.scroll_time_view, "field 'scrollTimeView'", DXScrollTimeView.class);
        target.mResultView = finder.findRequiredViewAsType(source, R.id.optimize_result_content, "field 'mResultView'", ResultView.class);
        // These two views are bound as plain View, with no type cast.
        target.mScanLayout = finder.findRequiredView(source, R.id.scan_layout, "field 'mScanLayout'");
        target.layoutRoot = finder.findRequiredView(source, R.id.layout_root, "field 'layoutRoot'");
        target.mScanCompletedView = finder.findRequiredViewAsType(source, R.id.scan_progress_complete_mark, "field 'mScanCompletedView'", CompleteMarkView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, once target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every field set in the constructor is cleared, so the activity holds no views after
        // unbinding.
        target.messageTextOptimize = null;
        target.mOptimizeAppView = null;
        target.mToolbar = null;
        target.mRadarScanView = null;
        target.optimizeRocketView = null;
        target.scrollTimeView = null;
        target.mResultView = null;
        target.mScanLayout = null;
        target.layoutRoot = null;
        target.mScanCompletedView = null;

        // Clearing target here is what makes the guard above trip on any later call.
        this.target = null;
    }
}
