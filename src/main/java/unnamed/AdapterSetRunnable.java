/*
 * Runnable that, when run, sets the adapter returned by OptimizeAppView.getAdapter on that same
 * view's app grid.
 */
package unnamed;

import com.jalvator.batterysaver.powerbattery.optimize.OptimizeAppView;

public class AdapterSetRunnable implements Runnable {
    final OptimizeAppView view;

    public AdapterSetRunnable(OptimizeAppView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.appGrid.setAdapter(OptimizeAppView.getAdapter(view));
    }
}
