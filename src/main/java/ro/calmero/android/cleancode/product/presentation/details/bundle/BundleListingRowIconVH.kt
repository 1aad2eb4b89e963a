/*
 * Shows one product's picture, loaded through Glide from the URL that ProductImageUtil picks for
 * the recommendation image type, and reports a tap on it to the listener along with the product.
 */
package ro.calmero.android.cleancode.product.presentation.details.bundle

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ro.calmero.android.cleancode.product.util.ProductImageType
import ro.calmero.android.cleancode.product.util.ProductImageUtil
import ro.calmero.android.databinding.ItemBundleDisplayRowIconBinding
import ro.calmero.android.holders.Product

/**
 * One product picture in a bundle's row of icons; a tap opens that product.
 */
class BundleListingRowIconVH(private val binding: ItemBundleDisplayRowIconBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Implemented by the owner of the icons adapter, which receives every tap on a bundle picture.
     */
    interface ProductIconVhListener {
        fun onProductDetailsClick(product: Product, itemAdapterPosition: Int)
    }

    fun bind(product: Product, listener: ProductIconVhListener?) {
        Glide.with(itemView.context)
            .load(ProductImageUtil.getBestImageUrl(product, ProductImageType.RECOMMENDATION))
            .into(binding.ivPicture)
        binding.ivPicture.setOnClickListener {
            // The position is read when the tap happens, not at bind time, so it matches the
            // holder's place at that moment and can be NO_POSITION while the holder is detached.
            listener?.onProductDetailsClick(product, bindingAdapterPosition)
        }
    }
}
