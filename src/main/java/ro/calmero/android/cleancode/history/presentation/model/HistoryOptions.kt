/*
 * Holds per-product flags for the history screen, plus a mutable list position and anchor view.
 * create() fills the four flags from a Product's nullable flag chains, each collapsed by
 * normalize(), while position and anchor keep their defaults.
 */
package ro.calmero.android.cleancode.history.presentation.model

import android.view.View
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.holders.Product

data class HistoryOptions(
    val hasMandatoryFamilyGroups: Boolean = false,
    val canBeOrdered: Boolean = true,
    val isRefurbished: Boolean = false,
    val allowFavorites: Boolean = true,
    var position: Int = 0,
    var anchor: View? = null
) {

    companion object {
        fun create(product: Product) = HistoryOptions(
            hasMandatoryFamilyGroups = product.flags?.isHasFamily.normalize(),
            canBeOrdered = product.offer?.flags?.mayBeOrdered.normalize(),
            isRefurbished = product.offer?.flags?.isUsed.normalize(),
            allowFavorites = product.flags?.isAllowFavorites.normalize()
        )
    }
}
