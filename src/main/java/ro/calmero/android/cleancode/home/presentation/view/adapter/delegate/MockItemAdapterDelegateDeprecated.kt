/*
 * Adapter delegate that claims MockItem entries whose type equals the Type given at construction.
 * It inflates a grid or a regular product-ad layout depending on viewType, and binds each item
 * through MockItemVH.
 */
package ro.calmero.android.cleancode.home.presentation.view.adapter.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import java.lang.reflect.Type
import ro.calmero.android.adapters.product.listing.ListingProductGroupViewType
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode.home.data.model.MockItem
import ro.calmero.android.cleancode.home.presentation.view.adapter.viewholder.MockItemVH

@Deprecated("Use MockItemAdapterDelegate")
class MockItemAdapterDelegateDeprecated<I : T, T : Any>(
    private val type: Type,
    var viewType: ListingProductGroupViewType
) : AbsListItemAdapterDelegate<I, T, MockItemVH>() {

    /**
     * The as? cast yields null for non-MockItem items, and null never equals the non-null type, so
     * those items are left to other delegates.
     */
    override fun isForViewType(item: T, items: List<T>, position: Int): Boolean =
        (item as? MockItem)?.type == type

    override fun onCreateViewHolder(parent: ViewGroup): MockItemVH {
        val resId: Int
        // Only GRID selects the grid layout; every other viewType value gets the regular layout.
        when (viewType) {
            ListingProductGroupViewType.GRID -> resId = MockItemVH.RES_ID_LAYOUT_PRODUCT_AD_GRID
            else -> resId = MockItemVH.RES_ID_LAYOUT_PRODUCT_AD_REGULAR
        }
        // attachToRoot is false because the RecyclerView attaches the returned view itself.
        val root: View = LayoutInflater.from(parent.context).inflate(resId, parent, false)
        return MockItemVH(root)
    }

    /**
     * Payloads are ignored, so every bind is a full rebind.
     */
    override fun onBindViewHolder(item: I, viewHolder: MockItemVH, payload: MutableList<Any>) =
        (viewHolder as LiveVH<MockItem>).bind(item as MockItem)
}
