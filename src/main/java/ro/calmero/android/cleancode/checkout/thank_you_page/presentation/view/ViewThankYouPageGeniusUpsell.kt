/*
 * Shows a Genius upsell card on the thank-you page. Creating the card logs a card view, and
 * tapping its button logs a click before calling the optional onClickGeniusBtnFn hook. bind fills
 * the subtitle and, when a discount is present, builds a red price and places it inside the title.
 */
package ro.calmero.android.cleancode.checkout.thank_you_page.presentation.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode.cart.data.model.response.GeniusThankYouUpsell
import ro.calmero.android.databinding.ThankYouPageGeniusUpsellBinding
import ro.calmero.android.utils.PricesUtils
import ro.calmero.android.utils.getCurrencyDisplayName
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.constants.ThankYouPageCards

class ViewThankYouPageGeniusUpsell @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(ctx, attrs, defStyleAttr) {
    /**
     * Set by the host; when it is null, a tap is still tracked but does nothing else.
     */
    var onClickGeniusBtnFn: (() -> Unit)? = null

    private val binding: ThankYouPageGeniusUpsellBinding = ThankYouPageGeniusUpsellBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        TrackingManager.trackTYPageCardsView(ThankYouPageCards.upsell_genius)
        binding.btnGenius.setOnClickListener {
            TrackingManager.trackTYPageGeniusUpsellClick("thankYou")
            onClickGeniusBtnFn?.invoke()
        }
    }

    fun bind(data: GeniusThankYouUpsell) {
        binding.tvSubtitle.setTextAndVisibility(data.subtitle)
        // Without a discount, the title is left as it was.
        data.discount?.toDouble()?.let { discountPriceSB ->
            val sb =
                PricesUtils.buildSpannableStringPrice(
                    discountPriceSB,
                    null.getCurrencyDisplayName(),
                    false
                )
            val color = context.getColorCompat(R.color.red_delivery)
            // The span covers as many leading characters as the Double's text form has; for
            // example, 25 becomes "25.0", which is four characters.
            sb.setSpan(
                ForegroundColorSpan(color),
                0,
                discountPriceSB.toString().length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The price goes where %cost% appears: "Save %cost% today" becomes "Save ", then the
            // price, then " today". A title without the marker gets the price added at its end.
            data.title?.split(PRICE_DELIMITER)?.let { strList ->
                val sptitle =
                    SpannableStringBuilder().append(strList.getOrNull(0) ?: "").append(sb).append(strList.getOrNull(1) ?: "")
                binding.tvTitle.setTextAndVisibility(sptitle)
            }
        }
    }


    companion object {
        const val REMOTE_CONFIG_KEY = "upsell_genius"
        const val PRICE_DELIMITER = "%cost%"
    }
}
