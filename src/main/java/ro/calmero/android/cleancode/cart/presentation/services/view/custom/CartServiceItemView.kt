/*
 * Renders one group of services for a cart line: a header with icon, title and see-details link,
 * and a collapsible container listing either the selected services or the options still available.
 * bind() fills the header, then rebuilds the list by creating one child view per entry. Each
 * child's callback is wired so that its events are re-emitted through this view's function
 * properties, together with the line's vendorLineId and other line data. Expansion is held in a
 * single flag, toggled by tapping the header and forced open whenever selected services are shown.
 */
package ro.calmero.android.cleancode.cart.presentation.services.view.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import ro.calmero.android.R
import ro.calmero.android.cleancode.cart.presentation.model.ServicePresentationModel
import ro.calmero.android.cleancode.cart.presentation.services.domain.model.CartProductServiceItem
import ro.calmero.android.cleancode.cart.presentation.services.utils.findServiceImage
import ro.calmero.android.cleancode.cart.presentation.services.view.custom.options.CartServiceOptionItemView
import ro.calmero.android.cleancode.cart.presentation.services.view.custom.options.CartServiceSelectedItemView
import ro.calmero.android.cleancode.product.presentation.details._services.domain.model.ServiceType
import ro.calmero.android.holders.ServiceItemsGroup

/**
 * Displays cart product services group view
 *  2. Service Options
 *      2.1. Service Options Selected
 *      2.2. Service Options Not Selected
 */
class CartServiceItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Looked up through findViewById on every access rather than cached, so it resolves only once
     * the layout has been inflated in init.
     */
    private val clServiceDetailTitle: ConstraintLayout
        get() = findViewById(R.id.clServiceDetailTitle)
    private val clServiceContainer: ConstraintLayout
        get() = findViewById(R.id.clServiceContainer)

    /**
     * Callbacks are set by the owner and stay null until assigned; the nullable invoke calls below
     * then drop the event silently.
     */
    var onQuantityChangedFn: ((
        vendorLineId: String,
        serviceId: String,
        newQuantity: Int,
    ) -> Unit)? = null
    var onDeleteServiceClickFn: ((
        serviceToDelete: ServicePresentationModel,
        vendorLineId: String,
    ) -> Unit)? = null
    var onAddServiceClickFn: ((
        selectedServices: List<ServiceItemsGroup>,
        vendorLineId: String,
        lineSingleProductId: String,
        type: ServiceType,
    ) -> Unit)? = null
    var onSeeDetailsClickFn: ((deeplink: String) -> Unit)? = null

    /**
     * Tracks whether the service container is shown; it starts collapsed.
     */
    private var isExpandedViewEnabled = false

    /**
     * Flips the flag unless forceShow is true, then syncs the container's visibility and the arrow
     * icon. For example, a header tap while collapsed expands the container and shows the up
     * arrow, while forceShow keeps it expanded even if it is already open.
     */
    private fun expandOrCollapseContainer(forceShow: Boolean = false) {
        isExpandedViewEnabled = forceShow || !isExpandedViewEnabled
        clServiceContainer.isVisible = isExpandedViewEnabled
        val imgResId = if (isExpandedViewEnabled) R.drawable.ic_arrow_up_blue
        else R.drawable.ic_arrow_down_blue
        findViewById<AppCompatImageView>(R.id.ivServiceDropdown).setImageResource(imgResId)
    }

    /**
     * Inflation must come first because handleListeners finds the header through findViewById.
     */
    init {
        inflate(context, R.layout.item_cart_service, this)
        handleListeners()
    }

    private fun handleListeners() {
        clServiceDetailTitle.setOnClickListener {
            expandOrCollapseContainer()
        }
    }

    fun bind(item: CartProductServiceItem) {
        bindCommon(item.serviceItemGroup, item.hasSelectedServices)
        bindServiceOptions(item)
    }

    private fun bindCommon(serviceItemGroup: ServiceItemsGroup, hasSelectedServices: Boolean) {
        findViewById<AppCompatImageView>(R.id.ivServiceType).setImageResource(
            serviceItemGroup.findServiceImage(),
        )
        findViewById<AppCompatTextView>(R.id.tvCartServiceTitle).text = serviceItemGroup.title
        findViewById<AppCompatTextView>(R.id.tvServicesSeeDetails).also {
            it.isVisible = !hasSelectedServices
            it.setOnClickListener {
                // A missing deeplink is passed on as an empty string instead of null.
                onSeeDetailsClickFn?.invoke(serviceItemGroup.deeplink.orEmpty())
            }
        }
    }

    private fun bindServiceOptions(cartProductService: CartProductServiceItem) {
        findViewById<LinearLayout>(R.id.llServiceOptionContainer).run {
            // Clears the children from any earlier bind, so rebinding the same view does not stack
            // duplicate rows.
            removeAllViews()
            if (cartProductService.hasSelectedServices) {
                // Selected services are always shown expanded, whatever the previous toggle state.
                expandOrCollapseContainer(forceShow = true)
                addSelectedService(this, cartProductService)
            } else {
                addOptionService(this, cartProductService)
            }
        }
    }

    private fun addSelectedService(
        llServiceOptionContainer: LinearLayout,
        cartProductService: CartProductServiceItem,
    ) {
        cartProductService.selectedServices.forEach {
            val service = CartServiceSelectedItemView(llServiceOptionContainer.context)
            service.bind(it)
            service.onDeleteServiceClickFn = { model ->
                onDeleteServiceClickFn?.invoke(model, cartProductService.vendorLineId)
            }
            // Inside this lambda, it still refers to the selected service from forEach, because
            // the lambda names its own parameter newQuantity; the event therefore carries that
            // service's id.
            service.onQuantityChangedFn = { newQuantity ->
                onQuantityChangedFn?.invoke(
                    cartProductService.vendorLineId,
                    it.id,
                    newQuantity,
                )
            }
            llServiceOptionContainer.addView(service)
        }
    }

    private fun addOptionService(
        llServiceOptionContainer: LinearLayout,
        cartProductService: CartProductServiceItem,
    ) {
        // A null items list adds no option views, leaving the container empty.
        cartProductService.serviceItemGroup.items?.forEach {
            val service = CartServiceOptionItemView(llServiceOptionContainer.context)
            service.bind(it)
            // The lambda parameter shadows the local view named service and holds the clicked
            // ServiceItem. The emitted list is every extra service followed by a copy of this
            // group with that item marked selected, so two extras produce a three-element list.
            service.onAddServiceClickFn = { service ->
                val type = ServiceType.fromService(cartProductService.serviceItemGroup)
                onAddServiceClickFn?.invoke(
                    listOf(
                        *cartProductService.extraServicesList.toTypedArray(),
                        cartProductService.serviceItemGroup.copy(
                            selectedItem = service,
                        ),
                    ),
                    cartProductService.vendorLineId,
                    cartProductService.lineSingleProductId,
                    type,
                )
            }
            llServiceOptionContainer.addView(service)
        }
    }
}
