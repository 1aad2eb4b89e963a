/*
 * Renders one payment card row in the card edit list: name, masked number, expiry text with a
 * status colour, and a default-card badge. A full bind fills every view. When CardsDiffUtils
 * supplies a payload, only the view that payload names is touched. The nested Delegator lets the
 * list adapter pick and create this holder for DisplayablePaymentCard items.
 */
package ro.calmero.android.cleancode.user._payment_tokens.presentation.card_edit.adapter.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.checkout.payment.data.model.DisplayablePaymentCard
import ro.calmero.android.cleancode.checkout.payment.utils.buildCardExpirationDate
import ro.calmero.android.databinding.ItemUserCardEditBinding

class CardEditDetailsVH(view: View) : LiveVH<DisplayablePaymentCard>(view) {
    companion object {
        val layout = R.layout.item_user_card_edit
    }

    /**
     * The binding is created once per holder from the inflated view, so each bind only assigns
     * values into existing views.
     */
    private val binding : ItemUserCardEditBinding = ItemUserCardEditBinding.bind(view)

    override fun bind(data: DisplayablePaymentCard, payloads: List<Any>?) {
        // Partial rebind: only the field named by the first payload is refreshed
        if (payloads?.isNotEmpty() == true) {
            // Only the first payload counts. Any later payloads in the list are ignored, and a
            // first payload that is neither of these two values leaves the row unchanged.
            when (payloads.firstOrNull()) {
                CardsDiffUtils.Payload.UpdateCardName -> {
                    binding.tvCardName.text = data.cardName
                }
                CardsDiffUtils.Payload.UpdateDefaultCard -> {
                    binding.tvMainCard.isVisible = data.isDefault
                }
            }
        }else {
            binding.tvCardName.text = data.cardName
            binding.tvMask4.text = data.cardNumberMask

            val context = binding.tvCardExpDate.context

            // Expired is tested before active, so a card with isExpired and isActive both true
            // still gets misc_red. A card that is neither gets misc_orange.
            val expDateColor = when {
                data.isExpired -> R.color.misc_red
                data.isActive -> R.color.secondary_text
                else -> R.color.misc_orange
            }

            // Three localized strings are read from resources and passed to
            // buildCardExpirationDate, which returns the shown text; the colour set next was
            // chosen separately above.
            binding.tvCardExpDate.text = data.buildCardExpirationDate(
                    expirationDate = itemView.resources.getString(R.string.expired_text),
                    expireDate = itemView.resources.getString(R.string.expire_text),
                    inactiveText = itemView.resources.getString(R.string.inactive_card)
            )
            binding.tvCardExpDate.setTextColor(context.getColorCompat(expDateColor))
            // The full bind also sets the badge, so a view recycled from a default card is reset
            // for a non-default one.
            binding.tvMainCard.isVisible = data.isDefault
        }
    }

    class Delegator : VHDelegator<DisplayablePaymentCard>() {
        /**
         * Any DisplayablePaymentCard matches, with no further check on its fields.
         */
        override fun matchesViewType(item: Any): Boolean = item is DisplayablePaymentCard

        override fun create(parent: ViewGroup): CardEditDetailsVH =
            CardEditDetailsVH(newView(parent, layout))

    }
}
