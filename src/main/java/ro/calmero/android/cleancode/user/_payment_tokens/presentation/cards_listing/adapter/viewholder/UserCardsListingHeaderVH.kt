/*
 * Renders the header row of the cards list from the text carried by a UserCardHeader item. The
 * Delegator builds holders from the layout kept in the companion object and claims only
 * UserCardHeader items. Each bind passes data.text to tvContent through setTextAndVisibility and
 * ignores payloads.
 */
package ro.calmero.android.cleancode.user._payment_tokens.presentation.cards_listing.adapter.viewholder

import android.view.View
import android.view.ViewGroup
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.user._payment_tokens.presentation.cards_listing.domain.UserCardHeader
import ro.calmero.android.databinding.ItemUserCardHeaderBinding

internal class UserCardsListingHeaderVH(view: View) :
    LiveVH<UserCardHeader>(view) {

    private val binding: ItemUserCardHeaderBinding =
        ItemUserCardHeaderBinding.bind(view)

    override fun bind(data: UserCardHeader, payloads: List<Any>?) {
        with(binding) {
            // This runs on every bind, so a recycled header row takes the new item's text instead
            // of keeping the old one.
            tvContent.setTextAndVisibility(data.text)
        }
    }


    internal class Delegator :
        VHDelegator<UserCardHeader>() {
        override fun create(parent: ViewGroup) =
            UserCardsListingHeaderVH(newView(parent, layout))

        /**
         * Matching is by runtime type only.
         */
        override fun matchesViewType(item: Any) = item is UserCardHeader
    }

    companion object {
        val layout: Int = R.layout.item_user_card_header
    }
}
