// Stand-in for com.google.android.gms.ads.VideoController of the Mobile Ads SDK (not served here):
// the controls of an ad's video. No ad is ever loaded here, so nothing makes one.
package com.google.android.gms.ads;

public abstract class VideoController {

    public static final int PLAYBACK_STATE_UNKNOWN = 0;
    public static final int PLAYBACK_STATE_PLAYING = 1;

    public abstract int getPlaybackState();

    public abstract boolean isMuted();

    public abstract void play();

    public abstract void pause();

    public abstract void mute(boolean mute);

    public abstract void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks);

    public abstract static class VideoLifecycleCallbacks {

        public void onVideoStart() {
        }

        public void onVideoPlay() {
        }

        public void onVideoPause() {
        }

        public void onVideoEnd() {
        }

        public void onVideoMute(boolean isMuted) {
        }
    }
}
