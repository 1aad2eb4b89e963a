package ro.calmero.android.cleancode.checkout_new.presentation.payment.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ro.calmero.android.data_sdk.order.voucher.remote.data.VoucherRemoteEntity
import ro.calmero.android.databinding.IncludeCheckoutAppliedVoucherBinding
import ro.calmero.android.utils.PriceUiBuilder
import ro.calmero.android.utils.getCurrencyDisplayName

/**
 * One voucher applied to the cart: its name, the amount it takes off and a button that removes it.
 * The remove callback receives the voucher hash.
 */
class ViewAppliedVoucher @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    private val listener: ((String) -> Unit)? = null
) : FrameLayout(context, attrs, defStyle) {

    private val binding = IncludeCheckoutAppliedVoucherBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(voucher: VoucherRemoteEntity) {
        binding.tvName.text = voucher.name ?: voucher.title
        // The amount is shown as a deduction from the total.
        binding.tvPrice.text = PriceUiBuilder.Builder(-voucher.value)
            .withCurrency(getCurrencyDisplayName(voucher.currency))
            .build()
        binding.btnRemove.setOnClickListener { voucher.hash?.let { listener?.invoke(it) } }
    }
}
