package ro.calmero.android.cleancode.product.presentation.details.view.components

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import ro.calmero.android.R

class ViewProductGeniusBenefits @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(ctx, attrs, defStyleAttr) {

    init {
        // Inflates with this view as root, so the benefit icon and label are looked up by id on
        // every bind.
        inflate(context, R.layout.view_product_genius_benefit, this)
    }

    fun bind(@DrawableRes benefitResId: Int, benefitLabel: CharSequence) {
        // The item gives the benefit's icon (a check mark for a member), which the layout's empty image shows.
        findViewById<ImageView>(R.id.ivBenefit).setImageResource(benefitResId)
        findViewById<TextView>(R.id.tvBenefit).text = benefitLabel
    }
}
