/*
 * Shows a product's other offers in a RecyclerView, where all rows use one layout chosen from the
 * arguments: resealed rows or vendor offer rows. Binding hands each item to the matching holder
 * and sends a product impression the first time each position is bound. Two remote-config flags
 * are read when the adapter is constructed and then passed into the holders.
 */
package ro.calmero.android.cleancode.product.presentation.details._othervendors.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.adapters.RecyclerViewArrayAdapter
import ro.calmero.android.cleancode._common.RemoteConfigInjection
import ro.calmero.android.cleancode.product.presentation.details._othervendors.presentation.OtherOffersArgs
import ro.calmero.android.cleancode.product.presentation.details._othervendors.presentation.adapter.viewholder.ResealedVH
import ro.calmero.android.cleancode.product.presentation.details._othervendors.presentation.adapter.viewholder.VendorProductVH
import ro.calmero.android.cleancode.product.presentation.details._othervendors.utils.asTrackingConstant
import ro.calmero.android.cleancode.product.presentation.details._othervendors.utils.isResealedType
import ro.calmero.android.holders.Product
import ro.calmero.android.utils.objects.tracking.TrackableProduct
import ro.calmero.android.utils.objects.tracking.TrackingManager

typealias OtherOffersDataObject = Product

class VendorOffersAdapter(
    private val args: OtherOffersArgs,
    private val vendorCallback: VendorProductVH.VendorItemListener,
    private val itemListener: ResealedVH.ResealedItemListener?,
    private val badgesTypeToDisplay: List<String>? = null,
) : RecyclerViewArrayAdapter<OtherOffersDataObject, RecyclerView.ViewHolder>() {

    private var currentProduct: Product = args.product

    /**
     * Replaces the listed items through setNewItems and records the primary product; the set of
     * positions already tracked is kept, so positions are not tracked again after the list
     * changes.
     */
    fun setItems(products: List<OtherOffersDataObject>, primaryProduct: Product) {
        setNewItems(products)
        currentProduct = primaryProduct
    }

    /**
     * The type depends only on args and never on position, so every row in the list shares the
     * same holder type.
     */
    override fun getItemViewType(position: Int) =
        when (args.isResealedType()) {
            true -> viewTypeResealed
            else -> viewTypeOffer
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            viewTypeResealed -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_product_resealed, parent, false)
                ResealedVH(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_product_vendor, parent, false)
                // Vendor rows receive the rating flag, the click callback and the optional filter
                // of badge types.
                VendorProductVH(view, isVendorRatingEnabled, vendorCallback, badgesTypeToDisplay)
            }
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: OtherOffersDataObject = getItem(position)

        // Resealed rows are bound with the item's offer and the product from args, along with the
        // optional listener and the buyback redesign flag.
        when (holder) {
            is VendorProductVH -> holder.bind(item)
            is ResealedVH -> holder.bind(
                item.offer,
                args.product,
                itemListener,
                true,
                isRedesignBuybackEnabled,
            )
        }

        /* TRACKING */
        if (!itemsPositionViewed.contains(position)) {
            // Rebinding a recycled row, such as scrolling back to position 2, finds the position
            // already in the set and sends no second impression.
            itemsPositionViewed.add(position)

            TrackingManager.trackProductImpression(
                holder.itemView.context,
                TrackableProduct.fromProduct(item),
                position,
                args.asTrackingConstant(),
                null,
            )
        }
    }

    /* ----- tracking ----- */

    private val itemsPositionViewed = mutableSetOf<Int>()

    // Read once when the adapter is created
    private val isVendorRatingEnabled: Boolean = RemoteConfigInjection
        .provideRemoteConfigAdapter()
        .getBoolean("is_seller_rating_enabled")

    /**
     * Like the rating flag, this is read once when the adapter is created.
     */
    private val isRedesignBuybackEnabled: Boolean = RemoteConfigInjection
        .provideRemoteConfigAdapter()
        .getBoolean("is_buyback_redesign_enabled")

    /**
     * The two view-type codes used by getItemViewType and onCreateViewHolder.
     */
    companion object {
        private const val viewTypeOffer = 0
        private const val viewTypeResealed = 1
    }
}
