package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One benefit line of the KYC dialog: an icon and its text.
 */
data class KycDialogBenefit(
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("text") val text: String? = null
) : Serializable
