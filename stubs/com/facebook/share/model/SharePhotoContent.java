package com.facebook.share.model;

/**
 * Stand-in for the Facebook SDK's photo share content: the builder takes the photos and keeps
 * nothing, as nothing is ever shared.
 */
public final class SharePhotoContent extends ShareContent {
    public static class Builder {
        public Builder addPhoto(SharePhoto photo) {
            return this;
        }

        public SharePhotoContent build() {
            return new SharePhotoContent();
        }
    }
}
