/*
 * Holds one incentive row and writes the item's label into it. The binding is made once per
 * holder, so rebinding on recycle only sets text.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder

import android.view.View

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.R
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemAvailabilityIncentive
import ro.calmero.android.databinding.ItemProductDetailsAvailabilityIncentiveBinding

class ProductDetailsAvailabilityIncentiveVH(view: View) :
    RecyclerView.ViewHolder(view) {

    private val binding = ItemProductDetailsAvailabilityIncentiveBinding.bind(view)

    fun bind(item: ProductDetailsItemAvailabilityIncentive) {
        binding.tvLabel.text = item.data
    }

    companion object {
        /**
         * The delegate inflates this layout, and the binding made at construction expects the
         * views it contains.
         */
        @LayoutRes
        val RES_ID_LAYOUT: Int = R.layout.item_product_details_availability_incentive
    }
}
