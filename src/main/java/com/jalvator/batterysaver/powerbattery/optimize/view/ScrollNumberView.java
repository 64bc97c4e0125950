/*
 * Shows a number with at least two digits. Each constructor shows 0, and setNumber animates from
 * the stored number to a new one. Every frame reaches showNumber through
 * NumberScrollUpdateListener, which stores and displays the value, so number always holds what is
 * on screen.
 */
package com.jalvator.batterysaver.powerbattery.optimize.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import java.util.Locale;

import unnamed.NumberScrollUpdateListener;

/**
 * Two-digit number that rolls from the number it shows to a new one in 500 ms.
 */
public class ScrollNumberView extends TextView {
    /**
     * Only one roll runs at a time. A new setNumber cancels the one in progress.
     */
    private ValueAnimator scrollAnimator;
    private int number;

    public ScrollNumberView(Context context) {
        super(context);
        showNumber(this, 0);
    }

    public ScrollNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        showNumber(this, 0);
    }

    public ScrollNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        showNumber(this, 0);
    }

    // accessor used by NumberScrollUpdateListener
    public static void showNumber(ScrollNumberView view, int number) {
        view.number = number;
        // %02d pads to two digits: 5 shows as "05", 42 as "42", and 123 as "123", since the width
        // is a minimum. Locale.US keeps the digits in ASCII whatever the device language.
        view.setText(String.format(Locale.US, "%02d", number));
    }

    public void setNumber(int number) {
        if (scrollAnimator != null) {
            // Cancelling first stops an older animator from still writing its frames over the new
            // roll.
            scrollAnimator.cancel();
        }
        // The roll starts from the number last stored, so a roll cut short continues from where it
        // stopped. Going from 10 to 3 counts down.
        scrollAnimator = ValueAnimator.ofInt(this.number, number);
        scrollAnimator.setDuration(500);
        // Decelerate makes the digits change quickly at first and slow toward the target.
        scrollAnimator.setInterpolator(new DecelerateInterpolator());
        scrollAnimator.addUpdateListener(new NumberScrollUpdateListener(this));
        scrollAnimator.start();
    }
}
