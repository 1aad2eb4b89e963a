/*
 * Joins a string list into one comma-separated string and splits it back; null becomes empty and
 * blank pieces are dropped when splitting.
 */
package ro.calmero.android.data_sdk._common.converters

class ListTypeConverter {

    fun fromListToString(list: List<String>?): String {
        return list?.joinToString(",") ?: ""
    }

    fun fromStringToList(data: String?): List<String> {
        return data
            ?.split(",")
            ?.filter { it.isNotBlank() }
            ?: emptyList()
    }
}
