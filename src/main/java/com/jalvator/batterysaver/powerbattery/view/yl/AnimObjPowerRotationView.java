/*
 * Draws a faint full ring and a white quarter arc whose start follows angle. startAnimation builds
 * a fresh linear ValueAnimator on each call and hands its update and end listeners the view. The
 * view exposes setAngle and getEndListener to them as static accessors. setDuration affects only
 * the next start, and sizes and strokes come from onSizeChanged.
 */
package com.jalvator.batterysaver.powerbattery.view.yl;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import unnamed.FinishCallback;
import unnamed.PowerRotationEndListener;
import unnamed.PowerRotationUpdateListener;

/**
 * Scan ring whose bright arc turns once a second for the set duration, then tells its listener.
 */
public class AnimObjPowerRotationView extends View {
    private static final int TURN_MILLIS = 1000;

    private Paint ringPaint;
    private Paint arcPaint;
    private RectF bounds = new RectF();
    private ValueAnimator rotationAnimator;
    private FinishCallback endListener;
    /**
     * Milliseconds of rotation; the default of one turn lasts one second.
     */
    private int duration = TURN_MILLIS;
    private float angle;

    public AnimObjPowerRotationView(Context context) {
        this(context, null);
    }

    public AnimObjPowerRotationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimObjPowerRotationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.parseColor("#33ffffff"));
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.WHITE);
    }

    // static accessors
    public static void setAngle(AnimObjPowerRotationView view, float angle) {
        view.angle = angle;
        view.invalidate();
    }

    public static FinishCallback getEndListener(AnimObjPowerRotationView view) {
        return view.endListener;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setAnimationsEndListener(FinishCallback endListener) {
        this.endListener = endListener;
    }

    /**
     * Turns the arc one full circle per second until the duration has passed.
     */
    public void startAnimation() {
        // Example: duration 2500 gives 900 degrees, two and a half turns, and 500 gives half a
        // turn.
        rotationAnimator = ValueAnimator.ofFloat(0f, 360f * duration / TURN_MILLIS);
        rotationAnimator.setDuration(duration);
        // Linear timing keeps the speed at exactly one turn per second, with no easing at either
        // end.
        rotationAnimator.setInterpolator(new LinearInterpolator());
        rotationAnimator.addUpdateListener(new PowerRotationUpdateListener(this));
        rotationAnimator.addListener(new PowerRotationEndListener(this));
        rotationAnimator.start();
    }

    /**
     * Ends a running rotation at once; its listener is told as on a normal end.
     */
    public void stopAnimation() {
        // Nothing happens before the first start or after the rotation has finished.
        if (rotationAnimator != null && rotationAnimator.isRunning()) rotationAnimator.end();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The stroke is a sixteenth of the shorter side, and the oval is inset by a full stroke.
        float stroke = Math.min(w, h) / 16f;
        ringPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeWidth(stroke);
        bounds.set(stroke, stroke, w - stroke, h - stroke);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawOval(bounds, ringPaint);
        // Subtracting 90 moves angle 0 to the top of the ring; the arc then covers a quarter turn
        // clockwise from there.
        canvas.drawArc(bounds, angle - 90f, 90f, false, arcPaint);
    }
}
