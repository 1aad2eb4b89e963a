/*
 * Binds one delivery option (courier, electronic or pickup) into an inflated layout of a selected
 * delivery item, an address button, an empty-state text, a container of per-vendor estimation
 * views and a pickup recommendation. bind reads a CheckoutDeliveryInformationItem and sets each
 * section's visibility and text from its type, its deliveryItem and userHasAddresses. The listener
 * is shared state: bind hands its current value to every estimation and recommendation view it
 * creates or updates, so it must be set before bind. Each bind rebuilds the estimation container
 * from empty, and clearEstimationContainerView empties it between binds.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.delivery.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.show
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryEstimationItem
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryInformationItem
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryType
import ro.calmero.android.cleancode.checkout_new.presentation.delivery.tabs.adapter.DeliveryItemVH
import ro.calmero.android.cleancode.user_v2._address.data.model.Address
import ro.calmero.android.holders.PickupPoint

class ViewCheckoutDeliveryInformation @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr) {

    /**
     * Receives address, interval, weekend and pickup-point events from this view and its children;
     * children created by bind keep the value it had at that moment.
     */
    var listener: EstimationSelectionListener? = null

    /**
     * An optional title attribute in XML replaces the tvTitle text; without attrs the layout's own
     * title is kept.
     */
    init {
        inflate(context, R.layout.include_checkout_delivery_information, this)
        attrs?.let {
            val arr = context.obtainStyledAttributes(
                attrs,
                R.styleable.ViewCheckoutDeliveryInformation
            )

            if (arr.hasValue(R.styleable.ViewCheckoutDeliveryInformation_title)) {
                findViewById<TextView>(R.id.tvTitle).setText(arr.getString(R.styleable.ViewCheckoutDeliveryInformation_title))
            }
            // The TypedArray must be recycled after reading so the framework can reuse it.
            arr.recycle()
        }
    }

    /**
     * The two flags are only forwarded to every vendor's ViewCheckoutDeliveryEstimation; bind
     * itself never branches on them.
     */
    fun bind(
        information: CheckoutDeliveryInformationItem,
        shouldPreselectPreferredDeliveryMethod: Boolean = false,
        isPickUpTaxConcatenatedEnabled: Boolean = false
    ) {
        val isElectronicType = information.type == CheckoutDeliveryType.Electronic
        val isCourierType = information.type.isCourierType

        // The selected delivery item is shown through DeliveryItemVH only when present; otherwise
        // its layout is hidden.
        findViewById<View>(R.id.layDeliveryItem).apply {
            information.deliveryItem?.let { selectedItem ->
                DeliveryItemVH(this).bind(item = selectedItem)
                this.show()
            } ?: hide()
        }

        // With no selected item the user still has to pick or add an address, which drives the
        // button text and the empty state below.
        val shouldChoseAddress = information.deliveryItem == null

        // Shown only for courier types; e.g. no item and userHasAddresses true gives choose
        // address, no item and false gives add address, any selected item gives change address.
        findViewById<TextView>(R.id.btnSelection).apply {
            visibility = if (isCourierType) View.VISIBLE else View.GONE
            setText(
                if (shouldChoseAddress && information.userHasAddresses) {
                    R.string.label_delivery_choose_address
                } else if (shouldChoseAddress && !information.userHasAddresses) {
                    R.string.label_add_delivery_address
                } else R.string.label_change_delivery_address
            )
            setOnClickListener {
                // The current address is passed only when the selected item wraps an Address; any
                // other item type or no item gives null.
                listener?.onChangeAddress(information.deliveryItem?.item as? Address)
            }
        }

        findViewById<TextView>(R.id.tvEmptyState).apply {
            // Visible only for a courier type with nothing selected; the text says whether the
            // user has addresses to choose from.
            visibility = if (isCourierType && shouldChoseAddress) View.VISIBLE else View.GONE
            this.setText(
                if (information.userHasAddresses)
                    R.string.checkout_courier_empty_state_selected
                else R.string.checkout_courier_empty_state
            )
        }

        findViewById<LinearLayoutCompat>(R.id.llEstimationContainer).apply {
            // The container is hidden when no delivery item is selected, yet it is still filled
            // below, so the vendor views are ready once an item appears.
            this.visibility = if (information.deliveryItem != null) View.VISIBLE else View.GONE
            // Clearing first means each bind starts from an empty container, so no vendor views
            // from a previous bind remain.
            this.removeAllViews()
            // For electronic delivery each vendor's label is replaced by a plural disclaimer
            // picked by its product count; for other types disclaimerInfo is null.
            information.vendors.forEach { deliveryItem ->
                val disclaimerInfo = resources.getQuantityString(
                    R.plurals.delivery_electronic_disclaimer, deliveryItem.products.size
                ).takeIf { isElectronicType }

                // Since the container was just emptied, a view with this tag can only be one added
                // earlier in this loop, that is a vendor whose tag repeats; it is rebound rather
                // than added a second time.
                val existingVendor: ViewCheckoutDeliveryEstimation? = findViewWithTag(deliveryItem.tag)
                existingVendor?.bind(
                    estimation = deliveryItem,
                    overrideEstimationLabel = disclaimerInfo,
                    shouldPreselectPreferredDeliveryMethod = shouldPreselectPreferredDeliveryMethod,
                    shouldDisplayConcatenatedDeliveryTax = isPickUpTaxConcatenatedEnabled,
                    shouldDisplayAggregatedCost = information.aggregatedCostValue != null
                ) ?: ViewCheckoutDeliveryEstimation(context, listener = listener).apply {
                    bind(
                        estimation = deliveryItem,
                        overrideEstimationLabel = disclaimerInfo,
                        shouldPreselectPreferredDeliveryMethod = shouldPreselectPreferredDeliveryMethod,
                        shouldDisplayConcatenatedDeliveryTax = isPickUpTaxConcatenatedEnabled,
                        shouldDisplayAggregatedCost = information.aggregatedCostValue != null
                    )
                    // The tag is what lets findViewWithTag find this view for a later vendor with
                    // the same tag.
                    tag = deliveryItem.tag
                }.also { estimation ->
                    addView(estimation)
                }
            }

            // When an aggregated cost exists, vendors are told to display in aggregated mode, and
            // a single cost view is appended after all vendor views on a rounded gray background.
            information.aggregatedCostValue?.let { value ->
                setBackgroundResource(R.drawable.rounded_main_gray_light_rectangle_8dp)
                ViewCheckoutDeliveryAggregatedCost(context).apply {
                    bind(value)
                }.also { aggregatedCost ->
                    addView(aggregatedCost)
                }
            }
        }

        findViewById<ViewCheckoutDeliveryEstimationRecommendation>(R.id.customEstimationRecommendation)
            .apply {
                // The recommendation view gets the current listener on every bind, then is shown
                // with the recommendation or hidden when there is none.
                listener = this@ViewCheckoutDeliveryInformation.listener
                information.pickupRecommendation?.let { recommendation ->
                    bind(recommendation)
                    this.show()
                } ?: this.hide()
            }
    }

    /**
     * Removes all vendor and aggregated cost views without touching the other sections.
     */
    fun clearEstimationContainerView() {
        findViewById<LinearLayoutCompat>(R.id.llEstimationContainer)?.removeAllViews()
    }

    /**
     * Callbacks for the delivery screen; onChangeAddress and onRecommendedPickupPointSelected are
     * called from this view or the recommendation view, the others from child views.
     */
    interface EstimationSelectionListener {
        fun onChangeDeliveryInterval(item: CheckoutDeliveryEstimationItem)

        fun onChangeAddress(selectedAddress: Address?)

        fun onWeekendDeliveryChecked(estimation: CheckoutDeliveryEstimationItem, isChecked: Boolean)

        fun onSelectPickupPointDelivery(pickupPoint: PickupPoint)

        fun onRecommendedPickupPointSelected(recommendation: PickupPoint)
    }
}
