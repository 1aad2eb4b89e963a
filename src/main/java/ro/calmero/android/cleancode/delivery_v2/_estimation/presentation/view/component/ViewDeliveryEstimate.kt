/*
 * A card that shows a product's delivery estimates. bind switches the empty state on or off and
 * then rebuilds the list of lines. Non-courier deliveries come first under a locality title.
 * Courier deliveries follow under their own title and an info view, and each of them is drawn as a
 * subgroup. The callbacks are copied into each new line during bind, so they must be set before
 * bind to reach the lines. Each delivery that has an interval start is reported to TrackingManager
 * with a running position.
 */
package ro.calmero.android.cleancode.delivery_v2._estimation.presentation.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.cardview.widget.CardView

import kotlin.jvm.internal.Ref

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.toVisibility
import ro.calmero.android.cleancode.delivery_v2._estimation.domain.model.DeliveryEstimationInfo
import ro.calmero.android.cleancode.delivery_v2._estimation.util.asSubgroup
import ro.calmero.android.cleancode.delivery_v2._estimation.util.getEstimationLocalityName
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemDeliveryEstimation
import ro.calmero.android.databinding.DeliveryEstimateDetailsBinding
import ro.calmero.android.utils.objects.tracking.TrackingManager

class ViewDeliveryEstimate @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CardView(ctx, attrs, defStyleAttr) {

    /**
     * The change-details button calls this with false, and it is handed only to non-courier lines.
     */
    var onClickCallbackFn: ((Boolean) -> Unit)? = null
    var fastCheckoutCallbackFn: ((String) -> Unit)? = null
    val binding = DeliveryEstimateDetailsBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Stays false until the first bind finishes, so events tracked during that bind report
     * isReloaded as false and events from later binds report true.
     */
    private var isDataUpdated = false

    fun bind(data: ProductDetailsItemDeliveryEstimation) {
        bindEmptyStateView(data.deliveries.isEmpty())
        bindEstimationLines(data.deliveries)
        binding.btnDeliveryEstimateChangeDetails.setOnClickListener { onClickCallbackFn?.invoke(false) }
        // This is set only after tracking, so the first bind's events are still reported as not
        // reloaded.
        isDataUpdated = true
    }

    /**
     * When show is true, the button offers to choose delivery options and the empty-state layout's
     * visibility comes from toVisibility. When show is false, the button offers to change the
     * details instead.
     */
    private fun bindEmptyStateView(show: Boolean) {
        binding.btnDeliveryEstimateChangeDetails.setText(
            if (show) R.string.label_choose_delivery_options else R.string.label_change_delivery_details
        )
        binding.llEmptyState.visibility = show.toVisibility()
    }

    private fun bindEstimationLines(deliveries: List<DeliveryEstimationInfo>) {
        // This counter is shared by both loops and starts at -1, so the first tracked delivery
        // gets position 0. The IntRef wrapper lets trackEstimation increment it.
        val pos = Ref.IntRef()
        pos.element = -1
        // first drop all existing child views
        binding.llDeliveryEstimateLines.removeAllViews()
        // Split deliveries into courier and non-courier ones
        val isCourierType = fun DeliveryEstimationInfo.() = type.isCourierType
        val courierDeliveries = deliveries.filter(isCourierType).toMutableList()
        // Both lists keep the input order. The non-courier list is whatever remains after the
        // courier items are removed.
        val nonCourierDeliveries = deliveries.minus(courierDeliveries)
        // add all nonCourierDeliveries
        nonCourierDeliveries.takeIf { it.isNotEmpty() }?.also { items ->
            // add section title
            ViewDeliveryEstimateTitle(binding.llDeliveryEstimateLines.context).also {
                it.bind(items.getEstimationLocalityName(it.context))
                binding.llDeliveryEstimateLines.addView(it)
            }
            items.forEach { item ->
                ViewDeliveryEstimateLine(binding.llDeliveryEstimateLines.context).also {
                    // The callback values are captured now, so reassigning these properties later
                    // does not reach lines that already exist.
                    it.fastCheckoutCallbackFn = fastCheckoutCallbackFn
                    it.bind(data = item)
                    it.onClickCallbackFn = onClickCallbackFn
                    binding.llDeliveryEstimateLines.addView(it)
                }
                trackEstimation(item = item, estimate = this@ViewDeliveryEstimate, pos = pos)
            }
        }
        // add all courierDeliveries
        courierDeliveries.takeIf { it.isNotEmpty() }?.also { items ->
            // add section title
            ViewDeliveryEstimateTitle(binding.llDeliveryEstimateLines.context).also {
                it.bind(items.getEstimationLocalityName(it.context, isCourierType = true))
                binding.llDeliveryEstimateLines.addView(it)
            }
            // This view is added without calling bind, so it shows only what its layout defines.
            binding.llDeliveryEstimateLines.addView(ViewDeliveryEstimateCourierInfoView(binding.llDeliveryEstimateLines.context))
            // isLast is true only for the final courier. For example, with three couriers, indices
            // 0, 1 and 2 give false, false and true, which is passed to asSubgroup.
            courierDeliveries.forEachIndexed { index, item ->
                val isLast = index == items.size - 1
                ViewDeliveryEstimateLine(binding.llDeliveryEstimateLines.context).also {
                    it.fastCheckoutCallbackFn = fastCheckoutCallbackFn
                    it.bind(data = item.asSubgroup(isLast = isLast))
                    binding.llDeliveryEstimateLines.addView(it)
                }
                trackEstimation(item = item, estimate = this@ViewDeliveryEstimate, pos = pos)
            }
        }
    }

    /**
     * A delivery with a null or empty interval start is skipped and does not consume a position.
     * Positions therefore stay contiguous: if three deliveries are tracked out of four, they get
     * 0, 1 and 2. The position is pre-incremented, so it reads the shared counter after adding
     * one.
     */
    private fun trackEstimation(
        item: DeliveryEstimationInfo,
        estimate: ViewDeliveryEstimate,
        pos: Ref.IntRef
    ) {
        if (!item.interval?.start.isNullOrEmpty()) {
            TrackingManager.trackDeliveryEstimateState(
                isReloaded = estimate.isDataUpdated,
                position = ++pos.element,
                method = item.type.name,
                intervalEstimate = item.interval?.start.toString(),
                costEstimate = item.interval?.tax,
                locationId = item.locationId
            )
        }
    }
}
