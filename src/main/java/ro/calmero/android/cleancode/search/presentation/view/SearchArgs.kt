/*
 * Carries two optional strings, source and referer, to and from a Bundle. Both directions use the
 * same keys, so values survive a round trip.
 */
package ro.calmero.android.cleancode.search.presentation.view

import android.os.Bundle

class SearchArgs(
    val source: String? = null,
    val referer: String? = null
) {

    companion object {

        private const val keySource = "source"
        private const val keyReferer = "referer"

        fun fromBundle(bundle: Bundle?) : SearchArgs {

            // A null bundle gives all-null args, and a missing key also reads as null.
            return bundle?.let {
                SearchArgs(
                    it.getString(keySource),
                    it.getString(keyReferer)
                )
            } ?: SearchArgs()

        }
    }

    fun toBundle() : Bundle {
        return Bundle().also {
            it.putString(keySource, source)
            it.putString(keyReferer, referer)
        }
    }
}
