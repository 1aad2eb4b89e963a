/*
 * Binds the fashion product-details row that shows the product name, the resealed description and
 * an optional brand logo. bind sets the two texts and then hands logo handling to
 * bindBrandLogoIfEnabled. The tracked flag lives on the item, not the holder, so the logo view
 * event is sent at most once per item across rebinds and recycled holders.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.fashion

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.original
import ro.calmero.android.cleancode._common.extensions.getResealedDescription
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.nameWithBrand
import ro.calmero.android.cleancode._common.extensions.setImageAndVisibility
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode.home.presentation.view.adapter.HomeContentAdapter
import ro.calmero.android.cleancode.product.domain.model.fashion.ProductDetailsItemFashionName
import ro.calmero.android.databinding.ItemProductDetailsFashionNameBinding
import ro.calmero.android.holders.ImageGallery
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.constants.ViewInteraction

class ProductDetailsFashionNameVH(
    view: View,
    private val onBrandLogoClickFn: (String) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val binding = ItemProductDetailsFashionNameBinding.bind(itemView)

    fun bind(item: ProductDetailsItemFashionName, payloads: MutableList<Any>) = with(binding) {
        tvName.text = item.product.nameWithBrand(item.resealed)
        tvResealedDescription.setTextAndVisibility(item.displayOffer.getResealedDescription(itemView.context))
        bindBrandLogoIfEnabled(item, payloads)
    }

    private fun ItemProductDetailsFashionNameBinding.bindBrandLogoIfEnabled(
        item: ProductDetailsItemFashionName,
        payloads: MutableList<Any>
    ) {
        if (item.isBrandLogoEnabled) {
            val originalLogo: ImageGallery? = item.brand?.image
            // Only the first payload is checked. Example: the first bind with [IN_VIEW_PORT] marks
            // the item and sends the view event, and a later bind with the same payload skips it
            // because hasBeenTracked is now true.
            if (payloads.isNotEmpty() && payloads[0] == HomeContentAdapter.Payload.IN_VIEW_PORT && !item.hasBeenTracked()) {
                item.markAsTracked()
                TrackingManager.trackBrandLogoInteractions(ViewInteraction.view, item.brand?.name)
            }
            ivBrandLogo.setImageAndVisibility(originalLogo?.original, View.GONE)
            // The listener is replaced on each bind so that it captures the current item. A tap
            // does nothing when the brand has no formatted URL, and in that case no click event is
            // tracked either.
            ivBrandLogo.setOnClickListener {
                item.brand?.url?.formattedUrl?.let {
                    TrackingManager.trackBrandLogoInteractions(ViewInteraction.click, item.brand?.name)
                    onBrandLogoClickFn(it)
                }
            }
        } else {
            ivBrandLogo.hide()
        }
    }

    companion object {
        val layout = R.layout.item_product_details_fashion_name
    }
}
