/*
 * Shows the video of a native ad inside a NativeAdView with its own play/pause and mute buttons,
 * and hides itself when the ad has no video. bind wires the ad's VideoController to both buttons
 * and sets their first icons from the controller's current state. After that, the lifecycle
 * callbacks keep the icons in step and pass each playback change to the listener given to bind.
 * The listener is stored in a field because the callbacks object lives longer than any single bind
 * call.
 */
package ro.calmero.android.cleancode.dfp

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.NativeAd
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.databinding.ItemDfpVideoViewBinding

class DfpVideoView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr) {

    private var onVideoBannerStateChanged: ((VideoBannerState) -> Unit)? = null
    private val binding = ItemDfpVideoViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(nativeAd: NativeAd?, onVideoBannerStateChanged: ((VideoBannerState) -> Unit)?) {
        // Ads whose media content does not report video are filtered out, leaving enabled null, so
        // the view ends up GONE and no listener or callbacks are registered.
        val enabled = nativeAd?.takeIf { it.mediaContent?.hasVideoContent().normalize() }
            ?.also { ad ->
                this.onVideoBannerStateChanged = onVideoBannerStateChanged
                ad.mediaContent?.videoController?.setVideoLifecycleCallbacks(videoCallbacks)

                // The media view is registered on the NativeAdView before setNativeAd is called
                // below, so the ad's media is shown in this view.
                binding.nativeAdView.mediaView = binding.mediaView
                ad.mediaContent?.also { mediaContent ->
                    binding.nativeAdView.mediaView?.setMediaContent(mediaContent)
                }

                // The click listeners below read this controller's live state on each click rather
                // than trusting the icons, so a toggle always acts on the real playback or mute
                // state.
                val mediaController = ad.mediaContent?.videoController
                val playIcon = if (mediaController?.playbackState == VideoController.PLAYBACK_STATE_PLAYING) {
                    R.drawable.ic_round_pause_24
                } else {
                    R.drawable.ic_round_play_arrow_24
                }
                binding.ivPlay.setImageResource(playIcon)

                val soundIcon = if (mediaController?.isMuted.normalize()) {
                    R.drawable.ic_round_volume_off_24
                } else {
                    R.drawable.ic_round_volume_up_24
                }
                binding.ivSound.setImageResource(soundIcon)

                binding.ivPlay.setOnClickListener {
                    if (mediaController?.playbackState == VideoController.PLAYBACK_STATE_PLAYING) {
                        mediaController.pause()
                    } else {
                        // The icon is not changed here; the onVideoPlay and onVideoPause callbacks
                        // update it once the controller reports the change.
                        mediaController?.play()
                    }
                }

                binding.ivSound.setOnClickListener {
                    val mute = mediaController?.isMuted.normalize()
                    // Flips the current mute state; the sound icon follows through onVideoMute.
                    mediaController?.mute(!mute)
                }

                binding.nativeAdView.setNativeAd(ad)
            }

        visibility = if (enabled == null) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * Created while the view is constructed, so it exists before any bind call registers it. The
     * same object serves every ad bound to this view and reports through whichever listener was
     * stored last.
     */
    private val videoCallbacks = object : VideoController.VideoLifecycleCallbacks() {

        override fun onVideoEnd() {
            // After the video ends the button shows replay; a click then calls play(), because the
            // state is no longer PLAYING.
            binding.ivPlay.setImageResource(R.drawable.ic_round_replay_24)
            onVideoBannerStateChanged?.invoke(VideoBannerState.ENDED)
        }

        override fun onVideoPause() {
            binding.ivPlay.setImageResource(R.drawable.ic_round_play_arrow_24)
            onVideoBannerStateChanged?.invoke(VideoBannerState.PAUSED)
        }

        override fun onVideoPlay() {
            binding.ivPlay.setImageResource(R.drawable.ic_round_pause_24)
            onVideoBannerStateChanged?.invoke(VideoBannerState.PLAYING)
        }

        override fun onVideoStart() {
            binding.ivPlay.setImageResource(R.drawable.ic_round_pause_24)
            onVideoBannerStateChanged?.invoke(VideoBannerState.START)
        }

        override fun onVideoMute(isMuted: Boolean) {
            val soundIcon = if (isMuted) {
                R.drawable.ic_round_volume_off_24
            } else {
                R.drawable.ic_round_volume_up_24
            }
            binding.ivSound.setImageResource(soundIcon)
        }
    }
}
