/*
 * Shows one line of model fit details. The holder binds to a view that is already inflated from
 * RES_ID_LAYOUT, and its bind is called directly.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode.product.domain.model.FashionReferenceInfo
import ro.calmero.android.databinding.ItemProductDetailsFashionReferenceBinding

class ProductFashionReferenceVH(view: View)
    : RecyclerView.ViewHolder(view) {

    companion object {
        val RES_ID_LAYOUT = R.layout.item_product_details_fashion_reference
    }

    private val binding = ItemProductDetailsFashionReferenceBinding.bind(view)

    fun bind(data: FashionReferenceInfo) {

        // Fitting size and dimension are joined by one space, and missing parts become empty. A
        // size of "M" with no dimension gives "M ", and both missing gives " ".
        binding.tvFashionInfo.text = StringBuilder().run {
            append(data.data?.modelFittingSize.orEmpty())
            append(" ")
            append(data.data?.modelDimension.orEmpty())
        }.toString()

    }


}
