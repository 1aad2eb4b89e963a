/*
 * Builds the radio list of donation amounts and tracks the chosen one. Construction sorts the
 * offered amounts, may append a custom entry, and derives the starting position. After that,
 * select moves the position and keeps the previous one so it can be read back.
 */
package ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.donation

import ro.calmero.android.R
import ro.calmero.android.cleancode.cart.domain.model.DonationItem
import ro.calmero.android.cleancode.cart.presentation.model.DisplayableDonation

class CartDonationRadiosItemHolder(
    item: DisplayableDonation,
    isCustomDonationEnabled: Boolean
) : CartDonationItemHolder(item) {

    private val customDonationEnabled = isCustomDonationEnabled

    var currentViewSelectedPosition: Int
        private set
    var lastViewSelectedPosition: Int
        private set

    init {
        val sortedPossibleDonationValues = item.values.toMutableList().apply {
            if (size > 1) sortBy { it.value }
        }

        if (isCustomDonationEnabled) {
            // The custom entry always goes last, and isCustomDonation relies on that.
            sortedPossibleDonationValues.addCustomDonation(preselectedDonationValue)
        }

        // For example, with [5, 10, 20, 15] and 15 preselected, the start is index 3. Without
        // custom entries 15 is missing, so index 2 is used. An invalid preselection or an empty
        // list gives -1.
        viewSelections = sortedPossibleDonationValues

        // Select the entry matching the preselected value, otherwise the last entry
        lastViewSelectedPosition =
                if (isValidDonationValue(preselectedDonationValue)) sortedPossibleDonationValues.size.dec()
                    .let { sortedPossibleDonationValues.indexOfFirst { it.value == preselectedDonationValue }.takeIf { it > -1 } ?: it }
                else DEFAULT_PRESELECTED_DONATION_POSITION

        currentViewSelectedPosition = lastViewSelectedPosition
    }

    private fun MutableList<DonationItem>.addCustomDonation(donationValue: Int) {
        // With [5, 10, 20], a preselected 15 appends DonationItem(15), while 10 or -1 appends the
        // shared sentinel.
        if (isValidDonationValue(donationValue) && !containsDonationValue(donationValue)) add(DonationItem(donationValue))
        else add(CUSTOM_DONATION)
    }

    private fun List<DonationItem>.containsDonationValue(value: Int) = any { it.value == value }

    /**
     * This is an identity check, so only the appended last entry matches, not an equal amount
     * elsewhere in the list.
     */
    override fun isCustomDonation(donation: DonationItem): Boolean =
        customDonationEnabled && donation === viewSelections.lastOrNull()

    fun select(position: Int) {
        // Moving current into last before overwriting it lets getLastSelectedDonation return the
        // previous choice.
        lastViewSelectedPosition = currentViewSelectedPosition
        currentViewSelectedPosition = position
    }

    /**
     * getOrNull turns -1 or any out-of-range position into null.
     */
    override fun getCurrentSelectedDonation() = viewSelections.getOrNull(currentViewSelectedPosition)
    override fun getLastSelectedDonation() = viewSelections.getOrNull(lastViewSelectedPosition)

    override fun getItemViewType(): Int = R.layout.item_cart_donation_with_radios

    companion object {
        const val SELECT_CURRENT_POSITION = "reset_last_selected_position"
    }
}
