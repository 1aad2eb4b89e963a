/*
 * A pill that inflates its own layout, shows a voucher's campaign title and icon, and forwards
 * taps on the pill and on its close button to a listener. bind and setListener are independent of
 * each other, and calling setListener again replaces the earlier handlers.
 */
package ro.calmero.android.cleancode.vouchers.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import ro.calmero.android.cleancode.product.util.ProductImageUtil
import ro.calmero.android.data_sdk.order.voucher.domain.Voucher
import ro.calmero.android.databinding.IncludeCoinVoucherPillBinding

class CoinVoucherPillView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val binding = IncludeCoinVoucherPillBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(voucher: Voucher) {
        // A voucher without a campaign leaves the label empty and passes a null URL to the loader.
        binding.tvLabel.text = voucher.notificationCampaign?.title
        ProductImageUtil.load(binding.icIcon, voucher.notificationCampaign?.iconUrl)
    }

    fun setListener(listener: Listener) {
        setOnClickListener { listener.onClick() }
        binding.ivClose.setOnClickListener { listener.onClickDismiss() }
    }

    interface Listener {
        fun onClick()
        fun onClickDismiss()
    }
}
