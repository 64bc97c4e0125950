/*
 * Paints the text through a linear gradient shader built in onSizeChanged from the current text
 * colour. Before each draw it shifts the gradient sideways by twice the width times the progress.
 * setShimmerProgress stores the value and invalidates, so each animation frame moves the band.
 */
package com.jalvator.batterysaver.powerbattery.view.sm;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView with a white highlight band that sweeps over its text; the band's position is the
 * shimmer progress, 0 (left of the text) to 1 (right of it), driven by ShimmerAnimator.
 */
public class ShimmerTextView extends TextView {
    private final Matrix gradientMatrix = new Matrix();
    private LinearGradient gradient;
    private float shimmerProgress;

    public ShimmerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShimmerProgress(float shimmerProgress) {
        this.shimmerProgress = shimmerProgress;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int color = getCurrentTextColor();
        // The band spans one width left of the text; outside it the text keeps its own colour.
        this.gradient = new LinearGradient(-w, 0, 0, 0, new int[]{color, Color.WHITE, color}, new float[]{0f, 0.5f, 1f}, Shader.TileMode.CLAMP);
        getPaint().setShader(this.gradient);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (this.gradient != null) {
            // Example: progress 0.5 shifts by one width, putting the band on the text with its
            // white centre at half the width; until a size is known there is no gradient to move.
            this.gradientMatrix.setTranslate(this.shimmerProgress * 2 * getWidth(), 0);
            this.gradient.setLocalMatrix(this.gradientMatrix);
        }
        super.onDraw(canvas);
    }
}
