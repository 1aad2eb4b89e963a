/*
 * Shows a card that asks the user to verify a phone number. Constructing it records a view
 * tracking event, even before any data is bound. A button click is tracked, then passed to
 * onClickVerifyPhoneNumber. bindData copies the title, description and button label from a
 * VerifiedPhone.
 */
package ro.calmero.android.cleancode.checkout.thank_you_page.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ro.calmero.android.databinding.ThankYouPageVerifyPhoneNumberBinding
import ro.calmero.android.holders.VerifiedPhone
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.constants.ThankYouPageCards

class ViewThankYouPageVerifyPhoneNumberCard @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(ctx, attrs, defStyleAttr) {

    private val binding =
        ThankYouPageVerifyPhoneNumberBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * If this is null, clicks are still tracked but nothing else happens.
     */
    var onClickVerifyPhoneNumber: (() -> Unit)? = null

    init {
        TrackingManager.trackTYPageCardsView(ThankYouPageCards.verified_phone)
        binding.btnVerifyPhoneNumber.setOnClickListener {
            TrackingManager.trackTYPageVerifyPhoneNumberClick()
            onClickVerifyPhoneNumber?.invoke()
        }
    }

    /**
     * Each call overwrites all three texts, so the card can be bound again with new data.
     */
    fun bindData(verifiedPhone: VerifiedPhone) {
        with(binding) {
            tvTitle.text = verifiedPhone.title
            tvSubtitle.text = verifiedPhone.description
            btnVerifyPhoneNumber.text = verifiedPhone.button
        }
    }

    companion object {
        const val remoteConfigValue = "verified_phone"
    }
}
