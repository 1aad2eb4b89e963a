/*
 * Presents one live feed item on a dark rounded card: image, title, price, and either a close
 * button or an arrow. bind fills the views and reads dismissible at that moment, so dismissible
 * must be set before bind. Both listeners are read only when a click happens. Tapping the card
 * calls onClickItemListener, or opens the item's deeplink when no listener is set. Tapping close
 * hides the card, then notifies onCloseListener; the view itself stores nothing.
 */
package ro.calmero.android.cleancode.microsite._livefeed.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.LayoutRes
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.getFormattedPrice
import ro.calmero.android.cleancode._common.extensions.toPx
import ro.calmero.android.cleancode.microsite.data.model.MicrositeLiveFeedData
import ro.calmero.android.cleancode.product.util.ProductImageUtil
import ro.calmero.android.databinding.LiveFeedToastBinding
import ro.calmero.android.deeplinks.DeepLinkHandler
import ro.calmero.android.utils.PriceUiBuilder

class LiveFeedToastView @JvmOverloads constructor(
        ctx: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = androidx.cardview.R.attr.cardViewStyle
) : CardView(ctx, attrs, defStyleAttr) {

    private val binding = LiveFeedToastBinding.inflate(LayoutInflater.from(context), this, true)
    var onClickItemListener: ( (MicrositeLiveFeedData.MicrositeFeedItem) -> Unit )? = null
    var onCloseListener: ( (MicrositeLiveFeedData.MicrositeFeedItem) -> Unit )? = null
    /**
     * If this Live Feed is dismissible (with X button).
     */
    var dismissible: Boolean = true

    companion object {        
        @LayoutRes
        private val layoutRes: Int = R.layout.live_feed_toast
    }

    init {
        setCardBackgroundColor(context.getColorCompat(R.color.always_dark_card_background))
        radius = 8.toPx().toFloat()
    }

    fun bind(item: MicrositeLiveFeedData.MicrositeFeedItem) {
        this.visibility = if (item.isValid) View.VISIBLE else View.GONE

        // A null image URL is passed as an empty string.
        ProductImageUtil.load(binding.ivImage, item.imageUrl ?: "")
        binding.tvTitle.text = item.htmlContent
        // A null price leaves the price text empty.
        binding.tvPrice.text = item.price?.let { price ->
            val prefix = PriceUiBuilder.Builder(price.current)
                .withCurrency(price.currency?.name?.display ?: "")
                .build()
                .trim()
            // suffix is null when there is no currencyTransitionPrice, and the plain prefix is
            // shown.
            val suffix = price.currencyTransitionPrice
                ?.getFormattedPrice()
                ?.build()
                ?.trim()

            // With prefix P and suffix S the text becomes "P / S".
            val text = suffix?.let {
                SpannableStringBuilder()
                    .append(prefix)
                    .append(" / ")
                    .append(suffix)
            } ?: prefix
            return@let text
        }

        binding.ivClose.setOnClickListener {
            visibility = View.GONE
            onCloseListener?.invoke(item)
        }

        // Close and arrow depend on opposite values of dismissible, so they are never visible
        // together.
        binding.ivClose.isVisible = dismissible

        // A non-dismissible item shows the arrow only if it has a deeplink to follow.
        binding.ivArrow.isVisible = !dismissible && !item.deeplink.isNullOrEmpty()

        this.setOnClickListener {
            // The elvis branch runs only when the listener is null, because invoke returns Unit
            // otherwise. A null deeplink is passed as an empty string.
            onClickItemListener?.invoke(item) ?: run {
                DeepLinkHandler.open(context, item.deeplink ?: "")
            }
        }
    }

    fun showIfValid() {
        // Visibility follows only whether the title text is empty, not item.isValid.
        visibility = if (binding.tvTitle.text.isNotEmpty()) VISIBLE else GONE
    }

}
