/*
 * Shows a product's gallery full screen as a horizontal list that snaps item by item, opening on
 * the position passed in the launching intent. A touch listener on the list takes over mostly
 * vertical drags. It moves the list with the finger, shrinks it and fades the background and page
 * indicator, then on release either leaves the screen or animates back. The shared-element entry
 * transition waits until the adapter reports a loaded image. On return, the mapping is switched to
 * the image now shown, and the starting and current positions are sent back as the result. A
 * skip-to-video button scrolls to the first video item and is hidden while a video item is shown
 * or when the gallery has none.
 */
package ro.calmero.android.cleancode.product.presentation.details._gallery.fullscreen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.app.SharedElementCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import ro.calmero.android.R
import ro.calmero.android.activities.GalleryVideoPlayActivity
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode.edgetoedge.EdgeToEdge
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemGallery
import ro.calmero.android.cleancode.product.domain.model.ProductGalleryImage
import ro.calmero.android.cleancode.product.presentation.details._gallery.AdapterProductDetailsGallery
import ro.calmero.android.cleancode.product.presentation.details._gallery.ProductDetailsGalleryImageVH
import ro.calmero.android.cleancode.tracking.domain.model.VideoTrackingData
import ro.calmero.android.utils.MathUtils
import ro.calmero.android.utils.objects.tracking.TrackableProduct
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.constants.FirebaseProductScreenActions
import ro.calmero.android.views.SnapToBlock
import ro.calmero.android.views.scrollingpagerindicator.ScrollingPagerIndicator
import ro.calmero.android.x_base.BaseToolbarActivity

class ActivityProductGalleryFullScreen : BaseToolbarActivity() {

    private lateinit var rvProductImageGallery: RecyclerView
    private lateinit var customScrollingFullScreenIndicator: ScrollingPagerIndicator
    private lateinit var clSkipToVideo: ConstraintLayout

    private lateinit var flBackground: FrameLayout

    /**
     * Optional tracking data from the intent, handed unchanged to the video player when a video
     * item is clicked.
     */
    private var videoTrackingData: VideoTrackingData? = null
    private lateinit var productDetailsItemGallery: ProductDetailsItemGallery

    /**
     * Raw screen coordinates of the last touch-down, used only to decide whether a move counts as
     * a vertical drag.
     */
    private var startRawX = 0f
    private var startRawY = 0f
    /**
     * Resting Y of the list, which drag progress is measured from and which
     * animateToOriginalPosition returns to.
     */
    private var originalYPosition: Float = Float.NaN
    /**
     * Offset between the list's position and the finger at touch-down, so the list keeps that same
     * offset from the finger while dragged.
     */
    private var deltaYPosition: Float = 0f
    private var deltaXPosition: Float = 0f

    /**
     * Last Y the list was moved to; its absolute value is compared with scrollLimit when the
     * finger lifts.
     */
    private var currentYPosition: Float = 0f
    /**
     * Drag distance at which fading and shrinking are complete, set to one eighth of the screen
     * height in onCreate.
     */
    private var progressLimit: Int = 0
    private var scrollLimit: Int = 0
    private var startingPos: Int = 0
    private var currentPos: Int = 0
    /**
     * Index of the first video item, or -1 when the gallery has no video.
     */
    private var firstVideoItemPosition = -1

    /**
     * A move is intercepted as a vertical drag when Y has moved more than 50 px and X less than
     * 100 px since touch-down.
     */
    private val thresholdDelta = 100.0f

    override fun getLayoutResId(): Int = R.layout.activity_product_gallery_full_screen
    override fun getThemeResId(): Int = R.style.AppTheme_Transparent_NoActionBar_NoDim

    override fun onStart() {
        super.onStart()
    }

    /**
     * Set only in finishAfterTransition, so enterElementCallback remaps shared elements only while
     * the screen is closing.
     */
    private var isReturning: Boolean = false

    override fun linkUI() {
        super.linkUI()

        rvProductImageGallery = findViewById(R.id.rvProductImageGallery)
        customScrollingFullScreenIndicator = findViewById(R.id.customScrollingFullScreenIndicator)
        clSkipToVideo = findViewById(R.id.clSkipToVideo)
        flBackground = findViewById(R.id.flBackground)
        EdgeToEdge.applySystemBarTopInsetsPadding(rvProductImageGallery)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)

        // <Scroll to exit dependencies
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        val height = displayMetrics.heightPixels
        // On a 1920 px tall display, a release at |Y| of 480 or more closes the screen, and fading
        // is complete at 240 px.
        scrollLimit = height / 4
        progressLimit = height / 8

        // >

        ActivityCompat.postponeEnterTransition(this)
        // The entry transition was postponed on the line above and starts only when
        // galleryImageListener.onImageLoaded fires.
        ActivityCompat.setEnterSharedElementCallback(this, enterElementCallback)

