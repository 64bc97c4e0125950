/*
 * Untitled dialog whose two buttons share one click handler: both dismiss it, and only the rate
 * button first opens the store page for this app's own package.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.jalvator.batterysaver.powerbattery.R;
import com.jalvator.batterysaver.powerbattery.view.GplayRatingStar;

/**
 * Asks the user to rate the app: five stars fade in; the rate button opens the store page.
 */
public class RatePromptDialog extends Dialog implements View.OnClickListener {

    public RatePromptDialog(Context context) {
        super(context);
        // requestWindowFeature has to come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_rate);
        findViewById(R.id.btn_rate).setOnClickListener(this);
        findViewById(R.id.btn_later).setOnClickListener(this);
    }

    @Override
    public void show() {
        // The stars are animated after super.show so they run once the dialog is on screen; every
        // call to show animates them again.
        super.show();
        ((GplayRatingStar) findViewById(R.id.rate_stars)).animateStars();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_rate) {
            AppInstallHelper.openStorePage(getContext(), getContext().getPackageName());
        }
        dismiss();
    }
}
