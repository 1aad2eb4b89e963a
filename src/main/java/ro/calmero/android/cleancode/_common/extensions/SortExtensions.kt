/*
 * Compares two sort options by id and direction; a null other is unequal.
 */
package ro.calmero.android.cleancode._common.extensions

import ro.calmero.android.holders.SortOption

infix fun SortOption.equalsByIdAndDirection(other: SortOption?) =
    other?.let {
        id == other.id && direction == other.direction
    } ?: false
