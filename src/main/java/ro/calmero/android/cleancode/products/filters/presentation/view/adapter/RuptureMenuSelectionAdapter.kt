/*
 * Lists the rupture menu rows given to setRuptureItems, plus one extra row after them when
 * showMoreCategoryOption is true. The view type follows from position alone: any position at or
 * past items.size is the extra row. Rupture rows are bound from the list and report selection
 * through onRuptureMenuSelected. The extra row is never bound; at creation its holder receives
 * onMoreCategoryClick and a layout chosen by a remote config flag.
 */
package ro.calmero.android.cleancode.products.filters.presentation.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.cleancode._common.RemoteConfigInjection
import ro.calmero.android.cleancode.products.filters.presentation.model.RuptureItemModel
import ro.calmero.android.cleancode.products.filters.presentation.view.adapter.viewholder.RuptureMenuVH
import ro.calmero.android.cleancode.products.filters.presentation.view.adapter.viewholder.RuptureMoreCategoriesVH

/**
 * Single-choice list of rupture menus; when showMoreCategoryOption is set, a last row opens the
 * more-categories screen through onMoreCategoryClick.
 */
class RuptureMenuSelectionAdapter(
    private val onRuptureMenuSelected: (Int, RuptureItemModel) -> Unit,
    private val onMoreCategoryClick: () -> Unit,
    private val showMoreCategoryOption: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val ITEM_RUPTURE = 1
        const val ITEM_MORE_CATEGORIES = 2
    }

    /**
     * Read once when the adapter is built, so a later remote config change only affects adapters
     * created afterwards.
     */
    private val isNewV2CategoriesEnabled =
        RemoteConfigInjection.provideRemoteConfigAdapter().getBoolean("is_rupture_new_design_enabled")

    private var items: MutableList<RuptureItemModel> = mutableListOf()

    fun setRuptureItems(data: MutableList<RuptureItemModel>) {
        // The caller's list is kept by reference, so later edits to it show only after another
        // notify call.
        items = data
        // Full refresh, since no diff is computed between the old and new lists.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ITEM_RUPTURE -> RuptureMenuVH(inflater.inflate(RuptureMenuVH.RES_ID, parent, false), onRuptureMenuSelected)
            ITEM_MORE_CATEGORIES -> RuptureMoreCategoriesVH(
                inflater.inflate(RuptureMoreCategoriesVH.resId(isNewV2CategoriesEnabled), parent, false),
                onMoreCategoryClick
            )
            else -> throw IllegalArgumentException("Unknown item view")
        }
    }

    /**
     * With 3 items and the option on, getItemCount is 4, positions 0 to 2 are rupture rows and
     * position 3 is the more-categories row.
     */
    override fun getItemViewType(position: Int): Int =
        if (position < items.size) ITEM_RUPTURE else ITEM_MORE_CATEGORIES

    override fun getItemCount(): Int = items.size + if (showMoreCategoryOption) 1 else 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only rupture rows need data; the more-categories row is fully set up in
        // onCreateViewHolder.
        if (holder is RuptureMenuVH) holder.bind(items[position])
    }
}
