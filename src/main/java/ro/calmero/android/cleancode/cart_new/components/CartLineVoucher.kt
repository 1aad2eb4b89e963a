/*
 * Renders one line voucher as a description plus a discount amount formatted with its currency.
 */
package ro.calmero.android.cleancode.cart_new.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode.cart_new.domain.model.LineVouchersUIModel
import ro.calmero.android.databinding.ItemLineVoucherBinding
import ro.calmero.android.utils.PriceUiBuilder
import ro.calmero.android.utils.getCurrencyDisplayName

class CartLineVoucher @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var binding: ItemLineVoucherBinding = ItemLineVoucherBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * The possibly null description goes to setTextAndVisibility, and the discount is built from
     * discountWithVat and the currency's display name; for a null voucher the discount text keeps
     * whatever it showed before.
     */
    fun bind(voucher: LineVouchersUIModel?) {
        with(binding) {
            tvLineVoucherDesc.setTextAndVisibility(voucher?.description)
            voucher?.let { v ->
                tvLineVoucherDiscount.text = PriceUiBuilder.Builder(v.discountWithVat)
                    .withCurrency(v.currency.getCurrencyDisplayName())
                    .build()
            }
        }
    }
}
