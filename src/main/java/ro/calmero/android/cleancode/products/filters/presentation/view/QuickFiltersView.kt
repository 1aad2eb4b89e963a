/*
 * Shows a horizontal, scrolling strip of quick filters for a product listing and reports the
 * user's choices to a listener. The bind methods turn the listing's filters, sort options and
 * flags into an ordered list of items. They hand that list to an internal adapter, which diffs it
 * against the previous list and picks a view holder for each item by its type and flags. Each
 * holder turns taps into calls on lambdas that the view supplied when it built the adapter. Those
 * lambdas read the view's listener only when a tap happens, so the listener can be set or replaced
 * at any time after construction.
 */
package ro.calmero.android.cleancode.products.filters.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.ListPopupWindow
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.RemoteConfigInjection
import ro.calmero.android.cleancode._common.di.provideFilterItemEntityMapper
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.toPx
import ro.calmero.android.cleancode._common.extensions.setImageAndVisibility
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.livedata.LiveView
import ro.calmero.android.cleancode.product.domain.model.listing.QuickFiltersListingModel
import ro.calmero.android.cleancode.products.filters.data.mapper.FilterEntityMapper
import ro.calmero.android.cleancode.products.filters.presentation.model.AllCategoriesFilterItem
import ro.calmero.android.cleancode.products.filters.presentation.model.FilterModel
import ro.calmero.android.cleancode.products.filters.presentation.model.ItemModel
import ro.calmero.android.cleancode.products.filters.presentation.model.QuickFilterItem
import ro.calmero.android.cleancode.products.filters.presentation.model.SortAndFilterDomainModel
import ro.calmero.android.cleancode.products.filters.presentation.model.SortDomainModel
import ro.calmero.android.cleancode.products.filters.presentation.view.adapter.SortOptionsArrayAdapter
import ro.calmero.android.cleancode.products.filters.presentation.view.adapter.diffutils.QuickFiltersDiffCallback
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter
import ro.calmero.android.databinding.ChipChoiceFilterV2HeaderBinding
import ro.calmero.android.databinding.ItemAllCategoriesQuickFilterBinding
import ro.calmero.android.databinding.ItemQuickFilterBinding
import ro.calmero.android.databinding.ItemQuickFilterImageBinding
import ro.calmero.android.databinding.ItemQuickFilterListingBinding
import ro.calmero.android.databinding.QuickFilterValueBinding
import ro.calmero.android.databinding.ToggleChipQuickFilterBinding
import ro.calmero.android.databinding.ToggleChipQuickFilterNewDesignBinding
import ro.calmero.android.holders.Filter
import ro.calmero.android.holders.SortOption
import ro.calmero.android.utils.itemdecoration.HorizontalSpaceItemDecorator

/**
 * Works both as a layout child, through the constructor overloads, and as a LiveView that rebinds
 * whenever a new QuickFiltersListingModel arrives.
 */
class QuickFiltersView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LiveView<QuickFiltersListingModel> {


    /**
     * The adapter lambdas read this field at click time, so while it is null, taps are silently
     * dropped.
     */
    var listener: QuickFilterListener? = null

    private val filterEntityMapper = FilterEntityMapper(provideFilterItemEntityMapper())
    private val remoteConfigAdapter: RemoteConfigAdapter =
        RemoteConfigInjection.provideRemoteConfigAdapter()
    /**
     * Read once per view instance, so a remote config change reaches only views created after it.
     * The adapter uses it to choose between the old and new toggle layouts.
     */
    private val isNewDesignQuickFiltersEnabled =
        remoteConfigAdapter.getBoolean("new_design_quick_filters_enabled")
    /**
     * Inflated with attachToRoot set to true, so the inflated layout becomes the child of this
     * FrameLayout.
     */
    private val binding: ItemQuickFilterListingBinding =
        ItemQuickFilterListingBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Assigned in init before any bind can run, so setData never meets an uninitialized adapter.
     */
    private lateinit var quickFiltersAdapter: QuickFiltersAdapter

    init {
        // Each lambda forwards one kind of tap to the matching QuickFilterListener method through
        // a null-safe call.
        quickFiltersAdapter = QuickFiltersAdapter(
            onQuickFilterSelectFn = { selected -> listener?.onQuickFilterClick(selected) },
            onSortOptionSelectedFn = { selectedOption -> listener?.onSortOptionSelected(selectedOption) },
            onFilterClickInnerFn = { listener?.onFiltersClick() },
            onQuickFilterToggleFn = { selected -> listener?.onToggleFilter(selected) },
            isNewDesignQuickFiltersEnabled = isNewDesignQuickFiltersEnabled,
            onAllCategoriesClickFn = { listener?.onAllCategoriesClick() }
        )

        binding.rvQuickFilter.apply {
            adapter = quickFiltersAdapter
            // With no item animator, the updates DiffUtil dispatches in setData show at once,
            // without change animations.
            itemAnimator = null
            // Spacing of 13.toPx() between neighbouring items.
            addItemDecoration(HorizontalSpaceItemDecorator(13.toPx()))
        }
    }

