/*
 * Renders one cart donation card: an optional image, a title, an info button and a ChipGroup
 * holding one chip per donation option, with the chips rebuilt on each full bind. Chip taps and
 * close-icon taps go to the nullable callbacks that Delegator passes into each holder it creates
 * for DisplayableCartDonation items. A custom-amount option sends the whole card data to its
 * callback, while a fixed amount reports only its own option.
 */
package ro.calmero.android.cleancode.cart_new.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.chip.Chip
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.setImageAndVisibility
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.cart_new.CartViewTypes
import ro.calmero.android.cleancode.cart_new.domain.DisplayableCartDonation
import ro.calmero.android.cleancode.cart_new.domain.model.DonationItemDomainModel
import ro.calmero.android.cleancode.cart_new.domain.model.isCustomDonation
import ro.calmero.android.databinding.ItemCartDonationV2Binding
import ro.calmero.android.utils.getCurrencyDisplayName

class CartDonationV2VH(
    view: View,
    val onCustomDonationClick: ((DisplayableCartDonation) -> Unit)? = null,
    private val onDonationClick: ((DonationItemDomainModel) -> Unit)? = null,
    private val onDonationInfoClick: ((String) -> Unit)? = null,
    private val onRemoveDonationClick: ((DonationItemDomainModel, Int) -> Unit)? = null,
) : LiveVH<DisplayableCartDonation>(view) {

    val binding = ItemCartDonationV2Binding.bind(view)

    override fun bind(data: DisplayableCartDonation, payloads: List<Any>?) {
        // Partial updates that carry payloads leave the view unchanged; only a full bind redraws
        // the card and rebuilds the chips.
        if (!payloads.isNullOrEmpty()) return

        binding.ivDonationImage.setImageAndVisibility(data.icon, View.GONE)
        binding.tvInfo.text = data.title
        // The info button gets a listener only when the message is non-null and non-empty;
        // otherwise its listener is cleared, so a recycled holder cannot show the previous card's
        // message.
        data.infoMessage?.takeIf { it.isNotEmpty() }?.also { message ->
            binding.ibDonationInfo.setOnClickListener { onDonationInfoClick?.invoke(message) }
        } ?: binding.ibDonationInfo.setOnClickListener(null)
        // Holders are reused, so the old chips must be dropped before new ones are added; without
        // this step the group would grow on every bind.
        binding.cgDonations.removeAllViews()

        data.donation.forEach {
            binding.cgDonations.addView(binding.createChip(itemView.context, it, data))
        }
    }

    /**
     * Builds one chip from the shared choice layout. Selected options show a close icon that asks
     * for removal and passes the adapter position read at tap time, which RecyclerView reports as
     * -1 once the holder is no longer bound.
     */
    private fun ItemCartDonationV2Binding.createChip(
        context: Context,
        donationItem: DonationItemDomainModel,
        donationInfo: DisplayableCartDonation
    ): Chip {
        val chip = LayoutInflater.from(context).inflate(R.layout.chip_choice, null) as Chip
        chip.isCloseIconVisible = donationItem.isSelected
        chip.setOnCloseIconClickListener { onRemoveDonationClick?.invoke(donationItem, adapterPosition) }
        // A custom option that holds a valid amount looks checked even when isSelected is false.
        chip.isChecked = donationItem.isSelected || (donationItem.isCustomDonation() && donationItem.isValid)
        // For example, a fixed option of 50 shows "50 " followed by the currency display name; a
        // custom option uses the same format once valid, and shows the generic other-value string
        // until then.
        chip.text = if (donationItem.isCustomDonation()) {
            if (donationItem.isValid) donationItem.value.formatDonationLabel() else context.getString(R.string.other_donation_value)
        } else {
            donationItem.value.formatDonationLabel()
        }

        chip.setOnClickListener {
            // A chip is checkable, so the tap has just toggled it; clearing it here leaves the
            // checked look to the next bind from data.
            chip.isChecked = false
            if (donationItem.isCustomDonation()) onCustomDonationClick?.invoke(donationInfo)
            else onDonationClick?.invoke(donationItem)
        }

        return chip
    }

    private fun Int.formatDonationLabel() = "$this ${getCurrencyDisplayName()}"

    /**
     * Claims every DisplayableCartDonation item under the DONATION_NEW view type, which is set in
     * init, and hands the same callbacks to each holder it creates.
     */
    open class Delegator(
        private val onCustomDonationClick: ((DisplayableCartDonation) -> Unit)? = null,
        private val onDonationClick: ((DonationItemDomainModel) -> Unit)? = null,
        private val onDonationInfoClick: ((String) -> Unit)? = null,
        private val onRemoveDonationClick: ((DonationItemDomainModel, Int) -> Unit)? = null,
    ) : VHDelegator<DisplayableCartDonation>() {
        init {
            viewType = CartViewTypes.DONATION_NEW.id
        }

        override fun create(parent: ViewGroup) =
            CartDonationV2VH(
                newView(parent, layout),
                onCustomDonationClick,
                onDonationClick,
                onDonationInfoClick,
                onRemoveDonationClick
            )

        override fun matchesViewType(item: Any) = item is DisplayableCartDonation
    }

    companion object {
        val layout = R.layout.item_cart_donation_v2
    }
}
