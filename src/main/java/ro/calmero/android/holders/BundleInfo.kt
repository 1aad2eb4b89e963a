/*
 * Holds Gson-mapped bundle settings read from snake_case JSON keys; any absent key keeps its
 * default, so multiplier stays 0 unless supplied.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BundleInfo(
        @SerializedName("package_id")
        val packageId: String? = null,
        @SerializedName("has_multiplier")
        val hasMultiplier: Boolean = false,
        @SerializedName("multiplier")
        val multiplier: Int = 0,
        @SerializedName("title_prefix")
        val prefix: String? = null
) : Serializable
