/*
 * Shows the gallery row of the product details list. The row holds a horizontal image list that
 * snaps to items, a scroll indicator, a skip-to-video shortcut, discount/gift and metro multiplier
 * labels, an optional banner and a PDF preview button. The init block sets up the list, snapping,
 * throttled scroll handling and click listeners once per holder. bind either rebuilds everything
 * from the item or, when payloads are present, applies only the pause, resume, banner and
 * impression updates they name. totalItems and firstVideoItemPosition are written by bind and read
 * later by the snap callback and the skip-to-video clicks.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding2.support.v7.widget.RecyclerViewScrollEvent
import com.jakewharton.rxbinding2.support.v7.widget.RxRecyclerView
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.setImageAndVisibility
import ro.calmero.android.cleancode._common.extensions.show
import ro.calmero.android.cleancode._common.rx.KtDisposableObserver
import ro.calmero.android.cleancode._common.viewcomponent.TextViewComponent
import ro.calmero.android.cleancode.home.presentation.view.adapter.HomeContentAdapter
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemGallery
import ro.calmero.android.cleancode.product.domain.model.ProductGalleryImage
import ro.calmero.android.cleancode.product.presentation.details._gallery.AdapterProductDetailsGallery
import ro.calmero.android.cleancode.product.presentation.details._gallery.ProductDetailsGalleryImageVH
import ro.calmero.android.cleancode.product.presentation.details._metro.ProductMetroMultiplierBindableComponent
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.AdapterProductDetailsContent
import ro.calmero.android.databinding.ItemProductDetailsGalleryBinding
import ro.calmero.android.holders.Banner
import ro.calmero.android.holders.Offer
import ro.calmero.android.views.SnapToBlock

class ProductDetailsGalleryVH(
    view: View,
    listener: ProductDetailsGalleryImageVH.GalleryImageListener,
    private val onImageScroll: ((position: Int, totalItems: Int) -> Unit)? = null,
    private val onPreviewPdfClickFn: (String, String) -> Unit,
    private val onBannerSelectedFn: ((Banner, String) -> Unit)? = null,
    private val onBannerImpressionFn: ((Banner, String) -> Unit)? = null

) : RecyclerView.ViewHolder(view) {

    /**
     * Stays -1 until the first full bind, so onImageScroll receives -1 as the count if a snap
     * happens before any data is set.
     */
    private var totalItems: Int = -1
    /**
     * Index of the first VIDEO image, or -1 when the gallery has none. The -1 value keeps the
     * skip-to-video shortcut hidden.
     */
    private var firstVideoItemPosition = -1
    private val galleryAdapter = AdapterProductDetailsGallery(listener)
    private val binding: ItemProductDetailsGalleryBinding = ItemProductDetailsGalleryBinding.bind(view)
    private val metroMultiplierVhComponent = TextViewComponent()
    /**
     * Assigned in setupMetroBindableComponent, which init calls before anything else, so it is
     * ready before any bind.
     */
    private lateinit var metroMultiplierBindableComponent: ProductMetroMultiplierBindableComponent

    companion object {
        const val TAG = "ProductDetailsGalleryVH"
        const val RV_TAG = "rvProductImageGallery"
        /**
         * Position string sent with both banner clicks and banner impressions, since this row
         * shows a single banner.
         */
        const val POSITION_PRODUCT_BANNER = "0"
        val RES_ID_LAYOUT = R.layout.item_product_details_gallery
    }

    init {
        setupMetroBindableComponent()
        binding.rvProductImageGallery.apply {
            tag = RV_TAG
            adapter = galleryAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
        SnapToBlock(1).apply {
            attachToRecyclerView(binding.rvProductImageGallery)
            setSnapBlockCallback(object : SnapToBlock.SnapBlockCallback {
                override fun onBlockSnap(snapPosition: Int) {
                    // no-op
                }

                // Reports the snapped index together with the image count from the last full bind.
                override fun onBlockSnapped(snapPosition: Int) {
                    onImageScroll?.invoke(snapPosition, totalItems)
                }
            })
        }
        binding.customScrollingIndicator.attachToRecyclerView(binding.rvProductImageGallery)
        // update the skip-to-video icon for the first visible image while scrolling
        RxRecyclerView.scrollEvents(binding.rvProductImageGallery)
            .sample(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(KtDisposableObserver<RecyclerViewScrollEvent>({
                // Scroll events are sampled to at most one every 500 ms and handled on the main
                // thread. A negative first-visible position, which occurs when nothing is laid
                // out, falls back to 0, and that item's type decides the shortcut.
                val adapterPosition =
                    (binding.rvProductImageGallery.layoutManager as LinearLayoutManager)
                        .findFirstVisibleItemPosition().let { position ->
                            if (position < 0) null else position
                        } ?: 0
                bindSkipToVideoIcon(galleryAdapter.getItem(adapterPosition).type)
            }))

        // The icon and its container both scroll to the first video. bindSkipToVideoIcon shows the
        // container only when such a video exists.
        binding.ivSkipToVideo.setOnClickListener {
            binding.rvProductImageGallery.smoothScrollToPosition(firstVideoItemPosition)
        }
        binding.clSkipToVideo.setOnClickListener {
            binding.rvProductImageGallery.smoothScrollToPosition(firstVideoItemPosition)
        }
    }

    fun bind(
        item: ProductDetailsItemGallery,
        payloads: List<Any>
    ) {
        // Non-empty payloads mean a partial update: each payload is handled in turn, and the
        // method then returns without touching the images, totalItems or the PDF button.
        if (payloads.isNotEmpty()) {
            payloads.forEach {
                when (it) {
                    // Pausing hides the overlays drawn over the gallery. Resuming shows the
                    // indicator again and rebinds the icons and banner from the same item.
                    AdapterProductDetailsContent.Payload.ON_ACTIVITY_PAUSE -> {
                        binding.customDiscountAndGift.hide()
                        binding.ivSkipToVideo.hide()
                        binding.customScrollingIndicator.hide()
                        binding.tvMetroMultiplier.hide()
                    }
                    AdapterProductDetailsContent.Payload.ON_ACTIVITY_RESUME -> {
                        binding.customScrollingIndicator.show()
                        bindIcons(item)
                        bindBanner(productBanner = item.banner, screenWidth = item.screenWidth)
                    }
                    AdapterProductDetailsContent.Payload.SHOW_BANNER -> bindBanner(
                        productBanner = item.banner,
                        screenWidth = item.screenWidth
                    )
                    AdapterProductDetailsContent.Payload.HIDE_BANNER -> binding.ivBanner.hide()
                    HomeContentAdapter.Payload.IN_VIEW_PORT -> {
                        // Impression is reported at most once per item, of its banner when it has one.
                        if (item.hasBeenTracked()) return@forEach
                        // The item is marked before the banner check, so it counts as tracked even
                        // when it has no banner.
                        item.markAsTracked()
                        val banner = item.banner
                        if(banner != null) {
                            onBannerImpressionFn?.invoke(banner, POSITION_PRODUCT_BANNER)
                        }
                    }
                    else -> {/* no-op */
                    }
                }
            }
            return
        }

        // Full bind: totalItems must be set here because the snap callback reads it later.
        totalItems = item.images.size
        itemView.tag = TAG

        // The adapter data is set before bindIcons, which reads galleryAdapter.itemCount and items
        // by position.
        galleryAdapter.setData(item.images)

        bindIcons(item)

        bindPreviewPdfBook(item.previewBookPdfButton, item.pdfBookUrl, item.pdfBookName)

        bindBanner(productBanner = item.banner, screenWidth = item.screenWidth)
    }

    /**
     * Without a banner the view is hidden. With one, its image is loaded for screenWidth and a
     * click reports it at POSITION_PRODUCT_BANNER.
     */
    private fun bindBanner(productBanner: Banner?, screenWidth: Int) {
        productBanner?.let { banner ->
            binding.ivBanner.setImageAndVisibility(banner.image, View.GONE, screenWidth)
            binding.ivBanner.setOnClickListener { onBannerSelectedFn?.invoke(banner, POSITION_PRODUCT_BANNER) }
        } ?: binding.ivBanner.hide()
    }

    private fun bindIcons(item: ProductDetailsItemGallery) {
        // For images [IMAGE, IMAGE, VIDEO] this gives 2. With no video, firstOrNull returns null
        // and indexOf(null) gives -1.
        firstVideoItemPosition = item.images.indexOf(item.images.firstOrNull { it.type == ProductGalleryImage.Type.VIDEO })
        bindDiscountAndGift(item.displayOffer)
        metroMultiplierBindableComponent.bind(item.displayOffer.bundleFirst)

        ((binding.rvProductImageGallery.layoutManager as LinearLayoutManager)
            .findFirstVisibleItemPosition()).let { position ->
            // the old rows stay laid out until the next layout, so a new empty list is skipped
            if (position < 0 || galleryAdapter.itemCount == 0) null else position
        }?.let {
            bindSkipToVideoIcon(galleryAdapter.getItem(it).type)
        }
    }

    private fun bindSkipToVideoIcon(type: ProductGalleryImage.Type?) {
        binding.ivSkipToVideo.isVisible = false
        // ivSkipToVideo is always hidden here, and only clSkipToVideo can show. For example, type
        // IMAGE with a video at 2 shows it; type VIDEO hides it; any type with no video hides it.
        val isVisible = !(type == ProductGalleryImage.Type.VIDEO || firstVideoItemPosition < 0)
        binding.clSkipToVideo.isVisible = isVisible
    }

    private fun bindDiscountAndGift(offer: Offer) =
        binding.customDiscountAndGift.bind(offer)

    /**
     * The text view component is instantiated on tvMetroMultiplier before the bindable component
     * is built around it.
     */
    private fun setupMetroBindableComponent() {
        metroMultiplierVhComponent.instantiate(binding.tvMetroMultiplier)

        metroMultiplierBindableComponent = ProductMetroMultiplierBindableComponent(
                metroMultiplierVhComponent
        )
    }

    private fun bindPreviewPdfBook(previewPdfBook: Boolean,
                                   documentUrl: String?,
                                   bookName: String) {
        // With a null URL the button is hidden and its listener cleared.
        if (documentUrl != null) {
            // With a URL, visibility follows previewPdfBook, but the click listener is set whether
            // or not the button is shown.
            binding.tvPreviewPdfBook.isVisible = previewPdfBook
            binding.tvPreviewPdfBook.setOnClickListener {
                onPreviewPdfClickFn.invoke(documentUrl, bookName)
            }
        } else {
            binding.tvPreviewPdfBook.isVisible = false
            binding.tvPreviewPdfBook.setOnClickListener(null)
        }
    }
}
