/*
 * Holds the pickup point list icon for each pin kind, with one drawable for an active point and
 * one for an inactive point. createPickupPointDrawable chooses the constant, and getDrawable picks
 * between the two by state.
 */
package ro.calmero.android.cleancode.delivery_v2.utils

import ro.calmero.android.R

enum class PickupPointPinType(private val active: Int,
                              private val inactive: Int) {


    Favorite(R.drawable.ic_pickup_favorite,
            R.drawable.ic_pickup_favorite_unavailable),

    Recommended(R.drawable.ic_pickup_recommended,
            R.drawable.ic_pickup_recommended_unavailable),

    Showroom(R.drawable.ic_pickup_showroom,
            R.drawable.ic_pickup_showroom_unavailable),

    SameDayLocker(R.drawable.ic_pickup_locker,
            R.drawable.ic_pickup_locker_unavailable),

    InPost(R.drawable.ic_pickup_inpost,
            R.drawable.ic_pickup_inpost_unavailable),

    Courier(R.drawable.ic_pickup_courier,
            R.drawable.ic_pickup_courier_unavailable),

    General(R.drawable.ic_pickup_general,
            R.drawable.ic_pickup_general_unavailable);

    /**
     * Only the active flag matters here; unlike PickupMapPinType, there is no selected variant.
     */
    fun getDrawable(isActive: Boolean): Int =
            if (isActive) active else inactive
}
