/*
 * Shows the recommendations header row in the product details list by reusing the cart's
 * RecommendationHeaderVH and CartRecommendationHeader model. Every item of that type is taken, and
 * the header's own Delegator builds the view holder. On bind, payloads are passed through so the
 * header can handle partial updates.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import ro.calmero.android.cleancode.cart_new.adapter.RecommendationHeaderVH
import ro.calmero.android.cleancode.cart_new.domain.CartRecommendationHeader
import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem

class ProductDetailsRecommHeaderAdapterDelegate : AbsListItemAdapterDelegate<
        CartRecommendationHeader, DisplayableProductDetailsItem, RecommendationHeaderVH>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecommendationHeaderVH {
        // A new Delegator is built for each view holder; this delegate keeps no state of its own.
        return RecommendationHeaderVH.Delegator().create(parent)
    }

    override fun isForViewType(
        item: DisplayableProductDetailsItem,
        items: MutableList<DisplayableProductDetailsItem>,
        position: Int
    ): Boolean {
        return item is CartRecommendationHeader
    }

    override fun onBindViewHolder(
        item: CartRecommendationHeader,
        viewHolder: RecommendationHeaderVH,
        payloads: MutableList<Any>
    ) {
        viewHolder.bind(item, payloads)
    }
}
