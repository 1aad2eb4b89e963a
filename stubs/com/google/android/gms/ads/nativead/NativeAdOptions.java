// Stand-in for com.google.android.gms.ads.nativead.NativeAdOptions of the Mobile Ads SDK (not served
// here).
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

public final class NativeAdOptions {

    private NativeAdOptions() {
    }

    public static final class Builder {

        public Builder setReturnUrlsForImageAssets(boolean returnUrls) {
            return this;
        }

        public Builder setVideoOptions(VideoOptions videoOptions) {
            return this;
        }

        /**
         * Every setting is ignored in this stub, while the SDK's built options keep them.
         */
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
