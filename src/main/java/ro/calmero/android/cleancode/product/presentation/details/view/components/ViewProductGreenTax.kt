/*
 * Card that shows a green tax line and a compliance disclaimer from one
 * ProductDetailsItemGreenTax. It inflates its layout into itself when created and fills that
 * layout on each bind.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemGreenTax

class ViewProductGreenTax : CardView {

    /**
     * These overloads let the card be built from code or inflated from XML, with or without a
     * default style attribute.
     */
    @JvmOverloads
    constructor(ctx: Context, attrs: AttributeSet? = null) : super(ctx, attrs)

    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(ctx, attrs, defStyleAttr)

    init {
        inflate(context, R.layout.include_product_greentax, this)
    }

    fun bind(data: ProductDetailsItemGreenTax) {
        with(data) {
            findViewById<TextView>(R.id.tvGreenTaxLabel).setTextAndVisibility(greenTax)
            findViewById<TextView>(R.id.tvLegalDisclaimer).setTextAndVisibility(complianceDisclaimer)

            // Separator only shown when both texts are present
            findViewById<View>(R.id.separator).isVisible = greenTax?.isNotEmpty().normalize() && complianceDisclaimer?.isNotEmpty().normalize()
        }
    }
}
