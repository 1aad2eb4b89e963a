/*
 * Base for cart adapter holders that offer a donation choice, with a preselected amount taken from
 * the item's vendor line; subclasses must set viewSelections while being constructed, since
 * reading it earlier throws.
 */
package ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.donation

import kotlin.properties.Delegates
import ro.calmero.android.cleancode.cart.domain.model.DonationItem
import ro.calmero.android.cleancode.cart.domain.utils.getPrimaryProductConsideringBundle
import ro.calmero.android.cleancode.cart.presentation.model.DisplayableDonation
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.ITEM_HOLDER_ID_DONATION
import ro.calmero.android.utils.NumberUtils
import ro.calmero.android.utils.objects.ItemAdapter

abstract class CartDonationItemHolder(
    item: DisplayableDonation
) : ItemAdapter.ItemHolder<DisplayableDonation>(item, ITEM_HOLDER_ID_DONATION) {

    /**
     * A null anywhere in the chain gives -1, which means there is no valid preselection.
     */
    protected val preselectedDonationValue: Int = item.vendorLine?.getPrimaryProductConsideringBundle()?.price?.toInt()
        ?: DEFAULT_PRESELECTED_DONATION_POSITION

    internal var viewSelections: List<DonationItem> by Delegates.notNull()

    /**
     * Zero passes, while negatives such as the -1 fallback fail.
     */
    protected fun isValidDonationValue(value: Int) = !NumberUtils.isNegative(value)

    abstract fun isCustomDonation(donation: DonationItem): Boolean

    abstract fun getCurrentSelectedDonation(): DonationItem?

    abstract fun getLastSelectedDonation(): DonationItem?

    fun resetViewSelection() {
        // Sends a payload so the bound view can animate a reset instead of being fully rebound.
        notifyItemChanged(ANIMATE_RESET_VIEW_SELECTION)
    }

    companion object {
        const val ANIMATE_RESET_VIEW_SELECTION = "anim_reset_view_selection"
        /**
         * Sentinel entry that is appended when the preselected amount cannot serve as the custom
         * entry.
         */
        internal val CUSTOM_DONATION = DonationItem(-1)

        const val DEFAULT_PRESELECTED_DONATION_POSITION = -1
    }
}
