/*
 * Shows a campaign banner with a blinking dot and a single info line. bind sets visibility from
 * the item's validity and fills the text. The text view is marked selected only when its text is
 * wider than the view. showIfValid later recomputes visibility from whether any text is present at
 * all.
 */
package ro.calmero.android.cleancode.microsite._livefeed.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.LayoutRes

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.animate
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeLiveFeedCampaignItem
import ro.calmero.android.databinding.LiveFeedStickyCampaignBinding

class LiveFeedStickyCampaignView @JvmOverloads constructor(
        ctx: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr) {

    /**
     * With attachToRoot true, the inflated layout becomes a child of this FrameLayout.
     */
    private val binding = LiveFeedStickyCampaignBinding.inflate(LayoutInflater.from(context), this, true)

    companion object {
        @LayoutRes
        private val layout = R.layout.live_feed_sticky_campaign
    }

    init {
        // Runs once at construction, so the dot blinks even before bind is called.
        binding.ivBlinkingDot.animate(R.anim.blinking_animation)
    }

    fun bind(item: MicrositeLiveFeedCampaignItem) {
        visibility = if (item.isValid) View.VISIBLE else View.GONE


        binding.tvCampaignInfo.text = item.info

        // Measurement is deferred until after layout. Before that the width is 0, and any
        // non-empty text would count as overflowing. For example, text measuring 320px in a 280px
        // view gives selected; in a 400px view it does not.
        binding.tvCampaignInfo.post {
            val textWidth = binding.tvCampaignInfo.paint.measureText(binding.tvCampaignInfo.text.toString())
            val textViewWidth = binding.tvCampaignInfo.width

            // Selected only when the text is wider than the view
            binding.tvCampaignInfo.isSelected = textWidth > textViewWidth
        }
    }


    fun showIfValid() {
        // Empty text hides the banner even when the bound item was valid.
        visibility = if (binding.tvCampaignInfo.text.isNotEmpty()) VISIBLE else GONE
    }
}
