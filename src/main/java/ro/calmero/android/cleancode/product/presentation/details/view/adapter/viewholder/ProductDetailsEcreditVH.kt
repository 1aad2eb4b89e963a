/*
 * Shows the e-credit row: the best installment value formatted as a price, and a plural-aware
 * count of credit offers. prefixSuffixAndCurrency supplies the price's prefix, suffix and currency
 * according to the app's current version type. The whole row is clickable through the callback set
 * in init.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode.app.EmagAppVersion
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemECredit
import ro.calmero.android.databinding.ItemProductDetailsEcreditBinding
import ro.calmero.android.utils.ConstantsApi
import ro.calmero.android.utils.PricesUtils

class ProductDetailsEcreditVH(view: View, onEcreditProductClickFn: () -> Unit) :
    RecyclerView.ViewHolder(view) {

    companion object {
        val RES_ID_LAYOUT = R.layout.item_product_details_ecredit
    }

    private val binding = ItemProductDetailsEcreditBinding.bind(view)

    init {
        itemView.setOnClickListener { onEcreditProductClickFn.invoke() }
    }

    fun bind(item: ProductDetailsItemECredit) {
        // The Triple is destructured in declared order (prefix, suffix, currency), so the names
        // here must match the order in which prefixSuffixAndCurrency builds it.
        val (prefix: String?, suffix: String, currencyFmt: String?) = prefixSuffixAndCurrency(item.currency)
        // If bestInstallment or its value is null, the text becomes null and the price view is
        // left empty.
        binding.tvEcreditPrice.text = item.bestInstallment?.value?.let { price ->
            PricesUtils.buildSpannableStringPrice(
                price,
                currencyFmt,
                false,
                prefix,
                suffix,
                true,
                false
            )
        }
        item.offersCount.toString().let {
            if (it.isNotEmpty()) {
                val valueQuantity = it.toIntOrNull() ?: 0
                // The count first picks the plural form and is then formatted into it, so 1 and 3
                // can use different wording; a string that does not parse as an integer counts as
                // 0.
                binding.tvTotalCreditOffers.resources.getQuantityString(R.plurals.label_offer_count, valueQuantity)
                    .also { valueResult ->
                        binding.tvTotalCreditOffers.text =
                            String.format(valueResult, valueQuantity)
                    }
                binding.tvTotalCreditOffers.visibility = View.VISIBLE
            } else {
                binding.tvTotalCreditOffers.visibility = View.GONE
            }
        }
    }

    private fun prefixSuffixAndCurrency(currencyFmt: String?): Triple<String?, String, String?> {
        val context = itemView.context
        // For the Hungary variant the currency is dropped and no prefix is used. Every other
        // variant gets the starting_with prefix and keeps the passed currency. The suffix is the
        // same in both cases.
        val isHungary = ConstantsApi.CURRENT_VERSION_TYPE == EmagAppVersion.Hungary
        val currency = if (isHungary) null else currencyFmt
        val prefix: String? = if (!isHungary) context.getString(R.string.starting_with) else null
        val suffix: String = context.getString(R.string.ecredit_suffix_label)
        return Triple(prefix, suffix, currency)
    }
}
