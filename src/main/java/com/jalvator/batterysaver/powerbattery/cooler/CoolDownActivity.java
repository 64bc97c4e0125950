/*
 * Runs the cooling screen in one of two modes, chosen by the IS_COOLING extra. In cooling mode it
 * goes straight to the result. Otherwise it plays a snowflake fade-and-spin with two pulsing light
 * rings and starts CoolDownThread alongside. The listeners and the thread live outside this class
 * and reach its light sets, fadeOutScanView and showResult through the static accessors.
 * showResult swaps the scan layout for the result view and either shows the optimized header or
 * draws a random drop, saves it in BatteryPrefs and shows it in the chosen unit.
 */
package com.jalvator.batterysaver.powerbattery.cooler;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvator.batterysaver.powerbattery.R;
import com.jalvator.batterysaver.powerbattery.activity.BaseActivity;
import com.jalvator.batterysaver.powerbattery.view.CompleteMarkView;
import com.jalvator.batterysaver.powerbattery.view.ResultView;

import java.util.Random;

import unnamed.BatteryPrefs;
import unnamed.CompleteMarkShowListener;
import unnamed.CoolDownFinishListener;
import unnamed.CoolDownProgressListener;
import unnamed.CoolDownThread;

import util.MathUtil;

public class CoolDownActivity extends BaseActivity {
    /**
     * Set only on the animated path and stays null in cooling mode, which is why onDestroy checks
     * it before interrupting.
     */
    private Thread coolDownThread;
    @BindView(R.id.scan_progress_complete_mark)
    public CompleteMarkView mCompleteView;
    private BatteryPrefs coolerPrefs;

    @BindView(R.id.layout_root)
    public View layoutRoot;
    @BindView(R.id.optimize_result_content)
    public ResultView resultView;
    @BindView(R.id.layout_scan)
    public View mLayoutScan;
    @BindView(R.id.icon_snow)
    public ImageView mIconSnow;
    @BindView(R.id.text_temperature_dropping)
    public TextView mTextTempDrop;

    /**
     * Copied from the IS_COOLING extra in onCreate; true skips all animation and shows the result
     * at once.
     */
    private boolean isCooling = false;

    @BindView(R.id.scan_view)
    public View mScanView;

    @BindView(R.id.view_light1)
    public View light1;

    @BindView(R.id.view_light2)
    public View light2;

    /**
     * Created when the activity is constructed, so the static getters never return null, even
     * before the start methods fill them.
     */
    private AnimatorSet light1Set = new AnimatorSet();
    private AnimatorSet light2Set = new AnimatorSet();

    // Accessors used by the listeners and the thread outside this package.
    public static AnimatorSet getLight1Set(CoolDownActivity activity) {
        return activity.light1Set;
    }

    public static AnimatorSet getLight2Set(CoolDownActivity activity) {
        return activity.light2Set;
    }

    public static void showResult(CoolDownActivity activity) {
        activity.showResult();
    }

    public static void fadeOutScanView(CoolDownActivity activity) {
        activity.fadeOutScanView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cooldown;
    }

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @Override
    @SuppressLint("DefaultLocale")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCooling = getIntent().getBooleanExtra("IS_COOLING", false);
        setupToolbar();

        coolerPrefs = BatteryPrefs.getInstance(this);

