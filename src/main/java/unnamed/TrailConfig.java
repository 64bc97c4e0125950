package unnamed;

import com.jalvator.batterysaver.powerbattery.view.btg.OptimizeRocketView;

/**
 * The look of one exhaust trail of the rocket: line width, position scale and length, in pixels.
 */
public class TrailConfig {
    public int strokeWidth;
    public float scale;
    public int length;

    public TrailConfig(OptimizeRocketView view, Object unused) {
    }
}
