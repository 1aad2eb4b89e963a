/*
 * Turns nullable vendor and department id lists into insertion-ordered filter query parameters,
 * indexed by list position; a null list gives an empty map.
 */
package ro.calmero.android.cleancode.product.presentation.listing.util

fun mapVendorsToRequest(vendorsIds: List<String>?): Map<String, String> = linkedMapOf<String, String>().apply {
    // Vendor keys carry an extra fixed [0] level, so "v1", "v2" become filters[vendor][0][0] and
    // filters[vendor][0][1].
    vendorsIds?.forEachIndexed { index, vendor ->
        this["filters[vendor][0][$index]"] = vendor
    }
}

fun mapDepartmentToRequest(departments: List<String>?): Map<String, String> = linkedMapOf<String, String>().apply {
    departments?.forEachIndexed { index, department ->
        this["filters[department][$index]"] = department
    }
}