    override fun bind(data: LiveData<QuickFiltersListingModel>, owner: LifecycleOwner) {
        super.bind(data, owner)
    }

    /**
     * A null sortOptions or listingFilters becomes an empty list here. quickFilters stays nullable
     * and is defaulted inside the other bind.
     */
    override fun bind(data: QuickFiltersListingModel) {
        this.bind(
            data.quickFilters,
            data.sortOptions.orEmpty(),
            data.listingFilters.orEmpty(),
            data.displayAsValue,
            data.displayAllCategories
        )
    }

    /**
     * Builds the items in a fixed order: the optional all-categories item, then the mapped
     * filters, then the sort/filter header inserted in front of everything.
     */
    fun bind(
        quickFilters: List<Filter>?,
        sortOptions: List<SortOption>,
        listingFilters: List<Filter>,
        displayAsValue: Boolean,
        displayAllCategories: Boolean
    ) {
        // May be null, as the ?.let below shows, and in that case the strip has no sort/filter
        // entry.
        val sortFilterDomainModel = SortAndFilterDomainModel.create(sortOptions, listingFilters)
        val items = mutableListOf<QuickFilterItem>()
        if (displayAllCategories) {
            items.add(AllCategoriesFilterItem)
        }
        items.addAll(
            filterEntityMapper.fromEntity(quickFilters ?: emptyList())
                .map { it.copy(isQuickValue = displayAsValue) }
        )
        // Inserted last but at index 0. For example, a header, displayAllCategories true and two
        // filters give [header, AllCategories, F1, F2].
        sortFilterDomainModel?.let { items.add(0, it) }
        quickFiltersAdapter.setData(items)
        // The view collapses only when there is no header, no all-categories item and no filters.
        this.visibility = if (items.isNotEmpty()) View.VISIBLE else View.GONE
        // Each bind resets the strip to its start, even when the new data matches the old.
        binding.rvQuickFilter.scrollToPosition(0)
    }