        // The gallery extra is required here and getStartIntent always puts it; the tracking data
        // may be null.
        productDetailsItemGallery = intent.getSerializableExtra(KEY_PRODUCT_ITEM_GALLERY) as ProductDetailsItemGallery
        videoTrackingData = intent.getSerializableExtra(KEY_PRODUCT_TRACKING_DATA) as VideoTrackingData?
        startingPos = intent.getIntExtra("KEY_STARTING_POS", 0)
        // currentPos follows the snapped item and is returned in the result next to startingPos.
        currentPos = startingPos

        val galleryAdapter = AdapterProductDetailsGallery(
            listener = galleryImageListener,
            fullScreenMode = true
        )

        rvProductImageGallery.adapter = galleryAdapter
        val llm = LinearLayoutManager(rvProductImageGallery.context, LinearLayoutManager.HORIZONTAL, false)
        rvProductImageGallery.layoutManager = llm
        val snapToBlock = SnapToBlock(1)
        snapToBlock.attachToRecyclerView(rvProductImageGallery)
        snapToBlock.setSnapBlockCallback(object : SnapToBlock.SnapBlockCallback {
            override fun onBlockSnap(snapPosition: Int) {
            }

            // Records the settled item, then refreshes the skip button. The last-image event fires
            // only for galleries of two or more items, e.g. with 5 items a snap to 4 gives 4 + 1
            // == 5.
            override fun onBlockSnapped(snapPosition: Int) {
                currentPos = snapPosition

                if (galleryAdapter.itemCount != 1 && snapPosition + 1 == galleryAdapter.itemCount) {
                    trackLastImageView()
                }
                bindSkipToVideoIcon(galleryAdapter.getItem(currentPos).type)
            }
        })
        customScrollingFullScreenIndicator.attachToRecyclerView(rvProductImageGallery)

        // Data must be set before scrolling to startingPos and before getItem(currentPos) below,
        // which reads from it.
        galleryAdapter.setData(productDetailsItemGallery.images)
        rvProductImageGallery.scrollToPosition(startingPos)

