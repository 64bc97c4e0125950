/*
 * Draws a white round-capped arc from the top, clockwise, sweeping value times 3.6 degrees, and
 * adds a two-stroke check once the value reaches 100. setValue invalidates, so every update
 * repaints.
 */
package com.jalvator.batterysaver.powerbattery.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise with the value, 0 to 100, and shows a check mark when full.
 */
public class CircleCheckView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int value;

    public CircleCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setValue(int value) {
        this.value = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = getWidth() / 20f;
        paint.setStrokeWidth(stroke);
        // The oval is inset by a full stroke, one twentieth of the width, on each side, so the
        // ring stays inside the view.
        bounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        // Example: value 25 sweeps 90 degrees, from the top to the right-hand side.
        canvas.drawArc(bounds, -90, value * 3.6f, false, paint);
        if (value >= 100) {
            float w = getWidth();
            float h = getHeight();
            canvas.drawLine(w * 0.3f, h * 0.52f, w * 0.45f, h * 0.66f, paint);
            canvas.drawLine(w * 0.45f, h * 0.66f, w * 0.72f, h * 0.38f, paint);
        }
    }
}
