/*
 * Holds an empty spacer row with no bind step; the layout id is exposed for whoever inflates it.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R

class ProductDetailsSpaceVH(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        val RES_ID_LAYOUT = R.layout.item_product_details_space
    }

}
