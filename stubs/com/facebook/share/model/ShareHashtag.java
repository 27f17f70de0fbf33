// Stand-in for com.facebook.share.model.ShareHashtag of the Facebook share SDK. The real SDK
// (com.facebook.android:facebook-share) is served, but it runs only with a Facebook app id, its
// FacebookActivity in the manifest and an SDK start that calls Facebook's servers; this plain
// stand-in keeps the hashtag that a share carries.
package com.facebook.share.model;

/**
 * The SDK class is Parcelable; this one is not and cannot be written to a Parcel.
 */
public final class ShareHashtag {
    private final String hashtag;

    private ShareHashtag(Builder builder) {
        this.hashtag = builder.hashtag;
    }

    public String getHashtag() {
        return hashtag;
    }

    public static final class Builder {
        private String hashtag;

        public Builder setHashtag(String hashtag) {
            this.hashtag = hashtag;
            return this;
        }

        public ShareHashtag build() {
            return new ShareHashtag(this);
        }
    }
}
