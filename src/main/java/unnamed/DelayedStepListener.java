/*
 * Animation listener that, when an animation ends, posts a StepRunnable to the app grid so the
 * step's execute runs one second later. A null step is ignored.
 */
package unnamed;

import android.view.animation.Animation;

import com.jalvator.batterysaver.powerbattery.optimize.OptimizeAppView;

public class DelayedStepListener extends AnimationEndAdapter {
        final OptimizeAppView appView;
        final OptimizeStep step;

        public DelayedStepListener(OptimizeAppView appView, OptimizeStep step) {
            this.appView = appView;
            this.step = step;
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (null != step) {
                // Run the step after a delay of one second.
                appView.appGrid.postDelayed(new StepRunnable(this), 1000);
            }
        }
    }
