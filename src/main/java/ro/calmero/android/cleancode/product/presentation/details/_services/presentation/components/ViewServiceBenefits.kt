/*
 * Shows one service benefit as a line of text with an icon, inflating its layout into itself when
 * it is constructed.
 */
package ro.calmero.android.cleancode.product.presentation.details._services.presentation.components

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode.product.presentation.details._services.domain.model.ItemServiceBenefit
import ro.calmero.android.databinding.ViewServiceBenefitsBinding

class ViewServiceBenefits @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewServiceBenefitsBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    fun bind(serviceBenefit: ItemServiceBenefit, isForAtcModal: Boolean = false) {
        // Nothing changes when the benefit has no title or the view has no children. Because the
        // layout is inflated with attachToRoot true, it is normally the single child.
        serviceBenefit.benefit.title?.takeIf { childCount != 0 }?.let { text ->
            binding.tvBenefit.text = text

            // Icon tints are set only for the modal variant. Otherwise the layout's own tints
            // remain, and a later bind with false does not undo tints set by an earlier true.
            if (isForAtcModal) {
                binding.ivBenefit.apply {
                    backgroundTintList =
                        ColorStateList.valueOf(context.getColorCompat(R.color.primary_icon_background))
                    imageTintList =
                        ColorStateList.valueOf(context.getColorCompat(R.color.card_primary_background))
                }
            }
        }
    }
}
