/*
 * Shows a product's images full screen in a swipeable pager and lets the user dismiss it by
 * dragging vertically. getStartIntent packs the product, resealed flag, start position and
 * optional offer as extras, and init reads them back to build the image list and adapter and jump
 * to the requested page. Touches on the pager move the parent frame and fade it with distance. On
 * release, a drag of at least a quarter of the screen height finishes the activity; otherwise the
 * frame springs back. currentYPosition and hasStarted are shared by the touch handler, the page
 * listener and the two animate helpers.
 */
package ro.calmero.android.cleancode.product.presentation.details._gallery.fullscreen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.viewpager.widget.ViewPager
import ro.calmero.android.R
import ro.calmero.android.cleancode.product.presentation.details._gallery.ProductGalleryAdapter
import ro.calmero.android.holders.ImageWrapper
import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.Product
import ro.calmero.android.utils.MathUtils
import ro.calmero.android.utils.ProductUtils
import ro.calmero.android.views.TouchableViewPager
import ro.calmero.android.x_base.BaseActivity

@Deprecated("Use new activityFullScreenGallery")
class FullScreenGalleryActivity : BaseActivity() {

    /**
     * Offset the frame was last moved to; nonzero while a drag is in progress.
     */
    private var currentYPosition = 0f
    /**
     * Gap between the frame's y and the finger's raw y, captured on touch down so the frame
     * follows the finger without jumping.
     */
    private var deltaYPosition = 0f
    private val displayMetrics: DisplayMetrics = DisplayMetrics()
    /**
     * Once a drag passes the 100 px threshold, this stays true so smaller offsets keep moving the
     * frame until release.
     */
    private var hasStarted = false
    /**
     * Set in init to a quarter of the screen height; for example, 2400 px gives 600.
     */
    private var scrollLimit = 0

    private lateinit var vpFullScreenGallery: TouchableViewPager
    private lateinit var ivClose: ImageView
    private lateinit var ivGoToVideo: ImageView
    private lateinit var flParent: FrameLayout
    private lateinit var galleryAdapter: ProductGalleryAdapter

    override fun getLayoutResId(): Int = R.layout.fullscreen_gallery_activity

    override fun getThemeResId(): Int = R.style.AppTheme_Transparent_NoActionBar_Translucent

    override fun onCreate(savedInstanceState: Bundle?) {
        // requestWindowFeature must be called before a content view exists, so these calls run
        // ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstanceState)
    }

    override fun linkUI() {
        super.linkUI()

        vpFullScreenGallery = findViewById(R.id.vpFullScreenGallery)
        ivClose = findViewById(R.id.ivClose)
        ivGoToVideo = findViewById(R.id.ivGoToVideo)
        flParent = findViewById(R.id.flParent)
    }

    override fun init() {
        super.init()

        windowManager.defaultDisplay.getMetrics(displayMetrics)
        scrollLimit = displayMetrics.heightPixels / 4

        // The adapter receives twice the screen width as its width value.
        val screenWidthPixels = 2 * displayMetrics.widthPixels

        // The cast throws if the product extra is absent; getStartIntent always puts it.
        val product = intent.getSerializableExtra(KEY_PRODUCT) as Product
        val isResealed = intent.getBooleanExtra(KEY_IS_RESEALED, false)
        val imagePos = intent.getIntExtra(KEY_IMAGE_POS, 0)
        val resealedOffer = intent.getSerializableExtra(KEY_RESEALED_OFFER) as Offer?

        val imgList: ArrayList<ArrayList<ImageWrapper>>

        // A null or empty gallery skips the utility and gives the adapter an empty list; the !!
        // assumes the utility returns non-null otherwise.
        if (!product.imageGallery.isNullOrEmpty()) {
            imgList = ProductUtils.buildImagesWithTypeList(product, isResealed, resealedOffer)!!
        } else {
            imgList = ArrayList()
        }

        galleryAdapter = ProductGalleryAdapter(
            this,
            true,
            imgList,
            screenWidthPixels,
            product,
            isResealed,
            resealedOffer
        )

        vpFullScreenGallery.adapter = galleryAdapter
        // Out-of-range positions are ignored, leaving the first page; for example, imagePos 5 with
        // 3 pages stays on page 0.
        if (imagePos >= 0 && imagePos < galleryAdapter.count) {
            vpFullScreenGallery.currentItem = imagePos
        }

        // Sets the video icon for the initial page, since no page-selected callback reports it.
        setVideoIconVisibilityForPosition(vpFullScreenGallery.currentItem)

        setDefaultFinishLoading()
    }

