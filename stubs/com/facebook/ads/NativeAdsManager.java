// Stand-in for the Facebook Audience Network SDK: no ad is ever loaded, so nothing is shown.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Loads a batch of native ads; every load answers "no ad" through onAdError on the main thread.
 */
public class NativeAdsManager {
    private Listener listener;

    /**
     * All three arguments are ignored; the SDK requests that many ads for the placement.
     */
    public NativeAdsManager(Context context, String placementId, int count) {
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAds() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdError(AdError.NO_FILL);
                }
            }
        });
    }

    /**
     * No ads are ever loaded, so there is never a next one.
     */
    public NativeAd nextNativeAd() {
        return null;
    }

    /**
     * Callbacks of a batch load.
     */
    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError adError);
    }
}
