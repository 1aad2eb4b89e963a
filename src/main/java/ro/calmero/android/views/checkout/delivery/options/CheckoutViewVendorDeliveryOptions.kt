/*
 * A FrameLayout that shows one vendor's delivery block in checkout: the title, ETA text, price and
 * promo labels, discount logo, weekend-delivery checkbox, options button and showroom card. It is
 * built through instantiate, which inflates the layout into the view and leaves it hidden.
 * updateVendorTitle stores the vendor title. Later ETA updates fall back to that title, so it
 * should run before updateEstimateInterval. User actions reach deliveryActionSelectCallback tagged
 * with vendorId. The loading indicator is the hosting Context when that Context implements
 * RequestLoadingIndicator.
 */
package ro.calmero.android.views.checkout.delivery.options

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.Group
import com.squareup.phrase.Phrase
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.extensions.show
import ro.calmero.android.cleancode._common.extensions.toVisibility
import ro.calmero.android.cleancode._common.utils.RequestLoadingIndicator
import ro.calmero.android.cleancode.delivery.estimation.domain.model.ScheduledDeliveryEtaInterval
import ro.calmero.android.cleancode.delivery_v2._estimation.util.getDeliveryEstimationLabelForType
import ro.calmero.android.cleancode.product.presentation.details.util.getScheduledDeliveryInitialPrice
import ro.calmero.android.cleancode.product.presentation.details.util.getScheduledDeliveryPrice
import ro.calmero.android.holders.PickupPoint
import ro.calmero.android.views.checkout.delivery.AvailableInShowroomCardView
import ro.calmero.android.views.checkout.delivery.model.LineSingleBundleInfo
import ro.calmero.android.views.checkout.delivery.options.products.CheckoutViewDeliveryAvailableInShowroom
import ro.calmero.android.views.checkout.delivery.options.products.CheckoutViewDeliveryOptionsProducts

