package ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.component

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemReviewsDistribution
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter.ViewProductReviewsAdapter

/**
 * The horizontal strip of review pictures on the reviews card. The first picture is shown big; the
 * next page of pictures is asked for when the strip is scrolled to its end and more remain.
 */
class ViewProductReviewsImageGallery @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var onReviewClick: ((position: Int) -> Unit)? = null

    private var onLoadReviewGallery: (() -> Unit)? = null

    private var hasMorePictures = false

    private val picturesAdapter = ViewProductReviewsAdapter { position -> onReviewClick?.invoke(position) }

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = picturesAdapter
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val lastVisible = (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                if (dx > 0 && hasMorePictures && lastVisible >= picturesAdapter.itemCount - 1) {
                    // Asked once per page: the flag comes back with the next bind.
                    hasMorePictures = false
                    onLoadReviewGallery?.invoke()
                }
            }
        })
    }

    fun setOnReviewClick(onReviewClick: (position: Int) -> Unit) {
        this.onReviewClick = onReviewClick
    }

    fun setOnLoadReviewGallery(onLoadReviewGallery: () -> Unit) {
        this.onLoadReviewGallery = onLoadReviewGallery
    }

    fun bind(item: ProductDetailsItemReviewsDistribution) {
        val pictureItem = item.reviewPictureItem
        hasMorePictures = pictureItem.offset < pictureItem.totalItems
        picturesAdapter.updateItems(pictureItem.pictures)
    }
}
