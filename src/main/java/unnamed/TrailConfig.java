/*
 * Plain mutable holder with public fields; an unset field stays at 0.
 */
package unnamed;

/**
 * The look of one exhaust trail of the rocket: line width, position scale and length, in pixels.
 */
public class TrailConfig {
    public int strokeWidth;
    public float scale;
    public int length;
}
