/*
 * Shows one product banner image in a RecyclerView row. Adapter payloads can re-show it, hide it
 * or report an impression; with no payloads the row is fully bound. The row reads its banner,
 * screen width and tracked flag from the item. Both callbacks receive the banner together with the
 * fixed position string from the companion.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.fashion

import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.setImageAndVisibility
import ro.calmero.android.cleancode.home.presentation.view.adapter.HomeContentAdapter
import ro.calmero.android.cleancode.product.domain.model.fashion.ProductDetailsItemFashionBanner
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.AdapterProductDetailsContent
import ro.calmero.android.databinding.ItemProductDetailsFashionBannerBinding
import ro.calmero.android.holders.Banner

class ProductDetailsFashionBannerVH(view: View,
                                    private val onBannerSelectedFn: ((Banner, String) -> Unit)? = null,
                                    private val onBannerImpressionFn: ((Banner, String) -> Unit)? = null
) :
        RecyclerView.ViewHolder(view) {

    companion object {
        @LayoutRes
        val layout = R.layout.item_product_details_fashion_banner

        const val positionProductBanner = "0"
    }

    private val binding = ItemProductDetailsFashionBannerBinding.bind(itemView)

    /**
     * Non-empty payloads are handled one by one in list order, and any value not matched by the
     * when is ignored. An empty list means a full bind.
     */
    fun bind(item: ProductDetailsItemFashionBanner, payloads: List<Any>) {
        if (payloads.isEmpty().not())
            payloads.forEach {
                when (it) {
                    AdapterProductDetailsContent.Payload.ON_ACTIVITY_RESUME -> bindBanner(item.banner, item.screenWidth)
                    HomeContentAdapter.Payload.IN_VIEW_PORT -> {
                        // The item's tracked flag keeps repeated IN_VIEW_PORT payloads to a single
                        // impression. The item is only marked when a banner exists, so an item
                        // whose banner is still null can report later.
                        if (item.hasBeenTracked().not()) {
                            item.banner?.let { banner ->
                                item.markAsTracked()
                                onBannerImpressionFn?.invoke(banner, positionProductBanner)
                            }
                        }
                    }
                    AdapterProductDetailsContent.Payload.SHOW_BANNER -> bindBanner(item.banner, item.screenWidth)
                    AdapterProductDetailsContent.Payload.HIDE_BANNER -> binding.ivBanner.hide()
                }
            }
        else
            bindBanner(item.banner, item.screenWidth)
    }

    /**
     * A null banner hides the image. Otherwise the image is loaded with the screen width, and the
     * click listener is set again so it captures the current banner rather than one from an
     * earlier bind.
     */
    private fun bindBanner(productBanner: Banner?, screenWidth: Int) {
        productBanner?.let { banner ->
            binding.ivBanner.setImageAndVisibility(banner.image, View.GONE, screenWidth)

            binding.ivBanner.setOnClickListener {
                onBannerSelectedFn?.invoke(banner, positionProductBanner)
            }
        } ?: binding.ivBanner.hide()
    }
}
