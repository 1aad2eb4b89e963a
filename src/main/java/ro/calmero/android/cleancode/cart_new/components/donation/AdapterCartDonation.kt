/*
 * Shows a list of donation items, one row per item through CartDonationItemNewVH, and keeps at
 * most one item marked selected by the adapter's own clicks. setData replaces the whole list and
 * redraws every row. Each view holder gets the click callbacks passed to this adapter unchanged,
 * plus selectItemInnerFn, which it calls with its position on a click. That lambda clears the flag
 * on the previously selected item, sets it on the new one and refreshes both rows.
 */
package ro.calmero.android.cleancode.cart_new.components.donation

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.cleancode.cart_new.domain.DisplayableCartDonation
import ro.calmero.android.cleancode.cart_new.domain.model.DonationItemDomainModel

class AdapterCartDonation(
    private val onCustomDonationClick: ((
        customDonation: DisplayableCartDonation?
    ) -> Unit)? = null,
    private val onDonationClick: ((
        selectedDonation: DonationItemDomainModel
    ) -> Unit)? = null,
    private val onRemoveDonationClick: (
        (donation: DonationItemDomainModel, pos: Int) -> Unit
    )? = null,
): RecyclerView.Adapter<CartDonationItemNewVH>() {

    private val donationValues: MutableList<DonationItemDomainModel> = mutableListOf()
    /**
     * A value of -1 means nothing has been selected yet. It lies outside the list indices, so the
     * first selection skips the deselect step.
     */
    private var prevSelectedItemPos = -1

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<DonationItemDomainModel>) {
        donationValues.clear()
        donationValues.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CartDonationItemNewVH {
        // The holder receives the adapter's selection lambda, so the selection state lives here
        // and not in the holder. The property is set when the adapter is constructed, before any
        // holder is created.
        return CartDonationItemNewVH(
            view = LayoutInflater.from(parent.context).inflate(CartDonationItemNewVH.layout, parent, false),
            onDonationClick = onDonationClick,
            onCustomDonationClick = onCustomDonationClick,
            onRemoveDonationClick = onRemoveDonationClick,
            selectItemFn = selectItemInnerFn,
        )
    }

    override fun onBindViewHolder(holder: CartDonationItemNewVH, position: Int) {
        holder.bind(donationValues[position])
    }

    override fun getItemCount(): Int = donationValues.size

    // Deselects the previously selected item and marks the given position as selected
    private val selectItemInnerFn: (Int) -> Unit = fn@{ position ->
        if (position !in donationValues.indices) return@fn
        // This also skips the old position when it lies beyond a list that setData has since
        // shortened. Example: select row 2, then row 0. Row 2's flag is cleared, both rows are
        // redrawn, and prevSelectedItemPos becomes 0.
        if (prevSelectedItemPos in donationValues.indices) {
            donationValues[prevSelectedItemPos].isSelected = false
            notifyItemChanged(prevSelectedItemPos)
        }
        donationValues[position].isSelected = true
        notifyItemChanged(position)
        prevSelectedItemPos = position
    }
}
