package ro.calmero.android.utils.objects

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A product's description as plain text.
 */
data class ProductDescription(
    @SerializedName("plain") val plain: String? = null
) : Serializable
