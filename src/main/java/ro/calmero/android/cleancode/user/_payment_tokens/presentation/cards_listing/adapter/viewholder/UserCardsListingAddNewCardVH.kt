/*
 * Shows the add-new-card button row for the UserCardEmptyStateAdd item. The Delegator forwards its
 * click callback into every holder it creates, and each holder wires it to btnAddNewCard once, in
 * init. The row carries no data, so recycling a holder keeps the listener it already has.
 */
package ro.calmero.android.cleancode.user._payment_tokens.presentation.cards_listing.adapter.viewholder

import android.view.View
import android.view.ViewGroup
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.user._payment_tokens.presentation.cards_listing.domain.UserCardEmptyStateAdd
import ro.calmero.android.databinding.ItemUserCardAddNewCardBinding

internal class UserCardsListingAddNewCardVH(
    view: View,
    private val onAddNewCardClick: (() -> Unit)? = null,
) : LiveVH<UserCardEmptyStateAdd>(view) {

    private val binding: ItemUserCardAddNewCardBinding =
        ItemUserCardAddNewCardBinding.bind(view)

    init {
        // Through ?. a holder made without a callback simply ignores taps instead of hitting a
        // null call.
        binding.btnAddNewCard.setOnClickListener { onAddNewCardClick?.invoke() }
    }

    // Static item: the click listener is set once in init, nothing to bind
    override fun bind(data: UserCardEmptyStateAdd, payloads: List<Any>?) {
    }


    /**
     * Keeps the click callback, so every holder it creates shares the same handler. It defaults to
     * null, which gives buttons that do nothing.
     */
    internal class Delegator(
        private val onAddNewCardClick: (() -> Unit)? = null,
    ) :
        VHDelegator<UserCardEmptyStateAdd>() {
        /**
         * Builds the view from the companion layout and passes the callback through.
         */
        override fun create(parent: ViewGroup) =
            UserCardsListingAddNewCardVH(
                newView(parent, layout),
                onAddNewCardClick,
            )

        override fun matchesViewType(item: Any) = item is UserCardEmptyStateAdd
    }

    companion object {
        val layout: Int = R.layout.item_user_card_add_new_card
    }
}
