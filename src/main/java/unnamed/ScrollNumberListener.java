/*
 * Callback that receives a ScrollNumberView and an int number through onNumberScroll.
 */
package unnamed;

import com.jalvator.batterysaver.powerbattery.optimize.view.ScrollNumberView;

public interface ScrollNumberListener {
        void onNumberScroll(ScrollNumberView view, int number);

    }
