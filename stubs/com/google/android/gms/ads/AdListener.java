// Stand-in for com.google.android.gms.ads.AdListener of the Mobile Ads SDK (not served here): told
// how an ad load went. The stand-in AdLoader only ever reports "no fill".
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdClicked() {
    }
}
