/*
 * Holds one bought service as Gson reads it from JSON. Keys that are absent keep the defaults:
 * null for text, -1 for type and false for both flags.
 */
package ro.calmero.android.cleancode.service.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BoughtUserService(
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("type")
        val type: Int = -1,// 0 = standard
        @SerializedName("expires_at")
        val expiresAt: String? = null,
        @SerializedName("expired")
        val isExpired: Boolean = false,
        @SerializedName("document")
        val documentUrl: String? = null,
        @SerializedName("is_downloadable")
        val isDownloadable: Boolean = false,
        @SerializedName("notification")
        val notification: String? = null
) : Serializable {
    companion object {
        /**
         * expiresAt stays a raw string, and this pattern gives its date layout, for example
         * 2024-05-31.
         */
        const val EXPIRES_AT_TEMPLATE = "yyyy-MM-dd"
        /**
         * Compared against type. The -1 default matches no known type.
         */
        const val BOUGHT_SERVICE_TYPE_STANDARD_WARRANTY = 0
        private const val serialVersionUID = 1636252875962786222L
    }
}
