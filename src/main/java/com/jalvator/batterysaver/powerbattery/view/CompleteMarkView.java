/*
 * Runs a two-stage completion animation on one view. onDraw reads radius for the disc and the
 * mark's scale, and currentValue and ringAlpha for the ring. The animator listeners attached in
 * the constructor receive the view and reach that state only through the static accessors, whose
 * drawing setters invalidate. onSizeChanged derives every size and the mark path, so nothing is
 * drawn at size until layout.
 */
package com.jalvator.batterysaver.powerbattery.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import unnamed.CompleteMarkColorListener;
import unnamed.CompleteMarkEndAnimStarter;
import unnamed.CompleteMarkEndListener;
import unnamed.CompleteMarkRadiusListener;
import unnamed.CompleteMarkListener;

/**
 * Check mark in a white disc: the disc grows, then a fading ring spreads out from it, then the
 * listener is told. Sizes come from onSizeChanged, so a start before layout is harmless.
 */
public class CompleteMarkView extends View {
    private Paint discPaint;
    private Paint markPaint;
    private Paint ringPaint;
    private Path markPath = new Path();
    private ValueAnimator radiusAnimator;
    private ValueAnimator endAnimator;
    private CompleteMarkListener listener;
    /**
     * Set by startMarkAnimation; only setAnimating clears it, and until then further starts return
     * at once.
     */
    private boolean animating;
    /**
     * Full disc radius, three quarters of half the shorter side; 0 until the first layout.
     */
    private int maxRadius;
    private int radius;
    private int startValue;
    private int endValue;
    /**
     * Radius of the spreading ring, drawn only while ringAlpha is above 0.
     */
    private int currentValue;
    private int ringAlpha;

    public CompleteMarkView(Context context) {
        this(context, null);
    }

    public CompleteMarkView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompleteMarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        discPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        discPaint.setColor(Color.WHITE);
        markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeCap(Paint.Cap.ROUND);
        markPaint.setStrokeJoin(Paint.Join.ROUND);
        markPaint.setColor(Color.parseColor("#25bb4c"));
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.WHITE);

        // The disc grows first; when it is full size, the ring animation runs, and its end tells
        // the listener.
        radiusAnimator = ValueAnimator.ofFloat(0f, 1f);
        radiusAnimator.setDuration(500);
        radiusAnimator.addUpdateListener(new CompleteMarkRadiusListener(this));
        radiusAnimator.addListener(new CompleteMarkEndAnimStarter(this));
        endAnimator = ValueAnimator.ofFloat(0f, 1f);
        endAnimator.setDuration(500);
        endAnimator.addUpdateListener(new CompleteMarkColorListener(this));
        endAnimator.addListener(new CompleteMarkEndListener(this));
    }

    // static accessors used by the CompleteMark* listeners
    public static int getMaxRadius(CompleteMarkView view) {
        return view.maxRadius;
    }

    public static void setRadius(CompleteMarkView view, int radius) {
        view.radius = radius;
        view.invalidate();
    }

    public static int getStartValue(CompleteMarkView view) {
        return view.startValue;
    }

    public static int getEndValue(CompleteMarkView view) {
        return view.endValue;
    }

    public static void setCurrentValue(CompleteMarkView view, int value) {
        view.currentValue = value;
        view.invalidate();
    }

    /**
     * An overload of View.setAlpha by name only: this static form sets the ring paint's alpha, 0
     * to 255 as Paint takes it, not the whole view's.
     */
    public static void setAlpha(CompleteMarkView view, int alpha) {
        view.ringAlpha = alpha;
        view.invalidate();
    }

    public static Animator getEndAnimator(CompleteMarkView view) {
        return view.endAnimator;
    }

    public static void setAnimating(CompleteMarkView view, boolean animating) {
        view.animating = animating;
    }

    public static CompleteMarkListener getListener(CompleteMarkView view) {
        return view.listener;
    }

    public void setAnimationListener(CompleteMarkListener listener) {
        this.listener = listener;
    }

    /**
     * Plays the mark from an empty view. A call while it is playing is ignored.
     */
    public void startMarkAnimation() {
        if (animating) {
            return;
        }
        animating = true;
        // Radius and ring alpha go back to 0, so a replay starts from an empty view and not from
        // the last frame.
        radius = 0;
        ringAlpha = 0;
        radiusAnimator.start();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int side = Math.min(w, h);
        // The ring spreads from the disc's edge to the view's edge.
        endValue = side / 2;
        // Example: a 200 by 240 view gives side 200, ring end 100, disc radius 75, mark stroke
        // about 14.3 and ring stroke 5.
        maxRadius = endValue * 3 / 4;
        startValue = maxRadius;
        markPaint.setStrokeWidth(side / 14f);
        ringPaint.setStrokeWidth(side / 40f);

        float cx = w / 2f;
        float cy = h / 2f;
        markPath.reset();
        // The mark's points are fractions of maxRadius around the centre, so onDraw can grow it by
        // scaling about the same centre.
        markPath.moveTo(cx - maxRadius * 0.45f, cy);
        markPath.lineTo(cx - maxRadius * 0.1f, cy + maxRadius * 0.35f);
        markPath.lineTo(cx + maxRadius * 0.5f, cy - maxRadius * 0.3f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The ring is drawn first, so the disc covers its inner part.
        if (ringAlpha > 0) {
            ringPaint.setAlpha(ringAlpha);
            canvas.drawCircle(cx, cy, currentValue, ringPaint);
        }
        canvas.drawCircle(cx, cy, radius, discPaint);
        // Before the first layout maxRadius is 0 and the scale would divide by zero, so the mark
        // is skipped.
        if (maxRadius > 0) {
            // The mark grows with the disc.
            float scale = (float) radius / maxRadius;
            canvas.save();
            canvas.scale(scale, scale, cx, cy);
            canvas.drawPath(markPath, markPaint);
            canvas.restore();
        }
    }
}
