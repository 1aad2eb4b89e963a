package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The dialog the KYC widget opens: texts, the link of its button and the listed benefits.
 */
data class KycDialog(
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("button_text") val buttonText: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("benefit") val benefit: List<KycDialogBenefit>? = null
) : Serializable
