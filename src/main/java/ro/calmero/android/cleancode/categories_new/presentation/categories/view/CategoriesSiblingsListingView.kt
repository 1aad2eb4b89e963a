/*
 * Shows sibling categories as a horizontal, centred list in which the selected category gets its
 * own row layout. The remote-config flag is read once at construction. It picks the row layouts
 * and whether a divider decoration is added. bind(List) hides the whole view for an empty list,
 * swaps the adapter's data and then scrolls to the first selected item after a delay. Taps on
 * unselected rows go to callback with the tapped category and the category that was selected when
 * the tap happened.
 */
package ro.calmero.android.cleancode.categories_new.presentation.categories.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.RemoteConfigInjection
import ro.calmero.android.cleancode._common.livedata.LiveView
import ro.calmero.android.cleancode.categories_new.domain.model.CategoryNew
import ro.calmero.android.cleancode.categories_new.presentation.view.adapter.decorator.ItemDecoratorSiblings
import ro.calmero.android.databinding.ItemSiblingsCategoryListingBinding

class CategoriesSiblingsListingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), LiveView<Any?> {

    private val binding = ItemSiblingsCategoryListingBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Assigned in init because its click lambda reads callback and the adapter's current selection
     * at tap time.
     */
    private var siblingsAdapter: SiblingListingAdapter

    /**
     * While this is null, taps are dropped.
     */
    var callback: SiblingsCategoryListingCallback? = null

    init {
        // Read only here, so later remote-config changes do not affect an existing view.
        val isNewProductDesignEnabled = RemoteConfigInjection.provideRemoteConfigAdapter().getBoolean("is_rupture_new_design_enabled")

        // The position argument is ignored, and "previous" is looked up when the tap happens, so
        // it is null if no sibling is marked selected.
        siblingsAdapter = SiblingListingAdapter(
            { _, item -> callback?.onSiblingSelected(item, getCurrentSelectedItem()) },
            isNewProductDesignEnabled
        )

        (binding.cvContainer.layoutParams as LayoutParams).apply {
            // Reassigning layoutParams makes the new centring rule take effect.
            addRule(CENTER_HORIZONTAL)
            binding.cvContainer.layoutParams = this
        }

        binding.rvSiblingsCategoryListing.layoutManager =
            CenterLayoutManager(context, RecyclerView.HORIZONTAL, false)

        // The divider spacing is added only for the old design.
        if (!isNewProductDesignEnabled) {
            binding.rvSiblingsCategoryListing.addItemDecoration(
                ItemDecoratorSiblings(binding.rvSiblingsCategoryListing.resources.getDimensionPixelSize(R.dimen.big_divider_size))
            )
        }

        binding.rvSiblingsCategoryListing.adapter = siblingsAdapter
        binding.tvLabel.visibility = View.GONE
    }

    override fun bind(data: LiveData<Any?>, lifecycleOwner: LifecycleOwner) {
        super.bind(data, lifecycleOwner)
    }

    /**
     * The cast throws for null or for a value that is not a List, but element types are not
     * checked.
     */
    override fun bind(uiStateOrData: Any?) {
        @Suppress("UNCHECKED_CAST")
        bind(uiStateOrData as List<CategoryNew>)
    }

    fun bind(data: List<CategoryNew>) {
        // An empty list hides the whole view, not just the rows.
        visibility = if (data.isNotEmpty()) View.VISIBLE else View.GONE

        siblingsAdapter.setData(data)

        // indexOfFirst returns -1 when nothing is selected, and that case skips scrolling. For
        // example, [A, B(selected), C] scrolls to position 1, 200 ms later, once the RecyclerView
        // has the new data from setData.
        data.indexOfFirst { it.isSelected }.takeIf { it >= 0 }?.let { selectedIndex ->
            binding.rvSiblingsCategoryListing.postDelayed(
                {
                    binding.rvSiblingsCategoryListing.smoothScrollToPosition(selectedIndex)
                },
                200L,
            )
        }
    }

    /**
     * Returns the first selected sibling from the adapter's current list, or null.
     */
    private fun getCurrentSelectedItem() = siblingsAdapter.siblings.firstOrNull { it.isSelected == true }

    class SiblingListingAdapter(
        private val onSiblingSelectedFn: (Int, CategoryNew) -> Unit,
        private val isNewV2CategoriesEnabled: Boolean
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var siblings: MutableList<CategoryNew> = mutableListOf()

        /**
         * Replaces the list with a copy of data and reloads every row, with no per-item diff.
         */
        fun setData(data: List<CategoryNew>) {
            siblings.clear()
            siblings = data.toMutableList()
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = siblings.size

        /**
         * Selected items use ITEM_SELECTED, so they are built by SiblingSelectedListingVH; all
         * others use ITEM_UNSELECTED.
         */
        override fun getItemViewType(position: Int): Int =
            when (siblings[position].isSelected) {
                false -> ITEM_UNSELECTED
                else -> ITEM_SELECTED
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            when (viewType) {
                // Only the unselected holder receives the click function, so tapping the selected
                // row reports nothing.
                ITEM_SELECTED -> SiblingSelectedListingVH(LayoutInflater.from(parent.context).inflate(SiblingSelectedListingVH.resId(isNewV2CategoriesEnabled), parent, false))
                else -> SiblingListingVH(LayoutInflater.from(parent.context).inflate(SiblingListingVH.resId(isNewV2CategoriesEnabled), parent, false), onSiblingSelectedFn)
            }

        /**
         * Any other holder type throws, which keeps onCreateViewHolder and this method in sync.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is SiblingListingVH -> holder.bind(siblings[position])
                is SiblingSelectedListingVH -> holder.bind(siblings[position])
                else -> throw IllegalArgumentException("Unknown item view ${holder.itemView}")
            }
        }

        companion object {
            const val ITEM_UNSELECTED = 1
            const val ITEM_SELECTED = 0
        }
    }

    interface SiblingsCategoryListingCallback {
        fun onSiblingSelected(selected: CategoryNew, previous: CategoryNew?)
    }
}
