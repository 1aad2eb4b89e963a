/*
 * Lists the delivery options, each pairing a title string resource, an icon drawable and a
 * DeliverySortOrder key, with two derived flags that split the constants into courier and pickup
 * groups. Some fields repeat across constants: all five pickup entries share
 * DeliverySortOrder.Pickup, and Courier6h reuses SameDay's title and Courier's icon, so those
 * fields alone cannot tell such constants apart.
 */
package ro.calmero.android.cleancode.delivery_v2._estimation.domain.model

import ro.calmero.android.R
import ro.calmero.android.cleancode.delivery_v2._estimation.data.model.response.DeliverySortOrder

enum class DeliveryType(val titleResId: Int, val iconResId: Int, val sortId: DeliverySortOrder) {

    Courier(
        R.string.delivery_estimate_standard_delivery_title,
        R.drawable.ic_courier_tab,
        DeliverySortOrder.Courier
    ),
    SameDay(
        R.string.delivery_estimate_same_day_delivery_title,
        R.drawable.vd_estimate_same_day_delivery_24_black,
        DeliverySortOrder.SameDay
    ),
    Scheduled(
        R.string.delivery_estimate_scheduled_delivery_title,
        R.drawable.vd_estimate_scheduled_delivery_24_black,
        DeliverySortOrder.Scheduled
    ),
    Courier6h(
        R.string.delivery_estimate_same_day_delivery_title,
        R.drawable.ic_courier_tab,
        DeliverySortOrder.Courier6h
    ),
    FavouritePickupPoint(
        R.string.label_favorite_delivery_point,
        R.drawable.ic_favorite_red_24dp,
        DeliverySortOrder.Pickup
    ),
    RecommendedPickupPoint(
        R.string.recommended_pickup_point,
        R.drawable.ic_star_yellow_24dp,
        DeliverySortOrder.Pickup
    ),
    UnavailablePickupPoint(
        R.string.pickup_point_delivery_not_available,
        R.drawable.ic_delivery_point_gray_24dp,
        DeliverySortOrder.Pickup
    ),
    NoSelectedPickupPoint(
        R.string.delivery_showroom_unselected_eta,
        R.drawable.ic_delivery_point_blue_24dp,
        DeliverySortOrder.Pickup
    ),
    International(
        R.string.delivery_point,
        R.drawable.vd_estimate_pickup_point_delivery,
        DeliverySortOrder.Pickup
    ),

    ;

    /**
     * True for exactly the four courier constants; a newly added constant is false here until it
     * is listed.
     */
    val isCourierType: Boolean
        get() = when(this) {
            Courier, SameDay, Scheduled, Courier6h -> true
            else -> false
        }

    /**
     * Covers the other five constants, so today every constant is in exactly one group, but a new
     * constant would be in neither.
     */
    val isPickUpType: Boolean
        get() = when(this) {
            FavouritePickupPoint, RecommendedPickupPoint, UnavailablePickupPoint, NoSelectedPickupPoint, International -> true
            else -> false
        }

}