    internal class QuickFiltersAdapter(
        private val onQuickFilterSelectFn: (FilterModel) -> Unit,
        private val onSortOptionSelectedFn: (SortOption) -> Unit,
        private val onFilterClickInnerFn: () -> Unit,
        private val onQuickFilterToggleFn: (FilterModel) -> Unit,
        private val isNewDesignQuickFiltersEnabled: Boolean,
        private val onAllCategoriesClickFn: () -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * View type ids. Each value must stay unique, because getItemViewType produces them and
         * onCreateViewHolder maps them back to holders.
         */
        companion object {
            const val ITEM_QUICK_FILTER = 0
            const val ITEM_SORT_FILTER = 1
            const val ITEM_QUICK_FILTER_IMAGE = 2
            const val ITEM_TOGGLE_QUICK_FILTER = 3
            const val ITEM_QUICK_FILTER_VALUE = 4
            const val ITEM_SORT_NEW_DESIGN = 5
            const val ITEM_TOGGLE_QUICK_FILTER_NEW_DESIGN = 6
            const val ITEM_ALL_CATEGORIES = 7
        }

        /**
         * The adapter's own copy of the items. setData replaces it wholesale, and onBindViewHolder
         * and getItemViewType index into it.
         */
        private val quickFilters = mutableListOf<QuickFilterItem>()

        fun setData(data: List<QuickFilterItem>) {
            // The diff runs synchronously while quickFilters still holds the old items. Clearing
            // and refilling first would make the callback compare the new list with itself and
            // dispatch no changes.
            val diffResult =
                DiffUtil.calculateDiff(QuickFiltersDiffCallback(quickFilters, data))
            quickFilters.clear()
            quickFilters.addAll(data)
            // Dispatched after the swap, so the rebinds it triggers read the new items.
            diffResult.dispatchUpdatesTo(this)
        }

        /**
         * Any view type outside the constants throws, so a new item kind needs a branch here and
         * one in getItemViewType.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                ITEM_QUICK_FILTER -> QuickFilterVH(
                    ItemQuickFilterBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ),
                    onQuickFilterSelectFn
                )

                ITEM_SORT_FILTER -> QuickFilterSortFilterVH(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_sort_filter, parent,
                        false),
                    onSortOptionSelectedFn,
                    onFilterClickInnerFn
                )

                ITEM_QUICK_FILTER_IMAGE -> QuickFilterImageVH(
                    ItemQuickFilterImageBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ),
                    onQuickFilterSelectFn
                )

                ITEM_TOGGLE_QUICK_FILTER -> ToggleQuickFilterVH(
                    ToggleChipQuickFilterBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ),
                    onQuickFilterToggleFn
                )

                ITEM_QUICK_FILTER_VALUE -> ValueQuickFilterVH(
                    QuickFilterValueBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ),
                    onQuickFilterToggleFn
                )

                ITEM_SORT_NEW_DESIGN -> FilterNewDesignVH(
                    ChipChoiceFilterV2HeaderBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ),
                    onFilterClickInnerFn
                )

                ITEM_TOGGLE_QUICK_FILTER_NEW_DESIGN -> ToggleQuickFilterNewDesignVH(
                    ToggleChipQuickFilterNewDesignBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ),
                    onQuickFilterToggleFn
                )

                ITEM_ALL_CATEGORIES -> AllCategoriesFilterVH(
                    ItemAllCategoriesQuickFilterBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ),
                    onAllCategoriesClickFn
                )

                else -> throw IllegalArgumentException("Not supported view")
            }
        }

        /**
         * Each cast relies on getItemViewType having given this position the type that created the
         * holder. AllCategoriesFilterVH has no branch because it shows no item data; its click is
         * wired in its init.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is QuickFilterVH -> holder.bind(quickFilters[position] as FilterModel)
                is QuickFilterImageVH -> holder.bind(quickFilters[position] as FilterModel)
                is ToggleQuickFilterVH -> holder.bind(quickFilters[position] as FilterModel)
                is ValueQuickFilterVH -> holder.bind(quickFilters[position] as FilterModel)
                is QuickFilterSortFilterVH -> holder.bind(quickFilters[position] as SortAndFilterDomainModel)
                is FilterNewDesignVH -> holder.bind(quickFilters[position] as SortDomainModel)
                is ToggleQuickFilterNewDesignVH -> holder.bind(quickFilters[position] as FilterModel)
            }
        }

        override fun getItemCount() = quickFilters.size

        /**
         * For a FilterModel the checks run in order: badge first, then toggle, then quick value.
         * For example, a filter with a badgeUrl and isToggleEnabled true gets the image layout.
         */
        override fun getItemViewType(position: Int): Int =
            when (val item = quickFilters[position]) {
                is FilterModel -> when {
                    item.badgeUrl != null -> ITEM_QUICK_FILTER_IMAGE
                    item.isToggleEnabled -> {
                        if (isNewDesignQuickFiltersEnabled) ITEM_TOGGLE_QUICK_FILTER_NEW_DESIGN
                        else ITEM_TOGGLE_QUICK_FILTER
                    }

                    item.isQuickValue -> ITEM_QUICK_FILTER_VALUE
                    else -> ITEM_QUICK_FILTER
                }

                is SortAndFilterDomainModel -> ITEM_SORT_FILTER
                is SortDomainModel -> ITEM_SORT_NEW_DESIGN
                is AllCategoriesFilterItem -> ITEM_ALL_CATEGORIES
                else -> throw IllegalArgumentException("Invalid view type")
            }
    }

