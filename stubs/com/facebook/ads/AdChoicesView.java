// Stand-in for the Facebook Audience Network SDK: no ad is ever loaded, so nothing is shown.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The "ad choices" badge of an ad; it stays empty.
 */
public class AdChoicesView extends FrameLayout {
    /**
     * Ignores the ad, unlike the SDK.
     */
    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
    }
}
