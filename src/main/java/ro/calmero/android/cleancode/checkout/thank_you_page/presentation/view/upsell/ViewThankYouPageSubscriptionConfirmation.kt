/*
 * Shows the confirmation after a genius trial, with title, subtitle, message and disclaimer taken
 * from one GeniusTrialData. At construction it sends a confirmation-view tracking event and calls
 * hide() before its layout is inflated. bind fills the four text rows, then sets the whole view's
 * visibility from hasInfo.
 */
package ro.calmero.android.cleancode.checkout.thank_you_page.presentation.view.upsell

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode.cart.data.model.response.GeniusTrialData
import ro.calmero.android.databinding.ThankYouPageSubscriptionConfirmationBinding
import ro.calmero.android.utils.objects.tracking.TrackingManager

class ViewThankYouPageSubscriptionConfirmation @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(ctx, attrs, defStyleAttr) {
    /**
     * Kotlin runs initializers in declaration order, so this block runs before binding is inflated
     * and hide() acts on the frame before its children exist.
     */
    init {
        TrackingManager.trackTYPageGeniusUpsellConfirmationView()
        hide()
    }

    private val binding = ThankYouPageSubscriptionConfirmationBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    fun bind(
        data: GeniusTrialData
    ) {
        //TITLE
        binding.tvTitle.setTextAndVisibility(data.title)

        //SUBTITLE
        binding.tvSubtitle.setTextAndVisibility(data.subtitle)

        //MESSAGE
        binding.tvMessage.setTextAndVisibility(data.message)

        //DISCLAIMER
        binding.tvDisclaimer.setTextAndVisibility(data.disclaimer)

        // Visibility is set last, so with hasInfo false the view is GONE even when the text rows
        // were filled.
        visibility = if (data.hasInfo) VISIBLE else GONE
    }


}