class CheckoutViewVendorDeliveryOptions @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * These getters look the view up by id on every access instead of caching it. They only
     * resolve once instantiate has inflated the layout into this view.
     */
    private val availableInShowroomCard get() = findViewById<CheckoutViewDeliveryAvailableInShowroom>(R.id.availableInShowroomCard)
    private val btnDeliveryOptions get() = findViewById<TextView>(R.id.btnDeliveryOptions)
    private val ivDiscountLogo get() = findViewById<View>(R.id.ivDiscountLogo)
    private val llPromo get() = findViewById<View>(R.id.llPromo)
    private val tvDeliveryEstimate get() = findViewById<TextView>(R.id.tvDeliveryEstimate)
    private val tvDeliveryInitialPrice get() = findViewById<TextView>(R.id.tvDeliveryInitialPrice)
    private val tvDeliveryPrice get() = findViewById<TextView>(R.id.tvDeliveryPrice)
    private val tvTitle get() = findViewById<TextView>(R.id.tvTitle)

    /**
     * Holds the last formatted vendor title and stays empty until updateVendorTitle runs. The ETA
     * paths reuse it when the interval gives no title of its own.
     */
    private var titleLabel: CharSequence = ""
    private var requestLoadingIndicator: RequestLoadingIndicator? = null
    /**
     * Weekend selections are reported only when this is set. The options button passes it even
     * when it is null.
     */
    var vendorId: Int? = null
    var deliveryActionSelectCallback: OnDeliveryActionSelectListener? = null
    var showroomChooseCallback: AvailableInShowroomCardView.OnItemClickListener? = null

    init {
        // Null when the Context does not implement RequestLoadingIndicator, and then
        // setLoadingIndicator does nothing.
        requestLoadingIndicator = context as? RequestLoadingIndicator
    }

    fun updateETAImages(data: List<LineSingleBundleInfo>) {
        findViewById<CheckoutViewDeliveryOptionsProducts>(R.id.customProductImages).bind(data)
    }

    /**
     * The two-name string is used only when deliveryVendorName is non-empty and differs from
     * vendorName. For example, ("A", "B") shows both names, while ("A", "A"), ("A", "") and ("A",
     * null) show only A.
     */
    fun updateVendorTitle(vendorName: String, deliveryVendorName: String?) {
        titleLabel = if (deliveryVendorName?.isNotEmpty().normalize() && deliveryVendorName != vendorName) {
            Phrase.from(context, R.string.vendor_delivery_name_2p)
                .put("vendor_name", vendorName)
                .put("delivery_vendor_name", deliveryVendorName)
                .format()
        } else {
            Phrase.from(context, R.string.vendor_delivery_name)
                .put("vendor_name", vendorName)
                .format()
        }
        tvTitle.text = titleLabel
    }

    fun setViewVisibility(visible: Boolean) {
        visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setLoadingIndicator(showLoading: Boolean) {
        if (showLoading) {
            requestLoadingIndicator?.showRequestLoadingIndicator()
        } else {
            requestLoadingIndicator?.hideRequestLoadingIndicator()
        }
    }

    /**
     * A null interval shows the default estimate text and hides every price label and the discount
     * logo. The title is left unchanged in that case.
     */
    fun updateEstimateInterval(
        deliveryInterval: ScheduledDeliveryEtaInterval?,
        deliveryButtonActionType: VendorDeliveryButtonActionType
    ) {
        deliveryInterval?.let {
            updateUiFromValidInterval(deliveryInterval, deliveryButtonActionType)
        } ?: updateUiForInvalidInterval()
    }

    /**
     * Each call replaces the checked-change listener, so only the latest vendorId and callback are
     * used.
     */
    fun toggleWeekendDeliveryVisibility(shouldDisplay: Boolean, label: String?, defaultValue: Boolean?) {
        val weekendDeliveryGroup = findViewById<Group>(R.id.groupWeekendDelivery)
        weekendDeliveryGroup.visibility = shouldDisplay.toVisibility()

        val weekendDeliveryCheckbox = findViewById<AppCompatCheckBox>(R.id.cbDeliveryWeekDelivery)
        weekendDeliveryCheckbox.text = label ?: weekendDeliveryCheckbox.context.getString(R.string.label_week_delivery)
        weekendDeliveryCheckbox.setOnCheckedChangeListener { _, isChecked ->
            vendorId?.let { deliveryActionSelectCallback?.onWeekendDeliverySelected(it, isChecked) }
        }
        // This runs after the listener is attached, so a default that changes the checked state is
        // also reported through onWeekendDeliverySelected.
        defaultValue?.also {
            weekendDeliveryCheckbox.isChecked = it
        }
    }

    private fun updateUiFromValidInterval(
        deliveryEtaInterval: ScheduledDeliveryEtaInterval,
        deliveryButtonActionType: VendorDeliveryButtonActionType
    ) {

        // A non-empty description from the interval wins. Otherwise a label is built from the
        // start date, stop date and type.
        val deliveryEta = deliveryEtaInterval.texts?.description?.takeIf { it.isNotEmpty() }
            ?: getDeliveryEstimationLabelForType(
                deliveryEtaInterval.startDate,
                deliveryEtaInterval.stopDate,
                deliveryEtaInterval.type
            )
        // In CHOOSE mode the ETA is wrapped in the estimate phrase. All price, promo and discount
        // views are hidden, and the title goes back to the vendor label.
        if (deliveryButtonActionType == VendorDeliveryButtonActionType.DELIVERY_OPTIONS_CHOOSE) {
            val deliveryDateEstimation = Phrase.from(resources, R.string.checkout_delivery_estimate_new)
                .put("interval", deliveryEta)
                .format()
            tvDeliveryEstimate.text = deliveryDateEstimation
            tvDeliveryPrice.hide()
            tvDeliveryInitialPrice.hide()
            llPromo.hide()
            tvTitle.text = titleLabel
            updateDiscountLogo(null)
        } else {
            tvDeliveryEstimate.text = deliveryEta
            setETAPriceLabel(deliveryEtaInterval)
            // The interval's title replaces the vendor title only when it is non-empty.
            tvTitle.text = deliveryEtaInterval.texts?.title?.takeIf { it.isNotEmpty() } ?: titleLabel
            updateDiscountLogo(deliveryEtaInterval)
        }
    }

    private fun updateUiForInvalidInterval() {
        tvDeliveryEstimate.setText(R.string.default_delivery_estimate)
        setETAPriceLabel(null)
        updateDiscountLogo(null)
    }

    /**
     * When the estimate has a free campaign, the colored price is shown inside the promo container
     * and the plain price label is hidden. Otherwise the reverse applies. The initial price goes
     * through setTextAndVisibility in both branches, and a null interval hides all three price
     * views.
     */
    fun setETAPriceLabel(deliveryInterval: ScheduledDeliveryEtaInterval?) {
        deliveryInterval?.let {
            val price = getScheduledDeliveryPrice(context, deliveryInterval, colorRes = R.color.emag_red)
            val initialPrice = getScheduledDeliveryInitialPrice(context, deliveryInterval)
            if (deliveryInterval.costDeliveryEstimate?.hasFreeCampaign().normalize()) {
                llPromo.findViewById<TextView>(R.id.tvDeliveryPromoEstimatePrice)
                    .setTextAndVisibility(price.toString())
                tvDeliveryPrice.hide()
                llPromo.show()
            } else {
                tvDeliveryPrice.text = price
                tvDeliveryPrice.show()
                llPromo.hide()
            }
            tvDeliveryInitialPrice.setTextAndVisibility(initialPrice)
        } ?: run {
            tvDeliveryPrice.hide()
            tvDeliveryInitialPrice.hide()
            llPromo.hide()
        }
    }

    private fun updateDiscountLogo(deliveryInterval: ScheduledDeliveryEtaInterval?) {
        // Called with null from the CHOOSE and invalid-interval paths to clear the logo. Otherwise
        // it follows the estimate's hasDiscount flag.
        ivDiscountLogo.visibility = deliveryInterval?.costDeliveryEstimate?.hasDiscount.normalize().toVisibility()
    }

    /**
     * NONE hides the button. CHANGE gets the change label, while CHOOSE and NONE get the choose
     * label. The click reports vendorId only for the types other than NONE.
     */
    fun setDeliveryOptionsButtonState(buttonActionType: VendorDeliveryButtonActionType) {
        btnDeliveryOptions.also { optionsButton ->
            optionsButton.visibility = if (buttonActionType != VendorDeliveryButtonActionType.NONE) {
                View.VISIBLE
            } else {
                View.GONE
            }
            optionsButton.text = if (buttonActionType == VendorDeliveryButtonActionType.DELIVERY_OPTIONS_CHANGE) {
                optionsButton.resources.getString(R.string.vendor_delivery_estimate_change_action)
            } else {
                optionsButton.resources.getString(R.string.vendor_delivery_estimate_choose_action)
            }
            optionsButton.setOnClickListener {
                if (buttonActionType != VendorDeliveryButtonActionType.NONE) {
                    deliveryActionSelectCallback?.onDeliveryOptionChangeClick(vendorId)
                }
            }
        }
    }

    /**
     * A null or empty list hides the card. Otherwise the card binds the list and takes the
     * showroomChooseCallback current at call time, so that callback must be set before this call.
     */
    fun setAvailableInShowroomCard(dataSet: List<PickupPoint>?) {
        availableInShowroomCard.also { availableInShowroomCard ->
            if (dataSet.isNullOrEmpty()) {
                availableInShowroomCard.visibility = View.GONE
            } else {
                availableInShowroomCard.bind(dataSet)
                availableInShowroomCard.setOnItemClickListener(showroomChooseCallback)
                availableInShowroomCard.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Unlike hideShowroomETALabels, this also hides the title. Neither method touches
     * tvDeliveryEstimate, which setETALabelElectronic fills.
     */
    fun hideElectronicLabels() {
        tvDeliveryPrice.hide()
        tvDeliveryInitialPrice.hide()
        tvTitle.hide()
        btnDeliveryOptions.hide()
        availableInShowroomCard.hide()
    }

    /**
     * The plural form is picked from productCount, for example the singular text for 1 and the
     * plural text for 3. The promo container is hidden so it does not sit beside the disclaimer.
     */
    fun setETALabelElectronic(productCount: Int) {
        tvDeliveryEstimate.text =
            resources.getQuantityString(R.plurals.delivery_electronic_disclaimer, productCount)
        llPromo.hide()
    }

    fun hideShowroomETALabels() {
        tvDeliveryPrice.hide()
        tvDeliveryInitialPrice.hide()
        btnDeliveryOptions.hide()
        availableInShowroomCard.hide()
    }

    /**
     * Host callbacks for this block. The change click may carry a null vendorId, but a weekend
     * selection always carries a vendorId.
     */
    interface OnDeliveryActionSelectListener {
        fun onDeliveryOptionChangeClick(vendorId: Int?)
        fun onWeekendDeliverySelected(vendorId: Int, isSelected: Boolean)
    }

    /**
     * Controls the options button and the ETA layout. CHOOSE shows the wrapped estimate without
     * prices, CHANGE shows prices and the change label, and NONE hides the button.
     */
    enum class VendorDeliveryButtonActionType {
        DELIVERY_OPTIONS_CHOOSE,
        DELIVERY_OPTIONS_CHANGE,
        NONE
    }

    companion object {
        /**
         * Inflates the vendor delivery layout into the new view and starts it GONE.
         * setViewVisibility(true) makes it visible.
         */
        fun instantiate(context: Context): CheckoutViewVendorDeliveryOptions {
            return CheckoutViewVendorDeliveryOptions(context).apply {
                inflate(this.context, R.layout.item_checkout_vendor_delivery_options, this)
                visibility = View.GONE
            }
        }
    }
}
