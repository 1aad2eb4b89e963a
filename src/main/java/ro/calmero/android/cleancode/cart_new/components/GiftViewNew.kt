/*
 * Shows a card listing a line's gifts. Each bind empties llGifts and then adds one freshly built
 * GiftNewLine per gift, in list order. Every row gets the same two callbacks and adult-only flag.
 */
package ro.calmero.android.cleancode.cart_new.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.material.card.MaterialCardView
import ro.calmero.android.R
import ro.calmero.android.databinding.GifsViewBinding
import ro.calmero.android.holders.LineSingle

class GiftViewNew @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    lateinit var binding: GifsViewBinding

    init {
        binding = GifsViewBinding.inflate(LayoutInflater.from(context), this)
    }

    fun bind(
        gifts: List<LineSingle>,
        isAdultOnly: Boolean,
        onClickProductFn: ((partNumberKey: String, isAdultOnly: Boolean) -> Unit)? = null,
        onRecycleWarrantyInfoIconClickFn: ((description: String) -> Unit)? = null
    ) = with(binding) {
        // Clearing first keeps rows from an earlier bind from piling up when the card is rebound.
        // An empty list leaves the card with no rows.
        llGifts.removeAllViews()

        for (gift in gifts) {
            // The callbacks go in through the constructor because GiftNewLine takes them only
            // there. A new row is created per gift, not reused.
            val giftLineView = GiftNewLine(
                context = llGifts.context,
                onClickProductFn = onClickProductFn,
                onRecycleWarrantyInfoIconClickFn = onRecycleWarrantyInfoIconClickFn
            )
            giftLineView.bind(gift, isAdultOnly)
            llGifts.addView(giftLineView)
        }
    }

    companion object {
        val layout = R.layout.gifs_view
    }
}
