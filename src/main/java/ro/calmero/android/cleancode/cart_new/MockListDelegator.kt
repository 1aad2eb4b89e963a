/*
 * Adapter delegate for MockItem entries set up as the new list style. It registers them under the
 * MOCK_HORIZONTAL_LIST view type and inflates their holders from the recommendation layout.
 */
package ro.calmero.android.cleancode.cart_new

import android.view.ViewGroup
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.home.data.model.MockItem
import ro.calmero.android.cleancode.home.presentation.view.adapter.viewholder.MockItemVH
import ro.calmero.android.cleancode.recommendations_v2.domain.model.RecommendationsViewType

class MockListDelegator : MockItemVH.Delegator() {
    init {
        viewType = CartViewTypes.MOCK_HORIZONTAL_LIST.id
    }

    override fun matchesViewType(item: Any): Boolean {
        // Only a view type that maps to NewList matches. MockGridDelegator requires FullGrid
        // instead, so any MockItem is claimed by at most one of the two.
        return (item is MockItem
                && RecommendationsViewType.fromRemoteConfigViewType(item.remoteConfigItem?.viewType.normalize()) == RecommendationsViewType.NewList)
    }

    override fun create(parent: ViewGroup): MockItemVH {
        return MockItemVH(parent.newView(MockItemVH.RES_ID_LAYOUT_RECOMMENDATION))
    }
}
