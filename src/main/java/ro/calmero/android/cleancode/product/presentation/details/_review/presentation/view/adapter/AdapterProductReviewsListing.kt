/*
 * Drives a RecyclerView of mixed review-screen rows: a header, reviews, a user header, a product
 * description, sort and filter controls, a filter empty state, a search box and tags. Each row
 * kind is handled by a delegate registered under a view-type id, and the list-delegation base
 * picks the delegate for each item. Click callbacks that only know a position are wrapped so they
 * look up the item in the shared items list and pass the Review on. Callers replace the list with
 * setData, append pages with addData, and patch single rows with the add, update and remove
 * methods, each of which sends its matching notify call.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter

import android.view.View

import androidx.recyclerview.widget.DiffUtil

import com.hannesdorfmann.adapterdelegates3.ListDelegationAdapter

import ro.calmero.android.cleancode._common.extensions.setSafe
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.ReviewTag
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.DisplayableReviewItem
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.ProductDescModel
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.Review
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.ReviewPicture
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter.delegate.FilterEmptyStateAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter.delegate.ProductShortDescriptionAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter.delegate.ReviewItemAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter.delegate.ReviewTagsAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter.delegate.ReviewUserHeaderAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter.delegate.ReviewsHeaderAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter.delegate.SearchReviewAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter.delegate.SortAndFilterAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter.diffutils.ReviewsDiffCallback
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.component.ViewProductReviewsCard
import ro.calmero.android.holders.SortOption

class AdapterProductReviewsListing(
    private val onClickLikeReviewFn: (position: Int, review: Review) -> Unit,
    onClickReviewPictureFn: (pictures: List<ReviewPicture>, i: Int) -> Unit,
    private val onClickAddCommentFn: (position: Int, review: Review) -> Unit,
    onClickProdDescItemFn: (productDescModel: ProductDescModel) -> Unit,
    onClickUserInfoFn: () -> Unit,
    onClickClearFilter: () -> Unit,
    onClickFilterFn: () -> Unit,
    onSortChangeItemFn: (sort: SortOption) -> Unit,
    onReviewsListener: ViewProductReviewsCard.OnReviewsListener?,
    private val onClickUserFn: ((currentUserHash: String) -> Unit)?,
    onClickEditReviewFn: ((position: Int, review: Review) -> Unit)? = null,
    onSearchTextSubmit: ((text: String) -> Unit)? = null,
    onSearchClearFn: (() -> Unit)? = null,
    onClickClientTypeFn: ((anchorView: View, clientTypeInfoUrl: String) -> Unit),
    onTagClicked: ((tag: ReviewTag) -> Unit)? = null,
    onTagDeselected: (() -> Unit)? = null,
    onInfoIconClicked: ((url: String?) -> Unit)? = null,
) : ListDelegationAdapter<MutableList<DisplayableReviewItem>>() {

    /**
     * Turns the position reported by a review row into the Review stored there; the cast throws if
     * that row holds another item kind, so it must only be wired to review rows.
     */
    private val onClickLikeReviewInnerFn: ((position: Int) -> Unit) = { position ->
        onClickLikeReviewFn.invoke(position, items[position] as Review)
    }

    /**
     * When no edit callback was given, the safe call skips the lookup and the click does nothing.
     */
    private val onClickReviewEditFnn: ((position: Int) -> Unit) = { position ->
        onClickEditReviewFn?.invoke(position, items[position] as Review)
    }

    private val onClickAddCommentInnerFn: ((position: Int) -> Unit) = { position ->
        onClickAddCommentFn.invoke(position, items[position] as Review)
    }

    /**
     * Nothing is reported when the review has no user or the user has no hash.
     */
    private val onClickUserInnerFn: ((position: Int) -> Unit) = { position ->
        (items[position] as Review).user?.hash?.let { currentUserHash ->
            onClickUserFn?.invoke(currentUserHash)
        }
    }

    /**
     * Unlike the other wrappers, this one tolerates a stale position or a non-review row:
     * getOrNull and the safe cast make it a no-op, as does a review without client type info.
     */
    private val onClickClientTypeInnerFn: ((anchorView: View, position: Int) -> Unit) =
        { anchorView, position ->
            (items.getOrNull(position) as? Review)?.clientTypeInfo?.let { clientTypeInfoUrl ->
                onClickClientTypeFn.invoke(anchorView, clientTypeInfoUrl)
            }
        }

    /**
     * Each delegate is registered under its own view-type id from the companion object; the
     * product description delegate gets the raw client type callback, while review rows get the
     * position-based wrapper.
     */
    init {
        delegatesManager.apply {
            addDelegate(
                ITEM_VIEW_HEADER,
                ReviewsHeaderAdapterDelegate(onReviewsListener)
            )
            addDelegate(
                ITEM_VIEW_ITEM,
                ReviewItemAdapterDelegate(
                    onClickLikeReviewInnerFn,
                    onClickReviewPictureFn,
                    onClickAddCommentInnerFn,
                    onClickUserInnerFn,
                    onClickReviewEditFnn,
                    onClickClientTypeInnerFn
                )
            )
            addDelegate(ITEM_VIEW_USER, ReviewUserHeaderAdapterDelegate(onClickUserInfoFn))
            addDelegate(
                ITEM_VIEW_PROD_DESC,
                ProductShortDescriptionAdapterDelegate(
                    onClickProdDescItemFn,
                    onClickClientTypeFn
                )
            )
            addDelegate(ITEM_VIEW_SORT_FILTER, SortAndFilterAdapterDelegate(onSortChangeItemFn, onClickFilterFn))
            addDelegate(ITEM_VIEW_FILTER_EMPTY_STATE, FilterEmptyStateAdapterDelegate(onClickClearFilter))
            addDelegate(
                ITEM_SEARCH_REVIEWS,
                SearchReviewAdapterDelegate(
                    onSearchTextSubmit,
                    onSearchClearFn
                )
            )
            addDelegate(
                ITEM_REVIEWS_TAGS,
                ReviewTagsAdapterDelegate(
                    onTagSelected = onTagClicked,
                    onTagDeSelected = onTagDeselected,
                    onInfoIconClicked = onInfoIconClicked
                )
            )
        }
        // Items must be a list before setData or addData run, because both clear or append to it
        // in place rather than assigning a new one.
        items = mutableListOf()
    }

    fun setData(newItems: List<DisplayableReviewItem>) {
        // The diff reads the current list, so it has to be computed before the clear below;
        // DiffUtil.calculateDiff runs synchronously and returns once the comparison is done.
        val diffUtil = ReviewsDiffCallback(this.items, newItems)
        val result = DiffUtil.calculateDiff(diffUtil)

        this.items.clear()
        this.items.addAll(newItems)

        // Updates are dispatched only after the list holds the new items, so rebinding sees the
        // new contents.
        result.dispatchUpdatesTo(this)
    }

    /**
     * Example: with 10 rows shown and 5 new ones, the else branch appends them and notifies an
     * insert of 5 starting at 10; an empty list or forceRefresh goes through the full diff
     * instead.
     */
    fun addData(newData: List<DisplayableReviewItem>, forceRefresh: Boolean = false) {
        if (this.items.isEmpty() || forceRefresh) {
            setData(newData)
        } else {
            val positionStart = this.items.size
            this.items.addAll(newData)
            notifyItemRangeInserted(positionStart, newData.size)
        }
    }

    fun addItem(
        position: Int? = null,
        item: DisplayableReviewItem,
    ) {
        // A null position appends; a given position must lie in 0..size, since MutableList.add
        // throws outside that range.
        val safePosition = position ?: items.size
        items.add(safePosition, item)
        notifyItemInserted(safePosition)
    }

    /**
     * Updates the item on the specified position
     */
    fun updateItemAtPosition(position: Int, item: DisplayableReviewItem) {
        // Out-of-range positions are ignored without notifying.
        if (position < 0 || position >= items.size) return

        items[position] = item
        notifyItemChanged(position)
    }

    /**
     * Replaces the FIRST item with the same [DisplayableReviewItem] type if it exists.
     *
     * @param notifyChanged - parameter to specify if we also want to call notifyItemChanged
     */
    fun <T : DisplayableReviewItem> updateItemOfSameType(item: T, notifyChanged: Boolean) {
        // The match is on the exact runtime class, so an item of a subclass is not found; -1 means
        // there is no such item.
        val position = getItemPositionForType(item::class.java)

        items.setSafe(position, item)

        // Without a match nothing is notified, and callers can pass false to change the data
        // without rebinding the row.
        if (notifyChanged && position >= 0) {
            notifyItemChanged(position)
        }
    }

    /**
     * Linear scan returning the index of the first item whose class equals clazz, or -1; if the
     * first item is of another class and the second is a Review, Review's class gives 1.
     */
    private fun getItemPositionForType(clazz: Class<*>): Int {
        var position = 0

        for (item in items) {
            if (item::class.java == clazz) {
                return position
            }

            position++
        }

        return -1
    }

    /**
     * Removes the item from a given position
     */
    fun removeItem(position: Int) {
        // Same bounds guard as the update method; a valid removal shifts every later position down
        // by one.
        if (position < 0 || position >= items.size) return

        items.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * View-type ids handed to addDelegate; they must stay distinct so each maps to one delegate,
     * and the public ones can be referenced outside the adapter.
     */
    companion object {
        const val ITEM_VIEW_HEADER = 0
        private const val ITEM_VIEW_ITEM = 1
        private const val ITEM_VIEW_USER = 2
        const val ITEM_VIEW_PROD_DESC = 3
        const val ITEM_VIEW_SORT_FILTER = 4
        private const val ITEM_VIEW_FILTER_EMPTY_STATE = 5
        const val ITEM_SEARCH_REVIEWS = 6
        const val ITEM_REVIEWS_TAGS = 7
    }
}
