/*
 * A FrameLayout that shows the Genius upsell block on the thank-you page, filled from a
 * GeniusThankYouUpsell. Construction inflates the layout into itself, tracks a view event and
 * calls hide(). The content is set only later, in bind. bind sets the texts and the click
 * handling, switches the layout between a saved-card variant and a plain variant, and builds the
 * title through upsellTitleWithPriceDelimiter. It makes the whole view visible only when the data
 * has info, and reports an impression in that case.
 */
package ro.calmero.android.cleancode.checkout.thank_you_page.presentation.view.upsell

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.setExtCompoundDrawables
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode.cart.data.model.response.GeniusThankYouUpsell
import ro.calmero.android.cleancode.checkout.thank_you_page.utils.upsellTitleWithPriceDelimiter
import ro.calmero.android.databinding.ThankYouPageSubscriptionDetailsBinding
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.interfaces.ThankYouPageEvent

class ViewThankYouPageSubscriptionDetails @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(ctx, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * FrameLayout.
     */
    private val binding: ThankYouPageSubscriptionDetailsBinding =
        ThankYouPageSubscriptionDetailsBinding.inflate(
            LayoutInflater.from(
                context
            ), this, true
        )

    init {
        // Runs at construction, before any bind, so the view event is tracked once per instance
        // whether or not bind later makes the view visible.
        TrackingManager.trackTYPageGeniusUpsellView("thankYouFreeTrial")
        hide()
    }

    fun bind(
        data: GeniusThankYouUpsell,
        withSavedCard: Boolean,
        shouldDisplayTransitionPrice: Boolean = false,
        onClickGeniusBtnFn: ((String) -> Unit)? = null,
        onGeniusImpression: ((event: ThankYouPageEvent) -> Unit)? = null,
    ) = with(binding) {
        tvSubTitle.setTextAndVisibility(data.subtitle)

        tvDisclaimer.setTextAndVisibility(data.message)

        btnGenius.setTextAndVisibility(data.buttonText)

        // Every tap is tracked. The callback runs only when both buttonUrl and onClickGeniusBtnFn
        // are non-null.
        btnGenius.setOnClickListener {
            TrackingManager.trackTYPageGeniusUpsellClick("thankYouFreeTrial")

            data.buttonUrl?.let { buttonUrl ->
                onClickGeniusBtnFn?.invoke(buttonUrl)
            }
        }

        cardDetails.bind(data.cardDetails)

        // These three views follow withSavedCard together. When it is true, the saved-card
        // separator and tvSavedCard show and the title separator is gone. When it is false, the
        // reverse holds.
        viewSavedCardSeparator.visibility =
            if (withSavedCard) View.VISIBLE else View.GONE
        viewTitleSeparator.visibility = if (!withSavedCard) View.VISIBLE else View.GONE

        tvSavedCard.visibility = if (withSavedCard) View.VISIBLE else View.GONE

        val formattedTitle = data.upsellTitleWithPriceDelimiter(
            context,
            shouldDisplayTransitionPrice
        )

        tvTitle.setTextAndVisibility(formattedTitle)
        tvTitle.setExtCompoundDrawables(if (withSavedCard) R.drawable.ic_genius_40dp else 0)

        val iconRes = if (withSavedCard) {
            R.drawable.ic_checkmark_green_24dp
        } else {
            R.drawable.ic_genius
        }

        val iconDrawable = if (withSavedCard) {
            R.drawable.circle_emag_gray
        } else null

        ivIcon.setImageResource(iconRes)
        // A background is set only in the saved-card case. With no saved card, ivIcon keeps
        // whatever background it already had.
        iconDrawable?.let { ivIcon.setBackgroundResource(it) }

        // Visibility is decided last, after all content is set. The impression callback fires only
        // when hasInfo is true. For example, hasInfo false leaves the view GONE and sends no
        // impression.
        visibility = if (data.hasInfo) View.VISIBLE else View.GONE
        if (visibility == View.VISIBLE) {
            onGeniusImpression?.invoke(ThankYouPageEvent.GeniusWidgetTrialImpression)
        }
    }
}
