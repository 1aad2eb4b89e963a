/*
 * Builds a home item whose label is the localized delivery-in text followed by the location's
 * formatted name.
 */
package ro.calmero.android.cleancode.home.data.model

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.formattedName
import ro.calmero.android.cleancode._common.utils.Pocket
import ro.calmero.android.cleancode.delivery_v2._location.domain.model.Location

data class HomeDeliveryEstimationLocationItem(
    val label: String,
    override val sortValue: Float = 0F,
) : TrackableItem(), DisplayableHomeItem {

    companion object {
        /**
         * Returns null when locality is null; otherwise the label is "<delivery_in text>
         * <formattedName>" joined by one space, and sortValue is 0.
         */
        fun create(location: Location): HomeDeliveryEstimationLocationItem? {
            return if (location.locality != null) {
                val locationName = location.formattedName()
                val deliveryIn = Pocket.getString(R.string.delivery_in)
                HomeDeliveryEstimationLocationItem("$deliveryIn $locationName")
            } else {
                null
            }
        }
    }
}
