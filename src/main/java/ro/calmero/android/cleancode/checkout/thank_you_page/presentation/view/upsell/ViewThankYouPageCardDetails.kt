/*
 * Shows a saved payment card's masked name and token expiration date on the thank-you page, using
 * one nullable UpsellCardDetails. Each call to bind recomputes the whole view's visibility and
 * both text rows from the data it is given. Because of this, the view can be bound again with new
 * data or with null.
 */
package ro.calmero.android.cleancode.checkout.thank_you_page.presentation.view.upsell

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.squareup.phrase.Phrase
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode.cart.data.model.response.UpsellCardDetails
import ro.calmero.android.databinding.ThankYouPageCardDetailsBinding

class ViewThankYouPageCardDetails @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(ctx, attrs, defStyleAttr) {

    private val binding = ThankYouPageCardDetailsBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    fun bind(data: UpsellCardDetails?) {
        // The whole view is GONE when data is null or its id is -1, and VISIBLE otherwise.
        visibility =
            if (data == null || data.id == -1){
                GONE
            } else {
                VISIBLE
            }

        // Both cardType and cardNumberMask must be non-empty. For example, cardType "Debit" with
        // mask "1234" gives "Debit **** 1234", while a null or empty mask makes the row text null.
        val nameAndBin = if (data?.cardType.isNullOrEmpty() || data?.cardNumberMask.isNullOrEmpty()) {
            null
        } else {
            "${data?.cardType} **** ${data?.cardNumberMask}"
        }
        binding.tvCardName.setTextAndVisibility(nameAndBin)

        // With no expiration date null is passed, so the previous text does not stay in place.
        binding.tvCardExpiration.setTextAndVisibility(
            data?.tokenExpirationDate?.let {
                // The raw tokenExpirationDate string fills the expire_date placeholder of the
                // expire_text resource.
                Phrase.from(context, R.string.expire_text)
                    .put("expire_date", it)
                    .format()
                    .toString()
            }
        )
    }
}
