/*
 * Renders one delivery option row from a DeliveryEstimationInfo. bind() runs a fixed series of
 * private binders, and each one sets text, icon, tint or visibility on views from the inflated
 * layout. Most child views are reached with safe calls, so when the layout lacks one of them, that
 * step is skipped. Visibility is set in both directions, which lets the same row be rebound with
 * different data. The pickup-button callback is read at tap time, but the fast-checkout callback
 * is copied into its child only during bind().
 */
package ro.calmero.android.cleancode.delivery_v2._estimation.presentation.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.squareup.phrase.Phrase

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode.delivery_v2._estimation.domain.model.DeliveryEstimationInfo
import ro.calmero.android.cleancode.delivery_v2._estimation.domain.model.DeliveryType
import ro.calmero.android.cleancode.delivery_v2._estimation.presentation.ViewDeliveryEstimateLineBinding

class ViewDeliveryEstimateLine : FrameLayout {

    /**
     * Handed to viewGeniusFastCheckout only inside bingDeliveryEstimationPrice, and only when the
     * interval has no promo info, so assign it before calling bind().
     */
    var fastCheckoutCallbackFn : ((geniusCtaAction : String) -> Unit)? = null
    /**
     * The choose-pickup listener registered in init() reads this field when tapped and passes
     * true, so it may be assigned at any time after construction.
     */
    var onClickCallbackFn : ((isIntegrated: Boolean) -> Unit)? = null

    /**
     * Assigned in init(), which every constructor calls, so it is ready before bind() can run.
     */
    lateinit var binding: ViewDeliveryEstimateLineBinding
    
    constructor(ctx: Context) : super(ctx) {
        init()
    }

    constructor(ctx: Context, attrs: AttributeSet? = null) : super(ctx, attrs) {
        init()
    }

    constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(ctx, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        // View.inflate with this view as root returns this same view, so bind() on it finds the
        // children of the inflated layout.
        View.inflate(context, R.layout.delivery_estimate_line_new_design, this).apply {
            binding = ViewDeliveryEstimateLineBinding.bind(this)
            binding.tvDeliveryEstimateChoosePickup?.setOnClickListener { onClickCallbackFn?.invoke(true) }
        }
    }

    fun bind(data: DeliveryEstimationInfo) {
        bindTitle(data)
        bindEstimationIcon(data)
        bindSubtitle(data)
        bindEstimateChoosePickup(data)
        bindEstimationDate(data)
        bindCommon(data)
        bingDeliveryEstimationPrice(data)
        bindPromo(data)
    }

    private fun bindTitle(data: DeliveryEstimationInfo) {
        val title = context.getString(data.type.titleResId)
        // Pickup types put the point name on a second line. For example, name "Mall" gives
        // "Title:\nMall", but a FavouritePickupPoint without an interval shows only "Title:".
        // International adds the name only when it is non-null.
        val bindedType = when (data.type) {
            DeliveryType.Courier,
            DeliveryType.SameDay,
            DeliveryType.Scheduled,
            DeliveryType.UnavailablePickupPoint,
            DeliveryType.Courier6h,
            DeliveryType.NoSelectedPickupPoint -> title
            DeliveryType.FavouritePickupPoint -> "$title:\n${data.name ?: ""}".takeIf { data.interval != null } ?: "$title:"
            DeliveryType.RecommendedPickupPoint -> "$title:\n${data.name ?: ""}"
            DeliveryType.International -> data.name?.let { "$title:\n${data.name ?: ""}" } ?: title
        }
        binding.tvDeliveryEstimateType.text = bindedType
    }

    private fun bindPromo(data: DeliveryEstimationInfo) {
        binding.deliveryPromo?.bind(data.interval?.deliveryPromoInfo)
    }

    private fun bindEstimateChoosePickup(data: DeliveryEstimationInfo) {
        binding.tvDeliveryEstimateChoosePickup?.run {
            visibility = if (data.shouldDisplayChoosePickupPointButton) View.VISIBLE else View.GONE
            // NoSelectedPickupPoint and International get the generic choose label, and every
            // other type is offered another delivery point.
            setText(if (data.type != DeliveryType.NoSelectedPickupPoint && data.type != DeliveryType.International)
                        R.string.choose_another_delivery_point
                    else R.string.label_choose_pickuppoint)
        }
    }

    private fun bindEstimationDate(data: DeliveryEstimationInfo) {
        // Courier always shows the date row and uses the fallback message when the interval or its
        // estimation is null. Other types pass the possibly null estimation to
        // setTextAndVisibility.
        if (data.type == DeliveryType.Courier) {
            val estimation = data.interval?.estimation
                ?: context.resources.getString(R.string.delivery_estimate_fallback_message)
            binding.tvDeliveryEstimationDate?.text = estimation
            binding.tvDeliveryEstimationDate?.visibility = View.VISIBLE
            return
        }

        binding.tvDeliveryEstimationDate?.let { it.setTextAndVisibility(data.interval?.estimation) }
    }

    private fun bindEstimationIcon(data: DeliveryEstimationInfo) {
        // Subgroup rows show the subgroup frame and separators in place of the icon, and the
        // bottom separator is left out on the last item.
        binding.flSubgroup?.visibility = if (data.isSubgroup) View.VISIBLE else View.GONE
        binding.subgroupSeparatorTop?.visibility = if (data.isSubgroup) View.VISIBLE else View.GONE
        binding.subgroupSeparatorBottom?.visibility = if (data.isSubgroup && !data.isLastItem) View.VISIBLE else View.GONE
        binding.ivDeliveryEstimateIcon?.let {
            it.visibility = if (!data.isSubgroup) View.VISIBLE else View.GONE
            it.setImageResource(data.type.iconResId)
            if (data.type == DeliveryType.FavouritePickupPoint) {
                // The tint is set for this type and cleared for every other, so a recycled view
                // does not keep it after switching to another type.
                it.setColorFilter(it.context.getColorCompat(R.color.misc_red))
            } else {
                it.clearColorFilter()
            }
        }
    }

    private fun bindCommon(data: DeliveryEstimationInfo) {
        // normalize() turns the nullable flag into the Boolean the if needs.
        binding.ivDiscountLogo?.visibility =
            if (data.interval?.hasDiscount.normalize()) VISIBLE else GONE
    }

    private fun bingDeliveryEstimationPrice(data: DeliveryEstimationInfo) {
        val hasPromoInfo = data.interval?.hasPromoInfo.normalize()
        // Fast checkout and promo info exclude each other: the fast-checkout view is shown only
        // when there is no promo info.
        binding.viewGeniusFastCheckout?.visibility = if(!hasPromoInfo) View.VISIBLE else View.GONE

        // Returning here skips rebinding the hidden child, so it keeps its earlier callback and
        // data.
        if (hasPromoInfo) return

        binding.viewGeniusFastCheckout?.let {
            it.fastCheckoutCallbackFn = fastCheckoutCallbackFn
            it.bind(data)
        }
    }

    private fun bindSubtitle(data: DeliveryEstimationInfo) {
        // A subtitle appears only for a favourite pickup point without an interval. Phrase fills
        // the pickup_point_name key with the name, or with an empty string when the name is null.
        // Every other case passes null.
        val subtitle = if (data.interval == null && data.type == DeliveryType.FavouritePickupPoint) {
            Phrase.from(context.resources, R.string.unavailable_fav_pickup_point_incentive)
                .put("pickup_point_name", data.name ?: "")
                .format()
        } else null

        binding.tvDeliveryEstimateSubtitle?.let { it.setTextAndVisibility(subtitle) }
    }

}
