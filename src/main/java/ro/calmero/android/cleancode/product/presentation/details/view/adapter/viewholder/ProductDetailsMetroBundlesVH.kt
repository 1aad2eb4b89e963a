/*
 * Adapts a ViewProductMetroBundles root view as a list row. Each bind installs a listener that
 * forwards vendor, info-bubble and bundle clicks to the constructor callbacks. It also installs a
 * see-more listener, then hands the offer and data to the view. The item view must be a
 * ViewProductMetroBundles, or the cast throws ClassCastException.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.cleancode.product.data.model.MetroModel
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemMetroBundles
import ro.calmero.android.cleancode.product.presentation.details._metro.ViewProductMetroBundles
import ro.calmero.android.holders.Vendor

class ProductDetailsMetroBundlesVH(
    view: View,
    private val onMetroBundlesClickFn: (String, Int) -> Unit,
    private val onMetroVendorClickFn: (Vendor) -> Unit,
    private val onMetroAddMoreClickFn: (MetroModel) -> Unit,
    private val onClickInfoBubbleFn: ((String) -> Unit)?
) : RecyclerView.ViewHolder( view ) {

    fun bind( item : ProductDetailsItemMetroBundles ) {
        (itemView as ViewProductMetroBundles).apply {
            setOnClickAddToCartListener(object : ViewProductMetroBundles.OnMetroListener{
                override fun onVendorClickListener(vendor: Vendor) {
                    onMetroVendorClickFn(vendor)
                }

                override fun onClickInfoBubble(message: String) {
                    onClickInfoBubbleFn?.invoke(message)
                }

                override fun onClick(bundlePromoPack: String?) {
                    // A null promo pack is sent as an empty string. adapterPosition is read at
                    // click time, so it can be RecyclerView.NO_POSITION once the holder is no
                    // longer bound.
                    onMetroBundlesClickFn(bundlePromoPack.orEmpty(), adapterPosition)
                }

            } )
            setOnClickSeeMoreListener {
                // The MetroModel is built from the offer and data of the item captured in this
                // bind.
                onMetroAddMoreClickFn(MetroModel(item.offer, item.data ))
            }
            bind( item.offer , item.data )
        }
    }

    companion object {
        val RES_ID_LAYOUT = ro.calmero.android.R.layout.item_product_details_metro_bundles
    }
}
