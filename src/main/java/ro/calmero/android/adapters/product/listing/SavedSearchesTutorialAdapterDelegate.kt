/*
 * Shows the saved-searches tutorial row for any SavedSearchesTutorialItem in the product listing.
 * The delegate hands its callback to every holder it creates. Each holder wires the agree button
 * to that callback once, when it is built, so binding has nothing to update and is left empty.
 */
package ro.calmero.android.adapters.product.listing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.R
import ro.calmero.android.cleancode.ui.SyntheticImportVH
import ro.calmero.android.utils.objects.SavedSearchesTutorialItem
import ro.calmero.android.views.FRegularTextView

class SavedSearchesTutorialAdapterDelegate(private val callback: SavedSearchesTutorialCallback) :
    AbsListItemAdapterDelegate<SavedSearchesTutorialItem, DisplayableProductListingItem, SavedSearchesTutorialAdapterDelegate.SavedSearchesTutorialViewHolder>() {

    public override fun isForViewType(item: DisplayableProductListingItem, items: List<DisplayableProductListingItem>, position: Int): Boolean {
        return item is SavedSearchesTutorialItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): SavedSearchesTutorialViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_saved_searches_tutorial, parent, false)
        return SavedSearchesTutorialViewHolder(view, callback)
    }

    override fun onBindViewHolder(item: SavedSearchesTutorialItem, viewHolder: SavedSearchesTutorialViewHolder, payloads: MutableList<Any>) {
        // no op
    }

    /**
     * The listener is set in init rather than in bind, so a recycled holder keeps the same
     * callback for every tutorial item it shows.
     */
    class SavedSearchesTutorialViewHolder(itemView: View, private val savedSearchesTutorialCallback: SavedSearchesTutorialCallback) : SyntheticImportVH(itemView) {
        init {
            containerView.findViewById<FRegularTextView>(R.id.i_agree_button).setOnClickListener {
                savedSearchesTutorialCallback.onTutorialDismissed()
            }
        }
    }

    /**
     * Called each time the agree button is tapped; ProductListingAdapter passes its presenter as
     * this callback.
     */
    interface SavedSearchesTutorialCallback {
        fun onTutorialDismissed()
    }
}
