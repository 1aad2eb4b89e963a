/*
 * Supplies the fashion gallery row to a delegating RecyclerView adapter by matching items on type,
 * inflating the gallery layout and building a ProductDetailsFashionGalleryVH. The image listener
 * and five callbacks are captured once at construction and forwarded to every holder. Binding then
 * passes each gallery item and its payloads to that holder.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.fashion

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.ProductGalleryImage
import ro.calmero.android.cleancode.product.domain.model.fashion.ProductDetailsItemFashionGallery
import ro.calmero.android.cleancode.product.presentation.details._gallery.ProductDetailsGalleryImageVH
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.fashion.ProductDetailsFashionGalleryVH

/**
 * Three of the five callbacks default to null, so callers may leave them out; listener,
 * on360ClickFn and onPreviewPdfClickFn must always be supplied.
 */
class ProductDetailsFashionGalleryAdapterDelegate(
    private val listener: ProductDetailsGalleryImageVH.GalleryImageListener,
    private val on360ClickFn: (String) -> Unit,
    private val onImageScroll: ((Int, Int) -> Unit)? = null,
    private val onPreviewPdfClickFn: (String, String?) -> Unit,
    private val onCampaignTimerClickFn: ((String) -> Unit)? = null,
    private val onImageGalleryScrollFn: ((ProductGalleryImage) -> Unit)? = null
) : AbsListItemAdapterDelegate<ProductDetailsItemFashionGallery, DisplayableProductDetailsItem, ProductDetailsFashionGalleryVH>() {
    override fun isForViewType(
        item: DisplayableProductDetailsItem,
        items: MutableList<DisplayableProductDetailsItem>,
        position: Int
    ): Boolean {
        return item is ProductDetailsItemFashionGallery
    }

    override fun onCreateViewHolder(parent: ViewGroup): ProductDetailsFashionGalleryVH {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(ProductDetailsFashionGalleryVH.layout, parent, false)
        // Arguments are passed by position, so their order must follow the holder's constructor
        // parameter order.
        return ProductDetailsFashionGalleryVH(
            view,
            listener,
            on360ClickFn,
            onImageScroll,
            onPreviewPdfClickFn,
            onCampaignTimerClickFn,
            onImageGalleryScrollFn
        )
    }

    override fun onBindViewHolder(
        item: ProductDetailsItemFashionGallery,
        viewHolder: ProductDetailsFashionGalleryVH,
        payloads: MutableList<Any>
    ) {
        // Payloads are forwarded as given, so any partial-update handling lives in the holder's
        // bind.
        viewHolder.bind(item, payloads)
    }
}
