/*
 * Fills a header with the service type's icon, the service title and one ViewServiceBenefits row
 * per benefit, all derived from the given ItemService.
 */
package ro.calmero.android.cleancode.product.presentation.details._services.presentation.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ro.calmero.android.cleancode.product.presentation.details._services.domain.model.ItemService
import ro.calmero.android.cleancode.product.presentation.details._services.domain.model.ItemServiceBenefit
import ro.calmero.android.databinding.ViewServiceHeaderBinding

class ViewServiceHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewServiceHeaderBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    fun bind(itemService: ItemService) {
        binding.ivService.setImageResource(itemService.serviceType.drawableResId)
        binding.tvService.text = itemService.getTitle()

        val benefits = ItemServiceBenefit.createAll(itemService)
        // Clearing first stops a rebind from stacking rows on top of those from earlier binds.
        binding.llBenefits.removeAllViews()
        benefits.forEach { benefit ->
            ViewServiceBenefits(binding.llBenefits.context).also {
                // Each row is bound with the default non-modal styling, so no icon tints are
                // applied.
                it.bind(benefit)
            }.run { binding.llBenefits.addView(this) }
        }
    }
}
