/*
 * Holds the microsite colour palette parsed from JSON, with one property per screen element. Each
 * colour arrives as a raw list of integers and stays null when its key is missing, so readers must
 * handle its absence.
 */
package ro.calmero.android.cleancode.microsite.data.model

import com.google.gson.annotations.SerializedName

data class MicrositeColorsEntity(
    @SerializedName("section_text") val sectionText: List<Int>? = null,
    @SerializedName("category_text") val categoryText: List<Int>? = null,
    @SerializedName("background") val background: List<Int>? = null,
    @SerializedName("separator") val separator: List<Int>? = null,
    @SerializedName("badge") val badge: List<Int>? = null,
    @SerializedName("section_background") val sectionBackground: List<Int>? = null,
    @SerializedName("notification_bubble") val notificationBubble: List<Int>? = null,
)
