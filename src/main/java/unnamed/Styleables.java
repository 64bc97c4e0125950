package unnamed;

import com.jalvator.batterysaver.powerbattery.R;

/**
 * Attribute sets of the app's custom views, in index order; the ids ascend in that order too, as
 * obtainStyledAttributes needs.
 */
public final class Styleables {
    /**
     * 0 font type (0 to 4), 1 selected.
     */
    public static final int[] BatteryTextView = {R.attr.fontType, R.attr.textSelected};
    /**
     * 0 dot gap, 1 dot radius, 2 dot colour, 3 indicator colour.
     */
    public static final int[] FragmentIndicator = {R.attr.dotGap, R.attr.dotRadius, R.attr.dotTint, R.attr.indicatorColor};
}
