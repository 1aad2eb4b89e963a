/*
 * Shows an e-credit product's icon, name, prices and an optional title in one list row. When the
 * holder is built, each view component is attached to its view in the binding. Those view
 * components are then wrapped by bindable components that turn product data into what the views
 * show. bind feeds the product, and a price built from the product and its offer, through those
 * components. It then sets the title, the name's line limit and the initial price's visibility
 * according to whether the row is in summary mode.
 */
package ro.calmero.android.cleancode.product.presentation.details._ecredit.presentation.view.adapter.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.buildProductPrice
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode._common.viewcomponent.ProductIconViewComponent
import ro.calmero.android.cleancode._common.viewcomponent.TextViewComponent
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.ECreditItemDetailsInfo
import ro.calmero.android.cleancode.product.presentation.listing.bindablecomponent.ProductIconBindableComponent
import ro.calmero.android.cleancode.product.presentation.listing.bindablecomponent.ProductNameBindableComponent
import ro.calmero.android.cleancode.product.presentation.listing.bindablecomponent.ProductPricesBindableComponent
import ro.calmero.android.databinding.ItemEcreditDetailsInfoBinding

class ECreditProductDetailsInfoVH(view: View) : LiveVH<ECreditItemDetailsInfo>(view) {

    companion object {
        @LayoutRes
        val RES_ID_LAYOUT = R.layout.item_ecredit_details_info
    }

    /**
     * Lets a LiveAdapter pick this holder for ECreditItemDetailsInfo items and inflates
     * RES_ID_LAYOUT for each new row.
     */
    class Delegator : VHDelegator<ECreditItemDetailsInfo>() {
        override fun create(parent: ViewGroup): ECreditProductDetailsInfoVH {
            return ECreditProductDetailsInfoVH(
                newView(parent, RES_ID_LAYOUT)
            )
        }

        override fun matchesViewType(item: Any) = item is ECreditItemDetailsInfo
    }

    private val binding = ItemEcreditDetailsInfoBinding.bind(itemView)

    private val iconVhComponent = ProductIconViewComponent()
    private val nameVhComponent = TextViewComponent()
    /**
     * Unlike the icon and name components, the two price components are public, so code holding
     * the view holder can reach them.
     */
    val initialPriceVhComponent = TextViewComponent()
    val currentPriceVhComponent = TextViewComponent()

    /**
     * These are assigned in init through setupBindableComponents, so they are set before any bind
     * call; reading one earlier would throw UninitializedPropertyAccessException.
     */
    private lateinit var iconBindableComponent: ProductIconBindableComponent
    private lateinit var nameBindableComponent: ProductNameBindableComponent
    private lateinit var pricesBindableComponent: ProductPricesBindableComponent

    /**
     * View components get their views first, and only then are they handed to the bindable
     * components that wrap them.
     */
    init {
        initializeVhComponents()
        setupBindableComponents()
    }

    private fun initializeVhComponents() {
        iconVhComponent.instantiate(binding.ivECreditProductIcon)
        nameVhComponent.instantiate(binding.tvECreditProductName)
        initialPriceVhComponent.instantiate(binding.tvEcreditProductPriceInitial)
        currentPriceVhComponent.instantiate(binding.tvEcreditProductPriceCurrent)
    }

    private fun setupBindableComponents() {
        iconBindableComponent = ProductIconBindableComponent(iconVhComponent)
        nameBindableComponent = ProductNameBindableComponent(itemView.context, nameVhComponent)
        pricesBindableComponent = ProductPricesBindableComponent(
            context = itemView.context,
            recommendedRetailPriceOrInitialVhComponent = initialPriceVhComponent,
            currentPriceVhComponent = currentPriceVhComponent
        )
    }

    override fun bind(data: ECreditItemDetailsInfo, payloads: List<Any>?) {
        iconBindableComponent.bind(data.product)
        nameBindableComponent.bind(data.product)
        pricesBindableComponent.bind(data.product.buildProductPrice(data.offer))

        binding.tvTitle.setTextAndVisibility(data.title)
        // In summary view the name may use 2 lines and the initial price is shown; otherwise the
        // name gets 1 line and the initial price is hidden. This runs after the prices component
        // binds, so the visibility set here overrides any visibility that component gave the
        // initial price view.
        binding.tvECreditProductName.maxLines = if (data.isSummaryView) 2 else 1
        binding.tvEcreditProductPriceInitial.isVisible = data.isSummaryView
    }
}
