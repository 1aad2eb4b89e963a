/*
 * Extension helpers that classify a PickupPoint by its type and group strings, then turn those
 * classifications into icon resources, map coordinates and a navigation Uri. The type and group
 * checks are case-insensitive string comparisons. The drawable builders run these checks in a
 * fixed priority order and leave the state-based choice to PickupMapPinType or PickupPointPinType.
 * Coordinates come from asLatLng, and a point without them is dropped from map lists and gets no
 * navigation Uri.
 */
package ro.calmero.android.cleancode.delivery_v2.utils

import android.net.Uri
import com.google.android.gms.maps.model.LatLng
import java.net.URLEncoder
import java.util.Locale
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.asLatLng
import ro.calmero.android.holders.PickupPoint
import ro.calmero.android.holders.PickupPointUiModel

/**
 * The literal is the receiver of equals, so a null type gives false instead of throwing.
 */
fun PickupPoint.isTypeShowroom() = "deliveryPointShowroom".equals(type, ignoreCase = true)
fun PickupPoint.isTypeCourierOffice() = "courierDeliveryOffice".equals(type, ignoreCase = true)

/**
 * Group checks compare the group string the same way, and a point can match one type check and one
 * group check at the same time.
 */
fun PickupPoint.isGroupSameDayLocker() = "sameday-office-courier".equals(group, ignoreCase = true)
fun PickupPoint.isGroupInPost() = "inpost".equals(group, ignoreCase = true)
fun PickupPoint.isGroupPersonal() = "personal".equals(group, ignoreCase = true)

fun PickupPoint.isGroupPostOffice() = "priori-post-office".equals(group, ignoreCase = true)
fun PickupPoint.isGroupEcontOffice() = "econt-office".equals(group, ignoreCase = true)
fun PickupPoint.isGroupSpeedyOffice() = "speedy-office".equals(group, ignoreCase = true)
fun PickupPoint.isGroupRapidoOffice() = "rapido-office".equals(group, ignoreCase = true)
fun PickupPoint.isGroupBulgarianPostOffice() = "bulgarian-post-office".equals(group, ignoreCase = true)
fun PickupPoint.isGroupMagyarPostOffice() = "magyar-posta-office".equals(group, ignoreCase = true)
fun PickupPoint.isGroupSprinterOffice() = "sprinter-office".equals(group, ignoreCase = true)

fun PickupPoint.isGroupFanbox() = "fanbox-courier".equals(group, ignoreCase = true)

/**
 * Only the first group branch yields a distinct icon; every other match and the fallback return
 * the same postal drawable, so an unknown group still gets an icon.
 */
fun PickupPoint.getOpIconDrawable(): Int {
    return when {
        isGroupSameDayLocker() -> R.drawable.ic_checkout_delivery_tab_easybox
        isGroupInPost() -> R.drawable.ic_checkout_delivery_tab_postal
        isGroupPersonal() -> R.drawable.ic_checkout_delivery_tab_postal
        isGroupEcontOffice() -> R.drawable.ic_checkout_delivery_tab_postal
        isGroupSpeedyOffice() -> R.drawable.ic_checkout_delivery_tab_postal
        isGroupRapidoOffice() -> R.drawable.ic_checkout_delivery_tab_postal

        else -> R.drawable.ic_checkout_delivery_tab_postal
    }
}

/**
 * Priority runs favorite, then recommended, then showroom, then the courier office groups, and the
 * first true branch wins. Example: a favorite showroom point gets the Favorite pin, and a courier
 * office with an unknown group gets General.
 */
@Deprecated("")
fun PickupPoint.createPinMapDrawable(isSelected: Boolean = false, isFavorite: Boolean = false, isRecommended: Boolean = false): Int =
        when {
            isFavorite -> PickupMapPinType.Favorite.getDrawable(isSelected, isActive())
            isRecommended -> PickupMapPinType.Recommended.getDrawable(isSelected, isActive())
            isTypeShowroom() -> PickupMapPinType.Showroom.getDrawable(isSelected, isActive())
            // Within courier offices, several groups share the Courier pin, while groups that are
            // not listed here, such as post office or fanbox, fall to General.
            isTypeCourierOffice() -> when {
                isGroupSameDayLocker() -> PickupMapPinType.SameDayLocker.getDrawable(isSelected, isActive())
                isGroupInPost() -> PickupMapPinType.InPost.getDrawable(isSelected, isActive())
                isGroupPersonal() -> PickupMapPinType.Courier.getDrawable(isSelected, isActive())
                isGroupEcontOffice() -> PickupMapPinType.Courier.getDrawable(isSelected, isActive())
                isGroupSpeedyOffice() -> PickupMapPinType.Courier.getDrawable(isSelected, isActive())
                isGroupRapidoOffice() -> PickupMapPinType.Courier.getDrawable(isSelected, isActive())

                else -> PickupMapPinType.General.getDrawable(isSelected, isActive())
            }
            else -> PickupMapPinType.General.getDrawable(isSelected, isActive())
        }

/**
 * Uses the same priority order as createPinMapDrawable, but returns list icons that have no
 * selected state.
 */
@Deprecated("")
fun PickupPoint.createPickupPointDrawable(isFavorite: Boolean = false, isRecommended: Boolean = false) =
        when {
            isFavorite -> PickupPointPinType.Favorite.getDrawable(isActive())
            isRecommended -> PickupPointPinType.Recommended.getDrawable(isActive())
            isTypeShowroom() -> PickupPointPinType.Showroom.getDrawable(isActive())
            isTypeCourierOffice() -> when {
                isGroupSameDayLocker() -> PickupPointPinType.SameDayLocker.getDrawable(isActive())
                isGroupInPost() -> PickupPointPinType.InPost.getDrawable(isActive())
                isGroupPersonal() -> PickupPointPinType.Courier.getDrawable(isActive())
                isGroupEcontOffice() -> PickupPointPinType.Courier.getDrawable(isActive())
                isGroupSpeedyOffice() -> PickupPointPinType.Courier.getDrawable(isActive())
                isGroupRapidoOffice() -> PickupPointPinType.Courier.getDrawable(isActive())

                else -> PickupPointPinType.General.getDrawable(isActive())
            }
            else -> PickupPointPinType.General.getDrawable(isActive())
        }


/**
 * Null when the point has no coordinates; otherwise the value comes from asLatLng.
 */
fun PickupPoint.getDeliveryCoordinatesAsLatLng(): LatLng? = coordinates?.asLatLng()

/**
 * Keeps only the items whose pickup point has coordinates, so each can be placed on the map.
 */
fun List<PickupPointUiModel>.filterWithLocation(): List<PickupPointUiModel> =
    filter { it.pickupPoint.getDeliveryCoordinatesAsLatLng() != null }

/**
 * Builds a geo Uri centred on the point, with a labelled query marker. It returns null when the
 * receiver, its coordinates or its name is missing.
 */
fun PickupPoint?.getPickupPointNavigationUri(): Uri? {
    val coordinates = this?.getDeliveryCoordinatesAsLatLng()
    if (coordinates == null || this?.name == null) {
        return null
    }

    // Locale.ENGLISH keeps a dot as the decimal separator in %f, and the name is URL-encoded so
    // that spaces or parentheses cannot break the query. Example: 44.4, 26.1 and the name A B give
    // geo:44.400000,26.100000?q=44.400000,26.100000(A+B).
    val format = String.format(Locale.ENGLISH, "geo:%f,%f?q=%f,%f(%s)", coordinates.latitude, coordinates.longitude,
            coordinates.latitude, coordinates.longitude, URLEncoder.encode(this.name, "utf-8"))

    return Uri.parse(format)
}
