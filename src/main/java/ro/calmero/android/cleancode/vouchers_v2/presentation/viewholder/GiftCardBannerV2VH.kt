/*
 * Shows a gift card banner row with a title, an optional action button and an image. Its Delegator
 * claims VoucherGiftCardUIModel items and builds holders that share one click callback. Payloads
 * are ignored, so every bind rewrites all views and replaces the click listener.
 */
package ro.calmero.android.cleancode.vouchers_v2.presentation.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import ro.calmero.android.cleancode._common.extensions.setImageAndVisibility
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.vouchers_v2.uiModels.VoucherListingUIModel
import ro.calmero.android.databinding.VouchersItemGiftCardV2Binding

class GiftCardBannerV2VH(
    private val binding: VouchersItemGiftCardV2Binding,
    private val onGiftCardItemBtnClick: (String) -> Unit
) : LiveVH<VoucherListingUIModel.VoucherGiftCardUIModel>(binding.root) {
    override fun bind(
        data: VoucherListingUIModel.VoucherGiftCardUIModel,
        payloads: List<Any>?
    ) {
        with(binding) {
            tvTitle.text = data.title
            // An empty deeplinkLabel hides the button, so a deeplink without a label cannot be
            // opened from this row.
            btnAction.isVisible = data.deeplinkLabel.isNotEmpty()
            btnAction.text = data.deeplinkLabel
            // The listener captures this bind's data, so a recycled holder sends the deeplink of
            // the item it now shows rather than the previous one.
            btnAction.setOnClickListener { onGiftCardItemBtnClick(data.deeplink) }
            ivImage.setImageAndVisibility(data.imageUrl, View.GONE)
        }
    }

    class Delegator(
        private val onGiftCardItemBtnClick: (String) -> Unit
    ) : VHDelegator<VoucherListingUIModel.VoucherGiftCardUIModel>() {

        override fun matchesViewType(item: Any): Boolean {
            return item is VoucherListingUIModel.VoucherGiftCardUIModel
        }

        override fun create(parent: ViewGroup): GiftCardBannerV2VH {
            val binding = VouchersItemGiftCardV2Binding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return GiftCardBannerV2VH(binding, onGiftCardItemBtnClick)
        }
    }
}
