/*
 * Shows one eCredit installment description in a LiveVH list. The holder fills the product, bank,
 * total, monthly and count texts from an ECreditItemInstallmentDescription. It wires bank and
 * add-to-cart clicks to callbacks that its Delegator passes in. Clicks only hand values out, so
 * whoever owns the callbacks decides what opening the URL or adding to cart does. The Delegator
 * claims items of that type and inflates a new binding for each holder, passing the same two
 * callbacks to every one.
 */
package ro.calmero.android.cleancode.product.presentation.details._ecredit.presentation.view.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.backgroundTintListColor
import ro.calmero.android.cleancode._common.extensions.removeAllSpaces
import ro.calmero.android.cleancode._common.extensions.setImageAndVisibility
import ro.calmero.android.cleancode._common.extensions.toVisibility
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.ECreditItemInstallmentDescription
import ro.calmero.android.databinding.ItemEcreditInstallmentDescriptionBinding

class ECreditProductInstallmentDescriptionVH(
    private val binding: ItemEcreditInstallmentDescriptionBinding,
    private val onAddToCartClickFn: (String) -> Unit,
    private val onBankNameClickFn: (url: String) -> Unit,
) : LiveVH<ECreditItemInstallmentDescription>(binding.root) {

    /**
     * Payloads are ignored, so a partial update redoes the whole bind.
     */
    override fun bind(data: ECreditItemInstallmentDescription, payloads: List<Any>?) {
        bind(data)
    }

    fun bind(item: ECreditItemInstallmentDescription) {
        // Click listeners are set only when their value is present. With a null URL or name, the
        // listener is cleared so a recycled holder does not keep the previous item's listener.
        item.data.let {
            binding.tvEcreditInstallmentBank.setOnClickListener(null)
            binding.btnInstallmentAddToCart.setOnClickListener(null)
            val ifnUrl = it.productUrl?.formattedUrl
            ifnUrl?.let {
                binding.tvEcreditInstallmentBank.setOnClickListener {
                    onBankNameClickFn.invoke(ifnUrl)
                }
            }

            val ifnName = it.ifnName
            ifnName?.let {
                binding.btnInstallmentAddToCart.apply {
                    // The primary tint is applied only when a bank name is present.
                    backgroundTintListColor(R.color.primary)
                    setOnClickListener {
                        // The cart key is "ecredit_" followed by ifnName after removeAllSpaces.
                        // The name is captured at bind time, not read again at click time.
                        onAddToCartClickFn("ecredit_${ifnName.removeAllSpaces()}")
                    }
                }
            }

            binding.tvEcreditInstallmentCreditType.text = it.productName
            binding.tvEcreditInstallmentBank.text = it.ifnName
            binding.tvEcreditInstallmentTotalValue.text = item.installmentTotalValue
            binding.tvEcreditInstallmentMonthlyInstallment.text = item.installmentMonthlyPrice
            binding.tvEcreditInstallmentCount.text = item.currentInstallmentSelection
            binding.ivCardLogo.setImageAndVisibility(it.ifnLogo, View.GONE)
            binding.groupInstallmentExtendedData.visibility = item.showExtendedData.toVisibility()
        }
    }

    /**
     * Pairs this holder with ECreditItemInstallmentDescription items and builds every holder with
     * the two callbacks it was given.
     */
    class Delegator(
        val onAddToCartClickFn: (String) -> Unit,
        private val onBankNameClickFn: (url: String) -> Unit
    ) :
        VHDelegator<ECreditProductInstallmentDescriptionVH>() {

        override fun matchesViewType(item: Any): Boolean =
            item is ECreditItemInstallmentDescription

        /**
         * The view is inflated with attachToParent set to false, because RecyclerView attaches
         * holder views itself.
         */
        override fun create(parent: ViewGroup): ECreditProductInstallmentDescriptionVH =
            ECreditProductInstallmentDescriptionVH(
                ItemEcreditInstallmentDescriptionBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                ), onAddToCartClickFn, onBankNameClickFn
            )
    }
}
