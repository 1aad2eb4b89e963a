/*
 * Groups the colour palette, the images and the status-bar style. Colours and images stay null
 * when absent, and lightStatusBar defaults to false.
 */
package ro.calmero.android.cleancode.microsite.data.model

import com.google.gson.annotations.SerializedName

data class MicrositeGraphicsEntity(
    @SerializedName("colors") val colors: MicrositeColorsEntity? = null,
    @SerializedName("images") val images: MicrositeImagesEntity? = null,
    @SerializedName("light_status_bar") val lightStatusBar: Boolean = false,
)
