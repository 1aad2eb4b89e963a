package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder

import android.text.Spannable
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.show
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemOutOfStock
import ro.calmero.android.databinding.IncludeProductOutOfStockBinding
import ro.calmero.android.utils.PricesUtils
import ro.calmero.android.utils.getCurrencyDisplayName

class ProductDetailsOutOfStockVH(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        val RES_ID_LAYOUT = R.layout.include_product_out_of_stock
    }

    private val binding = IncludeProductOutOfStockBinding.bind(itemView)
    fun bind(data: ProductDetailsItemOutOfStock) {
        // Fashion products use a separate text view. Only the chosen one is shown and receives the
        // text.
        val tvContent = if (data.isFashion) binding.tvFashionContent else binding.tvContent

        if (data.isFashion) {
            binding.tvContent.hide()
            binding.tvFashionContent.show()
        } else {
            binding.tvContent.show()
            binding.tvFashionContent.hide()
        }

        // Text is set only when both the description and the price are present. Otherwise the view
        // is left empty.
        tvContent.text = null
        data.campaign.run {
            description?.let { desc ->
                price?.let { price ->
                    val buildSpannableStringPrice = PricesUtils.buildSpannableStringPrice(
                        price.toDouble(),
                        getCurrencyDisplayName(data.campaign.currency),
                        false,
                        null,
                        null,
                        true,
                        false
                    )

                    // The whole price span is coloured red, from index 0 to its length.
                    buildSpannableStringPrice.setSpan(
                        ForegroundColorSpan(
                            itemView.context.getColorCompat(R.color.emag_red)
                        ), 0, buildSpannableStringPrice.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    // the price is placed where the description holds its placeholder
                    val splits = desc.split("%price%")
                    // The description is expected to contain "%price%" once. With no placeholder,
                    // the price follows the description. Example: "Back at %price% soon" gives "Back at ", price, "
                    // soon".
                    tvContent.text = TextUtils.concat(splits[0], buildSpannableStringPrice, splits.getOrElse(1) { "" })
                }
            }
        }
    }
}
