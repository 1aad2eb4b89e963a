/*
 * Renders the genius upsell offer: a subtitle, a title joined with price text, saved-card
 * indicators, and a button that forwards its URL to the caller. A view-tracking event is sent at
 * construction, before any bind, and a click event is sent on each button press. bind sets every
 * part from one GeniusThankYouUpsell, then shows or hides the whole view by hasInfo, reporting an
 * impression only when it is shown.
 */
package ro.calmero.android.cleancode.checkout.thank_you_page.presentation.view.upsell

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode.cart.data.model.response.GeniusThankYouUpsell
import ro.calmero.android.cleancode.checkout.thank_you_page.utils.upsellTitleWithPriceDelimiter
import ro.calmero.android.databinding.ThankYouPageGeniusUpsellBinding
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.interfaces.ThankYouPageEvent

class ViewThankYouPageGeniusUpsell @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(ctx, attrs, defStyleAttr) {
    private val binding: ThankYouPageGeniusUpsellBinding = ThankYouPageGeniusUpsellBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        // Tracking fires once per instance at construction, even if bind later hides the view.
        TrackingManager.trackTYPageGeniusUpsellView("thankYou")
        binding.btnGenius.hide()
    }

    var onClickGeniusBtnFn: ((geniusUrl: String) -> Unit)? = null
    var onGeniusImpression: ((tyPageEvent: ThankYouPageEvent) -> Unit)? = null

    companion object {
        const val remoteConfigValue = "upsell_genius"
    }

    fun bind(
        data: GeniusThankYouUpsell,
        withSavedCard: Boolean = false,
        shouldDisplayTransitionPrice: Boolean = false,
    ) {
        binding.tvSubtitle.setTextAndVisibility(data.subtitle)

        //TITLE AND PRICE
        val priceSection = data.upsellTitleWithPriceDelimiter(
            context,
            shouldDisplayTransitionPrice
        )
        binding.tvTitle.setTextAndVisibility(priceSection)

        //LOGO
        binding.ivIcon.isVisible = withSavedCard
        binding.tvSavedCard.isVisible = withSavedCard

        //BUTTON
        binding.btnGenius.apply {
            // Button visibility depends only on buttonText. If text is present but buttonUrl is
            // null, a tap still sends click tracking but invokes no callback.
            visibility = if (data.buttonText != null) VISIBLE else GONE
            text = data.buttonText
            // The listener reads onClickGeniusBtnFn at click time, so a callback assigned after
            // bind still takes effect.
            setOnClickListener {
                TrackingManager.trackTYPageGeniusUpsellClick("thankYou")
                data.buttonUrl?.let {
                    onClickGeniusBtnFn?.invoke(it)
                }
            }
        }

        // onGeniusImpression is read during bind, so it must be set beforehand for the impression
        // to be reported. Every bind with hasInfo true reports again.
        visibility = if (data.hasInfo) VISIBLE else GONE
        if (visibility == VISIBLE) {
            onGeniusImpression?.invoke(ThankYouPageEvent.GeniusWidgetPaidImpression)
        }
    }
}
