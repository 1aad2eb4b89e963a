/*
 * Holds the flash-deals countdown settings read from JSON under snake_case keys. It also derives a
 * Date from the end timestamp string when asked.
 */
package ro.calmero.android.cleancode.recommendations._flashdeals_v2.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date
import ro.calmero.android.holders.ARGB
import ro.calmero.android.holders.ImageGallery
import ro.calmero.android.utils.convertCountdownToDate

/**
 * The constructor is internal, so only this module can build instances directly. Serializable lets
 * the whole object be stored or passed where Java serialization is used.
 */
data class FlashDealsCounter internal constructor(

    @SerializedName("start_date")
    val startDate: String? = null,

    @SerializedName("end_date")
    val endDate: String? = null,

    @SerializedName("background")
    val background: ARGB? = null,

    @SerializedName("show_counter")
    val isCountdownVisible: Boolean = true,

    @SerializedName("deep_link")
    val deeplink: String? = null,

    @SerializedName("central_header_mobile_image")
    val image: ImageGallery? = null

) : Serializable{

    /**
     * This is recomputed on every read rather than stored. It parses endDate through
     * convertCountdownToDate with the pattern yyyy-MM-dd HH:mm:ss, and startDate plays no part.
     */
    val parsedDate: Date? get() = convertCountdownToDate(endDate, "yyyy-MM-dd HH:mm:ss")

}
