/*
 * Stacks one CartLineVoucher per model in a vertical list and hides itself when there is nothing
 * to show.
 */
package ro.calmero.android.cleancode.cart_new.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import ro.calmero.android.cleancode.cart_new.domain.model.LineVouchersUIModel
import ro.calmero.android.databinding.ViewLineVouchersBinding

class CartLineVouchers @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }

    var binding: ViewLineVouchersBinding = ViewLineVouchersBinding.inflate(
        LayoutInflater.from(context),
        this,
    )

    /**
     * A null or empty list hides the view; removing all children first keeps repeated binds from
     * piling up rows, and each new row takes the context of the binding's root.
     */
    fun bind(data: List<LineVouchersUIModel>?) {
        isVisible = !data.isNullOrEmpty()
        val parent = binding.root
        removeAllViews()
        data?.forEach { voucher ->
            val view = CartLineVoucher(parent.context)
            view.bind(voucher)
            addView(view)
        }
    }
}
