// Stand-in for the Facebook Audience Network SDK: no ad is ever loaded, so nothing is shown.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

/**
 * A native ad whose load always answers "no ad" through onError on the main thread.
 */
public class NativeAd implements Ad {
    private AdListener listener;

    /**
     * Context and placement ID are ignored, and nothing is requested.
     */
    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(NativeAd.this, AdError.NO_FILL);
                }
            }
        });
    }

    public String getAdTitle() {
        return null;
    }

    public String getAdBody() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public Image getAdIcon() {
        return null;
    }

    /**
     * Does nothing; the SDK binds clicks and impressions to the view.
     */
    public void registerViewForInteraction(View view) {
    }

    /**
     * Nothing is fetched: the image view is left as it is.
     */
    public static void downloadAndDisplayImage(Image image, ImageView imageView) {
    }

    /**
     * An ad image reference.
     */
    public static class Image {
    }
}
