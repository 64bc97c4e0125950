/*
 * Text view that loads one of five bundled asset fonts chosen by its fontType attribute and can
 * switch on the selected state that TextView marquee scrolling needs.
 */
package com.jalvator.batterysaver.powerbattery.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import com.jalvator.batterysaver.powerbattery.R;

public class BatteryTextView extends TextView {
    /**
     * fontType indexes this list, so 0 is regular and 4 is semi-bold.
     */
    private List<String> fontPaths = Arrays.asList("fonts/linotte_regular.ttf", "fonts/linotte_light.ttf", "fonts/linotte_heavy.ttf", "fonts/linotte_bold.ttf", "fonts/linotte_semi_bold.ttf");

    /**
     * Reads no attributes, so the platform typeface stays.
     */
    public BatteryTextView(Context context) {
        super(context);
    }

    public BatteryTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context,attrs);
    }

    public BatteryTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context,attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray arr = context.getTheme().obtainStyledAttributes(attrs, R.styleable.BatteryTextView, 0, 0);
        try {
            int type = arr.getInteger(R.styleable.BatteryTextView_fontType, 0);
            setSelected(arr.getBoolean(R.styleable.BatteryTextView_textSelected, false));
            // An out-of-range fontType or a missing asset throws here, and the catch keeps the
            // default typeface; selection was already set, and recycle runs either way.
            super.setTypeface(Typeface.createFromAsset(context.getAssets(), fontPaths.get(type)));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            arr.recycle();
        }
    }

    public void selectText() {
        setSelected(true);
    }

    /**
     * Selecting after setting the text starts scrolling when the layout asks for marquee
     * ellipsizing.
     */
    public void setTextWithMarquee(CharSequence text) {
        super.setText(text);
        selectText();
    }

}
