/*
 * Draws a rocket crossing a light circle on a diagonal, with two green streaks, and then draws a
 * foreground drawable over them. The constructor prepares the paints, the rocket bitmap and the
 * two looping trail animators. startAnimation starts the trails, runs the rocket progress from 0
 * to 0.5 over 500 ms and posts a FrameRunnable; startExitAnimation then carries the progress from
 * 0.5 to 1. The static accessors let code outside the class, given a view, read the animators and
 * the frame task and set the three progress values. onDraw turns those values into positions
 * inside a square whose side is the view's shorter edge, set in onSizeChanged.
 */
package com.jalvator.batterysaver.powerbattery.view.btg;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.jalvator.batterysaver.powerbattery.R;

import java.util.Random;

import unnamed.ExitListener;
import unnamed.ExitUpdateListener;
import unnamed.FrameRunnable;
import unnamed.LeftTrailListener;
import unnamed.LeftTrailUpdateListener;
import unnamed.ProgressUpdateListener;
import unnamed.RightTrailListener;
import unnamed.RightTrailUpdateListener;
import unnamed.TrailConfig;

// 小火箭动画

public class OptimizeRocketView extends View {

    private Context context;
    /**
     * Written in onSizeChanged; height also sets the circle's radius in onDraw.
     */
    private int width, height;

    private Drawable backgroundDrawable;

    private FrameRunnable frameTask;

    private Random random;

    /**
     * Shorter of width and height; it stays 0 until the first size change, so a draw before layout
     * puts everything near the origin.
     */
    private int side = 0;
    /**
     * Length in ms of both the entry and the exit progress animators.
     */
    private int duration = 500;

    // rocket
    private Bitmap rocketBitmap;
    /**
     * 0 places the rocket fully off the bottom-left corner, 0.5 centres it in the square, and 1
     * places it fully off the top-right corner.
     */
    private Float rocketProgress = 0F;
    private Paint bitmapPaint;

    // trail
    private Paint strokePaint;
    private TrailConfig leftTrail = new TrailConfig();
    /**
     * Values loop between 0.3 and 0.6 every 200 ms, so each streak moves only within the middle of
     * its path.
     */
    private ValueAnimator leftTrailAnimator = ValueAnimator.ofFloat(0.3F, 0.6F);
    private Float leftTrailProgress = 0F;
    private TrailConfig rightTrail = new TrailConfig();
    private ValueAnimator rightTrailAnimator = ValueAnimator.ofFloat(0.3F, 0.6F);
    private Float rightTrailProgress = 0F;

    private ValueAnimator progressAnimator;
    private ValueAnimator exitAnimator;  // 退出动画

    // circle
    private Paint circlePaint = new Paint();

    public OptimizeRocketView(Context context) {
        this(context, null);
    }

    public OptimizeRocketView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // 构造函数
    public OptimizeRocketView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;
        // initAnimators uses its own local Random; the field assigned next serves only the
        // per-frame shake in onDraw.
        initAnimators();  // 初始化动画
        random = new Random();

