/*
 * Shows six pages of tips in a ViewPager, with a dot indicator that follows the scroll. The
 * "first" extra chooses the mode. On first launch the toolbar is hidden and a skip button is
 * shown; on the last page the skip button is swapped for a start button. When reopened from the
 * settings, the toolbar and up arrow appear and both buttons stay hidden. Both buttons open
 * MainActivity and close the tips.
 */
package com.jalvator.batterysaver.powerbattery.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvator.batterysaver.powerbattery.R;
import com.jalvator.batterysaver.powerbattery.tips.FragmentIndicator;
import com.jalvator.batterysaver.powerbattery.tips.UserTipPagerAdapter;

public class UserTipActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.scroll)
    public ViewPager mScroll;
    @BindView(R.id.layout_skip)
    public View mLayoutSkip;
    @BindView(R.id.skip)
    public View mBtnSkip;
    @BindView(R.id.btn_start)
    public View mBtnGoApp;
    @BindView(R.id.pager_indicator)
    public FragmentIndicator mCirclePageIndicator;
    /**
     * Read once in onCreate from the "first" extra, which defaults to false. The page listener
     * checks it on every page change.
     */
    boolean firstLaunch = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tips;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // SplashActivity sends true after the policy is agreed, and SettingActivity sends false.
        firstLaunch = getIntent().getBooleanExtra("first", false);

        if (!firstLaunch) {
            mToolbar.setVisibility(View.VISIBLE);
            setSupportActionBar(mToolbar);
            ActionBar ab = getSupportActionBar();
            if (ab != null) {
                ab.setDisplayHomeAsUpEnabled(true);
                ab.setTitle(getString(R.string.tab_tip));
            }
            mBtnGoApp.setVisibility(View.GONE);
            mBtnSkip.setVisibility(View.GONE);
            mLayoutSkip.setVisibility(View.GONE);
        } else {
            mBtnGoApp.setVisibility(View.GONE);
            mToolbar.setVisibility(View.GONE);
            mLayoutSkip.setVisibility(View.VISIBLE);
        }

        mScroll.setAdapter(new UserTipPagerAdapter(getSupportFragmentManager()));
        mScroll.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The indicator gets a fractional position. For example, halfway from page 2 to
                // page 3 gives 2.5.
                mCirclePageIndicator.setIndicatorPosition(position + positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                // On first launch, the last page swaps the skip button for the start button
                if (position == 5 && firstLaunch) {
                    mBtnGoApp.setVisibility(View.VISIBLE);
                    mBtnSkip.setVisibility(View.GONE);
                }
                // Scrolling back from the last page restores the skip button. When not on first
                // launch, neither branch runs, so both buttons stay hidden.
                if (firstLaunch && position != 5) {
                    mBtnGoApp.setVisibility(View.GONE);
                    mBtnSkip.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Six pages means indices 0 to 5, which matches the position 5 check for the last page
        // above.
        mCirclePageIndicator.setPageCount(6);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.btn_start)
    public void goApp() {
        goToMainAndFinish();
    }

    @OnClick(R.id.skip)
    public void skipApp() {
        goToMainAndFinish();
    }

    private void goToMainAndFinish() {
        // Both the start and skip buttons end here: MainActivity opens and the tips leave the back
        // stack.
        openActivity(MainActivity.class);
        overridePendingTransition(R.anim.expand_in, R.anim.expand_out);
        finish();
    }
}
