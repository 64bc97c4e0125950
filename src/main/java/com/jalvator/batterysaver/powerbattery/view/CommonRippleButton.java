/*
 * A Button whose only added behaviour is an alpha change tied to its pressed state.
 */
package com.jalvator.batterysaver.powerbattery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A button that dims while pressed, the press feedback of the app's call-to-action buttons.
 */
public class CommonRippleButton extends Button {

    public CommonRippleButton(Context context) {
        super(context);
    }

    public CommonRippleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonRippleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // Every pressed-state change goes through setPressed, so releasing or cancelling a press
        // restores full opacity.
        setAlpha(pressed ? 0.7f : 1f);
    }
}