        setupSkipToVideoIcon(productDetailsItemGallery)
        bindSkipToVideoIcon(galleryAdapter.getItem(currentPos).type)
        setupSwipeToClose()
    }

    private fun trackLastImageView() {
        TrackingManager.trackProductScreen(
            context = this,
            eventAction = FirebaseProductScreenActions.PRODUCT_PAGE_LAST_IMAGE_VIEWED_BIG,
            product = TrackableProduct.fromOffer(productDetailsItemGallery.displayOffer)
        )
    }

    private fun setupSkipToVideoIcon(productDetailsItemGallery: ProductDetailsItemGallery) {
        // firstOrNull picks the first video and indexOf finds its index; without a video the
        // position stays -1.
        val videoImage = productDetailsItemGallery.images.firstOrNull { it.type == ProductGalleryImage.Type.VIDEO }
        firstVideoItemPosition = if (videoImage != null) {
            productDetailsItemGallery.images.indexOf(videoImage)
        } else {
            -1
        }
        // The button is only visible when firstVideoItemPosition is at least 0, so a click scrolls
        // to a real video item.
        clSkipToVideo.setOnClickListener { rvProductImageGallery.smoothScrollToPosition(firstVideoItemPosition) }
    }

    private fun bindSkipToVideoIcon(type: ProductGalleryImage.Type) {
        // Visible only when both hold: with a video at index 2, the button shows on items 0 and 1
        // and hides on item 2.
        val hasVideo = type != ProductGalleryImage.Type.VIDEO && firstVideoItemPosition >= 0
        clSkipToVideo.visibility = if (hasVideo) View.VISIBLE else View.GONE
    }

    override fun onNavigationClick() {
        onBackPressed()
    }

    override fun onBackPressed() {
        // The indicator is hidden and the fade is applied after super has started closing the
        // screen.
        super.onBackPressed()
        customScrollingFullScreenIndicator.hide()

        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun setupToolbar() {
        toolbar?.let {
            setSupportActionBar(it)
            supportActionBar?.title = ""
        }
        super.setupToolbar()
    }

    /**
     * isReturning must be set before super, because the shared element callback runs during the
     * return transition and reads it.
     */
    override fun finishAfterTransition() {
        isReturning = true
        val data = Intent()
        data.putExtra("KEY_STARTING_POS", startingPos)
        data.putExtra("KEY_CURRENT_POS", currentPos)
        setResult(Activity.RESULT_OK, data)
        super.finishAfterTransition()
    }

    private val enterElementCallback = object : SharedElementCallback() {
        override fun onMapSharedElements(names: MutableList<String>, sharedElements: MutableMap<String, View>) {
            if (isReturning && startingPos != currentPos) {
                // Item views are tagged "Transition" plus their position, e.g. "Transition3", and
                // the shared element is their ivMainImage.
                val newTransitionName = "Transition$currentPos"

                // The callback may run before linkUI has assigned the list, in which case the
                // mapping is left as it is.
                val parent = if (::rvProductImageGallery.isInitialized) rvProductImageGallery else return

                // If the current item's view is not found, for example when it is not laid out,
                // the default mapping is kept.
                parent.findViewWithTag<View>(newTransitionName)?.findViewById<View>(R.id.ivMainImage)?.let {
                    // Clear the current mapping.
                    names.clear()
                    names.add(newTransitionName)

                    // Set up the new shared element to be used.
                    sharedElements.clear()
                    sharedElements[newTransitionName] = it
                }
            }
        }
    }

    private val galleryImageListener = object : ProductDetailsGalleryImageVH.GalleryImageListener {
        override fun onItemClick(item: ProductGalleryImage, position: Int, view: View) {
            when (item.type) {
                // Video items with a URL open the player; a null URL or any other item type does
                // nothing.
                ProductGalleryImage.Type.VIDEO -> item.videoUrl?.let { url ->
                    startActivity(GalleryVideoPlayActivity.getStartIntent(this@ActivityProductGalleryFullScreen, url, videoTrackingData))
                }
                else -> {
                }
            }
        }

        override fun onImageLoaded() {
            ActivityCompat.startPostponedEnterTransition(this@ActivityProductGalleryFullScreen)
        }
    }

    private fun setupSwipeToClose() {

        rvProductImageGallery.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {

                when (e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // NaN marks "not yet captured". The resting Y is taken on the first touch
                        // only, so a later touch while the list is still displaced does not shift
                        // the baseline.
                        if (originalYPosition.isNaN()) {
                            // Reading the list's Y here means the baseline includes any position
                            // already applied to the list.
                            originalYPosition = rvProductImageGallery.y
                        }

                        startRawY = e.rawY
                        startRawX = e.rawX

                        // Stores list position minus finger position so onTouchEvent can place the
                        // list at finger plus this offset.
                        deltaXPosition = rvProductImageGallery.x - e.rawX
                        deltaYPosition = rvProductImageGallery.y - e.rawY
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val isYScrolling = abs(e.rawY - startRawY) > thresholdDelta / 2
                        val isXScrolling = abs(e.rawX - startRawX) < thresholdDelta
                        // Returning true sends the rest of the gesture to onTouchEvent below
                        // instead of letting the list page horizontally.
                        return isYScrolling && isXScrolling
                    }
                }

                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                when (e.action) {
                    MotionEvent.ACTION_MOVE -> {

                        // E.g. list at x 0 and touch-down at raw x 300 gives an offset of -300, so
                        // a finger at 340 puts the list at 40.
                        val xPosition = e.rawX + deltaXPosition
                        val yPosition = e.rawY + deltaYPosition
                        animateToPosition(xPosition, yPosition)

                        // With progressLimit 240 and a drag of 120 px, progress is 0.5, giving
                        // alpha 0.5 and scale 0.75. It is capped at 1, so scale never drops below
                        // 0.5.
                        val progress = abs(yPosition - originalYPosition) / progressLimit
                        val currentProgress = if (progress <= 1.0f) progress else 1.0f
                        updateProgress(currentProgress)
                    }

                    MotionEvent.ACTION_UP -> {
                        // swipe the image down & exit activity
                        if (MathUtils.abs(currentYPosition) >= scrollLimit) {
                            onBackPressed()
                        } else {
                            // A short drag springs back and restores full opacity and size.
                            animateToOriginalPosition()
                        }
                    }
                }
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            }
        })
    }

    private fun animateToPosition(xPosition: Float, yPosition: Float) {
        currentYPosition = yPosition

        // A zero duration makes the list jump to each position, so it tracks the finger without
        // lag.
        rvProductImageGallery.animate()
            .y(yPosition)
            .x(xPosition)
            .setDuration(0)
            .start()
    }

    private fun animateToOriginalPosition() {
        currentYPosition = originalYPosition

        // Resets X to 0 rather than to a stored value, along with Y and scale, over 150 ms.
        rvProductImageGallery.animate()
            .y(originalYPosition)
            .x(0f)
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(150)
            .start()

        setViewsAlpha(1f)
    }

    private fun updateProgress(progress: Float) {
        setViewsAlpha(1.0f - progress)
        val scale = 1.0f - progress / 2
        rvProductImageGallery.scaleY = scale
        rvProductImageGallery.scaleX = scale
    }

    /**
     * Only the background and indicator fade; the list itself is scaled in updateProgress instead.
     */
    private fun setViewsAlpha(alpha: Float) {
        flBackground.alpha = alpha
        customScrollingFullScreenIndicator.alpha = alpha
    }

    companion object {
        private const val KEY_PRODUCT_ITEM_GALLERY = "KEY_PRODUCT_ITEM_GALLERY"
        private const val KEY_PRODUCT_TRACKING_DATA = "videoTrackingData"

        /**
         * The starting position is written under the same literal key that onCreate reads and
         * finishAfterTransition returns.
         */
        fun getStartIntent(
            ctx: Context,
            product: ProductDetailsItemGallery,
            startingPos: Int,
            trackingData: VideoTrackingData? = null
        ) = Intent(ctx, ActivityProductGalleryFullScreen::class.java).apply {
            putExtra(KEY_PRODUCT_ITEM_GALLERY, product)
            putExtra("KEY_STARTING_POS", startingPos)
            putExtra(KEY_PRODUCT_TRACKING_DATA, trackingData)
        }
    }

    override fun initViewHolder(): Boolean {
        return false
    }
}
