/*
 * Adapter delegate for MockItem entries set up as a full grid. It registers them under the
 * MOCK_DYNAMIC_GRID view type and inflates their holders from the product-listing grid layout.
 */
package ro.calmero.android.cleancode.cart_new

import android.view.ViewGroup
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.home.data.model.MockItem
import ro.calmero.android.cleancode.home.presentation.view.adapter.viewholder.MockItemVH
import ro.calmero.android.cleancode.recommendations_v2.domain.model.RecommendationsViewType

class MockGridDelegator : MockItemVH.Delegator() {
    init {
        viewType = CartViewTypes.MOCK_DYNAMIC_GRID.id
    }

    override fun matchesViewType(item: Any): Boolean {
        // Other item types are left for other delegates. So are MockItems whose remote config view
        // type, after normalize and mapping, is anything other than FullGrid.
        return (item is MockItem
                && RecommendationsViewType.fromRemoteConfigViewType(item.remoteConfigItem?.viewType.normalize()) == RecommendationsViewType.FullGrid)
    }

    override fun create(parent: ViewGroup): MockItemVH {
        return MockItemVH(parent.newView(MockItemVH.RES_ID_LAYOUT_PRODUCT_LISTING_GRID))
    }
}
