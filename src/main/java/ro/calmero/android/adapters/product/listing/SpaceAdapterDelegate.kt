/*
 * Renders SpaceItem rows as blank views from the item_space layout, with the height taken from
 * each item. The delegate matches items by type and inflates the view, and the holder writes each
 * bound item's height into the view's layout params.
 */
package ro.calmero.android.adapters.product.listing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.R
import ro.calmero.android.utils.objects.SpaceItem

class SpaceAdapterDelegate : AbsListItemAdapterDelegate<SpaceItem, DisplayableProductListingItem, SpaceAdapterDelegate.SpaceViewHolder>() {

    public override fun isForViewType(item: DisplayableProductListingItem, items: List<DisplayableProductListingItem>, position: Int): Boolean {
        return item is SpaceItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): SpaceViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_space, parent, false)
        return SpaceViewHolder(view)
    }

    override fun onBindViewHolder(item: SpaceItem, viewHolder: SpaceViewHolder, payloads: MutableList<Any>) {
        viewHolder.bind(item)
    }

    class SpaceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: SpaceItem) {
            // Inflating against the parent without attaching gives the view layout params of the
            // RecyclerView's type, which this cast needs. An item with height 24 yields
            // params.height 24, in pixels.
            val params = itemView.layoutParams as RecyclerView.LayoutParams
            params.height = item.height
        }
    }
}
