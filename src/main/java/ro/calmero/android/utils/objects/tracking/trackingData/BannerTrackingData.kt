/*
 * Holds a banner's campaign query values and its slot position in a Serializable, so they can be
 * carried along and later appended to URLs or analytics dimensions.
 */
package ro.calmero.android.utils.objects.tracking.trackingData

import java.io.Serializable

data class BannerTrackingData(
    val eadv12: String? = null,
    val eaid13: String? = null,
    val ebuy14: String? = null,
    val ecid15: String? = null,
    val epid16: String? = null,
    val esid17: String? = null,
    val ref: String? = null,
    val _position: String = ""
) : Serializable {
    /**
     * Zero-based position plus one, as a double: "2" gives "hp_slot_3.0", and a non-numeric
     * position gives "hp_slot_null".
     */
    val position18: String
        get() = "hp_slot_${_position.toDoubleOrNull()?.plus(1)}"

    companion object {
        const val EADV = "eadv"
        const val URL = "url"
        const val EAID = "eaid"
        const val EBUY = "ebuy"
        const val ECID = "ecid"
        const val EPID = "epid"
        const val ESID = "esid"
        const val REF = "ref"
        const val POSITION = "position"

        @JvmStatic
        fun create(url: String?, pos: String): BannerTrackingData? =
            createBannerTrackingDataFromUrl(url, pos)
    }
}
