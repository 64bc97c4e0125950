// Stand-in for the Facebook Audience Network SDK: no ad is ever loaded, so nothing is shown.
package com.facebook.ads;

/**
 * Something that can be loaded as an ad; listeners get it back in their callbacks.
 */
public interface Ad {
}
