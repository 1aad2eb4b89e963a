package ro.calmero.android.cleancode.dfp

/**
 * State of a video banner
 */
enum class VideoBannerState {
    /**
     * Initial state of a video banner, before playback is reported.
     */
    START,
    PLAYING,
    PAUSED,
    ENDED
}
