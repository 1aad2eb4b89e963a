/*
 * Supplies the gallery row of the product details list and wires into its holder each callback the
 * gallery uses: the image listener, scroll position reporting, PDF preview, and banner selection
 * and impression. The delegate only stores these callbacks and hands them over at holder creation;
 * it keeps no other state. Payloads from the adapter reach the holder unchanged, letting it tell a
 * partial refresh from a full bind.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemGallery
import ro.calmero.android.cleancode.product.presentation.details._gallery.ProductDetailsGalleryImageVH
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.ProductDetailsGalleryVH
import ro.calmero.android.holders.Banner

/**
 * Only listener and onPreviewPdfClickFn are required. The scroll and banner callbacks default to
 * null and are passed on as null when left out.
 */
class ProductDetailsGalleryAdapterDelegate(
    private val listener: ProductDetailsGalleryImageVH.GalleryImageListener,
    private val onImageScroll: ((position: Int, itemsCount: Int) -> Unit)? = null,
    private val onPreviewPdfClickFn: (url: String, bookName: String) -> Unit,
    private val onBannerSelectedFn:((Banner, String) -> Unit)? = null,
    private val onBannerImpressionFn: ((Banner, String) -> Unit)? = null

) : AbsListItemAdapterDelegate<ProductDetailsItemGallery, DisplayableProductDetailsItem, ProductDetailsGalleryVH>() {

    override fun onCreateViewHolder(parent: ViewGroup) = ProductDetailsGalleryVH(
        view = LayoutInflater.from(parent.context).inflate(ProductDetailsGalleryVH.RES_ID_LAYOUT, parent, false),
        listener = listener,
        onImageScroll = onImageScroll,
        onPreviewPdfClickFn = onPreviewPdfClickFn,
        onBannerSelectedFn = onBannerSelectedFn,
        onBannerImpressionFn = onBannerImpressionFn
    )

    override fun isForViewType(item: DisplayableProductDetailsItem, items: MutableList<DisplayableProductDetailsItem>, position: Int) = item is ProductDetailsItemGallery

    override fun onBindViewHolder(item: ProductDetailsItemGallery, viewHolder: ProductDetailsGalleryVH, payloads: MutableList<Any>) {
        viewHolder.bind(item, payloads)
    }
}
