/*
 * Abstract, so subclasses must supply the listener's remaining callbacks; load and error events
 * are ignored.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

/**
 * Ad listener with empty callbacks, so subclasses only override onAdClicked.
 */
public abstract class AdClickAdapter implements AdListener {

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }
}
