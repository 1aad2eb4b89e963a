/*
 * Wraps a KYC notification view as a list row: the close and next callbacks are attached once when
 * the holder is created, and each bind only pushes the new model into that view, ignoring
 * payloads.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder

import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode.kyc.data.KycDialogModel
import ro.calmero.android.cleancode.kyc.data.KycNotificationModel
import ro.calmero.android.databinding.ItemProductDetailsKycNotiificationBinding

class ProductDetailsKycNotificationVH(
    private val binding: ItemProductDetailsKycNotiificationBinding,
    onCloseClick: () -> Unit,
    onNextClick: (KycDialogModel) -> Unit
) : LiveVH<KycNotificationModel>(binding.root) {

    init {
        binding.viewKycNotification.setListener(onCloseClick, onNextClick)
    }

    override fun bind(data: KycNotificationModel, payloads: List<Any>?) {
        binding.viewKycNotification.bind(data)
    }

}
