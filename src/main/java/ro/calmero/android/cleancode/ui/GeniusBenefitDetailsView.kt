/*
 * Shows one benefit as an image, a title and a description, all inflated into this frame. Each
 * value is passed to the shared set-and-visibility extensions together with GONE as the visibility
 * they may apply.
 */
package ro.calmero.android.cleancode.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ro.calmero.android.cleancode._common.extensions.setImageAndVisibility
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.databinding.ViewGeniusBenefitDetailsBinding

class GeniusBenefitDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attach set to true makes the layout's views children of this frame at
     * construction, so no separate addView is needed.
     */
    private val binding = ViewGeniusBenefitDetailsBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(imageUrl: String?, title: String?, description: String?) {
        with(binding) {
            ivBenefitImage.setImageAndVisibility(imageUrl, GONE)
            tvBenefitTitle.setTextAndVisibility(title, GONE)
            tvBenefitDescription.setTextAndVisibility(description, GONE)
        }
    }
}
