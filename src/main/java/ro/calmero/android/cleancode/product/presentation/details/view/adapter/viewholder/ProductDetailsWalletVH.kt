/*
 * Shows wallet payment options for a product. Construction wires the budget widget once with both
 * callbacks. Each bind fills the best and recommended installment views and the budget widget from
 * the item. Taps on either installment call the installments callback with that installment type's
 * api value and the item's tracking model.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder

import androidx.core.view.isVisible
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode.product.presentation.details._wallet.domain.ProductDetailsItemWallet
import ro.calmero.android.cleancode.vendor.presentation.model.TrackWalletLink
import ro.calmero.android.databinding.ItemProductDetailsWalletBinding

class ProductDetailsWalletVH(
    private val binding: ItemProductDetailsWalletBinding,
    private val onWalletInstallmentsClickFn: (paymentType: String?, trackingModel: String?) -> Unit,
    onBudgetWidgetClickFn: ((TrackWalletLink) -> Unit)? = null
) : LiveVH<ProductDetailsItemWallet>(binding.root) {

    init {
        // Drawable alpha runs 0–255, so 20 leaves the card background mostly see-through. It is
        // set once here, not on each bind.
        binding.cardContainer.background.alpha = 20
        binding.viewBudgetWallet.setProductListener(onBudgetWidgetClickFn, onWalletInstallmentsClickFn)
    }

    override fun bind(data: ProductDetailsItemWallet, payloads: List<Any>?) {
        binding.viewWalletInstallment.bind(data.bestWalletInstallment)
        // Listeners are reset on each bind so a recycled holder reports the current item. A
        // missing installment sends a null payment type.
        binding.viewWalletInstallment.setOnClickListener {
            onWalletInstallmentsClickFn(data.bestWalletInstallment?.type?.apiValue, data.trackingModel)
        }

        binding.viewRecWalletInstallment.bind(data.recommendedWalletInstallment)
        binding.viewRecWalletInstallment.setOnClickListener {
            onWalletInstallmentsClickFn(data.recommendedWalletInstallment?.type?.apiValue, data.trackingModel)
        }

        binding.viewBudgetWallet.bindBudget(data.walletWidgetInfo)
        // The divider shows only when there is a recommended installment to separate, so a null
        // recommendation hides it.
        binding.divider.isVisible = data.recommendedWalletInstallment != null
    }

}
