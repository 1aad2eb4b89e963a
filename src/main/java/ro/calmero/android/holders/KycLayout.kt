package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The wallet's KYC (identity check) widget: its texts, icon and theme.
 */
data class KycLayout(
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("button_text") val buttonText: String? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("is_bold_theme") val isBoldTheme: Boolean = false
) : Serializable
