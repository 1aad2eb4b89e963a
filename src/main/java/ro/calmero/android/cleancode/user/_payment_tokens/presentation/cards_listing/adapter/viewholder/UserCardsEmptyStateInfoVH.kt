/*
 * Renders the empty-state row of the cards list as an icon, a title and a subtitle, all taken from
 * a UserCardEmptyStateInfoItem. The Delegator creates holders with the layout kept in the
 * companion object and claims only UserCardEmptyStateInfoItem items. Binding sets all three views
 * on every call and ignores payloads, so a recycled row never keeps an earlier item's content.
 */
package ro.calmero.android.cleancode.user._payment_tokens.presentation.cards_listing.adapter.viewholder

import android.view.View
import android.view.ViewGroup
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.user._payment_tokens.presentation.cards_listing.domain.UserCardEmptyStateInfoItem
import ro.calmero.android.cleancode.user._payment_tokens.presentation.cards_listing.domain.UserCardFooter
import ro.calmero.android.databinding.ItemUserCardEmptyStateInfoBinding

internal class UserCardsEmptyStateInfoVH(view: View) :
    LiveVH<UserCardEmptyStateInfoItem>(view) {

    private val binding: ItemUserCardEmptyStateInfoBinding =
        ItemUserCardEmptyStateInfoBinding.bind(view)

    override fun bind(data: UserCardEmptyStateInfoItem, payloads: List<Any>?) {
        with(binding) {
            // icon is read as a drawable resource id, not as a drawable object.
            ivIcon.setImageResource(data.icon)
            tvTitle.setText(data.title)
            tvSubTitle.setText(data.subtitle)
        }
    }

    internal class Delegator :
        VHDelegator<UserCardFooter>() {
        /**
         * The view is built from the companion layout constant.
         */
        override fun create(parent: ViewGroup) =
            UserCardsEmptyStateInfoVH(newView(parent, layout))

        override fun matchesViewType(item: Any) = item is UserCardEmptyStateInfoItem
    }

    companion object {
        /**
         * The single layout id, used by the Delegator to build every row view of this type.
         */
        val layout: Int = R.layout.item_user_card_empty_state_info
    }
}
