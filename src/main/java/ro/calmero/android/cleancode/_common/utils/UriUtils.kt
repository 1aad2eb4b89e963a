/*
 * Builds a URL from a base and an encoded path, and reads one query parameter from a URL string.
 */
package ro.calmero.android.cleancode._common.utils

import android.net.Uri

fun resolveToFormattedUrl(base: String?, path: String?): String? {
    return if (base.isNullOrBlank()) null
    else
        Uri.parse(base).buildUpon().encodedPath(path.orEmpty()).build().toString()
}

fun getQueryParameterFromUrl(url: String?, key: String): String? {
    // Finds the first pair whose name equals key and skips pairs without '='; for example,
    // "x?a=1&b=2" with key b gives "2".
    return url
        ?.substringAfter("?")
        ?.split("&")
        ?.firstOrNull() {
            val split = it.split("=", limit = 2)
            split.size == 2 && split[0] == key
        }
        ?.substringAfter("=")
}
