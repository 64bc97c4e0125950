/*
 * Shows a result screen for the smart saver. It sets a toolbar titled with the boost string and an
 * up arrow, gives the ResultView its header, and hides the view's notice and boost views. It then
 * posts a ResultLayoutRunnable on BatteryApplication with a 500 ms delay.
 */
package com.jalvator.batterysaver.powerbattery.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.jalvator.batterysaver.powerbattery.BatteryApplication;
import com.jalvator.batterysaver.powerbattery.R;
import com.jalvator.batterysaver.powerbattery.view.ResultView;

import unnamed.ResultLayoutRunnable;

public class SmartSaverResultActivity extends BaseActivity {
    @BindView(R.id.result_view)
    public ResultView mResultLayout;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_result;
    }

    @Override
    public void finish() {
        // The transition is overridden after super.finish(), so the my_skin animations apply to
        // this screen's exit.
        super.finish();
        overridePendingTransition(R.anim.my_skin_in, R.anim.my_skin_out);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbar.setTitle(R.string.boost);
        setSupportActionBar(mToolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_back));
        }
        mResultLayout.setHeaderTitle(getString(R.string.smart_result_header));
        // The notice and boost parts of the shared result layout are hidden, leaving the header
        // and the rest for this screen.
        mResultLayout.getNotice().setVisibility(View.GONE);
        mResultLayout.getBoostView().setVisibility(View.GONE);
        // Runs 500 ms after creation, outside this method, with the activity passed in.
        BatteryApplication.postDelayed(new ResultLayoutRunnable(this), 500L);
    }
}
