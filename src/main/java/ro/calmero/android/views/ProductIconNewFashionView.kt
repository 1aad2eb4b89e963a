/*
 * Product icon variant whose only change is the layout, which the parent ProductIconView inflates
 * through the overridden getLayoutId hook.
 */
package ro.calmero.android.views

import android.content.Context
import android.util.AttributeSet
import ro.calmero.android.R

class ProductIconNewFashionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProductIconView(context, attrs, defStyleAttr, 0) {

    override fun getLayoutId(): Int {
        return R.layout.include_product_icon_new_fashion
    }

}
