/*
 * Renders home-list entries that are HomeOrdersDomainModel instances as HomeQrOrdersVh rows in an
 * adapter-delegate list of DisplayableHomeItem. The delegate manager calls isForViewType to pick
 * this delegate. onCreateViewHolder then inflates the row and gives it the optional click
 * callback. onBindViewHolder passes the item and any partial-update payloads to the holder.
 */
package ro.calmero.android.cleancode.home.presentation.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import ro.calmero.android.cleancode.home.data.model.DisplayableHomeItem
import ro.calmero.android.cleancode.home.presentation.view.adapter.viewholder.HomeQrOrdersVh
import ro.calmero.android.cleancode.orders.domain.HomeOrdersDomainModel

class HomeQrOrdersAdapterDelegate(
    private val onQrOrderClickFn: ((HomeOrdersDomainModel) -> Unit)? = null
) : AbsListItemAdapterDelegate<HomeOrdersDomainModel, DisplayableHomeItem, HomeQrOrdersVh>() {

    override fun isForViewType(
        item: DisplayableHomeItem,
        items: MutableList<DisplayableHomeItem>,
        position: Int
    ): Boolean {
        return item is HomeOrdersDomainModel
    }

    override fun onCreateViewHolder(parent: ViewGroup): HomeQrOrdersVh {
        // attachToRoot is false because the RecyclerView attaches the row itself. The parent is
        // still passed so the row gets its layout params.
        return HomeQrOrdersVh(
            LayoutInflater.from(parent.context).inflate(HomeQrOrdersVh.RES_ID_LAYOUT, parent, false),
            onQrOrderClickFn
        )
    }

    override fun onBindViewHolder(
        item: HomeOrdersDomainModel,
        vh: HomeQrOrdersVh,
        payloads: MutableList<Any>
    ) {
        vh.bind(item, payloads)
    }

}
