/*
 * Shows one tip page: newInstance puts an icon, title and description resource id into the
 * arguments, onCreate reads them into fields, and onCreateView inflates the layout, binds its
 * views with ButterKnife and fills them.
 */
package com.jalvator.batterysaver.powerbattery.tips;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvator.batterysaver.powerbattery.R;
import com.jalvator.batterysaver.powerbattery.view.BatteryTextView;

public class UserTipFragment extends Fragment {

    private int iconRes;
    private int titleRes;
    private int describableRes;

    @BindView(R.id.icon)
    public ImageView mIcon;
    @BindView(R.id.title)
    public BatteryTextView mTextTitle;
    @BindView(R.id.content)
    public BatteryTextView mTextContent;

    /**
     * The ids travel in the arguments bundle so they come back when the system recreates the
     * fragment.
     */
    public static UserTipFragment newInstance(int icon, int title, int content) {
        UserTipFragment fragment = new UserTipFragment();
        Bundle args = new Bundle();
        args.putInt("icon", icon);
        args.putInt("title", title);
        args.putInt("describable", content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read without a null check, so the fragment must be created through newInstance.
        Bundle bundle = getArguments();
        iconRes = bundle.getInt("icon");
        titleRes = bundle.getInt("title");
        describableRes = bundle.getInt("describable");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        // Any failure while inflating, binding or filling is printed and swallowed, and the method
        // then returns null or a partly filled view.
        try {
            view = inflater.inflate(R.layout.user_tip_layout, container, false);
            ButterKnife.bind(this, view);
            mTextTitle.setText(getString(titleRes));
            mTextContent.setText(getString(describableRes));
            mIcon.setImageResource(iconRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }
}
