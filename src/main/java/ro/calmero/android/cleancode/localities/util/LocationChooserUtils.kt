/*
 * Filters delivery locations by a typed query while ignoring accents and case, ranking names that
 * begin with the query first, and reports whether the build is the Hungary one.
 */
@file:JvmName("LocationChooserUtils")

package ro.calmero.android.cleancode.localities.util

import java.util.regex.Pattern
import org.apache.commons.lang3.StringUtils
import ro.calmero.android.cleancode._common.extensions.startsWithIgnoringAccents
import ro.calmero.android.cleancode.app.EmagAppVersion
import ro.calmero.android.cleancode.delivery_v2._location.data.model.DeliveryLocation
import ro.calmero.android.utils.ConstantsApi

/**
 * Splits names at runs of non-word characters, so "Cluj-Napoca" becomes "Cluj" and "Napoca".
 */
private val nonCharPattern = Pattern.compile("\\W+")

fun <T: DeliveryLocation> filterDeliveryLocation(
    query: String?,
    locations: List<T>
): List<T> {
    // A null or empty query becomes "", and since every word starts with "", all locations then
    // match.
    val filterWordStripped = if (query.isNullOrEmpty()) "" else StringUtils.stripAccents(query)

    val matchingLocations = arrayListOf<T>()

    locations.forEach {
        val nameString = StringUtils.stripAccents(it.name)
        val name = nameString.split(nonCharPattern)
        // A location matches when any word starts with the query, case-insensitively, so "nap"
        // matches "Cluj-Napoca" through "Napoca".
        if (name.any { namePart -> namePart.startsWith(filterWordStripped, true) }) {
            matchingLocations.add(it)
        }
    }

    // Puts names whose beginning matches before names matched only on a later word. sortedWith is
    // stable, so each group keeps the input order.
    fun compare(l1: T, l2: T): Int {

        val firstIgnoreCase =
            l1.name.startsWithIgnoringAccents(filterWordStripped, true)
        val secondIgnoreCase =
            l2.name.startsWithIgnoringAccents(filterWordStripped, true)

        return if (firstIgnoreCase && !secondIgnoreCase) {
            -1
        } else if (!firstIgnoreCase && secondIgnoreCase) {
            1
        } else {
            0
        }
    }

    return matchingLocations.sortedWith { l1, l2 ->
        compare(l1, l2)
    }
}

/**
 * @return {@code true} if is HU, otherwise {@code false}
 */
fun isPostalCodeSelectionEnabled(): Boolean {
    // Compares the build's version type with Hungary only.
    return ConstantsApi.CURRENT_VERSION_TYPE == EmagAppVersion.Hungary
}
