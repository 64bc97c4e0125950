/*
 * Builds the content of the full-screen force-stop progress overlay. The view inflates its layout
 * and binds its views only when attached to a window; it registers its BoostAnimationCallback with
 * ForceStopManager at that point and unregisters it on detach. Each app passed to notifyAppBoosted
 * raises the count, adds that app's size, and shows its name and icon. The cancel button forwards
 * to the CancelListener set by the host activity, if one is set.
 */
package com.jalvator.batterysaver.powerbattery.force;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalvator.batterysaver.powerbattery.R;
import com.jalvator.batterysaver.powerbattery.view.PowerBoostAppAnimation;

import unnamed.AppInfo;
import unnamed.BoostAnimationCallback;
import unnamed.CancelListener;
import unnamed.ForceStopCallback;
import unnamed.ForceStopManager;

public class PowerBoostAnimationView extends FrameLayout {
    private CancelListener interactionListener;
    private ForceStopCallback boostListener;
    @BindView(R.id.txt_boosted_app_count)
    public TextView appCompleteCountTextView;
    /**
     * The counters grow for the whole life of the view object; nothing here resets them, not even
     * re-attaching.
     */
    private int boostedAppCount;
    @BindView(R.id.txt_boosted_size_value)
    public TextView boostedSizeValueTextView;
    @BindView(R.id.txt_boosted_label)
    public TextView boostedLabel;
    private long boostedSizeBytes;
    @BindView(R.id.txt_current_app)
    public TextView currentlyBoostedAppTextView;
    @BindView(R.id.txt_mb_label)
    public TextView mbLabel;
    @BindView(R.id.power_boost_app_circle_animation)
    public PowerBoostAppAnimation powerBoostAppAnimation;
    private int totalAppCount;
    private Unbinder unbinder;

    public PowerBoostAnimationView(Context context) {
        super(context);
        boostListener = new BoostAnimationCallback(this);
    }

    public static void notifyAppBoosted(PowerBoostAnimationView powerBoostAnimationView, AppInfo appInfo) {
        powerBoostAnimationView.addBoostedApp(appInfo);
    }

    private void addBoostedApp(AppInfo appInfo) {
        boostedAppCount++;
        updateCountText();
        currentlyBoostedAppTextView.setText(appInfo.getName());
        boostedSizeBytes += appInfo.getSizeBytes();
        // Bytes become whole decimal megabytes by truncation, e.g. 1,500,000 bytes gives 1.5,
        // which shows as 1.
        boostedSizeValueTextView.setText(Integer.toString((int) (1e-6 * boostedSizeBytes)));
        powerBoostAppAnimation.showIcon(appInfo.getIcon());
    }

    private void updateCountText() {
        appCompleteCountTextView.setText(getResources().getString(R.string.power_boost_boosted_app_count, boostedAppCount, totalAppCount));
    }

    public void clearInteractionListener() {
        interactionListener = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Existing children are removed first so that re-attaching does not stack a second copy of
        // the layout; with attachToRoot true, the inflated root is this view.
        removeAllViews();
        unbinder = ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.power_boost_clean_anim_items, this, true));
        // The count text is set as soon as the views are bound, so it shows the current counts
        // before any new app arrives.
        updateCountText();
        setBackground(ContextCompat.getDrawable(getContext(), R.drawable.force_background));
        ForceStopManager.getInstance().addListener(boostListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The listener is removed before unbind, so no callback can touch views that are already
        // unbound.
        ForceStopManager.getInstance().removeListener(boostListener);
        unbinder.unbind();
    }

    @OnClick(R.id.cancel_clean)
    public void stopButtonOnClickListener() {
        // The listener is null once the host has cleared it, and then a tap does nothing.
        if (interactionListener != null) {
            interactionListener.onCancel();
        }
    }

    public void setInteractionListener(CancelListener cancelListener) {
        interactionListener = cancelListener;
    }

    public void setTotalBoostedAppCount(int count) {
        totalAppCount = count;
    }
}
