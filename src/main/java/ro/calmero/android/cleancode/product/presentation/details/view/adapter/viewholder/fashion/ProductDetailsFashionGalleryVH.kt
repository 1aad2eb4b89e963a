/*
 * Shows a product's fashion image gallery as a horizontal, snapping RecyclerView with overlay
 * icons and badges. The constructor sets up the inner adapter, decoration, layout manager, snap
 * helper, indicator and a sampled scroll observer once per holder. bind either does a full rebind
 * from the item or reacts to pause/resume payloads by hiding or restoring overlays. The fields
 * peekNextGalleryItem, firstVideoItemPosition and totalItems are shared state: the decoration,
 * layout manager, snap callback, scroll observer and skip-to-video click read them, so they always
 * reflect the last bind that set them.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.fashion

import android.graphics.Rect
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding2.support.v7.widget.RxRecyclerView
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.show
import ro.calmero.android.cleancode._common.extensions.toPx
import ro.calmero.android.cleancode._common.rx.KtDisposableObserver
import ro.calmero.android.cleancode._common.viewcomponent.TextViewComponent
import ro.calmero.android.cleancode.product.domain.model.ProductGalleryImage
import ro.calmero.android.cleancode.product.domain.model.fashion.ProductDetailsItemFashionGallery
import ro.calmero.android.cleancode.product.presentation.details._gallery.AdapterProductDetailsGallery
import ro.calmero.android.cleancode.product.presentation.details._gallery.ProductDetailsGalleryImageVH
import ro.calmero.android.cleancode.product.presentation.details._metro.ProductMetroMultiplierBindableComponent
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.AdapterProductDetailsContent
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.CampaignBadgeTimerView
import ro.calmero.android.databinding.ItemProductDetailsFashionGalleryBinding
import ro.calmero.android.holders.UnifiedBadge
import ro.calmero.android.views.SnapToBlock

class ProductDetailsFashionGalleryVH(val view: View,
                                     listener: ProductDetailsGalleryImageVH.GalleryImageListener,
                                     private val on360ClickFn: ((String) -> Unit),
                                     private val onImageScroll: ((Int, Int) -> Unit)? = null,
                                     private val onPreviewPdfClickFn: ((String, String?) -> Unit),
                                     private val onCampaignTimerClickFn: ((String) -> Unit)? = null,
                                     private val onImageGalleryScrollFn: ((ProductGalleryImage) -> Unit)? = null) : RecyclerView.ViewHolder(view) {

    companion object {
        @LayoutRes
        val layout = R.layout.item_product_details_fashion_gallery
    }

    private val binding = ItemProductDetailsFashionGalleryBinding.bind(itemView)
    private val galleryAdapter = AdapterProductDetailsGallery(listener, fashionMode = true)

    private val metroMultiplierVhComponent = TextViewComponent()
    private lateinit var metroMultiplierBindableComponent: ProductMetroMultiplierBindableComponent
    /**
     * When true, the layout manager narrows each item and the decoration adds a right gap so the
     * next image shows. A full bind resets it to false.
     */
    private var peekNextGalleryItem = false
    /**
     * Index of the first VIDEO image, or -1 when there is none. It is set by bindIcons and read by
     * the skip-to-video icon and its click.
     */
    private var firstVideoItemPosition = -1
    /**
     * Stays -1 until the first full bind. It drives the indicator visibility and is passed to
     * onImageScroll.
     */
    private var totalItems = -1

    init {
        setupMetroBindableComponent()
        binding.rvProductImageGallery.let { binding ->
            binding.tag = "rvProductImageGallery"
            binding.adapter = galleryAdapter
            binding.addItemDecoration(object : RecyclerView.ItemDecoration() {
                private val margin = 16.toPx()

                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) = when {
                    // Every item except the last gets a 16dp right margin in peek mode. For
                    // example, with 5 items, positions 0 to 3 get the gap and position 4 gets
                    // none.
                    peekNextGalleryItem && parent.getChildAdapterPosition(view) < galleryAdapter.itemCount - 1 -> outRect.set(0, 0, margin, 0)
                    else -> outRect.set(0, 0, 0, 0)
                }
            })
            binding.layoutManager = object : LinearLayoutManager(binding.context, HORIZONTAL, false) {
                override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
                    // Shrinks items so the next one peeks in
                    if (peekNextGalleryItem)
                        // Items take 65% of the RecyclerView width, so a 1000px list gives 650px
                        // items. Returning true accepts the changed params.
                        lp.width = (width * 0.65).toInt()
                    return true
                }
            }
            SnapToBlock(1).let {
                it.attachToRecyclerView(binding)
                it.setSnapBlockCallback(object : SnapToBlock.SnapBlockCallback {
                    override fun onBlockSnap(snapPosition: Int) = Unit

                    // Reports the snapped position along with the item count from the last full
                    // bind.
                    override fun onBlockSnapped(snapPosition: Int) {
                        onImageScroll?.invoke(snapPosition, totalItems)
                    }
                })
            }
            this.binding.customScrollingIndicator.attachToRecyclerView(binding)

            // Scroll events are sampled every 500 ms and handled on the main thread. The first
            // visible position is clamped from -1 to 0, so getItem always gets a valid index when
            // data exists. It is then used to report the current image and refresh the
            // skip-to-video icon.
            RxRecyclerView.scrollEvents(binding).sample(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(KtDisposableObserver({
                val linearLayoutManager = binding.layoutManager as LinearLayoutManager
                val pos = linearLayoutManager.findFirstVisibleItemPosition().let { if (it < 0) 0 else it }
                val currentImage = galleryAdapter.getItem(pos)
                onImageGalleryScrollFn?.invoke(currentImage)
                bindSkipToVideoIcon(currentImage.type)
            }))
        }

        binding.clSkipToVideo.setOnClickListener {
            // Only reachable when the icon is visible, which requires firstVideoItemPosition >= 0.
            binding.rvProductImageGallery.smoothScrollToPosition(firstVideoItemPosition)
        }
    }

    fun bind(item: ProductDetailsItemFashionGallery, payloads: List<Any>) {
        if (payloads.isEmpty().not())
            payloads.forEach {
                when (it) {
                    // Pause hides every overlay, while the gallery data and scroll position stay
                    // untouched.
                    AdapterProductDetailsContent.Payload.ON_ACTIVITY_PAUSE -> {
                        binding.customBadges.hide()
                        binding.clSkipToVideo.hide()
                        binding.cl360image.hide()
                        binding.flIndicator.hide()
                        binding.tvMetroMultiplier.hide()
                    }

                    AdapterProductDetailsContent.Payload.ON_ACTIVITY_RESUME -> {
                        // Resume restores the indicator from the stored totalItems and rebinds the
                        // icons, without resetting the adapter data.
                        binding.flIndicator.visibility = if (totalItems > 1) View.VISIBLE else View.GONE
                        bindIcons(item)
                    }
                }
            }
        else {
            // Set before the adapter receives data, so the snap callback and indicator use the new
            // count. For example, 1 image leaves the indicator GONE, while 2 or more make it
            // VISIBLE.
            totalItems = item.images.size
            itemView.tag = "ProductDetailsGalleryVH"
            galleryAdapter.fashionType = item.isFashionType
            peekNextGalleryItem = false
            galleryAdapter.setData(item.images)

            bindIcons(item)
            bindCampaignBadge(item.campaignOfferBadge)

            binding.flIndicator.visibility = if (totalItems > 1) View.VISIBLE else View.GONE
        }
    }

    private fun setupMetroBindableComponent() {
        metroMultiplierVhComponent.instantiate(binding.tvMetroMultiplier)
        metroMultiplierBindableComponent = ProductMetroMultiplierBindableComponent(metroMultiplierVhComponent)
    }

    /**
     * Visible only when the current item is not a video and the gallery contains a video. For
     * example, positions [IMAGE, VIDEO] show it on 0 and hide it on 1.
     */
    private fun bindSkipToVideoIcon(type: ProductGalleryImage.Type) =
            binding.clSkipToVideo.setVisibility(if (type != ProductGalleryImage.Type.VIDEO && firstVideoItemPosition >= 0) View.VISIBLE else View.GONE)

    private fun bindProduct360UrlIcon(product360Url: String?) {
        // A null or empty URL hides the icon. The listener is still set, but it does nothing for a
        // null URL.
        binding.cl360image.setVisibility(if (product360Url.isNullOrEmpty()) View.GONE else View.VISIBLE)
        binding.cl360image.setOnClickListener {
            product360Url?.let(on360ClickFn)
        }
    }

    private fun bindIcons(item: ProductDetailsItemFashionGallery) {
        // firstOrNull yields null when there is no video, and indexOf(null) then returns -1. Types
        // [IMAGE, IMAGE, VIDEO] give 2.
        firstVideoItemPosition = item.images.indexOf(item.images.firstOrNull { it.type == ProductGalleryImage.Type.VIDEO })

        bindPreviewPdfBook(item.previewBookPdfButton, item.pdfBookUrl, item.pdfBookName) // Preview PDF Book
        bindProduct360UrlIcon(item.product360Url) // Bind 360 URL
        metroMultiplierBindableComponent.bind(item.displayOffer.bundleFirst)  // bind metro multiplier

        // The badge view is bound from the item's display offer with showGift set to true.
        binding.customBadges.bind(item.displayOffer, showGift = true)
        binding.commercialBadge.apply {
            item.commercialBadge?.let(this::bind)
        }.setVisibility(if (item.commercialBadge != null) View.VISIBLE else View.GONE)

        val linearLayoutManager = binding.rvProductImageGallery.layoutManager as LinearLayoutManager
        // This returns -1 before the list has laid out any child. In that case the skip icon keeps
        // its previous visibility until the scroll observer updates it.
        val position = linearLayoutManager.findFirstVisibleItemPosition()
        if (position >= 0)
            bindSkipToVideoIcon(galleryAdapter.getItem(position).type)
    }

    private fun bindCampaignBadge(campaignOfferBadge: UnifiedBadge?) {
        // The badge view is looked up by id on the item view rather than through the binding.
        val campaignBadge = itemView.findViewById<CampaignBadgeTimerView>(R.id.campaignBadgeTimer)

        if (campaignOfferBadge != null) {
            // The click listener is only set when a deeplink exists; otherwise no listener is
            // attached.
            campaignBadge.setOnClickListener(null)
            campaignOfferBadge.campaign?.deeplink?.let { deeplink ->
                campaignBadge.setOnClickListener {
                    onCampaignTimerClickFn?.invoke(deeplink)
                }
            }
            // The badge is bound and shown whenever a badge exists, with or without a deeplink.
            campaignBadge.bind(campaignOfferBadge)
            campaignBadge.show()
        } else {
            campaignBadge.hide()
        }
    }

    private fun bindPreviewPdfBook(previewPdfBook: Boolean, documentUrl: String?, bookName: String?) {
        // With no URL the button is hidden.
        if (documentUrl == null) {
            binding.tvPreviewPdfBook.visibility = View.GONE
            return
        }

        with(binding.tvPreviewPdfBook) {
            // With a URL present, visibility follows the previewPdfBook flag alone.
            visibility = if (previewPdfBook) View.VISIBLE else View.GONE
            // The non-null URL and the possibly null book name are passed to the callback.
            setOnClickListener { onPreviewPdfClickFn.invoke(documentUrl, bookName) }
        }
    }

}