        // init rocket
        rocketBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.boost_icon2);
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);

        // init circle
        circlePaint.setColor(Color.parseColor("#f5f5f5"));
        circlePaint.setAntiAlias(true);

        // Drawn last in onDraw, so it covers the circle, rocket and streaks; onSizeChanged sets
        // its bounds.
        backgroundDrawable = ContextCompat.getDrawable(getContext(), R.drawable.boost_icon);
    }

    // static accessors
    public static ValueAnimator getLeftTrailAnimator(OptimizeRocketView view) {
        return view.leftTrailAnimator;
    }

    /**
     * Returns the stored value, so the caller can use the assignment as an expression.
     */
    public static Float setLeftTrailProgress(OptimizeRocketView view, Float progress) {
        view.leftTrailProgress = progress;
        return progress;
    }

    public static ValueAnimator getRightTrailAnimator(OptimizeRocketView view) {
        return view.rightTrailAnimator;
    }

    public static Float setRightTrailProgress(OptimizeRocketView view, Float progress) {
        view.rightTrailProgress = progress;
        return progress;
    }

    public static Float setRocketProgress(OptimizeRocketView view, Float progress) {
        view.rocketProgress = progress;
        return progress;
    }

    public static FrameRunnable getFrameTask(OptimizeRocketView view) {
        return view.frameTask;
    }

    // 初始化动画
    private void initAnimators() {
        // init stroke
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(Color.parseColor("#25bb4c"));

        // init trail
        leftTrailAnimator.setDuration(200);
        leftTrailAnimator.setRepeatCount(ValueAnimator.INFINITE);  // 重复执行
        leftTrailAnimator.addUpdateListener(new LeftTrailUpdateListener(this));
        leftTrailAnimator.addListener(new LeftTrailListener(this));

        // 第二个动画
        rightTrailAnimator.setDuration(200);
        rightTrailAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rightTrailAnimator.addUpdateListener(new RightTrailUpdateListener(this));
        rightTrailAnimator.addListener(new RightTrailListener(this));

        Random random = new Random();
        // Stroke width is 2 to 4, scale is 0.1 to 1.9 in steps of 0.1 (never 0, as onDraw divides
        // by it), and length is 40 to 79. These are picked once per view.
        leftTrail.strokeWidth = random.nextInt(3) + 2;
        leftTrail.scale = (random.nextInt(19) + 1) / 10f;
        leftTrail.length = random.nextInt(40) + 40;
        rightTrail.strokeWidth = random.nextInt(3) + 2;
        rightTrail.scale = (random.nextInt(19) + 1) / 10f;
        rightTrail.length = random.nextInt(40) + 40;
    }

    // 开始火箭动画
    public void startAnimation() {
        // A new FrameRunnable is made on every call, and only the latest one is returned by
        // getFrameTask.
        frameTask = new FrameRunnable(this);

        if (leftTrailAnimator == null || rightTrailAnimator == null) {
            return;
        }

        leftTrailAnimator.start();
        rightTrailAnimator.start();

            // Progress 0.5 places the rocket at ((side - w) / 2, (side - h) / 2), the centre of
            // the square, so the entry stops there.
            progressAnimator = ValueAnimator.ofFloat(0.0f, 0.5f);  // 第一个从0-0.5
            progressAnimator.setDuration(duration);
            progressAnimator.setInterpolator(new LinearInterpolator());
            progressAnimator.addUpdateListener(new ProgressUpdateListener(this));
            progressAnimator.start();

        // Queued on the view's message queue, so the task runs on the UI thread after this method
        // returns.
        post(frameTask);
    }

    // 开始退出动画
    public void startExitAnimation() {
        // Starts from 0.5, where the entry animation stopped, so the rocket leaves from the centre
        // toward the top-right corner.
        exitAnimator = ValueAnimator.ofFloat(0.5f, 1.0f);
        exitAnimator.setDuration(duration);
        exitAnimator.setInterpolator(new LinearInterpolator());
        exitAnimator.addListener(new ExitListener(this));
        exitAnimator.addUpdateListener(new ExitUpdateListener(this));
        exitAnimator.start();
    }

    // 绘制
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();

        // 背景白色圆形
        canvas.drawCircle(side/2 , side/2 , height/2, circlePaint);

        // 小火箭晃动
        int offsetRocket = random.nextInt(7) - 3;
        // Example with side 300 and a 60 px bitmap: progress 0.25 gives x = 0.25 * 360 - 60 = 30
        // and y = 0.75 * 360 - 60 = 210.
        canvas.drawBitmap(
                rocketBitmap,
                rocketProgress * (side + rocketBitmap.getWidth()) - rocketBitmap.getWidth() + offsetRocket,
                (1 - rocketProgress) * (side + rocketBitmap.getHeight()) - rocketBitmap.getHeight() + offsetRocket,
                bitmapPaint
        );

        // 左边
        float trailLeftX = (1 - leftTrailProgress) * (side + leftTrail.length) - leftTrail.length / 2;
        float trailLeftY = leftTrailProgress * (side + leftTrail.length) - leftTrail.length / 2;
        strokePaint.setStrokeWidth(leftTrail.strokeWidth);
        // Dividing by scale moves the start point away from the origin when scale is below 1 and
        // toward it above 1. With scale 0.5 the point (222, 78) becomes (444, 156), which may fall
        // outside the view.
        trailLeftX /= leftTrail.scale;
        trailLeftY /= leftTrail.scale;
        canvas.drawLine(
                trailLeftX,
                trailLeftY,
                trailLeftX - leftTrail.length,
                trailLeftY + leftTrail.length,
                strokePaint
        );

        // 右边
        float trailRightX = (1 - rightTrailProgress) * (side + rightTrail.length) - rightTrail.length / 2;
        float trailRightY = rightTrailProgress * (side + rightTrail.length) - rightTrail.length / 2;
        strokePaint.setStrokeWidth(rightTrail.strokeWidth);
        // Same mapping as the left streak, using its own random width, scale and length.
        trailRightX /= rightTrail.scale;
        trailRightY /= rightTrail.scale;
        canvas.drawLine(
                trailRightX,
                trailRightY,
                trailRightX - rightTrail.length,
                trailRightY + rightTrail.length,
                strokePaint
        );

        backgroundDrawable.draw(canvas);
        canvas.restore();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        width = w;
        height = h;
        // The drawing square uses the shorter edge, so a wide view draws in its left part and a
        // tall view in its top part.
        side = width > height ? height : width;

        // 背景尺寸
        backgroundDrawable.setBounds(0, 0, w, h);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The trails repeat without end, so they stop here if the exit animation has not stopped
        // them.
        leftTrailAnimator.cancel();
        rightTrailAnimator.cancel();
        super.onDetachedFromWindow();
    }
}
