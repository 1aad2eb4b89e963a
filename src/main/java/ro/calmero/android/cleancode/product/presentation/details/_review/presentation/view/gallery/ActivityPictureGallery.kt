/*
 * Shows a full-screen, horizontally paged gallery of GalleryItem pictures and can optionally let
 * the user delete them. getStartIntent packs the list, the starting position and a delete flag
 * into extras. init reads those extras back and builds AdapterGalleryPictures over a copy of the
 * list. In delete mode, the delete button removes the fully visible picture, and finish hands the
 * remaining list back to the caller.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.gallery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.io.Serializable
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getScreenWidth
import ro.calmero.android.cleancode._common.extensions.toVisibility
import ro.calmero.android.cleancode.edgetoedge.EdgeToEdge
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.GalleryItem
import ro.calmero.android.views.SnapToBlock
import ro.calmero.android.views.scrollingpagerindicator.ScrollingPagerIndicator
import ro.calmero.android.x_base.BaseActivity

class ActivityPictureGallery : BaseActivity() {
    private lateinit var rvPictures: RecyclerView
    private lateinit var customScrollingIndicator: ScrollingPagerIndicator
    private lateinit var ivClose: AppCompatImageView
    private lateinit var ivDelete: AppCompatImageView
    private lateinit var adapterGallery: AdapterGalleryPictures
    /**
     * Set from the intent in init; finish reads it to decide whether to return a result.
     */
    private var deleteMode = false

    override fun getLayoutResId() = R.layout.activity_picture_gallery

    override fun getThemeResId() = R.style.AppTheme_Transparent_NoActionBar

    override fun onCreate(savedInstanceState: Bundle?) {
        // These run before super.onCreate because requestWindowFeature must be called before any
        // content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
        )
        super.onCreate(savedInstanceState)
    }

    override fun linkUI() {
        super.linkUI()
        rvPictures = findViewById(R.id.rvPictures)
        customScrollingIndicator = findViewById<ScrollingPagerIndicator>(R.id.customScrollingIndicator).apply {
            EdgeToEdge.applySystemBarBottomInsetsMargin(this)
        }
        ivClose = findViewById(R.id.ivClose)
        ivDelete = findViewById(R.id.ivDelete)
    }

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun init() {
        super.init()
        // getSerializableExtra returns null when the extra is absent, so this cast throws unless
        // the intent came from getStartIntent.
        val pictureUrls = intent.getSerializableExtra(KEY_PICTURE_URLS) as List<GalleryItem>
        val initialPosition = intent.getIntExtra(KEY_POSITION, 0)
        deleteMode = intent.getBooleanExtra(KEY_DELETE_MODE, false)

        // toMutableList makes a new ArrayList, so deletions change only this copy, which finish
        // later returns.
        adapterGallery = AdapterGalleryPictures(pictureUrls.toMutableList(), getScreenWidth())
        rvPictures.adapter = adapterGallery
        rvPictures.layoutManager = LinearLayoutManager(rvPictures.context, LinearLayoutManager.HORIZONTAL, false)
        SnapToBlock(1).apply {
            attachToRecyclerView(rvPictures)
        }
        rvPictures.scrollToPosition(initialPosition)
        customScrollingIndicator.attachToRecyclerView(rvPictures)
        ivClose.setOnClickListener {
            finish()
        }
        ivDelete.visibility = deleteMode.toVisibility()
        ivDelete.setOnClickListener {
            deleteItem()
            // After the last picture is deleted the gallery closes, and the caller receives an
            // empty list.
            if (adapterGallery.data.isEmpty()) finish()
        }
    }

    private fun deleteItem() {
        with(rvPictures.layoutManager as LinearLayoutManager) {
            // This only counts a picture that is fully on screen. While a swipe is between
            // positions 2 and 3, no picture is fully visible, so it returns -1 and the tap deletes
            // nothing.
            val firstVisibleItemPosition = findFirstCompletelyVisibleItemPosition()
            if (firstVisibleItemPosition >= 0) {
                adapterGallery.deleteItem(firstVisibleItemPosition)
            }
        }
    }

    override fun initViewHolder() = false

    /**
     * The result is set here so that both the close button and the auto-close after the last
     * deletion return the list.
     */
    override fun finish() {
        // In delete mode, send the remaining items back to the caller
        if (deleteMode) {
            val resultIntent = Intent().apply {
                // The caller must read this literal key. The data is the ArrayList built in init,
                // so the Serializable cast holds.
                putExtra("gallery_result", adapterGallery.data as Serializable)
            }
            setResult(RESULT_OK, resultIntent)
        }
        super.finish()
    }

    companion object {
        private const val KEY_PICTURE_URLS = "KEY_PICTURE_URLS"
        private const val KEY_POSITION = "KEY_POSITION"
        private const val KEY_DELETE_MODE = "KEY_DELETE_MODE"

        fun getStartIntent(
            ctx: Context,
            pictureUrls: List<GalleryItem>,
            initialPosition: Int = 0,
            withDelete: Boolean = false,
        ) = Intent(ctx, ActivityPictureGallery::class.java).apply {
            // The list is cast to Serializable, so callers must pass a list whose runtime class
            // implements it, or this cast throws.
            putExtra(KEY_PICTURE_URLS, pictureUrls as Serializable)
            putExtra(KEY_POSITION, initialPosition)
            putExtra(KEY_DELETE_MODE, withDelete)
        }
    }
}
