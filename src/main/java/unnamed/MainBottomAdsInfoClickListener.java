/*
 * Shows a short toast with the ads info text when the mark is tapped.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.jalvator.batterysaver.powerbattery.R;
import com.jalvator.batterysaver.powerbattery.view.MainBottomView;

/**
 * Click on the "ads info" mark of a bottom-panel ad card: tells the user the card is an ad.
 */
public class MainBottomAdsInfoClickListener implements View.OnClickListener {
    /**
     * The bottom view is held only to supply a context for the toast.
     */
    final MainBottomView view;

    public MainBottomAdsInfoClickListener(MainBottomView mainBottomView) {
        this.view = mainBottomView;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(this.view.getContext(), R.string.ads_info_text, Toast.LENGTH_SHORT).show();
    }
}
