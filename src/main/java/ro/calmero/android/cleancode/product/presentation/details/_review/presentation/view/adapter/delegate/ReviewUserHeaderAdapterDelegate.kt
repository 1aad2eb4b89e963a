/*
 * Binds ProductReviewUser entries to UserHeaderReviewVH rows through the usual sequence of type
 * check, creation and binding. The alias-click callback is fixed per holder at creation, and the
 * user model is supplied on every bind.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.DisplayableReviewItem
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.ProductReviewUser
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter.viewholder.UserHeaderReviewVH

/**
 * The alias callback takes no arguments, so the clicked user must be known to the caller from
 * elsewhere.
 */
class ReviewUserHeaderAdapterDelegate(
    private val onAliasClickFn: () -> Unit
) : AbsListItemAdapterDelegate<ProductReviewUser, DisplayableReviewItem, UserHeaderReviewVH>() {

    /**
     * Inflates UserHeaderReviewVH's layout without attaching it, because RecyclerView adds the row
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): UserHeaderReviewVH = UserHeaderReviewVH(
        itemView = LayoutInflater.from(parent.context).inflate(UserHeaderReviewVH.RES_LAYOUT_ID, parent, false),
        onAliasClickFn = onAliasClickFn
    )

    override fun isForViewType(item: DisplayableReviewItem, items: MutableList<DisplayableReviewItem>, position: Int): Boolean =
            item is ProductReviewUser

    /**
     * Every bind passes the current ProductReviewUser, so a recycled header shows the latest user.
     */
    override fun onBindViewHolder(item: ProductReviewUser, viewHolder: UserHeaderReviewVH, payloads: MutableList<Any>) =
            viewHolder.bind(item)
}
