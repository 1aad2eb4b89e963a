/*
 * Shows a card that offers to save the payment card. A view tracking event is recorded once, when
 * the card is constructed, whether or not it is ever bound. A click is tracked first and then
 * passed to onClickSaveCardFn. bind switches the card between the save button and a success
 * message.
 */
package ro.calmero.android.cleancode.checkout.thank_you_page.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.setTextWithLinks
import ro.calmero.android.databinding.ThankYouPageSaveCardBinding
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.constants.ThankYouPageCards

class ViewThankYouPageSaveCard @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(ctx, attrs, defStyleAttr) {

    private val binding =
        ThankYouPageSaveCardBinding.inflate(LayoutInflater.from(context), this, true)

    var onClickSaveCardFn: (() -> Unit)? = null

    init {
        TrackingManager.trackTYPageCardsView(ThankYouPageCards.save_card)
        binding.btnSaveCard.setOnClickListener {
            TrackingManager.trackTYPageSaveCardClick()
            onClickSaveCardFn?.invoke()
        }

        // Sets the title from a string resource, using the setTextWithLinks helper.
        binding.tvTitle.setTextWithLinks(R.string.label_checkout_save_card)
    }

    fun bind(isSaved: Boolean) {
        with(binding) {
            // Exactly one of the two views is visible: true shows the success message, and false
            // shows the button.
            btnSaveCard.visibility = if (!isSaved) VISIBLE else GONE
            tvSuccessMessage.visibility = if (!isSaved) GONE else VISIBLE
        }
    }

    companion object {
        const val remoteConfigValue = "save_card"
    }
}