    override fun setActions() {
        super.setActions()

        ivClose.setOnClickListener { finish() }

        // Jumps without animation to the adapter's first video page.
        ivGoToVideo.setOnClickListener { vpFullScreenGallery.setCurrentItem(galleryAdapter.firstVideoPosition, false) }

        vpFullScreenGallery.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Any horizontal scroll cancels a partial vertical drag and snaps the frame back.
                if (currentYPosition != 0f) {
                    animateBackToOriginalPos()
                }
            }

            override fun onPageSelected(position: Int) {
                setVideoIconVisibilityForPosition(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        // Vertical drag moves the gallery; releasing beyond the scroll limit closes the screen
        vpFullScreenGallery.setOnTouchListener { _, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Example: with the frame at y 0 and the finger at 800, the delta is -800, so
                    // a finger at 950 puts the frame at 150.
                    deltaYPosition = flParent.y - motionEvent.rawY
                    hasStarted = false
                }
                MotionEvent.ACTION_MOVE -> {
                    val newYPosition = motionEvent.rawY + deltaYPosition

                    // Offsets within 100 px are ignored until the drag starts, so small jitters
                    // during horizontal swipes don't shift the frame.
                    if (MathUtils.abs(newYPosition) > 100f || hasStarted) {
                        animateToPosition(newYPosition)
                    }
                }
                MotionEvent.ACTION_UP -> {
                    // The absolute offset is compared, so dragging either up or down far enough
                    // dismisses the screen.
                    if (MathUtils.abs(currentYPosition) >= scrollLimit) {
                        finish()
                    } else {
                        animateBackToOriginalPos()
                    }
                }
            }
            // Returning false lets the ViewPager still handle the event for horizontal paging.
            false
        }
    }

    private fun animateToPosition(position: Float) {
        hasStarted = true
        currentYPosition = position
        // A zero duration moves the frame immediately to follow the finger.
        flParent.animate().y(position).setDuration(0).start()
        // Alpha falls linearly with distance; for example, 600 px on a 2400 px screen gives 0.75.
        flParent.alpha = calculateAlpha(MathUtils.abs(currentYPosition), displayMetrics.heightPixels)
    }

    private fun animateBackToOriginalPos() {
        hasStarted = false
        currentYPosition = 0f
        flParent.animate().y(currentYPosition).setInterpolator(FastOutSlowInInterpolator()).setDuration(150).start()
        flParent.alpha = 1f
    }

    private fun setVideoIconVisibilityForPosition(position: Int) {
        if (galleryAdapter.hasVideos()) {
            // Hidden on video pages and shown elsewhere; when the adapter has no videos, the
            // visibility is left as the layout set it.
            ivGoToVideo.visibility = if (galleryAdapter.isVideoType(position)) View.GONE else View.VISIBLE
        }
    }

    override fun finish() {
        super.finish()
        // Calling this after finish replaces the default exit animation with short fades.
        overridePendingTransition(R.anim.fade_in_100, R.anim.fade_out_100)
    }

    private fun calculateAlpha(x: Float, height: Int): Float {
        return 1 - (x / height)
    }

    override fun initViewHolder(): Boolean = false

    companion object {
        private const val KEY_PRODUCT = "KEY_PRODUCT"
        private const val KEY_IS_RESEALED = "KEY_IS_RESEALED"
        private const val KEY_IMAGE_POS = "KEY_IMAGE_POS"
        private const val KEY_RESEALED_OFFER = "KEY_RESEALED_OFFER"

        @JvmStatic
        fun getStartIntent(
            ctx: Context,
            product: Product,
            isResealed: Boolean = false,
            imagePos: Int = 0,
            resealedOffer: Offer? = null
        ): Intent {
            // Product and offer travel as Serializable extras; a null offer reads back as null in
            // init.
            val intent = Intent(ctx, FullScreenGalleryActivity::class.java)
            intent.putExtra(KEY_PRODUCT, product)
            intent.putExtra(KEY_IS_RESEALED, isResealed)
            intent.putExtra(KEY_IMAGE_POS, imagePos)
            intent.putExtra(KEY_RESEALED_OFFER, resealedOffer)
            return intent
        }
    }
}
