/*
 * Adapts KycNotificationModel items into a list row by delegating both binding and click handling
 * to the custom viewKycNotification view. Delegator holds the close and next callbacks and hands
 * them to each holder it creates. It also pins the row's view type to the cart's WALLET_KYC id.
 */
package ro.calmero.android.cleancode.kyc.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.cart_new.CartViewTypes
import ro.calmero.android.cleancode.kyc.data.KycDialogModel
import ro.calmero.android.cleancode.kyc.data.KycNotificationModel
import ro.calmero.android.databinding.ItemKycNotificationBinding

class KycNotificationItemVH(
    private val binding: ItemKycNotificationBinding,
    private var onCloseClick: () -> Unit,
    private var onNextClick: (KycDialogModel) -> Unit,
) : LiveVH<KycNotificationModel>(binding.root) {

    /**
     * Listeners are wired once per holder rather than on every bind, so a recycled holder keeps
     * the same callbacks the Delegator supplied.
     */
    init {
        binding.viewKycNotification.setListener(
            onCloseClick = onCloseClick,
            onNextClick = onNextClick,
        )
    }

    override fun bind(data: KycNotificationModel, payloads: List<Any>?) {
        binding.viewKycNotification.bind(item = data)
    }

    class Delegator(
        private var onCloseClick: () -> Unit,
        private var onNextClick: (KycDialogModel) -> Unit,
    ) : VHDelegator<KycNotificationModel>() {
        init {
            // Uses the cart's WALLET_KYC id, so this row's type lines up with the other cart view
            // types rather than taking a separate value.
            viewType = viewTypeWalletKyc
        }

        override fun matchesViewType(item: Any) = item is KycNotificationModel
        /**
         * Inflates without attaching, since the RecyclerView adds the row to the parent itself.
         */
        override fun create(parent: ViewGroup) = KycNotificationItemVH(
            binding = ItemKycNotificationBinding.inflate(
                /* inflater = */ LayoutInflater.from(parent.context),
                /* parent = */ parent,
                /* attachToParent = */ false,
            ),
            onCloseClick = onCloseClick,
            onNextClick = onNextClick,
        )

        companion object {
            val viewTypeWalletKyc = CartViewTypes.WALLET_KYC.id
        }
    }
}
