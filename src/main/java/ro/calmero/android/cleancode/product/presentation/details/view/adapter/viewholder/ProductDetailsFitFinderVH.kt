/*
 * Binds one fit-finder row. The item's fashion flag picks the row background and hides the
 * divider, and a non-null label is shown after a localized size prefix. Clicking the row passes
 * the bound item to the callback from the constructor.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsFitFinder

class ProductDetailsFitFinderVH(
    private val view: View,
    private val onItemClickFn: (ProductDetailsFitFinder) -> Unit
) : RecyclerView.ViewHolder(view) {

    companion object {
        val layoutResId: Int
            get() = R.layout.product_details_item_fit_finder
    }

    fun bind(item: ProductDetailsFitFinder) {
        val background = if (item.isFashionProduct) {
            R.drawable.rounded_emag_gray_rectangle_8dp
        } else {
            R.drawable.background_white
        }
        view.findViewById<ConstraintLayout>(R.id.clFitFinder).setBackgroundResource(background)
        val divider = view.findViewById<View>(R.id.divider)
        divider.visibility = if (item.isFashionProduct) View.GONE else View.VISIBLE

        // A null label leaves the text view as it was. For label "M", the text becomes the size
        // string, a space, then M.
        item.label?.let {
            val fitFinder = "${view.context.getString(R.string.product_details_fit_finder_size)} $it"

            view.findViewById<TextView>(R.id.tvFitFinder).text =
                fitFinder
        }

        itemView.setOnClickListener { onItemClickFn(item) }
    }

}
