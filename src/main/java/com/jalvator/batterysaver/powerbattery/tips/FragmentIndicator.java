/*
 * Draws a row of evenly spaced dots, one per page and centred in the view, plus a sliding circle
 * in the indicator colour that shows only where it overlaps the dots. onSizeChanged and
 * setPageCount compute the dot centres through layoutDots, and onDraw composites the dots and then
 * the indicator in an offscreen layer. setIndicatorPosition takes a fractional page index, so
 * scroll progress moves the indicator smoothly from dot to dot.
 */
package com.jalvator.batterysaver.powerbattery.tips;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.jalvator.batterysaver.powerbattery.R;

import unnamed.DensityUtil;

public class FragmentIndicator extends View {
    private Paint indicatorPaint;
    private Paint dotPaint;
    /**
     * Rebuilt by layoutDots and null until its first call.
     */
    private PointF[] dotCenters;
    private int height;
    private int width;
    private float centerY;
    private int dotGap;
    private int dotRadius;
    private int dotStep;
    private int dotsSpan;
    private int startX;
    private int centerX;
    private int dotColor;
    private int indicatorColor;
    private PorterDuffXfermode xfermode;
    /**
     * Measured in dot steps: 0 is on the first dot, 1.5 is halfway between the second and third.
     */
    private float indicatorPosition;
    private int pageCount;

    public FragmentIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Example: with a radius of 5 and a gap of 10 pixels the step is 20, and 2 pages span 20, so a
     * 100-pixel-wide view gets startX 40 and dots at 40 and 60.
     */
    private void layoutDots(int width, int height) {
        this.width = width;
        this.height = height;
        this.centerX = width / 2;
        // The division is done in integers before it is stored as a float, so an odd height rounds
        // the centre down.
        this.centerY = height / 2;
        dotStep = dotRadius * 2 + dotGap;
        dotsSpan = dotStep * (pageCount - 1);
        startX = centerX - dotsSpan / 2;
        dotCenters = new PointF[pageCount];
        for (int i = 0; i < dotCenters.length; i++) {
            dotCenters[i] = new PointF(startX + i * dotStep, centerY);
        }
    }

    private void initPaints(Context context) {
        indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        indicatorPaint.setStyle(Paint.Style.FILL);
        indicatorPaint.setColor(indicatorColor);
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(dotColor);
    }

    private void init(Context context, AttributeSet attrs) {
        // Software drawing keeps the layer and SRC_ATOP compositing in drawItems on a software
        // canvas.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        readAttributes(context, attrs);
        initPaints(context);
    }

    private void drawItems(Canvas canvas) {
        // The layer gives SRC_ATOP a destination holding only the dots, not what lies behind the
        // view, and restoring it blends the result back.
        int saveCount = canvas.saveLayer(0, 0, width, height, null, Canvas.ALL_SAVE_FLAG);
        drawDots(canvas);
        drawIndicator(canvas);
        canvas.restoreToCount(saveCount);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.FragmentIndicator);
        dotGap = t.getDimensionPixelOffset(R.styleable.FragmentIndicator_dotGap, DensityUtil.dipToPx(context, 10));
        dotRadius = t.getDimensionPixelOffset(R.styleable.FragmentIndicator_dotRadius, DensityUtil.dipToPx(context, 5));
        indicatorColor = t.getColor(R.styleable.FragmentIndicator_indicatorColor, Color.WHITE);
        dotColor = t.getColor(R.styleable.FragmentIndicator_dotTint, ContextCompat.getColor(context, R.color.colorAccent));
        // Starts at 2; setPageCount changes it.
        pageCount = 2;
        t.recycle();
    }

    private void drawDots(Canvas canvas) {
        for (PointF center : dotCenters) {
            canvas.drawCircle(center.x, center.y, dotRadius, dotPaint);
        }
    }

    private void drawIndicator(Canvas canvas) {
        // SRC_ATOP limits the indicator to the area already covered by the dots
        indicatorPaint.setXfermode(xfermode);
        // With startX 40 and step 20, position 0.5 centres the indicator at 50, covering the right
        // half of the first dot and the left half of the second.
        canvas.drawCircle(startX + indicatorPosition * dotStep, centerY, dotRadius, indicatorPaint);
        indicatorPaint.setXfermode(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawItems(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutDots(w, h);
    }

    public void setIndicatorPosition(float position) {
        indicatorPosition = position;
        postInvalidate();
    }

    /**
     * Uses the last known size, which is 0 by 0 before the first onSizeChanged, and does not
     * request a redraw.
     */
    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
        layoutDots(width, height);
    }
}
