// Stand-in for the Facebook Audience Network SDK: no ad is ever loaded, so nothing is shown.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The area that shows an ad's main image or video; it stays empty.
 */
public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignores the ad; the SDK displays its media.
     */
    public void setNativeAd(NativeAd nativeAd) {
    }
}
