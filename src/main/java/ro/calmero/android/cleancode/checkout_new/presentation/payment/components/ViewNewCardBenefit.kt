/*
 * Shows one benefit string in a FrameLayout that holds the inflated new card benefit layout.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.payment.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ro.calmero.android.databinding.ViewNewCardBenefitBinding

class ViewNewCardBenefit @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private val binding = ViewNewCardBenefitBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Takes a non-null String and assigns it straight to the text view, with no visibility
     * handling here.
     */
    fun bind(benefit: String) {
        binding.tvBenefit.text = benefit
    }
}
