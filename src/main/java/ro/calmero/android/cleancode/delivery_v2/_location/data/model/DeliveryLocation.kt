package ro.calmero.android.cleancode.delivery_v2._location.data.model

import java.io.Serializable

interface DeliveryLocation : Serializable {
    val id: Int
    val name_: String?
    val subName: String?
    val pickupPointsCount: Int

    /**
     * Returns "subName (name_)" when the sub-name is set and differs from the name,
     * otherwise the name itself (or an empty string).
     */
    val name: String
        get() {
            // A blank sub-name, or one equal to the name, is dropped: name "Cluj" with sub-name
            // "Cluj" gives just "Cluj".
            val extra = subName?.let { if (it.isNotEmpty() && it != name_) it else null }
            return extra?.let { "$it ($name_)" } ?: (name_ ?: "")
        }
}
