package com.facebook.share.model;

import android.net.Uri;

/**
 * Stand-in for the Facebook SDK's shared photo: the builder takes the image and keeps nothing, as
 * nothing is ever shared.
 */
public final class SharePhoto {
    public static class Builder {
        public Builder setImageUrl(Uri imageUrl) {
            return this;
        }

        public SharePhoto build() {
            return new SharePhoto();
        }
    }
}
