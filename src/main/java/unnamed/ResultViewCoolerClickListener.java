/*
 * On click, opens a fixed companion package if it is installed, otherwise its store page. Then it
 * logs USER_COOLER_RESULT_PAGE, with a STATUS parameter recording which path ran, to both the
 * analytics and the events logger.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.jalvator.batterysaver.powerbattery.view.ResultView;

public class ResultViewCoolerClickListener implements View.OnClickListener {
   final ResultView view;

   public ResultViewCoolerClickListener(ResultView resultView) {
       this.view=resultView;
   }

   @Override
   public void onClick(View v) {
       Bundle params=new Bundle();
       // STATUS is INSTALLED on this path and NOT INSTALL on the other, and those exact strings
       // are what the logged events carry.
       if(AppInstallHelper.isInstalled(this.view.getContext(),"com.coramobile.phonecooler.cpucoolermaster")){
           AppInstallHelper.openApp(this.view.getContext(),"com.coramobile.phonecooler.cpucoolermaster");
           params.putString("STATUS", "INSTALLED");
       }
       else {
           AppInstallHelper.openStorePage(this.view.getContext(),"com.coramobile.phonecooler.cpucoolermaster");
           params.putString("STATUS", "NOT INSTALL");
           }
       ResultView.getAnalytics(this.view).logEvent("USER_COOLER_RESULT_PAGE",params);
       ResultView.getEventsLogger(this.view).logEvent("USER_COOLER_RESULT_PAGE",params);

   }
}
