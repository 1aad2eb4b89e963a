/*
 * Shows one donation VendorLine in checkout as a card with the primary product's image and name, a
 * formatted price and a remove button. The host sets onRemoveDonationClick, and bind wires the
 * remove button to it so a click hands the same line back.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.payment.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.setImageAndVisibility
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.databinding.IncludeDonationChechoutBinding
import ro.calmero.android.holders.VendorLine
import ro.calmero.android.utils.PriceUiBuilder
import ro.calmero.android.utils.getCurrencyDisplayName

class ViewDonationLineCheckout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CardView(context, attributeSet, defStyleAttr) {

    /**
     * Read only when the button is clicked, not at bind time, so it may be set before or after
     * bind; while it is null, clicks do nothing.
     */
    var onRemoveDonationClick: ((item: VendorLine) -> Unit)? = null
    private val binding = IncludeDonationChechoutBinding.inflate(LayoutInflater.from(context), this)

    fun bind(donationLine: VendorLine) {
        binding.donationImage.setImageAndVisibility(donationLine.primaryProduct?.image, View.GONE)

        // Each bind replaces the previous listener, so a rebound card reports the newest line it
        // was given.
        binding.removeDonation.setOnClickListener {
            onRemoveDonationClick?.invoke(donationLine)
        }

        binding.tvName.setTextAndVisibility(donationLine.primaryProduct?.name)

        // The price view is touched only when pricingInfo is present; the current amount is
        // formatted with the currency's display name before being shown.
        donationLine.pricingInfo?.let { pricing ->
            PriceUiBuilder.Builder(pricing.current)
                .withCurrency(pricing.currency.getCurrencyDisplayName())
                .build()
                .let { binding.tvDonationPrice.setTextAndVisibility(it) }
        }
    }

    private companion object {
        val layout = R.layout.include_donation_chechout
    }

}
