/*
 * Holds optional, Gson-mapped display settings for a CategoryWidget, stored in its options
 * property. With no serialVersionUID declared, the JVM derives one from the class shape, so any
 * change to the class changes it.
 */
package ro.calmero.android.cleancode.categories_new.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CategoryWidgetOptions(
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("text_color") val textColor: String? = null,
    @SerializedName("icon_image") val iconImage: String? = null,
    @SerializedName("icon_deeplink") val iconDeeplink: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("background") val background: Background? = null,
    @SerializedName("button_label") val buttonLabel: String? = null,
    @SerializedName("button_deeplink") val buttonDeeplink: String? = null,
): Serializable
