/*
 * Draws one installment step of a payment plan: a numbered progress circle, optional dividers on
 * each side, a date and an amount. The divider visibility and step number come from XML attributes
 * and are fixed when the view is built. After that, bind fills the date and amount from a
 * CheckoutSliceInstallmentPlanValues, and bindDestination sets colors and fonts for checkout or
 * non-checkout screens. The two bind methods touch different properties, so they can be called in
 * either order.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.payment.components

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutSliceInstallmentPlanValues
import ro.calmero.android.databinding.IncludePaymentSliceInfoStepBinding
import ro.calmero.android.utils.formatTodayAndDayOfMonth

class ViewPaymentSliceStep @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    companion object {
        @LayoutRes
        private val layoutRes = R.layout.include_payment_slice_info_step

        /**
         * The visibility attributes are compared only with this value, so any other value hides
         * the divider with GONE rather than INVISIBLE.
         */
        private const val AttrDividerVisible = 0

        private const val AttrDividerInvisible = 1
    }

    private val binding: IncludePaymentSliceInfoStepBinding =
        IncludePaymentSliceInfoStepBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        context.obtainStyledAttributes(attributeSet, R.styleable.ViewPaymentSliceStep).run {
            val startDividerVisibility: Int
            val endDividerVisibility: Int
            val step: Int
            // Reads happen inside try so that the TypedArray is recycled even if a read throws.
            try {
                startDividerVisibility = getInteger(R.styleable.ViewPaymentSliceStep_startDividerVisibility, AttrDividerVisible)
                endDividerVisibility = getInteger(R.styleable.ViewPaymentSliceStep_endDividerVisibility, AttrDividerVisible)
                // With no step attribute the view shows step 1; step 3 sets the progress to 3 and
                // the label to "3".
                step = getInteger(R.styleable.ViewPaymentSliceStep_step, 1)
            } finally {
                recycle()
            }
            binding.dividerStart.setVisibility(
                if (startDividerVisibility == AttrDividerVisible) View.VISIBLE else View.GONE
            )
            val isEndDividerVisible = (endDividerVisibility == AttrDividerVisible)
            binding.dividerEnd.setVisibility(
                if (isEndDividerVisible) View.VISIBLE else View.GONE
            )
            binding.progress.progress = step
            binding.tvStep.text = step.toString()
        }
    }

    fun bind(planValueSlice: CheckoutSliceInstallmentPlanValues) {
        with(binding) {
            // A null date sets a null text, which leaves the date label empty.
            tvDate.text = planValueSlice.date?.let {
                formatTodayAndDayOfMonth(context, it)
            }
            tvPrice.text = planValueSlice.amount
        }
    }

    fun bindDestination(isInCheckout: Boolean) {
        with(binding) {
            // Checkout uses green for the step number and progress, while other screens use the
            // secondary icon background color.
            @ColorRes val colorRes = if (isInCheckout) R.color.misc_green else R.color.secondary_icon_background
            val color = context.getColorCompat(colorRes)
            tvStep.setTextColor(color)
            progress.progressTintList = ColorStateList.valueOf(color)

            // This lighter color tints the progress track and both dividers, so the connectors
            // match the track.
            @ColorRes val lightColorRes = if (isInCheckout) R.color.secondary_icon_background else R.color.tertiary_text
            val lightColor = context.getColorCompat(lightColorRes)
            progress.backgroundTintList = ColorStateList.valueOf(lightColor)
            dividerStart.backgroundTintList = ColorStateList.valueOf(lightColor)
            dividerEnd.backgroundTintList = ColorStateList.valueOf(lightColor)

            // Prices use the primary text color in checkout and the wallet color elsewhere.
            @ColorRes val priceColorRes = if (isInCheckout) R.color.primary_text else R.color.wallet
            tvPrice.setTextColor(context.getColorCompat(priceColorRes))

            @ColorRes val circleColorRes = if (isInCheckout) R.color.card_background else R.color.widget_background
            circleBackground.backgroundTintList = ColorStateList.valueOf(context.getColorCompat(circleColorRes))

            // The font family name comes from string resources and is applied in NORMAL style to
            // both the step number and the price, so only the family name changes between modes.
            @StringRes val fontNameRes = if (isInCheckout) R.string.font_name_roboto_regular else R.string.font_name_roboto_medium
            val fontName = context.getString(fontNameRes)
            val typeface = Typeface.create(fontName, Typeface.NORMAL)
            tvStep.typeface = typeface
            tvPrice.typeface = typeface
        }
    }
}
