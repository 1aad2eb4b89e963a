/*
 * Mutable counters for four app areas, built from an optional entity or from zeros. increase bumps
 * one counter per screen, and isValid compares against another set of counters.
 */
package ro.calmero.android.cleancode.notificationsettings.domain.model

import java.io.Serializable

import ro.calmero.android.cleancode.notificationsettings.data.model.NotificationAreaEntity
import ro.calmero.android.utils.objects.tracking.constants.ScreenName

data class NotificationAreaItem private constructor(
    var home: Int = 0,
    var productDetails: Int = 0,
    var listing: Int = 0,
    var account: Int = 0
) : Serializable {

    companion object {
        fun create(entity: NotificationAreaEntity?): NotificationAreaItem {
            return NotificationAreaItem(
                entity?.home ?: 0,
                entity?.productDetails ?: 0,
                entity?.listing ?: 0,
                entity?.account ?: 0
            )
        }

        fun empty(): NotificationAreaItem {
            return NotificationAreaItem()
        }
    }

    /**
     * True only if every counter is at least the other's: (2,1,0,0) against (1,1,0,0) gives true,
     * while (0,1,0,0) against (1,0,0,0) gives false.
     */
    fun isValid(other: NotificationAreaItem): Boolean {
        return home >= other.home
                && productDetails >= other.productDetails
                && listing >= other.listing
                && account >= other.account
    }

    /**
     * Null and any other screen name leave all counters unchanged. The fields are var, so equals
     * and hashCode change after each increase.
     */
    fun increase(area: ScreenName?) {
        when (area) {
            ScreenName.Home -> home++

            ScreenName.ProductDetails -> productDetails++

            ScreenName.ProductListingV2 -> listing++

            ScreenName.Account -> account++

            else -> { /*no-op*/
            }
        }
    }
}
