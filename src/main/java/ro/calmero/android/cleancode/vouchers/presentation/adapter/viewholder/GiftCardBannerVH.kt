/*
 * Fills a banner row with its title, an optional action button and an image. Tapping the button
 * passes the banner's deeplink to the supplied callback.
 */
package ro.calmero.android.cleancode.vouchers.presentation.adapter.viewholder

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.cleancode._common.extensions.setImageAndVisibility
import ro.calmero.android.cleancode.vouchers.presentation.VoucherGiftCardBannerUIModel
import ro.calmero.android.databinding.VouchersItemGiftCardBinding

class GiftCardBannerVH(
    private val binding: VouchersItemGiftCardBinding,
    private val onGiftClickFn: (deeplink: String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(banner: VoucherGiftCardBannerUIModel) {
        binding.apply {
            tvTitle.text = banner.title

            btnAction.run {
                // The button shows only when the label is non-null and non-empty, whatever the
                // deeplink holds.
                isVisible = !banner.deeplinkLabel.isNullOrEmpty()
                text = banner.deeplinkLabel
                setOnClickListener {
                    // A null deeplink makes the tap do nothing, even when the label shows the
                    // button.
                    banner.deeplink?.let {
                        onGiftClickFn(it)
                    }
                }
            }

            ivImage.setImageAndVisibility(banner.imageUrl, View.GONE)
        }
    }
}
