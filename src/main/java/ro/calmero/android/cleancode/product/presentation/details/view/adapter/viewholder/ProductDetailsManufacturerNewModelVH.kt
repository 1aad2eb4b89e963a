/*
 * Binds a new-model manufacturer entry in the product details list. bind picks a listing-sized
 * image URL for the item's screen width and fills in the name and availability. It then makes the
 * card report the item's formatted URL with the NewModel type when clicked. The view binding is
 * created once from the holder's view and reused on every bind.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.cleancode._common.extensions.setImageAndVisibility
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemManufacturer
import ro.calmero.android.cleancode.product.presentation.details._manufacturer.domain.model.ProductManufacturerType
import ro.calmero.android.cleancode.product.util.ProductImageType
import ro.calmero.android.cleancode.product.util.ProductImageUtil
import ro.calmero.android.databinding.ItemProductDetailsManufacturerModelsNewModelBinding

class ProductDetailsManufacturerNewModelVH(
    view: View ,
    private val onProductManufacturerClickFn : ( ( String , ProductManufacturerType ) -> Unit )? = null
) : RecyclerView.ViewHolder( view ) {

    /**
     * The view passed to the constructor must be inflated from RES_ID_LAYOUT, since it is bound
     * with the matching binding class.
     */
    private val binding = ItemProductDetailsManufacturerModelsNewModelBinding.bind( view )

    fun bind( data : ProductDetailsItemManufacturer ) {
        // With no image list, or no image close to the chosen width, the icon is cleared so a
        // recycled row does not keep an older product's image.
        data.image
            ?.let { images ->
                val bestImageSize
                    = ProductImageUtil.getBestImageSize( ProductImageType.LISTING , data.screenWidth )

                // The target width comes from the LISTING image type and the item's screen width;
                // the URL closest to it is loaded through setImage.
                ProductImageUtil.getClosestImageToWidth( images , bestImageSize )
                    ?.let( ::setImage )
            }
            ?: binding.ivProductIcon.setImageDrawable( null )
        // A null name becomes empty text, so a recycled row does not keep the previous name.
        binding.tvProductName.text =
            data.name ?: ""
        // The availability view is bound only when the item carries an availability.
        data.availability
            ?.let { availabilityType ->
                binding.tvProductAvailability.bind( availabilityType )
            }
        binding.cvProductNewModel
            .setOnClickListener {
                // Nothing is reported when the url, its formattedUrl or the callback is null; the
                // listener is replaced on each bind.
                data.url?.formattedUrl
                    ?.let {
                        onProductManufacturerClickFn?.invoke( it , ProductManufacturerType.NewModel )
                    }
            }
    }

    private fun setImage(imageUrl: String) {
        binding.ivProductIcon.setImageAndVisibility(imageUrl, View.GONE)
    }

    companion object {
        /**
         * Layout that matches this holder's view binding; the adapter's inflated view for this row
         * type must come from it.
         */
        val RES_ID_LAYOUT = ro.calmero.android.R.layout.item_product_details_manufacturer_models_new_model
    }
}
