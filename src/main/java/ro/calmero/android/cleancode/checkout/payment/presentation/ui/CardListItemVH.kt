/*
 * Fills one payment-card row from a DisplayablePaymentCard and sends the user's taps on it to an
 * optional listener. bind runs one private step per part of the row: name, title, default badge,
 * expiry details, logos and the options menu. Every step sets each view property on every call,
 * because holders are reused and would otherwise keep values from the card they showed before. The
 * overflow menu is built only when the options icon is tapped, and it uses the card that was
 * captured when the row was bound.
 */
package ro.calmero.android.cleancode.checkout.payment.presentation.ui

import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.extensions.toVisibility
import ro.calmero.android.cleancode.checkout.payment.data.model.DisplayablePaymentCard
import ro.calmero.android.cleancode.checkout.payment.utils.buildCardExpirationDate
import ro.calmero.android.cleancode.checkout.payment.utils.buildCardTitle
import ro.calmero.android.databinding.ItemSelectPaymentCardBinding

class CardListItemVH(
    itemView: View,
    private var onPaymentCardOptionListener: CardsListAdapter.OnPaymentCardOptionListener? = null,
    private val withOptions: Boolean = true,
    private val ignoreEmptyCardName: Boolean = false
) : RecyclerView.ViewHolder(itemView) {

    private val binding = ItemSelectPaymentCardBinding.bind(itemView)

    fun bind(item: DisplayablePaymentCard) {
        bindCardName(item)
        bindCardTitle(item)
        bindMainCard(item)
        bindCardDetails(item)
        bindCardLogos(item)
        // The icon stays clickable even when it is hidden, but a GONE view cannot be tapped, so
        // withOptions alone decides whether the menu can be reached.
        binding.ivCardOptions.visibility = if (withOptions) View.VISIBLE else View.GONE
        bindOptions(item)
        // A tap anywhere on the row selects the card; with no listener the tap does nothing.
        itemView.setOnClickListener { onPaymentCardOptionListener?.onCardSelected(item) }
    }

    private fun bindCardName(item: DisplayablePaymentCard) {
        // Only a null name gets the placeholder prompt, so an empty string is shown as it is; with
        // ignoreEmptyCardName the null is passed on to setTextAndVisibility.
        val cardName = item.cardName ?: if (ignoreEmptyCardName) null else itemView.context.resources.getString(
            R.string.payment_card_add_card_name
        )
        binding.tvCardNameUserInput.setTextAndVisibility(cardName)
        binding.tvCardNameUserInput.setOnClickListener {
            onPaymentCardOptionListener?.onEditCard(item)
        }
    }

    private fun bindCardTitle(item: DisplayablePaymentCard) = with(binding.tvCardTitle.context.resources) {
        // The title is only rebuilt when the mask holds at least the last 4 digits; otherwise it
        // is cleared
        if (item.cardNumberMask?.length?.takeIf { it >= 4 } != null) {
            binding.tvCardTitle.text = item.buildCardTitle(
                maskPlaceHolder = getString(R.string.card_mask_placeholder),
                wrongMaskPlaceHolder = getString(R.string.wrong_card_number_mask),
                defaultCardName = getString(R.string.card),
                cardDetails = getString(R.string.card_details)
            )
        } else {
            binding.tvCardTitle.text = ""
        }
        // Expired cards get the secondary text colour; all other cards get the primary one.
        binding.tvCardTitle.setTextColor(
            ContextCompat.getColor(
                binding.tvCardTitle.context,
                if (item.isExpired) R.color.secondary_text else R.color.primary_text
            )
        )
    }

    private fun bindMainCard(item: DisplayablePaymentCard) {
        binding.tvCardMainCard.visibility = if (item.isDefault) View.VISIBLE else View.GONE
    }

    /**
     * run makes the card the receiver, so buildCardExpirationDate below is called on the card and
     * is given the three localized labels to choose from.
     */
    private fun bindCardDetails(card: DisplayablePaymentCard) = card.run{
        with(binding.tvCardExpDate.context.resources) {
            // Red marks an expired date; every other date uses the secondary text colour.
            val colorTextRes: Int = if (isExpired) R.color.misc_red else R.color.secondary_text
            binding.tvCardExpDate.text = buildCardExpirationDate(
                expirationDate = getString(R.string.expired_text),
                expireDate = getString(R.string.expire_text),
                inactiveText = getString(R.string.inactive_card)
            )
            binding.tvCardExpDate.setTextColor(
                binding.tvCardExpDate.context.getColorCompat(colorTextRes)
            )
        }

        with(binding) {
            // The disclaimer shows only for cards that isUsedInFuturePayments flags.
            tvBnplDisclaimer.visibility = isUsedInFuturePayments.toVisibility()
        }
    }

    private fun bindCardLogos(item: DisplayablePaymentCard) {
        // Visibility is set in both branches so a recycled row does not keep a logo from its
        // previous card.
        binding.llContainerCardPrimaryLogo.visibility = if (item.logo != null) View.VISIBLE else View.GONE
        if (item.logo != null) {
            Glide.with(itemView.context)
                .load(item.logo)
                .into(binding.ivCardPrimaryLogo)
        }
        binding.llContainerCardSecondaryLogo.visibility = if (item.secondaryLogo != null) View.VISIBLE else View.GONE
        if (item.secondaryLogo != null) {
            Glide.with(itemView.context)
                .load(item.secondaryLogo)
                .into(binding.ivCardSecondaryLogo)
        }
    }

    private fun bindOptions(item: DisplayablePaymentCard) {
        binding.ivCardOptions.setOnClickListener {
            bindOverflowMenu(item)
        }
    }

    private fun bindOverflowMenu(item: DisplayablePaymentCard) {
        // A new popup anchored to the options icon is inflated on each tap, so the visibility
        // rules below are applied again every time.
        val overflowMenu = PopupMenu(itemView.context, binding.ivCardOptions)
        overflowMenu.inflate(R.menu.menu_payment_card)
        // A card that already has a non-empty name gets the edit wording; otherwise the title from
        // the menu resource is kept.
        if (!item.cardName.isNullOrEmpty()) {
            val editCardOption = overflowMenu.menu.findItem(R.id.action_edit_card_name)
            editCardOption.title = itemView.context.resources.getString(R.string.payment_card_edit_card_name)
        }
        // For example, a default card that has not expired hides "choose main" but keeps edit, and
        // it keeps remove unless it is used in future payments.
        overflowMenu.menu.findItem(R.id.action_choose_main_card).isVisible = !item.isDefault && !item.isExpired
        overflowMenu.menu.findItem(R.id.action_edit_card_name).isVisible = !item.isExpired
        overflowMenu.menu.findItem(R.id.action_remove_card).isVisible = !item.isUsedInFuturePayments

        // Returning true marks the three known actions as handled; any other item returns false.
        overflowMenu.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.action_remove_card -> {
                    onPaymentCardOptionListener?.onDeleteCard(item)
                    true
                }
                R.id.action_edit_card_name -> {
                    onPaymentCardOptionListener?.onEditCard(item)
                    true
                }
                R.id.action_choose_main_card -> {
                    onPaymentCardOptionListener?.onSelectMainCard(item)
                    true
                }
                else -> false
            }
        }
        overflowMenu.show()
    }
}
