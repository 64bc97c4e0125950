/*
 * Choice of colour space for interpolation: RGB channels, or hue, saturation and value.
 */
package unnamed;

/**
 * The colour spaces ColorMath can interpolate in.
 */
public enum ColorMode {
    RGB,
    HSV
}
