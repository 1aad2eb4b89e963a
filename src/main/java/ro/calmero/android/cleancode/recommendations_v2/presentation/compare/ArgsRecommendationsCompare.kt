/*
 * Launch arguments for the compare screen, which are written to and read from a Bundle under fixed
 * string keys.
 */
package ro.calmero.android.cleancode.recommendations_v2.presentation.compare

import android.os.Bundle

data class ArgsRecommendationsCompare(
    val identifier: String,
    val position: String,
    val pageType: String? = null,
    val viewType: String? = null
) {

    companion object {

        private const val keyIdentifier = "identifier"
        private const val keyPosition = "position"
        private const val keyPageType = "pageType"
        private const val keyViewType = "viewType"

        /**
         * A null bundle or a missing key gives an empty string, including for the two optional
         * fields. So a pageType of null saved by toBundle comes back as "", not null.
         */
        fun fromBundle(bundle: Bundle?): ArgsRecommendationsCompare {
            val identifier = bundle?.getString(keyIdentifier) ?: ""
            val position = bundle?.getString(keyPosition) ?: ""
            val pageType = bundle?.getString(keyPageType) ?: ""
            val viewType = bundle?.getString(keyViewType) ?: ""
            return ArgsRecommendationsCompare(identifier, position, pageType, viewType)
        }
    }

    /**
     * Null optional fields are stored as null string values under their keys.
     */
    fun toBundle(): Bundle {
        return Bundle().apply {
            putString(keyIdentifier, identifier)
            putString(keyPosition, position)
            putString(keyPageType, pageType)
            putString(keyViewType, viewType)
        }
    }

}
