/*
 * Renders one delivery estimation as a FrameLayout. The init block inflates the layout once and
 * caches the child views. bind then fills the title, estimate label, prices or promo or aggregated
 * cost, the interval button, product icons, pickup-point rows and the weekend checkbox from a
 * CheckoutDeliveryEstimationItem. bind may write a preselected interval into the estimation's
 * selectedInterval, so it changes the model it receives. User actions are forwarded to the
 * optional listener from the constructor, and bind can be called repeatedly because the pickup
 * rows and the weekend listener are replaced on each call.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.delivery.components

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.squareup.phrase.Phrase

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.extensions.toPx
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryEstimationItem
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryInterval
import ro.calmero.android.cleancode.delivery_v2._estimation.presentation.view.component.ViewDeliveryPromo
import ro.calmero.android.holders.PickupPoint
import ro.calmero.android.utils.itemdecoration.HorizontalSpaceItemDecorator

/**
 * listener is nullable and every callback goes through a safe call, so a null listener turns
 * clicks and checkbox changes into no-ops.
 */
class ViewCheckoutDeliveryEstimation @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val listener: ViewCheckoutDeliveryInformation.EstimationSelectionListener?
) : FrameLayout(ctx, attrs, defStyleAttr) {

    private val productsAdapter = CheckoutProductIconsAdapter()
    private val tvInitialPrice: TextView
    private val tvCurrentPrice: TextView
    private val groupIntervalSelection: View
    private val cbWeekend: AppCompatCheckBox
    private val viewDeliveryPromo: ViewDeliveryPromo
    private val costDisclaimer: TextView
    private val viewAggregatedCost: ViewCheckoutDeliveryAggregatedCost

    init {
        inflate(context, R.layout.include_checkout_delivery_estimation_new, this)

        findViewById<RecyclerView>(R.id.rvProducts).apply {
            adapter = productsAdapter
            addItemDecoration(HorizontalSpaceItemDecorator(16.toPx()))
        }

        tvInitialPrice = findViewById(R.id.tvInitialPrice)
        tvCurrentPrice = findViewById(R.id.tvCurrentPrice)
        groupIntervalSelection = findViewById(R.id.groupIntervalSelection)
        cbWeekend = findViewById(R.id.cbWeekendDelivery)
        viewDeliveryPromo = findViewById(R.id.viewDeliveryPromo)
        costDisclaimer = findViewById(R.id.tvCostDisclaimer)
        viewAggregatedCost = findViewById(R.id.viewAggregatedCost)
    }

    /**
     * overrideEstimationLabel replaces the formatted interval label even when an interval exists.
     * The flags only choose which price views are shown; they change no data.
     */
    fun bind(
        estimation: CheckoutDeliveryEstimationItem,
        overrideEstimationLabel: String? = null,
        shouldPreselectPreferredDeliveryMethod: Boolean = false,
        shouldDisplayConcatenatedDeliveryTax: Boolean = false,
        shouldDisplayAggregatedCost: Boolean = false
    ) {
        var estimationLabel: CharSequence? = overrideEstimationLabel
        val vendorName = estimation.deliveryVendor.name?.display
        // sellerName is empty when the seller's id equals the delivery vendor's id or the seller
        // has no display name, and the single-vendor title is then used; for example, seller id 5
        // and delivery id 5 yield the vendor-only string.
        val sellerName = estimation.sellerVendor.takeIf {
            it.id != estimation.deliveryVendor.id
        }?.name?.display.orEmpty()

        var title = if (sellerName.isNotEmpty()) {
            Phrase.from(context, R.string.checkout_delivery_estimation_seller_vendor_delivery)
                .put("seller_name", sellerName)
                .put("vendor_name", vendorName)
                .format()
        } else {
            Phrase.from(context, R.string.checkout_delivery_estimation_vendor_delivery)
                .put("vendor_name", vendorName)
                .format()
        }

        // Preselection runs only when nothing is selected yet, and it takes the first interval
        // whose type matches the preferred method. Because it is stored on the estimation, later
        // binds and listener callbacks see it as a real selection.
        if (shouldPreselectPreferredDeliveryMethod && estimation.selectedInterval == null) {
            val type = CheckoutDeliveryInterval.IntervalType.getForLabel(estimation.preferredDeliveryMethod)
            val preselectedInterval = estimation.intervals.find { it.type == type }
            if (preselectedInterval != null)
                estimation.selectedInterval = preselectedInterval
        }

        var selectedInterval = estimation.selectedInterval
        // A hint interval is used only for display when nothing is selected; it is never stored in
        // selectedInterval.
        val isHintInterval = selectedInterval == null && estimation.hintInterval != null

        if (isHintInterval) {
            selectedInterval = estimation.hintInterval
        }

        selectedInterval?.run {
            val hintModePrefix =
                if (isHintInterval) context.getString(R.string.delivery_estimation_hint_prefix) + ": " else ""
            // Only a real selection may replace the vendor title with the interval's own title,
            // and it does so only when that title is non-null; a hint keeps the vendor title and
            // instead gets the prefix on its label.
            if (!isHintInterval)
                title = this.title ?: title
            val intervalCurrency = currency
            val intervalTransitionCurrency = transitionCurrency
            estimationLabel =
                if (overrideEstimationLabel != null)
                    overrideEstimationLabel
                else
                    SpannableStringBuilder(hintModePrefix).append(getFormattedEstimationLabel())

            // In this branch the aggregated cost view is shown and bound only when
            // shouldDisplayAggregatedCost is false. The promo and price views are left as a
            // previous bind set them.
            if (shouldDisplayConcatenatedDeliveryTax) {
                if (shouldDisplayAggregatedCost) {
                    viewAggregatedCost.isVisible = false
                } else {
                    viewAggregatedCost.isVisible = true
                    viewAggregatedCost.bind(this)
                }
            } else {
                viewDeliveryPromo.bind(deliveryPromoInfo)
                // Both prices are hidden for a hint or when a promo is present; otherwise the
                // first view gets the price formatted with false and the second with true.
                if (isHintInterval || deliveryPromoInfo != null) {
                    tvInitialPrice.hide()
                    tvCurrentPrice.hide()
                } else {
                    tvInitialPrice.setTextAndVisibility(
                        getFormattedPrice(
                            context,
                            false,
                            intervalCurrency,
                            intervalTransitionCurrency
                        )
                    )
                    tvCurrentPrice.setTextAndVisibility(
                        getFormattedPrice(
                            context,
                            true,
                            intervalCurrency,
                            intervalTransitionCurrency
                        )
                    )
                }
            }

            // The qualified this is needed because inside run, costDisclaimer refers to the
            // interval's property, not this view's field.
            this@ViewCheckoutDeliveryEstimation.costDisclaimer.setTextAndVisibility(costDisclaimer)
        }

        // The default estimate text appears only when there is neither an override nor any
        // selected or hint interval.
        findViewById<TextView>(R.id.tvEstimation).text =
            estimationLabel ?: context.getString(R.string.default_delivery_estimate)

        findViewById<TextView>(R.id.tvTitle).text = title

        groupIntervalSelection.isVisible = estimation.hasMultipleIntervals

        // The button asks to select an interval while only a hint is shown, and to change one
        // otherwise.
        findViewById<AppCompatTextView>(R.id.btnIntervalSelection).run {
            text = if (isHintInterval)
                context.getString(R.string.select_delivery_interval)
            else
                context.getString(R.string.change_delivery_interval)

            setOnClickListener { listener?.onChangeDeliveryInterval(estimation) }
        }

        productsAdapter.setData(estimation.products)

        // One listener is shared by all rows. It reads the PickupPoint from the clicked view's
        // tag, set below, and ignores views whose tag is not a PickupPoint.
        val pickupPointClickListener = OnClickListener {
            val pickupPoint = it.tag as? PickupPoint
            if (pickupPoint != null)
                listener?.onSelectPickupPointDelivery(pickupPoint)
        }
        findViewById<ViewGroup>(R.id.llAvailablePickupPoints).run {
            // Clearing first keeps rebinding from stacking duplicate pickup rows.
            removeAllViews()
            estimation.availablePickupPoints.forEach { pickupPoint ->
                val child = LayoutInflater.from(context)
                    .inflate(
                        R.layout.item_available_showroom,
                        this,
                        false
                    )
                    .apply {
                        val tvTitle = findViewById<TextView>(R.id.tvTitle)
                        tvTitle.text = Phrase.from(tvTitle.context, R.string.checkout_delivery_estimation_pickup)
                            .put("pickup_name", pickupPoint.name)
                            .format()
                        tvTitle.tag = pickupPoint
                        tvTitle.setOnClickListener(pickupPointClickListener)
                    }
                addView(child)
            }
        }

        // The checkbox is shown only for weekend-capable estimations with a single interval; with
        // multiple intervals the interval selection group is used instead.
        cbWeekend.isVisible = estimation.hasWeekendDelivery && !estimation.hasMultipleIntervals
        cbWeekend.text =
            estimation.weekendDeliveryLabel ?: cbWeekend.context.getString(R.string.label_week_delivery)
        // The previous listener is cleared before the state is set, so setting it fires no
        // listener; the new one is attached afterwards.
        cbWeekend.setOnCheckedChangeListener(null)
        // The state comes from the stored selection only, never from a hint interval.
        cbWeekend.isChecked = estimation.selectedInterval?.isWeekendDeliveryChecked.normalize()
        cbWeekend.setOnCheckedChangeListener { _, isChecked ->
            if (cbWeekend.isVisible)
                listener?.onWeekendDeliveryChecked(estimation, isChecked)
        }
    }
}
