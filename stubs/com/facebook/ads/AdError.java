// Stand-in for the Facebook Audience Network SDK: no ad is ever loaded, so nothing is shown.
package com.facebook.ads;

/**
 * Why an ad load failed; the stand-in only ever reports "no fill".
 */
public class AdError {
    static final AdError NO_FILL = new AdError();

    private AdError() {
    }
}
