/*
 * Frame listener that holds the radar weakly and passes each frame's animated fraction to
 * performApplyProgress, doing nothing once the view is gone.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.jalvator.batterysaver.powerbattery.view.btg.RadarScanView;

import java.lang.ref.WeakReference;

/**
 * Hands each sweep frame's fraction to the radar, while the radar is still alive.
 */
public class ScanUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final WeakReference<RadarScanView> viewRef;

    public ScanUpdateListener(WeakReference<RadarScanView> viewRef) {
        this.viewRef = viewRef;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        RadarScanView view = viewRef.get();
        if (view != null) {
            // The interpolated fraction of the current cycle is used rather than the animated
            // value, so progress does not depend on the animator's start and end values.
            RadarScanView.performApplyProgress(view, animation.getAnimatedFraction());
        }
    }
}
