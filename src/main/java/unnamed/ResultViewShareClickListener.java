/*
 * On click, shows the Facebook SDK's app-invite dialog with a fixed link and preview image when
 * the dialog can be shown, and otherwise opens the Facebook fan page through AppInstallHelper.
 * After either path it logs USER_SHARE_RESULT_PAGE. Any exception along the way is printed and
 * opens the fan page instead.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.facebook.share.model.AppInviteContent;
import com.facebook.share.widget.AppInviteDialog;
import com.jalvator.batterysaver.powerbattery.view.ResultView;

public class ResultViewShareClickListener implements View.OnClickListener {
   final ResultView view;

   public ResultViewShareClickListener(ResultView resultView) {
       this.view=resultView;
   }

   @Override
   public void onClick(View v) {
       try {
           String link="https://applink.example/APP_LINK_ID";
           String picture="http://images.example/preview.jpg";

           if (AppInviteDialog.canShow()) {
               AppInviteContent content = new AppInviteContent.Builder()
                       .setApplinkUrl(link)
                       .setPreviewImageUrl(picture)
                       .build();
               // The view's context must be an Activity for this cast. Any other context throws
               // ClassCastException, which the catch turns into opening the fan page.
               AppInviteDialog.show((Activity)this.view.getContext(), content);


           } else {
               // Without the invite dialog the Facebook page is the place to share from.
               AppInstallHelper.openFacebookFanpage(this.view.getContext());
           }
           // The event is logged on both the dialog path and the fan-page path, but not when an
           // exception jumps to the catch.
           ResultView.getAnalytics(this.view).logEvent("USER_SHARE_RESULT_PAGE", null);
           ResultView.getEventsLogger(this.view).logEvent("USER_SHARE_RESULT_PAGE");
       } catch (Exception e) {
           e.printStackTrace();
           AppInstallHelper.openFacebookFanpage(this.view.getContext());
       }
   }
}
