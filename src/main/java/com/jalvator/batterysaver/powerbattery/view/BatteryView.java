/*
 * Draws a battery gauge sized from the view: a white cap and outline, then a fill whose height is
 * the level's share of the body inside the outline. setLevel stores the value and invalidates, so
 * the next onDraw repaints it.
 */
package com.jalvator.batterysaver.powerbattery.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * An upright battery: outline, cap and a body filled from the bottom up to the level, green, or red
 * at 20% and below.
 */
public class BatteryView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int level;

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLevel(int level) {
        this.level = level;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        float stroke = width / 16;
        float capHeight = height / 12;
        this.paint.setColor(Color.WHITE);
        this.paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(width / 3, 0, width * 2 / 3, capHeight, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(stroke);
        canvas.drawRect(stroke / 2, capHeight + stroke / 2, width - stroke / 2, height - stroke / 2, this.paint);
        float inner = height - capHeight - 2 * stroke;
        this.paint.setStyle(Paint.Style.FILL);
        // Level 20 is still red; 21 turns green.
        this.paint.setColor(this.level <= 20 ? Color.rgb(0xE5, 0x39, 0x35) : Color.rgb(0x43, 0xA0, 0x47));
        // Example: 160 by 240 gives stroke 10, cap 20 and inner 200; at level 50 the fill runs
        // from y 130 to 220, and at 100 its top is 30, the inner edge of the outline.
        canvas.drawRect(stroke * 2, height - stroke * 2 - inner * this.level / 100 + stroke, width - stroke * 2, height - stroke * 2, this.paint);
    }
}
