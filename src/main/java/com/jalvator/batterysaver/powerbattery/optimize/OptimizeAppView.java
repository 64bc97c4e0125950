/*
 * Shows the scanned apps' icons in a five-column grid and plays the clean-up animation page by
 * page. setupGrid loads an icon for each process, sizes the grid to fit them and wires the
 * adapter, touch and layout-animation helpers, passing the kill step to the layout listener.
 * playExitAnimation animates the adapter's current page when adapter.nextPage() reports another
 * page, and otherwise cancels the step. appGrid is found only in onFinishInflate, so setupGrid
 * must run after inflation.
 */
package com.jalvator.batterysaver.powerbattery.optimize;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.jalvator.batterysaver.powerbattery.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdapterSetRunnable;
import unnamed.AppIconAdapter;
import unnamed.AppManager;
import unnamed.ConsumeMoveTouchListener;
import unnamed.DelayedStepListener;
import unnamed.OptimizeStep;
import unnamed.ScrollAnimationListener;

public class OptimizeAppView extends LinearLayout {

    public int iconPadding;
    public int iconSize;
    public GridView appGrid;
    private AppIconAdapter adapter;

    public OptimizeAppView(Context context) {
        super(context);
        initView();
    }

    public OptimizeAppView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public OptimizeAppView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public OptimizeAppView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    // accessor used by the grid helper classes
    public static AppIconAdapter getAdapter(OptimizeAppView view) {
        return view.adapter;
    }

    private void initView() {
        inflate(getContext(), R.layout.optimize_app, this);
        // The icon size and padding are kept so setupGrid can work out the grid height.
        iconSize = getResources().getDimensionPixelOffset(R.dimen.front_app_grid_icon_size);
        iconPadding = getResources().getDimensionPixelOffset(R.dimen.runapp_iconshow_padding);
    }

    /**
     * Each view gets its own animation and only the last one carries the listener, so the listener
     * hears only the last view's animation; an empty list never sets it.
     */
    private void animateViews(List<View> views, Animation.AnimationListener listener){
        try{
            int viewCount = views.size();
            for (int i =0;i< viewCount;i++){
                View processView = views.get(i);
                processView.setVisibility(View.VISIBLE);

                Animation zoomAnim = AnimationUtils.loadAnimation(getContext(),R.anim.app_clean_animation);
                if (i == views.size()-1){
                    zoomAnim.setAnimationListener(listener);
                }
                processView.startAnimation(zoomAnim);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public void playExitAnimation(OptimizeStep callback) {
        // A ScrollAnimationListener wraps the step for the page animation; when there is no next
        // page, the step is cancelled instead.
        if (adapter.nextPage()){
            animateViews(adapter.currentPageViews(),  new ScrollAnimationListener(this,callback));
        } else {
            callback.cancel();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        appGrid = (GridView) findViewById(R.id.apps);
    }

    void setupGrid(ArrayList<String> scannedProcesses, OptimizeStep killCallback) {
        ArrayList<Drawable> icons = new ArrayList<>();
        for (String packageName : scannedProcesses) {
            icons.add(AppManager.getAppIcon(packageName));
        }
        adapter = new AppIconAdapter(this, icons);

        LinearLayout.LayoutParams lp = (LayoutParams) appGrid.getLayoutParams();
        int count = icons.size();
        int columns = 5;
        // Rows round up, e.g. 12 icons give 2 full rows plus one for the 2 left over, so 3 rows.
        int rows = count / columns + (count - columns*(count/columns) == 0 ? 0 : 1);

        // Padding falls only between rows, e.g. 3 rows with size 48 and padding 8 gives 3×56−8 =
        // 160 px.
        lp.height = rows * (iconSize + iconPadding) - iconPadding;
        appGrid.setLayoutParams(lp);
        appGrid.postDelayed(new AdapterSetRunnable(this), 500);
        appGrid.setOnTouchListener(new ConsumeMoveTouchListener(this));
        appGrid.setLayoutAnimationListener(new DelayedStepListener(this, killCallback));
    }
}
