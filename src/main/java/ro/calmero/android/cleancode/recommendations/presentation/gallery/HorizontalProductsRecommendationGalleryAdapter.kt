/*
 * Provides the pages of a ViewPager, with one RecommendationGalleryTypeMainProductView for each
 * product in data. instantiateItem builds and binds the page view, wires its click and favorite
 * handlers, adds it to the container and returns that view as the page key. isViewFromObject
 * compares against that key by identity, and destroyItem removes the same view. Favorite state is
 * read from and written to productRecommendations at the same index as data, so that list must
 * have an entry for every shown position.
 */
package ro.calmero.android.cleancode.recommendations.presentation.gallery

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewpager.widget.PagerAdapter
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.recommendations_v2.domain.model.ProductRecommendationItem
import ro.calmero.android.cleancode.ui.CheckableImageButton
import ro.calmero.android.holders.Product

class HorizontalProductsRecommendationGalleryAdapter(private val data: List<Product>,
                                                     private val onClickListener: (position: Int, item: Product) -> Unit,
                                                     private val isRecommendationsFavoriteEnabled: Boolean = false,
                                                     private val onFavoriteClickFn: ((Boolean, Product) -> Unit)? = null,
                                                     private val productRecommendations: MutableList<ProductRecommendationItem>? = null) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): RecommendationGalleryTypeMainProductView {
        val context = container.context
        val view = RecommendationGalleryTypeMainProductView(context)
        view.bind(data[position])
        view.visibility = View.VISIBLE
        // The click lambda captures position, so each page always reports its own index and
        // product.
        view.setOnClickListener { onClickListener.invoke(position, data[position]) }
        val ibFavoriteHorizontal = view.findViewById<CheckableImageButton>(R.id.ibRecommendationsFavorite)
        ibFavoriteHorizontal.isVisible = isRecommendationsFavoriteEnabled
        // A null productRecommendations or a null item passes null to normalize, which decides the
        // starting checked state.
        ibFavoriteHorizontal.isChecked = productRecommendations?.get(position)?.isFavorite.normalize()
        ibFavoriteHorizontal.setOnClickListener {
            // The same checked value given to the callback is then stored in the matching
            // recommendation item. A page rebuilt later for this position therefore starts from
            // it.
            onFavoriteClickFn?.invoke(ibFavoriteHorizontal.isChecked, data[position])
            productRecommendations?.get(position)?.apply {
                isFavorite = ibFavoriteHorizontal.isChecked
            }

        }
        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // Matches only the exact view returned by instantiateItem, because that view is the page
        // key.
        return view === obj
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
