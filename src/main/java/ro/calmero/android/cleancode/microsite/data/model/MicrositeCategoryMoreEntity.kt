/*
 * Holds the label and deep link of a category's "more" entry; it is Serializable so it can go
 * through Java serialization.
 */
package ro.calmero.android.cleancode.microsite.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MicrositeCategoryMoreEntity(
    @SerializedName("label") val label: String? = null,
    @SerializedName("deeplink") val deepLink: String? = null,
) : Serializable
