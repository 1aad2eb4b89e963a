/*
 * Maps each kind of pickup point map pin to four drawable resources, one for each combination of
 * active and selected state, and getDrawable picks one of them. Callers such as
 * createPinMapDrawable choose the constant from the point's type, group and flags, then pass the
 * point's current state.
 */
package ro.calmero.android.cleancode.delivery_v2.utils

import ro.calmero.android.R

/**
 * Constructor order matters: each constant lists its drawables as active-selected,
 * active-not-selected, inactive-selected, then inactive-not-selected.
 */
enum class PickupMapPinType(private val activeAndSelectedDrawable: Int,
                            private val activeAndNotSelectedDrawable: Int,
                            private val inActiveAndSelectedDrawable: Int,
                            private val inActiveAndNotSelectedDrawable: Int) {

    Favorite(R.drawable.ic_map_pin_favorite_selected,
            R.drawable.ic_map_pin_favorite,
            R.drawable.ic_map_pin_favorite_unavailable_selected,
            R.drawable.ic_map_pin_favorite_unavailable),

    Recommended(R.drawable.ic_map_pin_recommended_selected,
            R.drawable.ic_map_pin_recommended,
            R.drawable.ic_map_pin_recommended_unavailable_selected,
            R.drawable.ic_map_pin_recommended_unavailable),

    Showroom(R.drawable.ic_map_pin_showroom_selected,
            R.drawable.ic_map_pin_showroom,
            R.drawable.ic_map_pin_showroom_unavailable_selected,
            R.drawable.ic_map_pin_showroom_unavailable),

    SameDayLocker(R.drawable.ic_map_pin_locker_selected,
            R.drawable.ic_map_pin_locker,
            R.drawable.ic_map_pin_locker_unavailable_selected,
            R.drawable.ic_map_pin_locker_unavailable),

    InPost(R.drawable.ic_map_pin_inpost_selected,
            R.drawable.ic_map_pin_inpost,
            R.drawable.ic_map_pin_inpost_unavailable_selected,
            R.drawable.ic_map_pin_inpost_unavailable),

    Courier(R.drawable.ic_map_courier_point_selected,
            R.drawable.ic_map_courier_point,
            R.drawable.ic_map_pin_courier_unavailable_selected,
            R.drawable.ic_map_pin_courier_unavailable),

    General(R.drawable.ic_map_pin_general_selected,
            R.drawable.ic_map_pin_general,
            R.drawable.ic_map_pin_general_unavailable_selected,
            R.drawable.ic_map_pin_general_unavailable);

    /**
     * The branches test the two flags in turn, and the four pairs of Boolean values each map to
     * their own field. Example: isSelected = true and isActive = false yields
     * inActiveAndSelectedDrawable.
     */
    fun getDrawable(isSelected: Boolean, isActive: Boolean): Int =
            if (isActive && isSelected) activeAndSelectedDrawable
            else if (isActive && !isSelected) activeAndNotSelectedDrawable
            else if (!isActive && isSelected) inActiveAndSelectedDrawable
            else if (!isActive && !isSelected) inActiveAndNotSelectedDrawable
            else activeAndNotSelectedDrawable
}
