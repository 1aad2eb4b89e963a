/*
 * Renders a summary card for paying by wallet in installments. bind fills in the order total and
 * the wallet budget as formatted prices, picks the action button label from the payment type, and
 * wires the button to report that same type through onATCListener. The listener is read at click
 * time, so it can be set before or after bind.
 */
package ro.calmero.android.cleancode.product.presentation.details._ecredit.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ro.calmero.android.R
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutPaymentType
import ro.calmero.android.databinding.LayoutWalletInstallmentsSummaryBinding
import ro.calmero.android.holders.PaymentInfo
import ro.calmero.android.utils.PriceUiBuilder
import ro.calmero.android.utils.getCurrencyDisplayName

class WalletInstallmentSummaryView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(ctx, attrs, defStyleAttr) {

    private val binding = LayoutWalletInstallmentsSummaryBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Receives the payment type given to the most recent bind; while null, clicks do nothing.
     */
    var onATCListener: ((payment: CheckoutPaymentType) -> Unit)? = null

    init {
        // Drawable alpha runs from 0 to 255, so 33 leaves the card background about 13% opaque.
        binding.cardSummaryContainer.background.alpha = 33
    }

    fun bind(item: PaymentInfo, paymentType: CheckoutPaymentType) {
        // A null totals sets the text to null, so the view shows nothing rather than a zero price.
        binding.tvOrderTotalValue.text = item.totals?.let {
            PriceUiBuilder.Builder(it)
                .withCurrency(getCurrencyDisplayName())
                .build()
        }

        binding.tvMyWalletValue.text = item.budget?.let {
            PriceUiBuilder.Builder(it)
                .withCurrency(getCurrencyDisplayName())
                .build()
        }

        // Slice, Slice12 and Bnpl2 each get their own label; every other payment type falls back
        // to a generic string.
        binding.btnAction.text = when(paymentType) {
            CheckoutPaymentType.Slice -> binding.btnAction.context.getString(R.string.buy_wallet_installments_slice4)
            CheckoutPaymentType.Slice12 -> binding.btnAction.context.getString(R.string.buy_wallet_installments_slice12)
            CheckoutPaymentType.Bnpl2 -> binding.btnAction.context.getString(R.string.buy_wallet_installments_bnpl)
            else -> binding.btnAction.context.getString(R.string.listing_option1)
        }

        binding.btnAction.setOnClickListener {
            onATCListener?.invoke(paymentType)
        }
    }
}
