package ro.calmero.android.cleancode.product.presentation.details.view.components

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColorCompat

class ViewProductGeniusBenefits @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(ctx, attrs, defStyleAttr) {

    init {
        // Inflates with this view as root, so the benefit icon and label are looked up by id on
        // every bind.
        inflate(context, R.layout.view_product_genius_benefit, this)
    }

    fun bind(@ColorRes benefitResId: Int, benefitLabel: CharSequence) {
        // The argument is a color resource id, not a color value; it is resolved against the
        // context before tinting the icon.
        findViewById<ImageView>(R.id.ivBenefit).setColorFilter(context.getColorCompat(benefitResId))
        findViewById<TextView>(R.id.tvBenefit).text = benefitLabel
    }
}
