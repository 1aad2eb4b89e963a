/*
 * Shows a horizontal strip of category chips for rupture listings. A model bind decides whether
 * the strip is visible and then passes the items to the list bind. The list bind sets the header
 * label, appends an optional "more" entry, pushes everything into the nested adapter and scrolls
 * to the selected item. The adapter picks a view holder per row from its selection state. A remote
 * config flag, read once per view, switches the layouts, the divider decoration and the label
 * visibility. Chip taps reach the host through the callback.
 */
package ro.calmero.android.cleancode.products.filters.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.RemoteConfigInjection
import ro.calmero.android.cleancode._common.livedata.LiveView
import ro.calmero.android.cleancode.categories_new.presentation.view.adapter.decorator.ItemDecoratorSiblings
import ro.calmero.android.cleancode.product.domain.model.listing.RuptureItemsListingModel
import ro.calmero.android.cleancode.products.filters.presentation.model.MoreRuptureItem
import ro.calmero.android.cleancode.products.filters.presentation.model.RuptureMenuItem
import ro.calmero.android.cleancode.products.filters.presentation.view.adapter.viewholder.RuptureListingSelectedVH
import ro.calmero.android.cleancode.products.filters.presentation.view.adapter.viewholder.RuptureListingVH
import ro.calmero.android.cleancode.products.filters.presentation.view.adapter.viewholder.RuptureMoreCategoriesVH
import ro.calmero.android.databinding.ItemSiblingsCategoryListingBinding
import ro.calmero.android.holders.RuptureItem

class RuptureMenuCategoryListingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), LiveView<RuptureItemsListingModel> {

    /**
     * Read once when the view is built, so a later remote config change only shows up in newly
     * created views.
     */
    private val isNewV2CategoriesEnabled =
        RemoteConfigInjection.provideRemoteConfigAdapter().getBoolean("is_rupture_new_design_enabled")

    private val binding = ItemSiblingsCategoryListingBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    var callback: MenuCategoryListingCallback? = null

    /**
     * The lambdas read callback at tap time, so the host may set callback after construction. The
     * position argument is ignored.
     */
    private var categoryAdapter = MenuCategoryListingAdapter({ _, item: RuptureItem ->
        callback?.onCategorySelected(item)
    }, isNewV2CategoriesEnabled, funOnMoreSelected = { callback?.onMoreCategorySelected() })

    init {
        // The divider decoration is only added for the old design.
        val itemDecoration =
            if (!isNewV2CategoriesEnabled) ItemDecoratorSiblings(
                resources.getDimensionPixelSize(
                    R.dimen.big_divider_size
                )
            ) else null
        with(binding.rvSiblingsCategoryListing) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            itemDecoration?.let(::addItemDecoration)
            adapter = categoryAdapter
        }
    }

    override fun bind(data: LiveData<RuptureItemsListingModel>, owner: LifecycleOwner) {
        super.bind(data, owner)
    }

    override fun bind(data: RuptureItemsListingModel) {
        // With the extra "more" entry one category is enough, otherwise at least two are needed
        visibility =
            if (if (data.hasMoreCategories) data.ruptureItems.isNotEmpty() else data.ruptureItems.size > 1) View.VISIBLE else View.GONE
        // The list is rebound even when the strip is hidden, so the adapter always holds the
        // latest items.
        bind(data.ruptureItems, data.hasMoreCategories, data.hasUserAdultConsent)
    }

    fun bind(items: List<RuptureItem>?, hasMoreCategories: Boolean, hasUserAdultConsent: Boolean) {
        with(binding.tvLabel) {
            // If any item is selected, the label shows the results text. A null, empty or
            // unselected list shows the choose-category text.
            text = items?.firstOrNull { it.isSelected }
                ?.let { context.getString(R.string.label_category_results) }
                ?: context.getString(R.string.label_choose_category)
            visibility = if (isNewV2CategoriesEnabled) View.GONE else View.VISIBLE
        }

        // Copying into a new list keeps the caller's list unmodified. When present, the "more"
        // entry is always last.
        val filledItems = (items ?: emptyList()).toMutableList<RuptureMenuItem>().apply {
            if (hasMoreCategories) add(MoreRuptureItem())
        }
        with(categoryAdapter) {
            ruptureItems = filledItems
            this.hasUserAdultConsent = hasUserAdultConsent
            // A full refresh is needed because the list is replaced wholesale, and the consent
            // flag can change how every row binds.
            notifyDataSetChanged()
            // The index is into filledItems, and the type check skips the "more" entry. For [A,
            // B(selected), More] the result is 1. With no selection, -1 becomes null and no scroll
            // happens.
            val selectionIndex = ruptureItems.indexOfFirst { it is RuptureItem && it.isSelected }
                .takeIf { it >= 0 }
            if (selectionIndex != null) {
                binding.rvSiblingsCategoryListing.scrollToPosition(selectionIndex)
            }
        }
    }

    interface MenuCategoryListingCallback {
        fun onCategorySelected(selected: RuptureItem)
        fun onMoreCategorySelected()
    }

    class MenuCategoryListingAdapter(
        private val funOnRuptureMenuSelected: (Int, RuptureItem) -> Unit,
        private val isNewV2CategoriesEnabled: Boolean,
        private val funOnMoreSelected: (() -> Unit)? = null
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        companion object {
            const val ITEM_SELECTED = 0
            const val ITEM_UNSELECTED = 1
            const val ITEM_MORE = 2
        }

        /**
         * The view replaces this list on each bind instead of mutating it.
         */
        var ruptureItems: List<RuptureMenuItem> = ArrayList()
        var hasUserAdultConsent = false

        override fun getItemCount() = ruptureItems.size

        /**
         * The view type depends on isSelected. So a selection change only swaps the holder type
         * after the list is rebound and notified.
         */
        override fun getItemViewType(position: Int) = ruptureItems[position].let { item ->
            when {
                item is RuptureItem && item.isSelected -> ITEM_SELECTED
                item is RuptureItem -> ITEM_UNSELECTED
                else -> ITEM_MORE
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
            ITEM_SELECTED -> RuptureListingSelectedVH(
                LayoutInflater.from(parent.context)
                    .inflate(RuptureListingSelectedVH.resId(isNewV2CategoriesEnabled), parent, false)
            )

            ITEM_UNSELECTED -> RuptureListingVH(
                LayoutInflater.from(parent.context)
                    .inflate(RuptureListingVH.resId(isNewV2CategoriesEnabled), parent, false),
                funOnRuptureMenuSelected
            )

            ITEM_MORE -> RuptureMoreCategoriesVH(
                LayoutInflater.from(parent.context).inflate(
                    RuptureMoreCategoriesVH.resId(isNewV2CategoriesEnabled),
                    parent,
                    false
                ),
                funOnMoreSelected
            )

            else -> throw IllegalArgumentException("Not supported view")
        }

        /**
         * The "more" holder gets no per-position data. Its click handler is attached when it is
         * created.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = when (holder) {
            is RuptureListingSelectedVH -> holder.bind(
                ruptureItems[position] as RuptureItem, hasUserAdultConsent
            )

            is RuptureListingVH -> holder.bind(
                ruptureItems[position] as RuptureItem, hasUserAdultConsent
            )

            else -> Unit
        }
    }
}
