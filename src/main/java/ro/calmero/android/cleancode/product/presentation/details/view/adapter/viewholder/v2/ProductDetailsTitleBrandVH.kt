/*
 * Shows the brand name and, on click, forwards the brand's mobile URL when it is present and
 * non-empty.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.v2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.product.domain.model.v2.ProductDetailsItemTitleBrand
import ro.calmero.android.databinding.ItemProductDetailsTitleBrandBinding

class ProductDetailsTitleBrandVH(view: View, private val onBrandNameClickFn: ((brandUrl: String) -> Unit)) : RecyclerView.ViewHolder(view) {
    private val binding = ItemProductDetailsTitleBrandBinding.bind(itemView)

    fun bind(item: ProductDetailsItemTitleBrand) {
        binding.tvName.text = item.brandName

        // The listener is replaced on every bind so it uses the current item's URL.
        itemView.setOnClickListener {
            // The nullable emptiness check is passed through normalize() for the condition, and
            // orEmpty() supplies the non-null String the callback requires.
            if (item.brandMobileUrl?.isNotEmpty().normalize()) onBrandNameClickFn.invoke(item.brandMobileUrl.orEmpty())
        }
    }

    companion object {
        val layout = R.layout.item_product_details_title_brand
    }
}
