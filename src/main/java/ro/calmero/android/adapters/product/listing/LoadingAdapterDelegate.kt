/*
 * Shows a loading row in the product listing for every LoadingItem. The row is a static layout, so
 * binding does nothing.
 */
package ro.calmero.android.adapters.product.listing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import ro.calmero.android.R
import ro.calmero.android.utils.objects.LoadingItem

class LoadingAdapterDelegate : AbsListItemAdapterDelegate<LoadingItem, DisplayableProductListingItem, LoadingAdapterDelegate.LoadingViewHolder>() {

    public override fun isForViewType(item: DisplayableProductListingItem, items: List<DisplayableProductListingItem>, position: Int): Boolean {
        return item is LoadingItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): LoadingViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_loading, parent, false)

        return LoadingViewHolder(v)
    }

    /**
     * Left empty on purpose: item_loading is shown as inflated, with no per-item data set on it.
     */
    override fun onBindViewHolder(item: LoadingItem, viewHolder: LoadingViewHolder, payloads: MutableList<Any>) {}

    /**
     * A plain holder with no fields. It exists only because the delegate must return a ViewHolder
     * type.
     */
    class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
