/*
 * Holds one benefit row's icon URL and description, and builds these rows from display saving
 * items.
 */
package ro.calmero.android.cleancode.cart.presentation.view.genius.adapter.viewholder

import ro.calmero.android.cleancode.cart.presentation.view.genius.DisplaySavingTextItem

data class BenefitData(
        val iconUrl: String? = null,
        val description: String? = null
) {
    companion object {
        fun createData(displaySavingsItems: List<DisplaySavingTextItem>?) : List<BenefitData> {
            // A null input gives an empty list. Each item maps icon to iconUrl and description to
            // description, in the same order.
            return displaySavingsItems?.map { BenefitData(it.icon, it.description) } ?: emptyList()
        }
    }
}
