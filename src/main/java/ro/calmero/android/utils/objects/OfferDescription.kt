package ro.calmero.android.utils.objects

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The texts that describe an offer: its short label and extra content.
 */
data class OfferDescription(
    @SerializedName("offer_label") val offerLabel: String? = null,
    @SerializedName("offer_extra_content") val offerExtraContent: String? = null
) : Serializable
