package unnamed;

import android.graphics.Color;

/**
 * A quick color manipulation library for Android.
 * 
 */
public class ColorMath {

	private static ColorMath instance = new ColorMath();
	
	private ColorMath() {
	}

	/**
	 * Limits value to the range 0 to max. Anything at or below 0, and NaN (every comparison with
	 * NaN is false), yields 0.
	 */
	public static float clamp(float value, float max)
	{
		float result = 0;
		float min = 0;

		if (value > min) {
			result = value;
		}

		if (result > max) {
			result = max;
		}

		return result;
	}
	
	/**
	 * dampedSine
	 * 
	 * Generates a basic damped sine wave.
	 * 
	 * @param s
	 *            : sine wave multiplier
	 * @param t
	 *            : time parameter
	 * @param a
	 *            : amplitude
	 * @param d
	 *            : damping factor
	 * @param w
	 *            : angular velocity
	 * @param p
	 *            : phase offset
	 * 
	 * @return float
	 */
	public static float dampedSine(float s, float t, float a, float d, float w,
			float p) {
		// y = a * e^-(d*s*t) * sin(w*s*t + p)
		return ((float) (a * Math.exp(-d * (s * t)) * Math.sin(s * t * w
				+ p)));
	}

	/**
	 * interpolate
	 * 
	 * Interpolates between two colors using the specified <code>ColorMode</code>.<br>
	 * 
	 * The interpolation is a naive linear color interpolation.
	 *
	 * @param start 	- the starting color
	 * @param end 	- the ending color
	 * @param fraction	- the interpolation parameter (0.0 - 1.0)
	 * @param color_mode - the ColorMode to use
	 * @return The interpolated color, or 0 for an unsupported mode
	 * 
	 */
	public static int interpolate(int start, int end, float fraction,
			ColorMode color_mode) {

		int result = 0;

		// A null color_mode throws NullPointerException here. Modes other than RGB and HSV fall
		// through and return 0.
		if (color_mode.equals(ColorMode.RGB)) {
			int r, g, b, a;

			// Each channel is cast after scaling, so the step truncates toward zero: red 10 to 0
			// at fraction 0.5 gives 10 + (int) -5.0 = 5.
			a = Color.alpha(start)
					+ (int) ((Color.alpha(end) - Color.alpha(start)) * fraction);

			r = Color.red(start)
					+ (int) ((Color.red(end) - Color.red(start)) * fraction);

			g = Color.green(start)
					+ (int) ((Color.green(end) - Color.green(start)) * fraction);

			b = Color.blue(start)
					+ (int) ((Color.blue(end) - Color.blue(start)) * fraction);

			result = Color.argb(a, r, g, b);
		} else if (color_mode.equals(ColorMode.HSV)) {
			// HSV colors are blended as points in a cylinder, so the path between two hues cuts
			// across the saturation plane instead of circling the hue wheel.
			float [] a = toPlanar(start);
			float [] b = toPlanar(end);
			
			result = interpolatePlanar(a, b, fraction);
		}

		return result;
	}
	
	public static int interpolatePlanar(float [] a, float [] b, float fraction)
	{
		int result = 0;
		float[] rlt_color = new float[3];

		rlt_color[0] = 0.0f;
		rlt_color[1] = 0.0f;
		rlt_color[2] = 0.0f;

		float direction_x = b[0] - a[0];
		float direction_y = b[1] - a[1];
		float direction_z = b[2] - a[2];

		rlt_color[0] = a[0] + direction_x * fraction;
		rlt_color[1] = a[1] + direction_y * fraction;
		rlt_color[2] = a[2] + direction_z * fraction;
		
		/*
		 * Convert back to angle theta, radius and Z-height
		 */
		
		float [] hsv_color = new float[3];

		hsv_color[0] = 0.0f;
		hsv_color[1] = 0.0f;
		hsv_color[2] = 0.0f;

		hsv_color[1] = (float) Math.sqrt(rlt_color[0] * rlt_color[0] + rlt_color[1]
				* rlt_color[1]);

		// Near the axis the angle carries no meaning, so hue is pinned to 0.
		if (hsv_color[1] < 0.001f) {
			hsv_color[0] = 0.0f;
		} else {
			// Dividing both arguments by the positive radius leaves the angle unchanged. atan2
			// yields -180 to 180 degrees here.
			hsv_color[0] = (float) (Math.atan2(rlt_color[1] / hsv_color[1],
					rlt_color[0] / hsv_color[1])
					* 180.0 / Math.PI);
		}

		// Deal with the edge-case at 0/359 degrees.
		if (hsv_color[0] < 0) {
			// Maps negative angles into 0 to 360, e.g. -90 becomes 270.
			hsv_color[0] = 360 + hsv_color[0];
		}

		hsv_color[2] = rlt_color[2];

		result = Color.HSVToColor(hsv_color);
	
		return result;	
	}
	/**
	 * toPlanar
	 * 
	 * <br> Converts a color to planar coordinates.
	 * 
	 * @param color - An RGBA format color
	 */
	public static float[] toPlanar(int color) {

		// Hue 90 with saturation 1 projects to (0, 1). Value is kept unchanged as the height.
		float [] hsv_color = new float[3];
		
		Color.colorToHSV(color, hsv_color);
		
		float[] p_color = new float[3];

		// Project the hSv angle parameter to the XY plane
		p_color[0] = (float) Math.cos(hsv_color[0] * Math.PI / 180.0)
				* hsv_color[1];
		p_color[1] = (float) Math.sin(hsv_color[0] * Math.PI / 180.0)
				* hsv_color[1];
		// Project the hSV Z axis to the Z-axis.
		p_color[2] = hsv_color[2];

		return p_color;
	}
}
