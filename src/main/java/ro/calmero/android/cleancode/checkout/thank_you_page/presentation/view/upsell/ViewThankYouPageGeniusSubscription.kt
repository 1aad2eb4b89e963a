/*
 * Hosts one of two genius-subscription child views inside the cvGenius container. The upsell bind
 * builds an offer-details view from GeniusThankYouUpsell, and the trial bind builds a confirmation
 * view from GeniusTrialData. The two callback fields are handed to the child only when the upsell
 * bind runs, so they must be assigned before that call. Reassigning them afterwards does not
 * change the child that was already built. Every bind creates a fresh child and replaces whatever
 * cvGenius held.
 */
package ro.calmero.android.cleancode.checkout.thank_you_page.presentation.view.upsell

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import ro.calmero.android.cleancode.cart.data.model.response.GeniusThankYouUpsell
import ro.calmero.android.cleancode.cart.data.model.response.GeniusTrialData
import ro.calmero.android.databinding.ThankYouPageGeniusSubscriptionBinding
import ro.calmero.android.utils.objects.tracking.interfaces.ThankYouPageEvent

class ViewThankYouPageGeniusSubscription @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(ctx, attrs, defStyleAttr) {
    private val binding: ThankYouPageGeniusSubscriptionBinding = ThankYouPageGeniusSubscriptionBinding.inflate(
        LayoutInflater.from(context), this, true
    )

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
        val view = ViewThankYouPageSubscriptionDetails(context)
        // The callbacks are passed as their current values, so a null field reaches the child as
        // null.
        view.bind(
            data,
            withSavedCard,
            shouldDisplayTransitionPrice,
            onClickGeniusBtnFn,
            onGeniusImpression
        )
        addGeniusView(view)
    }

    fun bind(
        data: GeniusTrialData
    ) {
        // The confirmation child receives no callbacks, so onClickGeniusBtnFn and
        // onGeniusImpression are not used on this path.
        val view = ViewThankYouPageSubscriptionConfirmation(context)
        view.bind(data)
        addGeniusView(view)
    }

    /**
     * Clearing cvGenius first keeps at most one child in it, so repeated binds, or a switch from
     * offer to confirmation, do not stack views.
     */
    private fun addGeniusView(view: View) {
        binding.cvGenius.removeAllViews()
        binding.cvGenius.addView(view)
    }
}
