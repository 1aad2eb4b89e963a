/*
 * Pager that shows the products of one Recommendations block, one per page, through
 * HorizontalProductsRecommendationGalleryAdapter. bind builds a new adapter each time. Its click
 * and favourite lambdas read the callback fields only when they fire, so callbacks set after bind
 * still apply. Page selection reports the matching ProductRecommendationItem through
 * onProductSelected, and bind reports the current page itself.
 */
package ro.calmero.android.cleancode.recommendations.presentation.gallery

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import ro.calmero.android.cleancode.recommendations.presentation.ProductItemListener
import ro.calmero.android.cleancode.recommendations_v2.domain.model.ProductRecommendationItem
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.holders.Product

/**
 * Gallery line of a recommendation: one product per page. Clicks, favourite toggles and the page
 * shown go to the listeners set before bind.
 */
class HorizontalProductsGalleryTypeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    interface GalleryFavoriteListener {
        fun onFavoriteClick(isChecked: Boolean, product: Product)
    }

    private var galleryFavoriteListener: GalleryFavoriteListener? = null
    private var productCallback: ProductItemListener? = null
    private var onProductSelected: ((ProductRecommendationItem) -> Unit)? = null
    /**
     * Kept so the next bind can remove the previous listener; otherwise each bind would add
     * another and report every page change several times.
     */
    private var pageChangeListener: OnPageChangeListener? = null

    fun setGalleryFavoriteListener(listener: GalleryFavoriteListener) {
        galleryFavoriteListener = listener
    }

    fun setProductCallback(callback: ProductItemListener) {
        productCallback = callback
    }

    fun setOnProductSelectedListener(listener: (ProductRecommendationItem) -> Unit) {
        onProductSelected = listener
    }

    /**
     * Set onProductSelected before calling bind, because the current page is reported at the end
     * of bind.
     */
    fun bind(item: Recommendations) {
        val recProducts = item.recProducts
        adapter = HorizontalProductsRecommendationGalleryAdapter(
            data = recProducts.map { it.product },
            onClickListener = { position, product -> productCallback?.onItemClick(product, position) },
            isRecommendationsFavoriteEnabled = item.isRecommendationsFavoriteEnabled,
            onFavoriteClickFn = { isChecked, product -> galleryFavoriteListener?.onFavoriteClick(isChecked, product) },
            productRecommendations = recProducts.toMutableList()
        )
        pageChangeListener?.let { removeOnPageChangeListener(it) }
        pageChangeListener = object : SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // getOrNull skips a page index past the recommendation list, and then nothing is
                // reported.
                recProducts.getOrNull(position)?.let { onProductSelected?.invoke(it) }
            }
        }.also { addOnPageChangeListener(it) }
        // The first page is shown without a page change, so it is reported here.
        recProducts.getOrNull(currentItem)?.let { onProductSelected?.invoke(it) }
    }
}
