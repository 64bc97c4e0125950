package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;

/**
 * Maps time x to output through a cubic Bezier from (0,0) to (1,1). It scans 1024 steps of t for
 * the first point whose x reaches the input.
 */
public class BezierInterpolator implements Interpolator {
    private final static int STEP = 1024;
    private final PointF pointControl1;
    private final PointF pointControl2;
    private int searchIndex;
    final CoolDownView owner;


    // value of the cubic Bezier curve at t
    private double bezierValue(double t, double p0, double p1, double p2, double p3) {
        double s = 1 - t;
        double sCubed = Math.pow(s, 3);
        double sSquared = Math.pow(s, 2);
        return s * 3 * Math.pow(t, 2) * p2 + sCubed * p0 + 3 * sSquared * t * p1 + Math.pow(t, 3) * p3;
    }

    public BezierInterpolator(CoolDownView owner, float c1, float c2, float c3, float c4) {
        this.owner = owner;
        searchIndex = 0;
        pointControl1 = new PointF();
        pointControl2 = new PointF();
        pointControl1.x = c1;
        pointControl1.y = c2;
        pointControl2.x = c3;
        pointControl2.y = c4;
    }

    @Override
    public float getInterpolation(float x) {
        double t = x;

        // search for the t whose x value reaches the input, resuming from the last hit unless the
        // input has gone back below it
        if (bezierValue((double) searchIndex / STEP, 0, pointControl1.x, pointControl2.x, 1) > x) {
            searchIndex = 0;
        }
        for (int i = searchIndex; i < STEP; i++) {
            t = (double) i / STEP;
            double y = bezierValue(t, 0, pointControl1.x, pointControl2.x, 1);
            if (y >= x) {
                searchIndex = i;
                break;
            }
        }

        // y value at the found t
        double y = bezierValue(t, 0, pointControl1.y, pointControl2.y, 1);

        // close enough just quit
        if (y > 0.999) {
            // Resets the search once the output passes 0.999.
            searchIndex = 0;
            y = 1;
        }
        return (float) y;
    }
}
