/*
 * Renders a product brand row and reports its first appearance on screen for tracking. A full bind
 * (no payloads) loads the logo with Glide, shows the "see details" label only when a details URL
 * exists, and sets a click listener that forwards that URL. A partial bind whose first payload is
 * the adapter's IN_VIEW_PORT marker only sends a view interaction to TrackingManager. The tracked
 * flag on the item keeps that event to a single report per item instance.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.v2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.home.presentation.view.adapter.HomeContentAdapter
import ro.calmero.android.cleancode.product.domain.model.v2.ProductDetailsItemBrand
import ro.calmero.android.databinding.ItemProductDetailsBrandBinding
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.constants.ViewInteraction

class ProductDetailsBrandVH(view: View, private val onBrandLogoClickFn: ((brandLogoUrl: String) -> Unit)) : RecyclerView.ViewHolder(view) {
    private val binding = ItemProductDetailsBrandBinding.bind(itemView)

    /**
     * Empty payloads mean a full rebind; a non-empty list whose first entry is anything other than
     * IN_VIEW_PORT does nothing.
     */
    fun bind(item: ProductDetailsItemBrand, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            Glide.with(itemView.context).load(item.logoUrl).into(binding.ivLogo)
            binding.tvSeeDetails.visibility = if (item.detailsUrl.isNullOrEmpty()) View.GONE else View.VISIBLE

            // The listener is replaced on every full bind, so it always captures the current item.
            itemView.setOnClickListener {
                if (item.detailsUrl?.isNotEmpty().normalize()) onBrandLogoClickFn.invoke(item.detailsUrl.orEmpty())
            }
        } else if (payloads[0] == HomeContentAdapter.Payload.IN_VIEW_PORT) {
            // The flag is set before the tracking call, and it lives on the item rather than the
            // holder, so it survives recycling.
            if (!item.hasBeenTracked()) {
                item.markAsTracked()
                TrackingManager.trackBrandLogoInteractions(ViewInteraction.view, item.name)
            }
        }
    }

    companion object {
        val layout = R.layout.item_product_details_brand
    }
}
