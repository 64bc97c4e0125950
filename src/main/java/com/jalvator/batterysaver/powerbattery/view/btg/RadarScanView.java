/*
 * A FrameLayout that paints two full-size drawables over its children: a problem-apps icon tilted
 * at a fixed random angle with a pulsing alpha, and a scan icon rotated by a sweep angle.
 * startScan posts a StartRunnable after 320 ms; startAnimator runs a one-second 0 to 1 animator
 * that repeats without end. applyProgress turns each value into sweepAngle and alpha and then
 * invalidates, so dispatchDraw paints the new state. The static perform methods expose the private
 * steps to outside helpers, and the listeners hold the view only through weak references. stopScan
 * ends the animator, and once scanDone is set, postRestart stops queuing restarts.
 */
package com.jalvator.batterysaver.powerbattery.view.btg;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.jalvator.batterysaver.powerbattery.R;

import java.lang.ref.WeakReference;

import unnamed.PulseRunnable;
import unnamed.RestartRunnable;
import unnamed.ScanAnimatorListener;
import unnamed.ScanCallback;
import unnamed.ScanUpdateListener;
import unnamed.StartRunnable;

public class RadarScanView extends FrameLayout {

    private ValueAnimator scanAnimator;
    private Drawable problemAppsIcon;
    private Drawable scanIcon;
    private ScanCallback scanListener;
    private boolean scanDone;
    /**
     * Alpha from 0 to 255 for the problem-apps icon, set only in applyProgress.
     */
    private int alpha;
    /**
     * Lowest alpha of the pulse; 0 here, so the icon fades fully out.
     */
    private int baseAlpha;
    private int sweepAngle;
    private int startAngle;
    private int maxAngle = 360;
    /**
     * Direction of the pulse, flipped by each togglePulse call.
     */
    private boolean fadingIn;
    /**
     * Counts toggles; only a count of exactly 2 can queue a PulseRunnable.
     */
    private int pulseCount;
    private int scanCount = 0;
    private boolean repeating;

    private ScanUpdateListener updateListener;
    private ScanAnimatorListener animatorListener;

    public RadarScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScan();
    }

    // static accessors
    public static void performRestart(RadarScanView view) {
        view.postRestart();
    }

    public static void performApplyProgress(RadarScanView view, float progress) {
        view.applyProgress(progress);
    }

    public static boolean setScanDone(RadarScanView view, boolean scanDone) {
        view.scanDone = scanDone;
        return scanDone;
    }

    public static void performTogglePulse(RadarScanView view) {
        view.togglePulse();
    }

    public static void performStartAnimator(RadarScanView view) {
        view.startAnimator();
    }

    public static ScanCallback getScanListener(RadarScanView view) {
        return view.scanListener;
    }

    // 扫描
    private void initScan() {
        baseAlpha = 0;
        // A random tilt from 0 to 359 degrees, picked once per view.
        startAngle = (int) (Math.random() * 360);
        problemAppsIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_problem_apps);
        scanIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_scan);

        // Built once and reused by every startAnimator call; the weak references do not keep the
        // view alive.
        updateListener = new ScanUpdateListener(new WeakReference<>(this));
        animatorListener = new ScanAnimatorListener(new WeakReference<>(this));
    }

    // 停止
    public void stopScan() {
        // scanAnimator is null until startAnimator has run, and then there is nothing to stop.
        if (scanAnimator != null && scanAnimator.isRunning()) scanAnimator.end();
    }

    /**
     * Each call replaces scanAnimator with a new one: a 1000 ms sweep from 0 to 1 that restarts
     * until stopScan ends it.
     */
    private void startAnimator() {
        scanAnimator = ValueAnimator.ofFloat(0f, 1f);
        scanAnimator.setDuration(1000);
        scanAnimator.setRepeatMode(ValueAnimator.RESTART);
        scanAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scanAnimator.setInterpolator(new LinearInterpolator());
        scanAnimator.addUpdateListener(updateListener);
        scanAnimator.addListener(animatorListener);
        if (scanAnimator.isRunning()) scanAnimator.end();
        scanAnimator.start();
    }

    private void applyProgress(float progress) {
        // Example with progress 0.25: the sweep is 90 degrees, alpha is (int) 63.75 = 63 while
        // fading in and (int) 191.25 = 191 while fading out.
        sweepAngle = (int) (maxAngle * progress);
        if (fadingIn) {
            alpha = (int) (baseAlpha + (255 - baseAlpha) * progress);
        } else {
            alpha = (int) (255 - (255 - baseAlpha) * progress);
        }
        invalidate();
    }

    /**
     * Does nothing once scanDone is true; otherwise the RestartRunnable runs after 200 ms.
     */
    private void postRestart() {
        // 开始
        if (!scanDone) postDelayed(new RestartRunnable(this), 200);
    }

    private void togglePulse() {
        fadingIn = !fadingIn;
        pulseCount++;
        // Requires repeating, exactly two toggles and a running animator; scanAnimator must exist
        // by then, or isRunning would throw.
        if (repeating && pulseCount == 2 && scanAnimator.isRunning())
            postDelayed(new PulseRunnable(this), 200);
    }

    // 开始扫描
    public void startScan() {
        // The scan begins 320 ms later, when StartRunnable runs.
        postDelayed(new StartRunnable(this), 320);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        canvas.save();
        // Rotating about the centre keeps the icon's tilt fixed while its alpha follows
        // applyProgress.
        canvas.rotate(startAngle, getWidth() / 2, getHeight() / 2);
        problemAppsIcon.setAlpha(alpha);
        problemAppsIcon.draw(canvas);
        canvas.restore();

        canvas.save();
        // The scan icon is always drawn at full alpha and turns a full 360 degrees each second.
        canvas.rotate(sweepAngle, getWidth() / 2, getHeight() / 2);
        scanIcon.draw(canvas);
        canvas.restore();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Both drawables match the view's bounds, so they turn about the same centre that
        // dispatchDraw rotates around.
        problemAppsIcon.setBounds(0, 0, w, h);
        scanIcon.setBounds(0, 0, w, h);
    }

    /**
     * May be left null; getScanListener then returns null.
     */
    public void setScanListener(ScanCallback scanListener) {
        this.scanListener = scanListener;
    }
}
