/*
 * A ConstraintLayout that inflates the cart gift line layout into itself and shows a gift's name
 * formatted through the cart_gift_title string. The name view is hidden when the formatted text is
 * null or empty.
 */
package ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.vendor.line

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.phrase.Phrase
import android.widget.TextView
import ro.calmero.android.R
import ro.calmero.android.holders.LineSingle

private val View.tv_cart_gift_name: TextView get() = findViewById(R.id.tv_cart_gift_name)

class CartGiftLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr){

    init {
        // Passing this as root attaches the inflated children to this layout, so the TextView
        // lookup below finds them inside it.
        inflate(context, R.layout.include_cart_gift_line, this)
    }

    fun bindGift(gift: LineSingle){
        val nameText = formattedName(gift)
        tv_cart_gift_name.apply {
            visibility = if (nameText.isNullOrEmpty()) {
                View.GONE
            } else {
                text = nameText
                View.VISIBLE
            }
        }
    }

    private fun formattedName(gift: LineSingle): CharSequence? =
        Phrase.from(resources, R.string.cart_gift_title)
                .put("gift_name", gift.name)
                .format()
}
