package ro.calmero.android.utils

import java.util.regex.Pattern
import org.apache.commons.lang3.StringUtils
import ro.calmero.android.holders.Item

private val nonWhiteSpacePattern = Pattern.compile("\\s+")

/**
 * Splits the names of each item (by whitespace) and checks if any word is starting with the query text.
 * @param results The results to be filtered.
 * @param query The query text
 * @return The filtered results.
 */
fun filterResults(query: String?, results: List<Item>): List<Item> {
    // A null or empty query strips to an empty prefix, which every name starts with, so all items
    // are kept.
    val filterPattern = if (query.isNullOrEmpty()) {
        ""
    } else {
        StringUtils.stripAccents(query)
    }

    val filteredResults = mutableListOf<Item>()

    for (result in results) {
        val resultName = StringUtils.stripAccents(result.name)
        val resultNameParts = resultName.split(nonWhiteSpacePattern)

        // Matches a word prefix ignoring case and accents, e.g. "ar" matches "Éclair Arany". The
        // whole-name check also covers queries that contain spaces.
        if (resultNameParts.any { namePart -> namePart.startsWith(filterPattern, true) } ||
            resultName.startsWith(filterPattern, true)
        ) {
            filteredResults.add(result)
        }
    }

    return filteredResults
}
