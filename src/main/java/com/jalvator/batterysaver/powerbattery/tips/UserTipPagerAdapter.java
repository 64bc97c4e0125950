/*
 * Supplies six tip pages to a pager, building a UserTipFragment for each position from three
 * parallel resource arrays.
 */
package com.jalvator.batterysaver.powerbattery.tips;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.jalvator.batterysaver.powerbattery.R;

public class UserTipPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * The three arrays are indexed together by page position, so they must keep the same length
     * and order; getCount reads only iconIds.
     */
    private static final int[] iconIds = new int[]{R.drawable.tip1, R.drawable.tip2, R.drawable.tip3, R.drawable.tip4, R.drawable.tip5, R.drawable.tip6};
    private static final int[] titleIds = new int[]{R.string.user_tip_1_title, R.string.user_tip_2_title, R.string.user_tip_3_title, R.string.user_tip_4_title, R.string.user_tip_5_title, R.string.user_tip_6_title};
    private static final int[] describableIds = new int[]{R.string.user_tip_1_des, R.string.user_tip_2_des, R.string.user_tip_3_des, R.string.user_tip_4_des, R.string.user_tip_5_des, R.string.user_tip_6_des};

    public UserTipPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return iconIds.length;
    }

    @Override
    public Fragment getItem(int position) {
        // A fresh fragment is built on each call, and the state adapter calls this only for pages
        // it does not already hold.
        return UserTipFragment.newInstance(iconIds[position], titleIds[position], describableIds[position]);
    }
}
