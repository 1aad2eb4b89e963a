/*
 * Joins the groups' display names into one phrase, using commas between them and the localized
 * "and" before the last one.
 */
@file:JvmName("GeniusEmagGroupKt")

package ro.calmero.android.cleancode.cart_new.domain.model

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.utils.Pocket

fun List<GeniusEmagGroup>.formatGeniusEmagGroupName(): String {
    val names = map { it.displayableName }.toMutableList()
    val lastItem = names.removeLastOrNull().orEmpty()
    val initialText = names.joinToString(", ")

    // An empty list gives an empty string and one group gives just its name. Three groups give "A,
    // B and C".
    return if (initialText.isEmpty()) lastItem else "$initialText ${Pocket.getString(R.string.and)} $lastItem"
}
