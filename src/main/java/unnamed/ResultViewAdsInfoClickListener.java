/*
 * Click listener that shows a short toast with the ads_info_text string.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.jalvator.batterysaver.powerbattery.R;
import com.jalvator.batterysaver.powerbattery.view.ResultView;

/**
 * Click on the "ads info" mark of a result-screen ad card: tells the user the card is an ad.
 */
public class ResultViewAdsInfoClickListener implements View.OnClickListener {
    final ResultView view;

    public ResultViewAdsInfoClickListener(ResultView resultView) {
        this.view = resultView;
    }

    @Override
    public void onClick(View v) {
        // The result view's context is used for the toast; the clicked view v is ignored.
        Toast.makeText(this.view.getContext(), R.string.ads_info_text, Toast.LENGTH_SHORT).show();
    }
}
