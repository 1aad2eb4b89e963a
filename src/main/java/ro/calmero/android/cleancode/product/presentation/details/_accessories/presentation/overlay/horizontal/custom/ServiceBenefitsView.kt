/*
 * Shows one service benefit as a row. The constructor inflates the row layout into this
 * LinearLayout, and bind writes the benefit's title into that layout's text view.
 */
package ro.calmero.android.cleancode.product.presentation.details._accessories.presentation.overlay.horizontal.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import ro.calmero.android.R
import ro.calmero.android.holders.ServiceBenefit

class ServiceBenefitsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.item_benefit_service, this)
    }

    fun bind(serviceBenefit: ServiceBenefit) {
        // The text view is looked up by id on each call rather than kept in a field.
        findViewById<TextView>(R.id.tvServiceBenefit).text = serviceBenefit.title
    }
}
