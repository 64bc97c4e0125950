/*
 * Draws a square ring centred in the view. A track oval in R.color.battery_track lies underneath,
 * and over it a round-capped arc in R.color.green sweeps 3.6 degrees per percent from the top.
 * Both strokes are 8 dp, fixed in the constructor. setProgress clamps and invalidates, and onDraw
 * recomputes the bounds every frame.
 */
package com.jalvator.batterysaver.powerbattery.view.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.jalvator.batterysaver.powerbattery.R;

/**
 * Ring showing the battery level: a faint full circle with an arc from the top, clockwise, for
 * the percent.
 */
public class BatteryProgressView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress;

    public BatteryProgressView(Context context) {
        this(context, null);
    }

    public BatteryProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 8 * context.getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(ContextCompat.getColor(context, R.color.battery_track));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.green));
    }

    /**
     * The level in percent, 0 to 100; redraws at once, so animation frames show.
     */
    public void setProgress(int progress) {
        // Example: 150 becomes 100 and -5 becomes 0, so the sweep stays within one turn.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = trackPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        bounds.set(inset, inset, size - inset, size - inset);
        // Example at density 1: a 300 by 200 view gives size 200 and bounds 4 to 196, shifted 50
        // right to 54 to 246; the half-stroke inset keeps the line inside the square.
        bounds.offset((getWidth() - size) / 2, (getHeight() - size) / 2);
        canvas.drawOval(bounds, trackPaint);
        canvas.drawArc(bounds, -90, progress * 3.6f, false, progressPaint);
    }
}
