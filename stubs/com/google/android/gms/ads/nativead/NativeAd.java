// Stand-in for com.google.android.gms.ads.nativead.NativeAd of the Mobile Ads SDK (not served here).
// The stand-in AdLoader never loads one.
package com.google.android.gms.ads.nativead;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.MediaContent;

public abstract class NativeAd {

    @Nullable
    public abstract MediaContent getMediaContent();

    public abstract void destroy();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public abstract Uri getUri();
    }
}