    /**
     * Plain chip that shows the filter name and how many of its values are selected; a tap reports
     * the whole filter.
     */
    internal class QuickFilterVH(
        private val binding: ItemQuickFilterBinding,
        var onQuickFilterSelectFn: (FilterModel) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FilterModel) {
            // Set again on every bind, so a recycled holder reports the item now bound, not the
            // one it showed before.
            binding.cvContainer.setOnClickListener {
                onQuickFilterSelectFn(item)
            }

            binding.tvQuickFilterName.text = item.name

            // Counts selected values. For example, three values with two selected show "2", and
            // with none selected the count view is hidden.
            item.items.filter { it.isSelected }
                .takeIf { it.isNotEmpty() }
                ?.let { selectedItems ->
                    binding.tvCount.setTextAndVisibility(selectedItems.size.toString())
                } ?: kotlin.run { binding.tvCount.hide() }
        }
    }

    /**
     * The click is wired once here because this item carries no data to rebind.
     */
    internal class AllCategoriesFilterVH(
        binding: ItemAllCategoriesQuickFilterBinding,
        private var onAllCategoriesClickFn: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                onAllCategoriesClickFn()
            }
        }
    }

    internal class FilterNewDesignVH(
        val binding: ChipChoiceFilterV2HeaderBinding,
        var onFilterClickFn: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The click is wired once because it reports no item data; bind only updates the label.
         */
        init {
            binding.chip.setOnClickListener {
                onFilterClickFn()
            }
        }

        fun bind(data: SortDomainModel) {
            // For example, activeFilters 3 passes 3 both as the plural quantity and as the format
            // argument. 0 falls back to the plain filter string.
            binding.chip.text = if (data.activeFilters > 0) {
                binding.root.context.resources.getQuantityString(
                    R.plurals.filter_plurals_label,
                    data.activeFilters,
                    data.activeFilters
                )
            } else {
                binding.root.context.getString(R.string.filter)
            }
        }
    }

    internal class QuickFilterSortFilterVH(
        val view: View,
        var onSortOptionSelectedFn: (SortOption) -> Unit,
        var onFilterClickFn: () -> Unit
    ) : RecyclerView.ViewHolder(view) {

        /**
         * Bound to itemView. Both tvFilter and tvSort are used through ?.let, so a layout that
         * lacks either one still binds.
         */
        val binding = SortAndFilterBinding.bind(itemView)

        fun bind(data: SortAndFilterDomainModel) {
            binding.tvFilter?.let { tvFilter ->
                tvFilter.text = if (data.activeFiltersNumber > 0) {
                    view.context.resources.getQuantityString(
                        R.plurals.filter_plurals_label,
                        data.activeFiltersNumber,
                        data.activeFiltersNumber
                    )
                } else {
                    view.context.getString(R.string.filter)
                }
                // The label is set even when hidden, so it is already right when displayFilters
                // turns true.
                tvFilter.visibility = if (data.displayFilters) VISIBLE else GONE
                tvFilter.setOnClickListener {
                    onFilterClickFn()
                }
            }
            binding.tvSort?.let { tvSort ->
                tvSort.visibility = if (data.displaySortOptions) VISIBLE else GONE
                tvSort.setOnClickListener {
                    // Builds a new popup on each tap from the sortOptions of the most recent bind.
                    createSortPopupWindow(data.sortOptions).show()
                }
            }
        }

        /**
         * Anchored to tvSort and modal, so the popup takes touches until an option is picked or it
         * is dismissed.
         */
        private fun createSortPopupWindow(sortOptions: List<SortOption>): ListPopupWindow {
            val popupWindow = ListPopupWindow(view.context)
            popupWindow.width = FrameLayout.LayoutParams.WRAP_CONTENT
            popupWindow.isModal = true
            popupWindow.width = 200.toPx()
            popupWindow.anchorView = binding.tvSort
            popupWindow.setAdapter(
                SortOptionsArrayAdapter(view.context, R.layout.sort_option_item, sortOptions)
            )
            // The position indexes sortOptions directly, which relies on SortOptionsArrayAdapter
            // listing that same list in the same order.
            popupWindow.setOnItemClickListener { _, _, position, _ ->
                onSortOptionSelectedFn(sortOptions[position])
                popupWindow.dismiss()
            }
            return popupWindow
        }
    }

    internal class QuickFilterImageVH(
        private val binding: ItemQuickFilterImageBinding,
        var onQuickFilterSelectFn: (FilterModel) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FilterModel) {
            binding.cvContainer.setOnClickListener {
                onQuickFilterSelectFn(item)
            }
            binding.ivQuickFilterImage.setImageAndVisibility(item.badgeUrl, View.GONE)
        }
    }

    /**
     * Checkable chip driven only by the filter's first value; any later values are ignored.
     */
    internal class ToggleQuickFilterVH(
        private val binding: ToggleChipQuickFilterBinding,
        var onQuickFilterSelectFn: (FilterModel) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FilterModel) {
            binding.chip.apply {
                // The same value drives the close icon, the checked state and the selected state,
                // so all three always agree after a bind.
                val isSelected = item.items.getOrNull(0)?.isSelected.normalize()
                isCloseIconVisible = isSelected
                isChecked = isSelected
                this.isSelected = isSelected
                // Falls back to the filter's own name when the filter has no values.
                text = item.items.getOrNull(0)?.name ?: item.name
                setOnCloseIconClickListener {
                    // The close icon always reports an unselect, whatever the chip shows.
                    changeToggleState(item, false)
                }
                setOnClickListener {
                    // The chip is a CompoundButton, which toggles isChecked before running the
                    // click listener, so this passes the new state.
                    changeToggleState(item, isChecked)
                }
            }
        }

        private fun changeToggleState(
            item: FilterModel,
            isChecked: Boolean
        ) {
            // Each ItemModel is copied before the flag is set, so the bound model keeps its old
            // selection until new data comes back through bind.
            val updatedItems = item.items.map { it.copy() }.apply {
                // Only the first value changes. The filter's own isSelected is set to the same
                // value in the copy below.
                getOrNull(0)?.isSelected = isChecked
            }.toMutableList()
            onQuickFilterSelectFn(
                item.copy(
                    isSelected = isChecked,
                    items = updatedItems
                )
            )
        }
    }

    /**
     * New-design toggle row with a selection indicator, a label and an optional icon, again driven
     * by the first value.
     */
    internal class ToggleQuickFilterNewDesignVH(
        private val binding: ToggleChipQuickFilterNewDesignBinding,
        var onQuickFilterSelectFn: (FilterModel) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FilterModel) {
            // Captured at bind time. A tap sends the inverse (selected true sends false), and the
            // row does not change until new data is bound.
            val isSelected = item.items.getOrNull(0)?.isSelected.normalize()
            binding.cvContainer.setOnClickListener {
                changeToggleState(item, !isSelected)
            }
            binding.ivSelected.isSelected = isSelected
            binding.tvQuickFilterName.text = item.items.getOrNull(0)?.name ?: item.name
            // When the first value has no icon, ivIcon is hidden, so a recycled holder does not
            // keep the icon from an earlier item.
            item.items.getOrNull(0)?.icon?.let {
                binding.ivIcon.setImageAndVisibility(it, View.GONE)
            } ?: kotlin.run { binding.ivIcon.hide() }
        }

        private fun changeToggleState(
            item: FilterModel,
            isChecked: Boolean
        ) {
            // Each ItemModel is copied before the flag is set, so the bound model keeps its old
            // selection until new data comes back through bind.
            val updatedItems = item.items.map { it.copy() }.apply {
                getOrNull(0)?.isSelected = isChecked
            }.toMutableList()
            onQuickFilterSelectFn(
                item.copy(
                    isSelected = isChecked,
                    items = updatedItems
                )
            )
        }
    }

    /**
     * Shows one chip per value of the filter, each toggled on its own.
     */
    internal class ValueQuickFilterVH(
        private val binding: QuickFilterValueBinding,
        var onQuickFilterSelectFn: (FilterModel) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FilterModel) {
            // Recycled holders still hold chips from the previous filter, so they are cleared
            // before the new ones are added.
            binding.chipGroup.removeAllViews()
            item.items.forEach { filterItem ->
                binding.chipGroup.addView(
                    createChip(itemView.context, filterItem, item)
                )
            }
        }

        private fun changeToggleState(
            filter: FilterModel,
            item: ItemModel,
            isChecked: Boolean
        ) {
            val updatedItems = filter.items.map { it.copy() }.apply {
                // Matches by id. If no value matches, the listener still gets an unchanged copy.
                // Unlike the toggle holders, the filter's own isSelected is left as it was.
                find { it.id == item.id }?.isSelected = isChecked
            }.toMutableList()
            onQuickFilterSelectFn(filter.copy(items = updatedItems))
        }

        private fun createChip(
            context: Context,
            item: ItemModel,
            filterModel: FilterModel
        ): Chip = Chip(context).run {
            // The returned chip is the one inflated from the layout
            (LayoutInflater.from(context).inflate(R.layout.chip_value_filter_v2, null) as Chip).apply {
                this.text = item.name
                // The view id comes from the value name's hash, so it stays the same for the same
                // name across rebinds.
                this.id = item.name.hashCode()
                this.isChecked = item.isSelected
                this.isCloseIconVisible = this.isChecked
                this.setOnClickListener {
                    // isChecked is read when the click runs, after the chip has toggled, so it is
                    // the new state.
                    changeToggleState(filterModel, item, isChecked)
                }
                this.setOnCloseIconClickListener {
                    changeToggleState(filterModel, item, false)
                }
            }
        }
    }

    /**
     * onQuickFilterClick comes from plain and image chips. onToggleFilter comes from both toggle
     * holders and from value chips. onFiltersClick comes from the filter label or chip, and
     * onSortOptionSelected from the sort popup.
     */
    interface QuickFilterListener {
        fun onQuickFilterClick(selected: FilterModel)
        fun onSortOptionSelected(sortOption: SortOption)
        fun onFiltersClick()
        fun onToggleFilter(selected: FilterModel)
        fun onAllCategoriesClick()
    }
}
