// Stand-in for the Facebook SDK share model: holds an app invite's links; nothing is shared.
package com.facebook.share.model;

/**
 * The links of an app invite.
 */
public class AppInviteContent {
    private final String applinkUrl;
    private final String previewImageUrl;

    AppInviteContent(Builder builder) {
        this.applinkUrl = builder.applinkUrl;
        this.previewImageUrl = builder.previewImageUrl;
    }

    /**
     * Collects the links, then builds the content.
     */
    public static class Builder {
        private String applinkUrl;
        private String previewImageUrl;

        public Builder setApplinkUrl(String applinkUrl) {
            this.applinkUrl = applinkUrl;
            return this;
        }

        public Builder setPreviewImageUrl(String previewImageUrl) {
            this.previewImageUrl = previewImageUrl;
            return this;
        }

        public AppInviteContent build() {
            return new AppInviteContent(this);
        }
    }
}
