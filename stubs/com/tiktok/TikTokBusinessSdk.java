// Stand-in for com.tiktok.TikTokBusinessSdk of the TikTok Business SDK (not served here): tracking
// is never sent anywhere.
package com.tiktok;

public final class TikTokBusinessSdk {

    private TikTokBusinessSdk() {
    }

    public static void startTrack() {
    }
}
