/*
 * Shows one gift row: a clickable name, plus an optional recycle-warranty price with an info icon.
 * Both callbacks are fixed at construction and may be null, in which case the matching clicks do
 * nothing. The layout is inflated once in init, and bind fills it for a given LineSingle.
 */
package ro.calmero.android.cleancode.cart_new.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode.cart.domain.utils.getRecycleWarrantyFormatted
import ro.calmero.android.databinding.GiftLineBinding
import ro.calmero.android.holders.LineSingle

class GiftNewLine @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val onClickProductFn: ((partNumberKey: String, isAdultOnly: Boolean) -> Unit)? = null,
    private val onRecycleWarrantyInfoIconClickFn: ((description: String) -> Unit)? = null
) : ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var binding: GiftLineBinding

    init {
        binding = GiftLineBinding.inflate(LayoutInflater.from(context), this)
    }

    fun bind(gift: LineSingle, isAdultOnly: Boolean) = with(binding) {
        tvGiftName.setTextAndVisibility(gift.name)
        tvGiftName.setOnClickListener {
            // A missing partNumberKey is passed on as an empty string, not null.
            onClickProductFn?.invoke(gift.partNumberKey.orEmpty(), isAdultOnly)
        }
        bindRecycleWarranty(gift)
    }

    private fun bindRecycleWarranty(gift: LineSingle) = with(binding) {
        // The price text exists only when the gift has a recycleWarranty. It is formatted with the
        // currency from priceInfo, which may itself be null.
        val recyclerWarrantyPrice: CharSequence? = gift.recycleWarranty?.let {
            val priceInfo = gift.priceInfo
            getRecycleWarrantyFormatted(
                currency = priceInfo?.currency,
                recycleWarranty = it
            )
        }
        tvRecyclerWarranty.setTextAndVisibility(recyclerWarrantyPrice)

        val description = gift.recycleWarranty?.description
        // The icon is shown only for a non-empty description. The listener is set either way and
        // passes an empty string when the description is null.
        ivInfoRecycleWarranty.isVisible = description.isNullOrEmpty().not()
        ivInfoRecycleWarranty.setOnClickListener {
            onRecycleWarrantyInfoIconClickFn?.invoke(description.orEmpty())
        }
    }

    companion object {
        val layout = R.layout.gift_line
    }
}
