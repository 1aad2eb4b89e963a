/*
 * Builds single-entry query maps that send a product part-number key under the array-style name
 * part_number_keys[], with a missing key sent as an empty string.
 */
package ro.calmero.android.cleancode._common.extensions

import java.util.LinkedHashMap

import ro.calmero.android.holders.Product

fun Product.getPnkAsMap(): Map<String, String> {
    val linkedHashMap = LinkedHashMap<String, String>()

    linkedHashMap.put("part_number_keys[]", partNumberKey ?: "")

    return linkedHashMap
}

fun getPnkAsMap(pnk:String?): Map<String, String> {
    val linkedHashMap = LinkedHashMap<String, String>()

    linkedHashMap.put("part_number_keys[]", pnk ?: "")

    return linkedHashMap
}