        // The listener is attached on both paths, before either mode begins.
        mCompleteView.setAnimationListener(new CoolDownProgressListener(this));
        if(isCooling){
            showResult();
        } else {
            startSnowAnimation();

            startLight1Animation();
            startLight2Animation();
        }
    }

    /**
     * Repeats forever and restarts from the first value each cycle, so with alpha values 0, 1, 0 a
     * light fades in and back out within every cycle.
     */
    private ObjectAnimator createRepeatingAnimator(View target, String propertyName, float[] values) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, propertyName, values);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        return animator;
    }


    private void startLight1Animation() {
        light1Set.playTogether(createRepeatingAnimator(light1, "alpha", new float[]{0, 1, 0}),
                createRepeatingAnimator(light1, "scaleX", new float[]{0.5f, 3}),
                createRepeatingAnimator(light1, "scaleY", new float[]{0.5f, 3}));
        // A duration on the set overrides each child's, so alpha, scaleX and scaleY share one 2000
        // ms cycle.
        light1Set.setDuration(2000);
        light1Set.start();
    }

    private void startLight2Animation() {
        light2Set.playTogether(createRepeatingAnimator(light2, "alpha", new float[]{0, 1, 0}),
                createRepeatingAnimator(light2, "scaleX", new float[]{0.5f, 3}),
                createRepeatingAnimator(light2, "scaleY", new float[]{0.5f, 3}));
        // The 200 ms delay offsets this ring from light1 so the two pulses don't grow in step.
        light2Set.setStartDelay(200);
        light2Set.setDuration(2000);
        light2Set.start();
    }

    private void fadeOutScanView() {
        mTextTempDrop.setVisibility(View.INVISIBLE);
        // The temperature text is hidden at once, before the 300 ms linear fade begins.
        ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(mScanView, "alpha", 1, 0);
        fadeAnimator.setInterpolator(new LinearInterpolator());
        fadeAnimator.setDuration(300);
        fadeAnimator.addListener(new CompleteMarkShowListener(this));
        fadeAnimator.start();

    }

    private void showResult() {
        // Switches from scan to result: both lights and the scan layout are removed, the
        // background turns green and the result view appears.
        light1.setVisibility(View.GONE);
        light2.setVisibility(View.GONE);

        layoutRoot.setBackground(ContextCompat.getDrawable(this, R.color.green_dark));
        mLayoutScan.setVisibility(View.GONE);
        resultView.setVisibility(View.VISIBLE);
        // cpu dang lam lanh
        if (isCooling && coolerPrefs.getDroppedTemperature() != -1) {
            resultView.getNotice().setVisibility(View.GONE);
            resultView.setHeaderTitle(getString(R.string.text_phone_has_optimized));
            resultView.setIconHeader(R.drawable.cpu_cool_down_snow);

            resultView.animateItems();
        } else {
            //tinh toan nhietj do lam lanh
            Random rand = new Random();
            Random rand2 = new Random();

            // nextInt(4) returns 0 to 3, and the loop rejects 0 and 1, so value ends as 2 or 3.
            int value = -1;
            while (value < 2) {
                value = rand.nextInt(4);
            }

            // nextInt(9) is never negative, so this loop runs once and value2 is 0 to 8.
            int value2 = -1;
            while (value2 < 0) {
                value2 = rand2.nextInt(9);
            }

            // Value 3 and value2 4 give "3.4", so the drop always lies between 2.0 and 3.8 before
            // unit conversion.
            String randomInput = value + "." + value2;

            // Formatted to one decimal in the default locale, so the separator may be a comma,
            // then suffixed with the unit chosen in preferences. The drop is a difference, so the
            // converted zero is taken off (2.7 °C shows as 4.9 °F, not 36.9 °F).
            String headerTitle = getString(R.string.text_dropped, String.format("%.1f", MathUtil.getRealTemp(Double.parseDouble(randomInput)) - MathUtil.getRealTemp(0)) + getString(BatteryPrefs.getInstance(this).isFahrenheit() ? R.string.fahrenheit : R.string.celsius));

            try {
                // The unconverted figure is stored. Any failure while saving is swallowed so the
                // result still shows.
                coolerPrefs.setDroppedTemperature(Double.parseDouble(randomInput));
            } catch (Exception ignored) {
            }

            resultView.setHeaderTitle(headerTitle);
            resultView.getNotice().setVisibility(View.GONE);
            resultView.setIconHeader(R.drawable.cpu_cool_down_snow);
            resultView.animateItems();

        }
    }

    /**
     * Fades the snowflake in over 1000 ms, then spins it one full turn over 2000 ms at constant
     * speed. The finish listener is attached to the whole 3000 ms sequence.
     */
    private void startSnowAnimation() {
        ObjectAnimator mAlphaAnimation = ObjectAnimator.ofFloat(mIconSnow, "alpha", 0, 1);
        mAlphaAnimation.setDuration(1000);

        ObjectAnimator mRotateAnimation = ObjectAnimator.ofFloat(mIconSnow, "rotation", 360);
        mRotateAnimation.setDuration(2000);
        mRotateAnimation.setInterpolator(new LinearInterpolator());

        AnimatorSet mSnowAnimation = new AnimatorSet();
        mSnowAnimation.playSequentially(mAlphaAnimation, mRotateAnimation);
        mSnowAnimation.addListener(new CoolDownFinishListener(this));
        mSnowAnimation.start();

        // Starts together with the animation, not after it, and is interrupted in onDestroy.
        coolDownThread = new CoolDownThread(this);
        coolDownThread.start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    private void setupToolbar() {
        mToolbar.setTitle(R.string.cooler_title);
        setSupportActionBar(mToolbar);
        // The up arrow and its icon are set only when a support action bar exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        }
    }

    @Override
    protected void onDestroy() {
        // Interrupting only signals the thread. Any exception here is printed, and super.onDestroy
        // still runs.
        try {
            if (coolDownThread != null) {
                coolDownThread.interrupt();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow simply closes this screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
