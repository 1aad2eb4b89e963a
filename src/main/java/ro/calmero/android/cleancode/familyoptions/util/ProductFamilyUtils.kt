package ro.calmero.android.cleancode.familyoptions.util

/**
 * The first non-null value of the map, in its iteration order, or null when every value is null.
 */
fun <K> findFirstNotNullEntry(map: Map<K, String?>): String? = map.values.firstOrNull { it != null }
