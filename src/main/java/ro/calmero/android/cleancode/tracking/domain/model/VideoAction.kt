/*
 * Names the two video playback events, each paired with its event-name string.
 */
package ro.calmero.android.cleancode.tracking.domain.model

enum class VideoAction(val eventName: String) {
	playVideo("play_video"),
	stopVideo("stop_video");
}
