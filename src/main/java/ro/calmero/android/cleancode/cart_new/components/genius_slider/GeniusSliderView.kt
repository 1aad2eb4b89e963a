/*
 * Binds one order-value result to a card: an optional HTML message, either a text thumb or a
 * free-delivery thumb icon depending on hasFreeDelivery, and a guideline and progress bar placed
 * by a progress fraction.
 */
package ro.calmero.android.cleancode.cart_new.components.genius_slider

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.google.android.material.card.MaterialCardView

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.utils.fromHtml
import ro.calmero.android.databinding.ItemGeniusSliderBinding

class GeniusSliderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    companion object {
        val layout = R.layout.item_genius_slider
    }

    /**
     * Inflated with this card as the parent when the card is built, so the child views exist
     * before the first bind call and every later call reuses them.
     */
    var binding: ItemGeniusSliderBinding =
        ItemGeniusSliderBinding.inflate(LayoutInflater.from(context), this)

    fun bind(data: GeniusOrderValueDomain) {
        binding.tvGeniusDesc.apply {
            // Only a null or empty message hides the text; a message of spaces still shows the
            // view, and trimming leaves an empty string.
            if (data.message.isNullOrEmpty().not()) {
                visibility = View.VISIBLE
                text = data.message!!.fromHtml().trim()
            } else {
                visibility = View.GONE
            }
        }

        binding.thumbText.apply {
            // Exactly one of thumbText and ivFreeDeliveryThumb is visible after bind; the text is
            // still assigned while it is hidden.
            visibility = when (data.hasFreeDelivery) {
                false -> View.VISIBLE
                true -> View.GONE
            }
            text = data.thumbText
        }

        binding.ivFreeDeliveryThumb.apply {
            visibility = when (data.hasFreeDelivery) {
                false -> View.GONE
                true -> View.VISIBLE
            }
        }

        // Progress is a 0..1 fraction; the progress bar works in percent.
        data.progress?.let { progress ->
            binding.guideline2.setGuidelinePercent(progress.toFloat())
            // toInt truncates, so a progress of 0.375 puts the guideline at 37.5% and the bar at
            // 37; a null progress skips both, leaving the views at their previous values.
            binding.progressBar.progress = (progress * 100).toInt()
        }
    }
}
