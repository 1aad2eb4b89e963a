/*
 * Holds the views of a product item layout, found by id, so price, discount, title, image,
 * multiplier, add-to-cart and recycle-warranty views can be reached through one object. The
 * companion bind looks each view up once on the given root and wraps the results; every field is
 * nullable, so a layout lacking any of these ids still binds and leaves that field null.
 */
package ro.calmero.android.cleancode.product.presentation.details._metro

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import ro.calmero.android.R
import ro.calmero.android.cleancode.ui.ListingAddToCartView

class MetroVHBinding(
    val tvPrice: AppCompatTextView?,
    val tvUnitPrice: AppCompatTextView?,
    val tvDiscount: AppCompatTextView?,
    val tvOldPrice: AppCompatTextView?,
    val tvLegalPrice: AppCompatTextView?,
    val productImage: AppCompatImageView?,
    val tvMultiplier: AppCompatTextView?,
    val tvTitle: AppCompatTextView?,
    val addToCart: ListingAddToCartView?,
    val rlPriceRecycleWarranty: ViewGroup?,
    val tvPriceRecyclerWarranty: TextView?,
    val ivInfoRecycleWarranty: View?
) {
    companion object {
        /**
         * Field names do not always match ids: productImage comes from ivProduct and addToCart
         * from avAddToCart.
         */
        fun bind(view: View): MetroVHBinding = MetroVHBinding(
            tvPrice = view.findViewById(R.id.tvPrice),
            tvUnitPrice = view.findViewById(R.id.tvUnitPrice),
            tvDiscount = view.findViewById(R.id.tvDiscount),
            tvOldPrice = view.findViewById(R.id.tvOldPrice),
            productImage = view.findViewById(R.id.ivProduct),
            tvLegalPrice = view.findViewById(R.id.tvLegalPrice),
            tvMultiplier = view.findViewById(R.id.tvMultiplier),
            tvTitle = view.findViewById(R.id.tvTitle),
            addToCart = view.findViewById(R.id.avAddToCart),
            rlPriceRecycleWarranty = view.findViewById(R.id.rlPriceRecycleWarranty),
            tvPriceRecyclerWarranty = view.findViewById(R.id.tvPriceRecyclerWarranty),
            ivInfoRecycleWarranty = view.findViewById(R.id.ivInfoRecycleWarranty)
        )
    }
}
