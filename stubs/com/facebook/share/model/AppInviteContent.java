// Stand-in for the Facebook SDK share model: an app invite's content; nothing is shared.
package com.facebook.share.model;

/**
 * An app invite's content.
 */
public class AppInviteContent {
    private AppInviteContent() {
    }

    /**
     * Takes the links, then builds the content; the dialog never shows, so nothing reads them.
     */
    public static class Builder {
        /**
         * Dropped, unlike the SDK builder, which stores the link.
         */
        public Builder setApplinkUrl(String applinkUrl) {
            return this;
        }

        public Builder setPreviewImageUrl(String previewImageUrl) {
            return this;
        }

        public AppInviteContent build() {
            return new AppInviteContent();
        }
    }
}
