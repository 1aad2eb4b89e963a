// Stand-in for com.google.android.gms.ads.nativead.NativeCustomFormatAd of the Mobile Ads SDK (not
// served here). The stand-in AdLoader never loads one.
package com.google.android.gms.ads.nativead;

import androidx.annotation.Nullable;

public interface NativeCustomFormatAd {

    @Nullable
    CharSequence getText(String assetName);

    @Nullable
    NativeAd.Image getImage(String assetName);

    void recordImpression();

    void performClick(String assetName);

    void destroy();

    interface OnCustomFormatAdLoadedListener {
        void onCustomFormatAdLoaded(NativeCustomFormatAd ad);
    }

    interface OnCustomClickListener {
        void onCustomClick(NativeCustomFormatAd ad, String assetName);
    }
}
