/*
 * Binds a voucher row whose layout switches between a browsing state and a selection state, plus a
 * Delegator that matches VoucherUIModel items and hands its three callbacks to each holder. Click
 * listeners are set on every bind, before the payload check, so even a partial bind leaves them
 * pointing at the latest data. A PAYLOAD_SELECTION_CHANGED bind only updates the checked state;
 * any other non-empty payload list updates the listeners and nothing else. A full bind fills in
 * text, visibility and the optional see-more link.
 */
package ro.calmero.android.cleancode.vouchers_v2.presentation.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.vouchers_v2.uiModels.VoucherListingUIModel
import ro.calmero.android.cleancode.vouchers_v2.uiModels.VoucherListingUIModelType
import ro.calmero.android.cleancode.vouchers_v2.uiModels.getVoucherDate
import ro.calmero.android.databinding.VouchersItemV2Binding

class VoucherV2VH(
    private val binding: VouchersItemV2Binding,
    private val onVoucherItemClick: (VoucherListingUIModel.VoucherUIModel) -> Unit,
    private val onVoucherApplyListener: (VoucherListingUIModel.VoucherUIModel) -> Unit,
    private val onSeeProductsClicked: (String) -> Unit
) : LiveVH<VoucherListingUIModel.VoucherUIModel>(binding.root) {

    companion object {
        /**
         * Compared only against the first payload; later payloads are not inspected.
         */
        const val PAYLOAD_SELECTION_CHANGED = "PAYLOAD_SELECTION_CHANGED"
    }

    override fun bind(data: VoucherListingUIModel.VoucherUIModel, payloads: List<Any>?) {

        // Cart vouchers get no chevron and no row click, so they never reach onVoucherItemClick.
        binding.imageViewChevron.isVisible =
            data.type != VoucherListingUIModelType.CART_VOUCHER

        if (data.type == VoucherListingUIModelType.CART_VOUCHER) {
            binding.root.setOnClickListener(null)
        } else {
            binding.root.setOnClickListener {
                onVoucherItemClick.invoke(data)
            }
        }

        binding.tvSelectableInfo.setOnClickListener {
            // Sends a copy with isSelected flipped and leaves data untouched; the checked state on
            // screen is set only from data.isSelected in bind. Example: if data.isSelected is
            // false, the copy sent has true.
            onVoucherApplyListener.invoke(data.copy(isSelected = !data.isSelected))
        }

        if (!payloads.isNullOrEmpty()) {
            if (payloads?.firstOrNull() == PAYLOAD_SELECTION_CHANGED) {
                binding.tvSelectableInfo.isChecked = data.isSelected
            }

            return
        }

        with(binding) {

            tvTitle.text = data.info

            // tvInfo and tvSelectableInfo both show data.title but are never visible together,
            // because they follow opposite values of isInSelectionMode.
            tvInfo.isVisible = data.isInSelectionMode.not()
            tvInfo.text = data.title

            tvSelectableInfo.isVisible = data.isInSelectionMode
            tvSelectableInfo.text = data.title
            tvSelectableInfo.isChecked = data.isSelected

            tvExpiration.isVisible = data.isInSelectionMode.not()
            tvExpiration.text = data.getVoucherDate(root.context)
            // Empty campaignLink values count as missing. Example: a campaignLink label of "" with
            // a notificationCampaign buttonTitle of "Shop" gives "Shop". The label and the link
            // resolve independently, so they can come from different sources.
            val deeplinkLabel = data.campaignLink?.deeplinkLabel?.ifEmpty { null }
                ?: data.notificationCampaign?.buttonTitle

            val deeplink = data.campaignLink?.deeplink?.ifEmpty { null }
                ?: data.notificationCampaign?.deeplink
            tvSeeMore.isVisible = deeplinkLabel.isNullOrEmpty().not()
            tvSeeMore.text = deeplinkLabel
            // When no link is found, a click still fires the callback with an empty string.
            tvSeeMore.setOnClickListener {
                onSeeProductsClicked(deeplink ?: "")
            }

            // Selection mode hides the saved-voucher text by passing null.
            tvIsApplicableVoucher.setTextAndVisibility(
                if (data.isInSelectionMode) null
                else data.savedVoucherText
            )
        }
    }

    class Delegator(
        private val onVoucherItemClick: (VoucherListingUIModel.VoucherUIModel) -> Unit,
        private val onVoucherApplyListener: (VoucherListingUIModel.VoucherUIModel) -> Unit,
        private val onSeeProductsClicked: (String) -> Unit
    ) : VHDelegator<VoucherListingUIModel.VoucherUIModel>() {

        override fun matchesViewType(item: Any): Boolean {
            return item is VoucherListingUIModel.VoucherUIModel
        }

        override fun create(parent: ViewGroup): VoucherV2VH {
            val binding = VouchersItemV2Binding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return VoucherV2VH(
                binding,
                onVoucherItemClick,
                onVoucherApplyListener,
                onSeeProductsClicked
            )
        }
    }
}
