/*
 * Supplies the row for ProductDetailsGeniusTrialUpcell items in the product details list, matched
 * by type. Unlike the other delegates here, it builds its holder from a generated view binding
 * rather than inflating a layout id. Its button callback, which receives a String, is optional.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsGeniusTrialUpcell
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.ProductGeniusTrialUpcellVH
import ro.calmero.android.databinding.ItemProductDetailsGeniusTrialBinding

class ProductDetailsGeniusTrialUpcellDelegate(private val onGeniusTrialBtnClickFn: ((String) -> Unit)? = null) :
    AbsListItemAdapterDelegate<ProductDetailsGeniusTrialUpcell, DisplayableProductDetailsItem, ProductGeniusTrialUpcellVH>() {

    /**
     * Inflating the binding with attachToRoot false keeps the parent's layout params while the
     * RecyclerView attaches the row. A null callback is passed through as is.
     */
    override fun onCreateViewHolder(parent: ViewGroup) = ProductGeniusTrialUpcellVH(
        binding = ItemProductDetailsGeniusTrialBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        onGeniusTrialBtnClickFn,
    )

    override fun isForViewType(item: DisplayableProductDetailsItem, items: MutableList<DisplayableProductDetailsItem>, position: Int) =
        item is ProductDetailsGeniusTrialUpcell

    override fun onBindViewHolder(item: ProductDetailsGeniusTrialUpcell, viewHolder: ProductGeniusTrialUpcellVH, payloads: MutableList<Any>) {
        viewHolder.bind(item)
    }
}
