/*
 * Every touch passes through dispatchTouchEvent before the child views see it. The content view's
 * horizontal offset follows the finger from the point where it went down. On release, the screen
 * either finishes or snaps back. Because super is always called, buttons and lists inside still
 * get their events.
 */
package com.jalvator.batterysaver.powerbattery.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

/**
 * Screen shown over the lock screen that the user closes by sliding it to the right (or with back):
 * the content follows the finger and a slide over a third of its width finishes the activity.
 */
public class BaseSlidingActivity extends AppCompatActivity {
    /**
     * The x of the last ACTION_DOWN. Every later move is measured from it.
     */
    private float downX;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This flag lets the window appear on top of the keyguard without unlocking.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View content = findViewById(android.R.id.content);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.downX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // For example, down at 100 and a move to 250 gives an offset of 150. A drag to the
                // left would give a negative value, which is clamped to 0, so the content only
                // ever moves right.
                content.setTranslationX(Math.max(0, event.getX() - this.downX));
                break;
            case MotionEvent.ACTION_UP:
                // Integer division: with a width of 1080 the limit is 360, so an offset of 361
                // closes the screen and 360 snaps back.
                if (content.getTranslationX() > content.getWidth() / 3) {
                    finish();
                    // Zero animations stop the window from playing a close transition after the
                    // content has already slid away.
                    overridePendingTransition(0, 0);
                    break;
                }
                content.setTranslationX(0);
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture, for example one taken over by a parent, puts the content
                // back in place.
                content.setTranslationX(0);
                break;
        }
        return super.dispatchTouchEvent(event);
    }
}
