// Stand-in for the Facebook Audience Network SDK: no ad is ever loaded, so nothing is shown.
package com.facebook.ads;

/**
 * Callbacks of a single ad load.
 */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);
}
