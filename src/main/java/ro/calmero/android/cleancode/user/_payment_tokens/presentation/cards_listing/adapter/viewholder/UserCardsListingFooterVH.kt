/*
 * Renders the footer row under the card list, with the same two string resources for every footer
 * item. The Delegator builds holders from the companion layout and claims UserCardFooter items.
 * bind ignores both the item and payloads and sets tvContent through setTextWithLinks from the
 * save-card label and the footer info string.
 */
package ro.calmero.android.cleancode.user._payment_tokens.presentation.cards_listing.adapter.viewholder

import android.view.View
import android.view.ViewGroup
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.setTextWithLinks
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.user._payment_tokens.presentation.cards_listing.domain.UserCardFooter
import ro.calmero.android.databinding.ItemUserCardFooterBinding

internal class UserCardsListingFooterVH(view: View) :
    LiveVH<UserCardFooter>(view) {

    private val binding: ItemUserCardFooterBinding =
        ItemUserCardFooterBinding.bind(view)

    override fun bind(data: UserCardFooter, payloads: List<Any>?) {
        with(binding) {
            // The data argument is not read, so any UserCardFooter instance produces identical
            // text. Changing the footer copy means changing these resource ids.
            tvContent.setTextWithLinks(R.string.label_checkout_save_card, R.string.add_card_footer_info)
        }
    }


    internal class Delegator :
        VHDelegator<UserCardFooter>() {
        override fun create(parent: ViewGroup) =
            UserCardsListingFooterVH(newView(parent, layout))

        /**
         * Matching is by runtime type only.
         */
        override fun matchesViewType(item: Any) = item is UserCardFooter
    }

    companion object {
        val layout: Int = R.layout.item_user_card_footer
    }
}
