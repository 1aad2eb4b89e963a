/*
 * Binds one user service row in a recycler list, showing the product's icon, name and metro
 * multiplier above its bought and available services. The constructor attaches each view component
 * to a view from the generated binding, then wraps each one in a bindable component. bind pushes
 * the item's data through those bindable components. The service click callbacks go to the service
 * view components, while clicks on the product icon or name call onClickProductFn.
 */
package ro.calmero.android.cleancode.service.presentation.view

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import io.reactivex.functions.Consumer

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.clicksWithThrottle
import ro.calmero.android.cleancode._common.viewcomponent.ProductIconViewComponent
import ro.calmero.android.cleancode._common.viewcomponent.TextViewComponent
import ro.calmero.android.cleancode.product.presentation.details._metro.ProductMetroMultiplierBindableComponent
import ro.calmero.android.cleancode.product.presentation.listing.bindablecomponent.ProductIconBindableComponent
import ro.calmero.android.cleancode.product.presentation.listing.bindablecomponent.ProductNameBindableComponent
import ro.calmero.android.cleancode.service.data.model.BoughtUserService
import ro.calmero.android.cleancode.service.data.model.UserService
import ro.calmero.android.cleancode.service.presentation.bindablecomponent.AvailableServicesBindableComponent
import ro.calmero.android.cleancode.service.presentation.bindablecomponent.BoughtServicesBindableComponent
import ro.calmero.android.cleancode.service.presentation.view.component.AvailableServicesViewComponent
import ro.calmero.android.cleancode.service.presentation.view.component.BoughtServicesViewComponent
import ro.calmero.android.databinding.ItemAccountServiceBinding
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.ServiceItemsGroup
import ro.calmero.android.utils.ViewUtils

/**
 * Only onClickProductFn is kept as a field, because bind needs it for each product; the other two
 * callbacks are handed straight to the service view components.
 */
class AccountServiceViewHolder(
    view: View,
    private val onClickProductFn: (Product) -> Unit,
    onClickBoughtServiceFn: (BoughtUserService) -> Unit,
    onClickAvailableServiceFn: (service: UserService, serviceItemsGroup: ServiceItemsGroup) -> Unit
) : RecyclerView.ViewHolder(view) {

    companion object {
        /**
         * Layout this holder expects; it must contain every view the generated binding looks up,
         * since the binding is created in the constructor.
         */
        val VIEW_RES_ID = R.layout.item_account_service
    }

    /**
     * Each lateinit component is assigned in setupBindableComponents during init, so all are set
     * before bind can run.
     */
    private lateinit var metroMultiplierBindableComponent: ProductMetroMultiplierBindableComponent
    private val metroMultiplierVhComponent = TextViewComponent()
    private lateinit var iconBindableComponent: ProductIconBindableComponent
    private lateinit var nameBindableComponent: ProductNameBindableComponent
    private val iconVhComponent = ProductIconViewComponent()
    private val nameVhComponent = TextViewComponent()
    private lateinit var boughtServicesBindableComponent: BoughtServicesBindableComponent
    private val boughtServicesVhComponent =
        BoughtServicesViewComponent(onClickBoughtServiceFn)
    private lateinit var availableServicesBindableComponent: AvailableServicesBindableComponent
    private val availableServicesVhComponent =
        AvailableServicesViewComponent(onClickAvailableServiceFn)

    /**
     * Declared before the init block, so property initialization has created the binding by the
     * time init reads its views.
     */
    private val binding = ItemAccountServiceBinding.bind(view)

    /**
     * View components are attached to their views first, then the bindable components are built
     * around those same instances.
     */
    init {
        initializeVhComponents()

        setupBindableComponents()
    }

    private fun initializeVhComponents() {
        iconVhComponent.instantiate(binding.customProductIcon)
        nameVhComponent.instantiate(binding.tvProductName)
        boughtServicesVhComponent.instantiate(binding.llBoughtServicesContainer)
        availableServicesVhComponent.instantiate(binding.llAvailableServicesContainer)
        metroMultiplierVhComponent.instantiate(binding.tvMetroMultiplier)
    }

    private fun setupBindableComponents() {
        iconBindableComponent = ProductIconBindableComponent(iconVhComponent)

        nameBindableComponent = ProductNameBindableComponent(itemView.context, nameVhComponent)

        boughtServicesBindableComponent = BoughtServicesBindableComponent(boughtServicesVhComponent)

        availableServicesBindableComponent =
            AvailableServicesBindableComponent(availableServicesVhComponent)

        metroMultiplierBindableComponent =
            ProductMetroMultiplierBindableComponent(metroMultiplierVhComponent)
    }

    /**
     * The product views are shown again whenever a product is present, because a recycled holder
     * may have hidden them for an earlier item that had none.
     */
    fun bind(item: UserService) {
        val product = item.product

        if (product != null) {
            ViewUtils.showViews(binding.customProductIcon, binding.tvProductName, binding.tvMetroMultiplier)

            iconBindableComponent.bind(product)

            nameBindableComponent.bind(product)

            // If the product has no offer, null is passed on to the multiplier component.
            metroMultiplierBindableComponent.bind(product.offer?.bundleFirst)

            // A single consumer is shared by the icon and the name, so tapping either one reports
            // the same product.
            val clickConsumer = Consumer<Unit> {
                onClickProductFn(product)
            }

            binding.customProductIcon.clicksWithThrottle()
                .subscribe(clickConsumer)

            // Hides the product views if the click subscription could not be created
            binding.tvProductName.clicksWithThrottle()
                .subscribe(clickConsumer) ?: ViewUtils.hideViews(*arrayOf<View>(binding.customProductIcon, binding.tvProductName, binding.tvMetroMultiplier))
        } else {
            // Hides the icon, name and multiplier together, so a row without a product shows only
            // its service sections.
            ViewUtils.hideViews(*arrayOf<View>(binding.customProductIcon, binding.tvProductName, binding.tvMetroMultiplier))
        }

        // The service sections are bound for every item, whether or not it has a product.
        boughtServicesBindableComponent.bind(item.boughtServices)

        availableServicesBindableComponent.bind(item)
    }
}
