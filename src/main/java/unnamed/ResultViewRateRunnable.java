/*
 * Runs as the deferred step of the rate click: calls boost() on the boost manager of the
 * ResultView held by the owning ResultViewRateClickListener.
 */
package unnamed;

import com.jalvator.batterysaver.powerbattery.view.ResultView;

class ResultViewRateRunnable implements Runnable {
   final ResultViewRateClickListener owner;

   ResultViewRateRunnable(ResultViewRateClickListener resultViewRateClickListener) {
       this.owner=resultViewRateClickListener;
   }

   @Override
   public void run() {
       ResultView.getBoostManager(this.owner.view).boost();
   }
}
