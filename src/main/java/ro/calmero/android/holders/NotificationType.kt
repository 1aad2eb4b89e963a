/*
 * Maps a notification type string to its enum constant.
 */
package ro.calmero.android.holders

import java.io.Serializable

enum class NotificationType(val value: String) : Serializable {
    GENIUS_DEALS("genius_deals");

    companion object {
        /**
         * The match is exact and case-sensitive, and null or any other string yields null.
         */
        fun fromTypeValue(typeString: String?): NotificationType? {
            return when (typeString) {
                GENIUS_DEALS.value -> GENIUS_DEALS
                else -> null
            }
        }
    }

}
