/*
 * A cart pill that hides itself for a null voucher. Otherwise it sets its own and the apply
 * button's visibility from the voucher's applied state, then picks which title and icon to show.
 * Taps on the pill and on the apply button go to a listener whose methods do nothing by default.
 */
package ro.calmero.android.cleancode.vouchers.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import ro.calmero.android.cleancode.product.util.ProductImageUtil
import ro.calmero.android.data_sdk.order.voucher.domain.Voucher
import ro.calmero.android.databinding.IncludeCoinVoucherCartPillBinding

class CoinsVoucherCartPillView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val binding = IncludeCoinVoucherCartPillBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(coinVoucherInfo: Voucher?) {
        if (coinVoucherInfo == null) {
            visibility = GONE
            return
        }
        // The pill shows while the voucher is not applied, or when it is auto-applied and carries
        // a notification. An applied voucher that was not auto-applied hides the pill.
        visibility =
            if ((coinVoucherInfo.notification != null && coinVoucherInfo.isAutoApplied) ||
                coinVoucherInfo.isApplied.not()
            ) {
                VISIBLE
            } else {
                GONE
            }

        // The apply button only makes sense for an unapplied voucher.
        binding.btnApply.visibility =
            if (coinVoucherInfo.isApplied.not()) {
                VISIBLE
            } else {
                GONE
            }

        val title: String?
        val icon: String?
        if (coinVoucherInfo.notification?.info != null && coinVoucherInfo.isApplied) {
            title = coinVoucherInfo.notification?.info ?: ""
            icon = coinVoucherInfo.notification?.icon
        } else {
            title = coinVoucherInfo.notificationCampaign?.title
            icon = coinVoucherInfo.notificationCampaign?.iconUrl
        }
        binding.tvLabel.text = title
        ProductImageUtil.load(binding.icIcon, icon)
    }

    fun setListener(listener: Listener) {
        setOnClickListener { listener.onClick() }
        binding.btnApply.setOnClickListener { listener.onClickApply() }
    }

    interface Listener {
        fun onClick() {}
        fun onClickApply() {}
    }
}
