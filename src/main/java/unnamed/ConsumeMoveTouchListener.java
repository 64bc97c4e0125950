/*
 * Touch listener that returns true for ACTION_MOVE events, so the attached view's own touch
 * handling never receives them; every other action returns false.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.jalvator.batterysaver.powerbattery.optimize.OptimizeAppView;

public class ConsumeMoveTouchListener implements View.OnTouchListener {
        final OptimizeAppView view;

        public ConsumeMoveTouchListener(OptimizeAppView view) {
            this.view = view;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return MotionEvent.ACTION_MOVE == event.getAction();
        }


    }
