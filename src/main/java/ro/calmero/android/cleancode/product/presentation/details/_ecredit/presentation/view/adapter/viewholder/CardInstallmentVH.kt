/*
 * Renders one installment row: the monthly amount in the pair's second value, formatted with the
 * offer's currency, and a count label filled from a string resource with the pair's first value.
 */
package ro.calmero.android.cleancode.product.presentation.details._ecredit.presentation.view.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.databinding.ItemCardInstallmentBinding
import ro.calmero.android.holders.Offer
import ro.calmero.android.utils.PricesUtils

class CardInstallmentVH(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        val VIEW_LAYOUT = R.layout.item_card_installment
    }

    private val binding = ItemCardInstallmentBinding.bind(view)

    fun bind(data: Pair<String, Double>, offer: Offer?) {
        // The boolean and null arguments go to PricesUtils by position. A null offer, or any null
        // link on the way to the display name, passes a null currency.
        binding.tvPricePerMonth.text = PricesUtils.buildSpannableStringPrice(
            data.second, offer?.price?.currency?.name?.display, false,
            null, null, true, false
        )
        binding.tvNumberOfInstallments.text =
            String.format(itemView.resources.getString(R.string.label_number_of_rates), data.first)

    }
}
