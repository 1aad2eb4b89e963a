package ro.calmero.android.cleancode.product.data.model

import com.google.gson.annotations.SerializedName

/**
 * Holds a benefit's text, read from the JSON text key. It is null when that key is absent.
 */
data class Benefit(
        @SerializedName("text")
        val benefitText: String? = null
)
