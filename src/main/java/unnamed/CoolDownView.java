/*
 * Draws an animated cool-down dial: a filled circle, an outer ring, a progress arc ending in a
 * dot, and a horizontal scan line that moves up and down inside the circle. The line shows a
 * circuit-board strip under it and splits a centred image into a CPU board above the line and a
 * thermometer below. onSizeChanged derives the geometry from the view size. startAnimation runs a
 * 0-to-1 animator whose CoolDownUpdateListener stores the fraction in the static progress,
 * recomputes positions through applyProgress and posts a redraw, and onDraw then paints the layers
 * from that state.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.jalvator.batterysaver.powerbattery.R;

public class CoolDownView extends View {
    /**
     * Both rects hold the circle's bounds; outerRect frames the faint circuit-board underlay,
     * progressRect the ring and the progress arc.
     */
    private static RectF outerRect;
    private static RectF progressRect;

    /**
     * Latest animated fraction, written by CoolDownUpdateListener on each frame before it calls
     * applyProgress.
     */
    static float progress;

    // background
    private static float radius; // radius of center circle
    private static float diameter; // diameter of center circle
    private static float innerLeft;
    private static float innerTop;
    private static float innerRight;
    private static float innerBottom;
    private static float gapSize; // height of the circuit board strip below the scan line
    private static float scanRayHeight; // height of the scanning ray
    private float centerX;
    private float centerY;

    // cpu board
    private static float boardHeight; // height of the cpu board
    private static float boardLeft;
    private static float boardTop;
    private static float boardRight;
    private static float boardBottom;

    // progress
    private static int dotRadius; // radius of the dot at the end of the progress arc
    private static Paint strokePaint; // paint for the circle, rings, line and circuit board underlay
    private static Paint scanPaint; // paint for the scanning ray bitmap

    /**
     * 6dp; sets halfStroke and the margins that decide when the scan band and the circuit strip
     * are drawn.
     */
    private static float barWidth;
    private static float strokeWidth; // narrow line width
    private static float lineWidth; // vertical inset of the scanning ray
    private static int backgroundColor;
    private static int lineColor;
    private static int scanColor;

    private static final PorterDuffXfermode srcInMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    private static RectF thermometerRect = new RectF(); // bound of the thermometer
    private static Rect srcRect = new Rect(); // the src cut range of the drawing bitmap
    private static RectF dstRect = new RectF(); // the dst range of the drawing bitmap
    private Bitmap circuitBitmap;
    private Bitmap cpuBitmap;
    private Bitmap thermometerBitmap;
    private LinearGradient scanGradient;
    private float dotX;
    private float dotY;
    private float sweepAngle;
    private float rayLeft;
    private float rayY;
    private float rayRight;
    private float rayBottom;
    /**
     * Half of barWidth, trimmed from each end of the scan line.
     */
    private float halfStroke;
    /**
     * Same value as halfStroke; the scan line is skipped when it lies within this distance of the
     * circle's bottom.
     */
    private float halfStrokeCopy;
    private boolean scanEnabled; // draw scan ray or not
    private Context context;
    /**
     * Reused by every getScanRay call to shift the gradient to the current line height.
     */
    private Matrix scanMatrix = new Matrix();

    public CoolDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    /**
     * Derives the sizes from the view size, fitting the circle to the height with a 6dp margin.
     * For example, h = 300px at 2x density gives radius 150 - 12 = 138, diameter 276, gapSize 46
     * and scanRayHeight about 30.7. initPaints must have run first, since this uses its context
     * and fills the rects it allocated.
     */
    private void computeLayout(int w, int h) {
        centerX = w / 2f;
        centerY = h / 2f;
        radius = centerY - DensityUtil.dipToPx(context, 6);
        diameter = radius * 2;
        innerLeft = centerX - radius;
        innerTop = centerY - radius;
        innerRight = centerX + radius;
        innerBottom = centerY + radius;
        gapSize = radius / 3;
        scanRayHeight = gapSize / 1.5f;
        // Half-side of the square holding the CPU board and thermometer images, a fixed fraction
        // of the radius (about 66.3 for radius 138).
        float circuitRadius = 0.48039216f * radius;
        boardHeight = circuitRadius * 2;
        boardLeft = centerX - circuitRadius;
        boardTop = centerY - circuitRadius;
        boardRight = centerX + circuitRadius;
        boardBottom = centerY + circuitRadius;
        dotRadius = DensityUtil.dipToPx(context, 6);
        barWidth = DensityUtil.dipToPx(context, 6);
        strokeWidth = DensityUtil.dipToPx(context, 1);
        lineWidth = strokeWidth;
        halfStroke = barWidth / 2;
        halfStrokeCopy = halfStroke;
        outerRect.set(innerLeft, innerTop, innerRight, innerBottom);
        progressRect.set(innerLeft, innerTop, innerRight, innerBottom);
        thermometerRect.set(boardLeft, boardTop, boardRight, boardBottom);
        // Vertical gradient from scanColor at y = diameter to the second colour at diameter +
        // scanRayHeight, mirrored beyond that span.
        scanGradient = new LinearGradient(0, diameter, 0, diameter + scanRayHeight, scanColor, ContextCompat.getColor(getContext(), R.color.cpu_scan_ray_translate_white), Shader.TileMode.MIRROR);
    }

    /**
     * Called from the constructor; stores the context later used for dp conversion and creates the
     * paints, colours and empty placeholders that computeLayout fills in.
     */
    private void initPaints(Context context) {
        this.context = context;
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        backgroundColor = ContextCompat.getColor(getContext(), R.color.cool_down_center_background_color);
        lineColor = ContextCompat.getColor(getContext(), R.color.cool_down_center_line_color);
        scanColor = ContextCompat.getColor(getContext(), R.color.cool_down_scan_circle_color);
        scanPaint = new Paint();
        scanPaint.setAntiAlias(true);
        scanPaint.setColor(Color.WHITE);
        scanEnabled = true;

        // setLayerType only exists from API 11, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setLayerType(LAYER_TYPE_HARDWARE, null);
        }

        outerRect = new RectF(0, 0, 0, 0);
        progressRect = new RectF(0, 0, 0, 0);
        thermometerRect = new RectF(0, 0, 0, 0);
        scanGradient = new LinearGradient(0, 0, 0, 0, scanColor, 0, Shader.TileMode.MIRROR);
    }

    // 1. draw the center circle
    private void drawCenterCircle(Canvas canvas) {
        // strokePaint is shared by all layers, so the circle is drawn in the style the previous
        // frame left, FILL after drawProgressArc, or the default FILL on the first frame.
        strokePaint.setColor(backgroundColor);
        canvas.drawCircle(centerX, centerY, radius, strokePaint);
    }

    // lets the update listener advance the private progress state
    static void applyProgress(CoolDownView view, float progress) {
        view.updateProgress(progress);
    }

    /**
     * Maps progress to the arc sweep, the end dot and the scan line. The dot is measured clockwise
     * from twelve o'clock: progress 0.25 gives sweep 90 and the dot at (centerX + radius,
     * centerY). Each branch turns a sweep range into an angle whose sine and cosine put both line
     * ends on the circle.
     */
    private void updateProgress(float progress) {
        sweepAngle = 360 * progress;
        double sweepAngleRadian = Math.toRadians(sweepAngle);
        dotX = (float) (centerX + Math.sin(sweepAngleRadian) * radius);
        dotY = (float) (centerY - Math.cos(sweepAngleRadian) * radius);

        // 0 to 60 degrees: the line rises from the bottom to the top. At sweep 30 the angle is 90,
        // so offsetY = 0 and the line crosses the centre at full width.
        if (sweepAngle >= 0 && sweepAngle <= 60) {
            double radian = Math.toRadians((sweepAngle / 60) * 180);
            float offsetX = (float) Math.sin(radian) * radius;
            float offsetY = (float) Math.cos(radian) * radius;
            rayLeft = centerX - offsetX + halfStroke;
            rayY = centerY + offsetY;
            rayRight = centerX + offsetX - halfStroke;
            rayBottom = rayY;
        } else if (sweepAngle >= 75 && sweepAngle <= 165) {
            double radian = Math.toRadians(((sweepAngle - 75) / 90) * 180);
            float offsetX = (float) Math.sin(radian) * radius;
            float offsetY = (float) Math.cos(radian) * radius;
            rayLeft = centerX - offsetX + halfStroke;
            rayY = centerY - offsetY;
            rayRight = centerX + offsetX - halfStroke;
            rayBottom = rayY;
        } else if (sweepAngle >= 195 && sweepAngle <= 300) {
            double radian = Math.toRadians(((sweepAngle - 195) / 105) * 45);
            float offsetX = (float) Math.sin(radian) * radius;
            float offsetY = (float) Math.cos(radian) * radius;

            rayLeft = centerX - offsetX + halfStroke;
            rayY = centerY + offsetY;
            rayRight = centerX + offsetX - halfStroke;
            rayBottom = rayY;
        } else if (sweepAngle > 300 && sweepAngle <= 355) {
            double radian = Math.toRadians((((sweepAngle - 300) / (355 - 300)) * 135) + 45);
            float offsetX = (float) Math.sin(radian) * radius;
            float offsetY = (float) Math.cos(radian) * radius;
            rayLeft = centerX - offsetX + halfStroke;
            rayY = centerY + offsetY;
            rayRight = centerX + offsetX - halfStroke;
            rayBottom = rayY;
        }
    }

    // 2. draw the outer ring
    private void drawOuterRing(Canvas canvas) {
        // Switches the shared paint to stroke style; the widths set here and in drawProgressArc
        // are raw pixels, not dp.
        strokePaint.setColor(lineColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeWidth(2.0f);
        canvas.drawArc(progressRect, 0, 360, false, strokePaint);
    }

    // 3. draw the progress
    private void drawProgressArc(Canvas canvas) {
        strokePaint.setColor(scanColor);
        strokePaint.setStrokeWidth(4.0f);

        // draw the arc, and rotate to fit the starting angle coordinates
        canvas.save();
        // Canvas arcs start at three o'clock, so rotating by -90 makes the arc begin at twelve
        // o'clock, where the dot's angle starts.
        canvas.rotate(-90, centerX, centerY);
        canvas.drawArc(progressRect, 0, sweepAngle, false, strokePaint);
        canvas.restore();

        // draw the dot
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(dotX, dotY, dotRadius, strokePaint);
    }

    /**
     * Order matters: the circuit-board layers are drawn last, over the ray and the thermometer.
     */
    private void drawScanLayers(Canvas canvas) {
        drawScanRay(canvas);
        drawThermometer(canvas);
        drawCircuitBoard(canvas);
    }

    // 4-1. draw the scanning ray and the line
    private void drawScanRay(Canvas canvas) {
        // draw the line
        strokePaint.setStrokeWidth(strokeWidth);
        // No line is drawn while it sits at the circle's bottom, as at the start of the animation.
        if (Math.abs(rayY - innerBottom) > halfStrokeCopy) {
            canvas.drawLine(rayLeft, rayY, rayRight, rayBottom, strokePaint);
        }

        if (scanEnabled) {
            float top = rayY;
            float bottom = rayY + lineWidth;
            float scanRayTranslate = rayY - innerTop;
            float toY = rayY + scanRayHeight;

            if (toY > innerBottom) {
                toY = innerBottom;
            }

            // The band is drawn only when the line is clear of the top by lineWidth and of the
            // bottom by lineWidth + barWidth.
            if (top - lineWidth > innerTop && bottom + barWidth < innerBottom) {
                // Takes the band's rows from the scan-ray bitmap, trimming lineWidth at top and
                // bottom, and stretches them from the line down to toY, which is clipped at the
                // circle's bottom.
                srcRect.set(0, (int) (scanRayTranslate + lineWidth), (int) diameter, (int) (scanRayTranslate + scanRayHeight - lineWidth));
                dstRect.set(innerLeft, rayY, innerRight, toY);
                canvas.drawBitmap(getScanRay(), srcRect, dstRect, null);
            }
        }
    }

    // 4-2. draw the thermometer
    private void drawThermometer(Canvas canvas) {
        // BitmapFactory.decodeResource returns null when a resource can't be decoded; nothing is
        // drawn then.
        Bitmap cpuBoard = getCpuBoard();
        Bitmap thermometer = getThermometer();
        if (cpuBoard == null || thermometer == null) {
            return;
        }
        // draw the thermometer (top part to bottom)
        if (rayY < boardBottom) {
            if (rayY < boardBottom && rayY > boardTop) {
                int imageWidth = cpuBoard.getWidth();
                int imageHeight = cpuBoard.getHeight();
                // Source row matching the line's position: with the line a quarter of the way down
                // the board and an image 200px tall, split = 50.
                int split = (int) (((rayY - boardTop) / boardHeight) * imageHeight);
                srcRect.set(0, 0, imageWidth, split);
                dstRect.set(boardLeft, boardTop, boardRight, rayY);
                canvas.drawBitmap(cpuBoard, srcRect, dstRect, null);
                // The thermometer is cut with the CPU board's width and height, so both images are
                // expected to share one pixel size.
                srcRect.set(0, split, imageWidth, imageHeight);
                dstRect.set(boardLeft, rayY, boardRight, boardBottom);
                canvas.drawBitmap(thermometer, srcRect, dstRect, null);
            } else {
                canvas.drawBitmap(thermometer, null, thermometerRect, null);
            }
        } else {
            canvas.drawBitmap(cpuBoard, null, thermometerRect, null);
        }
    }

    // 4-3. draw the circuit board at the background of the scanning ray
    private void drawCircuitBoard(Canvas canvas) {
        Bitmap circuitBoard = getCircuitBoard();
        if (circuitBoard != null) {
            float coverTop = rayY;
            float coverBottom = rayY;
            // Within barWidth of the top the strip has zero height; otherwise it spans gapSize
            // below the line, clipped at the bottom.
            if (coverTop > innerTop + barWidth) {
                coverBottom = rayY + gapSize;
                if (coverBottom > innerBottom) {
                    coverBottom = innerBottom;
                }
            }
            int imageWidth = circuitBoard.getWidth();
            int imageHeight = circuitBoard.getHeight();
            // Maps the line's height to image rows; since gapSize / diameter is 1/6, a line
            // halfway down on a 400px image gives cutTop 200, delta 66 and cutBottom 266.
            int cutTop = (int) (((rayY - innerTop) / diameter) * imageHeight);
            int delta = (int) ((gapSize / diameter) * imageHeight);
            int cutBottom = cutTop + delta;
            srcRect.set(0, cutTop, imageWidth, cutBottom);
            dstRect.set(innerLeft, rayY, innerRight, coverBottom);

            // underlay
            strokePaint.setARGB((int) (0.2f * 255), 255, 255, 255);
            canvas.drawBitmap(circuitBoard, null, outerRect, strokePaint);

            canvas.drawBitmap(circuitBoard, srcRect, dstRect, null);
        }
    }

    // utility function: obtain the circuit board bitmap
    private Bitmap getCircuitBoard() {
        // Decoded on first use and kept for later frames, as are the CPU board and thermometer
        // images.
        if (circuitBitmap == null) {
            circuitBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_cool_down_circuit_board);
        }
        return circuitBitmap;
    }

    private Bitmap getCpuBoard() {
        if (cpuBitmap == null) {
            cpuBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_cool_down_cpuboard);
        }
        return cpuBitmap;
    }

    private Bitmap getScanRay() {
        // A fresh bitmap is built on every call: a white disc the size of the circle, over which
        // the band is drawn.
        Bitmap scanRayBitmap = Bitmap.createBitmap((int) diameter, (int) diameter, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(scanRayBitmap);
        canvas.drawCircle(radius, radius, radius, scanPaint);
        // Moves the gradient's start from y = diameter to diameter + rayY - innerBottom, which
        // equals rayY - innerTop, the band's top, so its colour ramp begins at the line.
        scanMatrix.setTranslate(0, rayY - innerBottom);
        scanGradient.setLocalMatrix(scanMatrix);
        // SRC_IN keeps the gradient only where the white disc already is, clipping the band to the
        // circle.
        scanPaint.setXfermode(srcInMode);
        scanPaint.setShader(scanGradient);
        float left = 0;
        float top = rayY - innerTop;
        float right = diameter;
        float bottom = top + scanRayHeight;
        canvas.drawRect(left, top, right, bottom, scanPaint);
        // Cleared so the next call's disc draws normally, in solid white. With SRC_IN on an empty
        // new bitmap the disc would stay blank, and with the gradient it would be only partly
        // opaque.
        scanPaint.setXfermode(null);
        scanPaint.setShader(null);
        return scanRayBitmap;
    }

    private Bitmap getThermometer() {
        if (thermometerBitmap == null) {
            thermometerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_cool_down_thermometer);
        }
        return thermometerBitmap;
    }

    public void startAnimation(AnimatorEndAdapter listener) {
        // Animates progress from 0 to 1 over 4 seconds after a 0.6 second delay; the listener
        // passed in is notified when it ends.
        ValueAnimator progressAnim = ObjectAnimator.ofFloat(0, 1);
        progressAnim.setDuration(4000);
        progressAnim.setStartDelay(600);
        // Eases progress along a cubic Bezier curve with control points (0.58, 0.8) and (0.74,
        // 0.8).
        progressAnim.setInterpolator(new BezierInterpolator(this, 0.58f, 0.8f, 0.74f, 0.8f));
        progressAnim.addUpdateListener(new CoolDownUpdateListener(this));
        progressAnim.addListener(listener);
        progressAnim.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Back to front: circle, ring, progress arc, then the scan layers, all reading positions
        // from the last updateProgress call.
        drawCenterCircle(canvas);
        drawOuterRing(canvas);
        drawProgressArc(canvas);
        drawScanLayers(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        computeLayout(w, h);
        // Sets the state shown before animating: a sweep of 0.0036 degrees puts the dot at twelve
        // o'clock and the line at the circle's bottom.
        updateProgress(0.00001f);
    }
}
