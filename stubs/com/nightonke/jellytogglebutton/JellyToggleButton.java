// Stand-in for the JellyToggleButton library: a plain two-state switch, drawn as a track and a thumb.
package com.nightonke.jellytogglebutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * A checkable switch: green track with the thumb on the right when checked, grey with the thumb on
 * the left when not.
 */
public class JellyToggleButton extends CompoundButton {
    private static final int TRACK_ON = Color.rgb(0x4C, 0xAF, 0x50);
    private static final int TRACK_OFF = Color.rgb(0xBD, 0xBD, 0xBD);

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();

    /**
     * Custom XML attributes such as colours and labels are ignored here, while the library reads
     * them.
     */
    public JellyToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws the end state at once, without the library's jelly-like animation of the thumb
        // between states.
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(width, height) / 2f;
        float centerY = getPaddingTop() + height / 2f;
        track.set(getPaddingLeft(), centerY - radius, getPaddingLeft() + width, centerY + radius);
        paint.setColor(isChecked() ? TRACK_ON : TRACK_OFF);
        canvas.drawRoundRect(track, radius, radius, paint);
        float thumbX = isChecked() ? track.right - radius : track.left + radius;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(thumbX, centerY, radius * 0.8f, paint);
    }
}
