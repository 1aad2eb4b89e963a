/*
 * Renders a product's campaign badges inside a wrapping flexbox: a campaign badge with a child
 * label and countdown timer, a commercial badge, a promoted badge with an optional DSA info icon,
 * and a safe-buy icon. A styleable attribute picks a regular (row) or fashion (column) layout at
 * construction. bind hands each part of a ProductCampaignBadges to a private bind extension chosen
 * by receiver type. Each extension hides its own view when its data is missing, so the outer view
 * needs only a non-null item to be visible.
 */
package ro.calmero.android.cleancode.product.presentation.listing_v2.components

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent
import java.util.Date
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.getDrawableCompat
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.extensions.toPx
import ro.calmero.android.cleancode.dsa.DSADialogObserverImpl
import ro.calmero.android.cleancode.dsa.ui.DSAUIModel
import ro.calmero.android.cleancode.product.domain.model.listing.ProductBadge
import ro.calmero.android.cleancode.product.domain.model.listing.ProductCampaignBadges
import ro.calmero.android.cleancode.recommendations._flashdeals.presentation.FlashDealsTimerView
import ro.calmero.android.utils.DateUtils

class ProductListingCampaignBadgesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr) {

    /**
     * These values must match those of the campaignBadgeViewType attribute. Regular is the default
     * when the attribute is absent.
     */
    companion object {
        private const val layoutTypeRegular = 0
        private const val layoutTypeFashion = 1
    }

    private val defaultBackgroundColor: Int

    init {
        // read layout type from attributes
        val layoutType = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ProductListingCampaignBadgesView,
            0, 0
        ).run {
            try {
                getInteger(R.styleable.ProductListingCampaignBadgesView_campaignBadgeViewType, layoutTypeRegular)
            } finally {
                // A TypedArray must be recycled after reading, and the finally ensures this even
                // if the read throws.
                recycle()
            }
        }

        // choose layout resource
        when (layoutType) {
            layoutTypeRegular -> {
                inflate(context, R.layout.include_product_listing_campaign_badges_view, this)
                flexDirection = FlexDirection.ROW
            }

            layoutTypeFashion -> {
                inflate(
                    context,
                    R.layout.include_product_listing_campaign_badges_view_type_fashion,
                    this
                )
                flexDirection = FlexDirection.COLUMN
            }
        }

        // Children wrap onto new lines, and dividers are drawn only between children, never at the
        // edges.
        flexWrap = FlexWrap.WRAP
        justifyContent = JustifyContent.FLEX_START
        dividerDrawableHorizontal = context.getDrawableCompat(R.drawable.divider_2dp)
        dividerDrawableVertical = context.getDrawableCompat(R.drawable.divider_4dp)
        showDividerVertical = SHOW_DIVIDER_MIDDLE
        showDividerHorizontal = SHOW_DIVIDER_MIDDLE

        // Fallback tint for any badge whose color is null.
        defaultBackgroundColor = context.getColorCompat(R.color.mainGrayLight)
    }

    fun bind(item: ProductCampaignBadges?) {
        val isVisible = item != null
                && run {
            // LinearLayoutCompat is also a ViewGroup, but Kotlin picks the extension with the most
            // specific receiver type. This line therefore calls the campaign-badge bind, not the
            // promoted-badge one.
            findViewById<LinearLayoutCompat>(R.id.campaignBadgeLayout).bind(item.campaignBadge)
            findViewById<TextView>(R.id.tvCommercialBadge).bind(item.commercialBadge)
            // Looked up as nullable, so the call is skipped when the inflated layout has no
            // promoted-badge container.
            findViewById<ViewGroup?>(R.id.llPromotedBadge)?.bind(
                item.promotedBadge,
                item.dsaUIModel
            )
            findViewById<View>(R.id.ivSafeBuy).apply {
                visibility = if (item.hasSafeBuyBadge) View.VISIBLE else View.GONE
            }

            true
        } // apply visibility
        visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun TextView.bind(data: ProductBadge?) {
        val isVisible = data != null && run {
            text = data.label

            setBackgroundTintList(ColorStateList.valueOf(data.color ?: defaultBackgroundColor))

            // set end icon
            setEndDrawable(data.endDrawableRes)

            true
        }

        // apply visibility
        visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun TextView.setEndDrawable(res: Int?) {
        // A null resource yields a null drawable, which clears any end icon left from an earlier
        // bind.
        val endDrawable = res?.let {
            context.getDrawableCompat(res)
        }
        setCompoundDrawablesWithIntrinsicBounds(null, null, endDrawable, null)

        // End padding becomes 2dp when an icon is shown and 8dp when not, converted to pixels. The
        // other three paddings stay as they are.
        setPadding(paddingStart, paddingTop, if (res != null) 2.toPx() else 8.toPx(), paddingBottom)
    }

    private fun ViewGroup.bind(data: ProductBadge?, dsaUIModel: DSAUIModel?) {
        val isVisible = data != null && run {
            findViewById<View>(R.id.ivDSAInfo).apply {
                visibility = if (dsaUIModel != null) View.VISIBLE else View.GONE
                // The listener is always set, but a click passes the model to
                // DSADialogObserverImpl.update only when dsaUIModel is non-null.
                setOnClickListener {
                    dsaUIModel?.let { DSADialogObserverImpl.update(it) }
                }
            }
            findViewById<TextView?>(R.id.tvInnerPromotedBadge)?.apply {
                setTextAndVisibility(data.label)
            }

            backgroundTintList = ColorStateList.valueOf(data.color ?: defaultBackgroundColor)

            true
        }

        // apply visibility
        visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun LinearLayoutCompat.bind(data: ProductBadge?) {
        val isVisible = data != null && run {
            // set background color
            backgroundTintList = ColorStateList.valueOf(data.color ?: defaultBackgroundColor)

            findViewById<TextView>(R.id.tvCampaignBadge).bind(data)
            // The child badge goes through the same TextView.bind, so a null child hides that
            // label.
            findViewById<TextView>(R.id.tvCampaignBadgeChild).bind(data.child)
            findViewById<FlashDealsTimerView>(R.id.tvCampaignTimerView).bind(data.campaignTimerDate)

            true
        }

        // set visibility
        visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun FlashDealsTimerView.bind(
        countDownStopTime: Date?,
        listener: FlashDealsTimerView.TimerListener? = null
    ) {
        val isVisible =
            countDownStopTime != null && countDownStopTime.time > DateUtils.now() && run {
                startUpdatingTimer(countDownStopTime.time)
                timerCallback = object : FlashDealsTimerView.TimerListener {
                    // Forwards completion to the optional listener. With the default null
                    // listener, completion does nothing.
                    override fun onComplete() = listener?.onComplete() ?: Unit
                }

                true
            }
        // set visibility
        visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
