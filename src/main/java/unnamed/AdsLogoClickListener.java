/*
 * Shows R.string.ads_info_text as a short toast on every click, using the context given at
 * construction, whatever view was clicked.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.jalvator.batterysaver.powerbattery.R;

/**
 * Click on a native ad's logo (charging screen, gift dialog): tells the user the card is an ad.
 */
public class AdsLogoClickListener implements View.OnClickListener {
    final Context context;

    public AdsLogoClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(this.context, R.string.ads_info_text, Toast.LENGTH_SHORT).show();
    }
}
