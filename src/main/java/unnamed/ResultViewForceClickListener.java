/*
 * On click, starts ForceActivity from the ResultView's context. NEW_TASK is added so the start
 * also works from a non-activity context, and no event is logged.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jalvator.batterysaver.powerbattery.force.ForceActivity;
import com.jalvator.batterysaver.powerbattery.view.ResultView;

public class ResultViewForceClickListener implements View.OnClickListener {
   final ResultView view;

   public ResultViewForceClickListener(ResultView resultView) {
       this.view=resultView;
   }

   @Override
   public void onClick(View v) {
       this.view.getContext().startActivity(new Intent(this.view.getContext(), ForceActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
   }
}
