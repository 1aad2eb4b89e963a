/*
 * Callbacks for product rows in the recurrent-products list, each given the product and its
 * adapter position.
 */
package ro.calmero.android.cleancode.cart.presentation.view.recurrent

import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.cleancode.cart.domain.model.RecurrentProductWithTrackingData

interface RecurrentItemAdapterListener {
    /**
     * The view holder is passed through so the receiver can act on the tapped row itself.
     */
    fun onProductAddToCart(recurrentProduct: RecurrentProductWithTrackingData, viewHolder: RecyclerView.ViewHolder, productPosition: Int)
    fun onProductClick(recurrentProduct: RecurrentProductWithTrackingData, productPosition: Int)
}
