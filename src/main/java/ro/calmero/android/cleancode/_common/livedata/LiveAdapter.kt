/*
 * Serves a ListAdapter whose lists arrive through bind and are diffed by submitList. Each
 * delegator receives its view type when it is added, and that view type is its index.
 * getItemViewType picks the first delegator that matches an item, and creation and binding look
 * the delegator up again by that index. Without a diff callback, items are compared only with
 * equals.
 */
package ro.calmero.android.cleancode._common.livedata

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * ListAdapter whose view types come from the [VHDelegator]s added with [withDelegator]; each item
 * goes to the first delegator that matches it. [onItemVisibleCallback] gets the position of each
 * item whose view is attached to the window.
 */
class LiveAdapter<T : Any>(
    diffCallback: DiffUtil.ItemCallback<T> = defaultDiffCallback(),
    private val onItemVisibleCallback: ((Int) -> Unit)? = null
) : ListAdapter<T, RecyclerView.ViewHolder>(diffCallback), LiveView<List<T>> {

    private val delegators = mutableListOf<VHDelegator<*>>()

    fun withDelegator(delegator: VHDelegator<*>): LiveAdapter<T> {
        // The view type equals the list index, so the first delegator gets 0 and the second gets
        // 1. Delegators must be added before any item is bound.
        delegator.viewType = delegators.size
        delegators.add(delegator)
        return this
    }

    override fun bind(data: List<T>) {
        submitList(data)
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // The first matching delegator wins, so order decides overlaps. An item that no delegator
        // matches throws instead of returning -1.
        return delegators.indexOfFirst { it.matchesViewType(item) }
            .takeIf { it >= 0 }
            ?: throw IllegalStateException("No delegator for item at position $position: $item")
    }

    /**
     * viewType is always an index returned by getItemViewType, so it can index the list directly.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegators[viewType].create(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegators[holder.itemViewType].bind(holder, getItem(position), null)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list becomes null, so the delegator performs a full bind rather than a
        // partial update.
        delegators[holder.itemViewType].bind(holder, getItem(position), payloads.takeIf { it.isNotEmpty() })
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The position is NO_POSITION when the holder no longer matches an item in the adapter.
        // The callback is skipped in that case.
        val position = holder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
            onItemVisibleCallback?.invoke(position)
        }
    }

    companion object {
        private fun <T : Any> defaultDiffCallback() = object : DiffUtil.ItemCallback<T>() {
            // The items are compared by equals for both identity and contents, so an item whose
            // equals result changes is treated as removed and reinserted.
            override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
        }
    }
}
