package ro.calmero.android.cleancode.checkout_new.domain.model

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import java.io.Serializable
import ro.calmero.android.cleancode._common.extensions.asLatLng
import ro.calmero.android.cleancode._common.extensions.asLocationCoordinates
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.adresses_companies.util.latLng
import ro.calmero.android.cleancode.checkout_new.util.getHeaderLabel
import ro.calmero.android.cleancode.user_v2._address.data.model.Address
import ro.calmero.android.holders.LocationCoordinates
import ro.calmero.android.holders.PickupPoint
import ro.calmero.android.holders.User

data class CheckoutDeliveryItem(
    val item: DeliveryItem,
    val id: String,
    var header: Int?,
    val name: String,
    val details: String,
    val itemType: CheckoutDeliveryItemType,
    var isFavourite: Boolean,
    var isEnabled: Boolean,
    val coordinates: LocationCoordinates?,
    val localityId: Int,
    var isActive: Boolean = false,
    val isMostRecentlyUsed: Boolean = false,
    var isBusy: Boolean = false,
    val isRecommendation: Boolean = false,
    val estimation: CheckoutDeliveryInterval? = null,
    val isDeliveryEstimation: Boolean = false,
    val isSelected: Boolean = false
): ClusterItem, DeliveryDisplayableItem, Serializable {

    override fun getSnippet(): String = details

    override fun getTitle(): String = id

    /**
     * Items without coordinates are placed at 0,0 so the cluster item always has a position.
     */
    override fun getPosition(): LatLng = coordinates?.asLatLng() ?: LatLng(0.0, 0.0)

    fun updateBusyStatus(busy: Boolean) {
        // The header is recomputed only when the busy flag actually changes; the header depends on
        // busy, so the two must stay in sync.
        if (this.isBusy != busy) {
            this.isBusy = busy
            this.header = getHeaderLabel(
                isPreviouslyUsed = isMostRecentlyUsed,
                isFavourite = isFavourite,
                isEnabled = isEnabled,
                type = itemType,
                isBusy = busy,
                isRecommended = isRecommendation
            )
        }
    }

    fun updateFavouriteStatus(favourite: Boolean) {
        // Same rule as updateBusyStatus: the favourite flag feeds the header label, so the header
        // is rebuilt whenever it flips.
        if (this.isFavourite != favourite) {
            this.isFavourite = favourite
            this.header = getHeaderLabel(
                isPreviouslyUsed = isMostRecentlyUsed,
                isFavourite = this.isFavourite,
                isEnabled = this.isEnabled,
                type = itemType,
                isBusy = isBusy,
                isRecommended = isRecommendation
            )
        }
    }

    /**
     * This method compares if two items are the same checkout delivery options.
     * It checks if the underlying delivery items of both options are equal; for delivery estimations
     * the 'isActive' property must match as well.
     * We need a separate method for this, because we can have 2 different objects that represent
     * the same delivery option, while other properties of the objects can be different.
     * For example: one of these objects can have favourite status set to true while other is false.
     */
    fun isTheSame(other: CheckoutDeliveryItem): Boolean {
        return if (isDeliveryEstimation) {
           item == other.item && isActive == other.isActive
        }
        else {
            item == other.item
        }
    }

    /**
     * This method is checking if checkout delivery option objects are identical.
     * 2 objects are identical if their content hashes are equal and both of them have same values for
     * 'isActive', 'isFavourite' and 'isBusy' properties.
     */
    fun isIdentical(other: CheckoutDeliveryItem): Boolean {
        // contentHash only covers id, name, details, itemType, isEnabled and coordinates, so changes
        // to isActive, isFavourite and isBusy are caught only by the explicit checks that follow.
        return contentHash() == other.contentHash()
                && isActive == other.isActive
                && isFavourite == other.isFavourite
                && isBusy == other.isBusy
    }

    /**
     * This method checks if two delivery options represents the same item while other properties that they have are just different.
     * This is a combination of methods 'isTheSame' item-based check and 'isIdentical' overall content check.
     * It returns true if two items represents same delivery option but with some difference between some properties.
     */
    fun justContentDifferent(other: CheckoutDeliveryItem): Boolean {
        // True when both describe the same delivery option but a displayed property differs, for
        // example a favourite toggled on one copy only.
        return isTheSame(other) && !isIdentical(other)
    }

    override fun hashCode(): Int = item.hashCode()

    private fun contentHash(): Int {
        var result = 17
        result = 31 * result + id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + details.hashCode()
        result = 31 * result + itemType.hashCode()
        result = 31 * result + isEnabled.hashCode()
        result = 31 * result + coordinates.hashCode()
        return result
    }



    /**
     * Equality defers to isTheSame, so two items are equal when their underlying delivery items
     * match, plus isActive for delivery estimations, even if id or name differ; hashCode uses
     * only the underlying delivery item, so equal items hash alike in hash-based collections.
     */
    override fun equals(other: Any?): Boolean {
        val another = other as? CheckoutDeliveryItem
        // A null or non-CheckoutDeliveryItem argument yields a null comparison, which normalize
        // turns into the Boolean result.
        return (another?.isTheSame(this)).normalize()
    }

    /**
     * This method returns a primitive comparable number calculated based on the content of checkout delivery option item.
     */
    fun comparatorHash(selectedLocalityId: Int): Int {
        // Favourite and most recently used each add 10, enabled adds 5, matching the selected
        // locality adds 1. For example, a favourite, enabled item in the selected locality scores
        // 10 + 5 + 1 = 16.
        var result = 0
        if (isFavourite) result += 10
        if (isMostRecentlyUsed) result += 10
        result += if (localityId == selectedLocalityId) 1 else 0
        result += if (isEnabled) 5 else 0
        return result
    }

    override fun getZIndex(): Float? = null




    companion object {

        /**
         * Placeholder item with empty strings, no header or coordinates, disabled, and locality
         * -1.
         */
        fun getEmpty(): CheckoutDeliveryItem {
          return CheckoutDeliveryItem(
              item = DeliveryItem.empty,
              id = "",
              header = null,
              name = "",
              details = "",
              itemType = CheckoutDeliveryItemType.Electronic,
              isFavourite = false,
              isEnabled = false,
              coordinates = null,
              localityId = -1
          )
        }

        fun create(
            address: Address,
            mostRecentlyUsed: Boolean = false
        ): CheckoutDeliveryItem {
            // Addresses are always courier deliveries, active, and never favourite or busy, so
            // only the recently used flag varies the header.
            val header = getHeaderLabel(
                isPreviouslyUsed = mostRecentlyUsed,
                isEnabled = true,
                type = CheckoutDeliveryItemType.Courier
            )

            return CheckoutDeliveryItem(
                item = address,
                id = address.id.toString(),
                header = header,
                name = address.contactPersonName.orEmpty().plus(" - ").plus(address.contactPersonPhone.orEmpty()),
                details = address.street.orEmpty().plus(", ").plus(address.locality?.name.orEmpty()).plus(", ").plus(address.region?.name.orEmpty()),
                itemType = CheckoutDeliveryItemType.Courier,
                isFavourite = false,
                isEnabled = true,
                coordinates = address.latLng.asLocationCoordinates(),
                localityId = address.locality?.id ?: -1,
                isMostRecentlyUsed = mostRecentlyUsed
            )
        }

        fun create(
            pickupPoint: PickupPoint,
            isFavourite: Boolean = false,
            isLastUsed: Boolean = false,
            isRecommendation: Boolean = false,
            estimation: CheckoutDeliveryInterval? = null
        ): CheckoutDeliveryItem {
            return CheckoutDeliveryItem(
                item = pickupPoint,
                id = pickupPoint.id.orEmpty(),
                header = getHeaderLabel(
                    isPreviouslyUsed = isLastUsed,
                    isFavourite = isFavourite,
                    isEnabled = pickupPoint.isActive(),
                    type = CheckoutDeliveryItemType.Easybox,
                    isBusy = false,
                    isRecommended = isRecommendation
                ),
                name = pickupPoint.name.orEmpty(),
                details = pickupPoint.address.orEmpty(),
                itemType = CheckoutDeliveryItemType.getFromPickupPoint(pickupPoint),
                isFavourite = isFavourite,
                isEnabled = pickupPoint.isActive(),
                coordinates = pickupPoint.coordinates,
                localityId = pickupPoint.locality?.id ?: -1,
                isMostRecentlyUsed = isLastUsed,
                isRecommendation = isRecommendation,
                estimation = estimation
            )
        }

        /**
         * The user item has no delivery item, so under equals every user item matches any other
         * item that also uses DeliveryItem.empty.
         */
        fun create(user: User): CheckoutDeliveryItem {
            return CheckoutDeliveryItem(
                item = DeliveryItem.empty,
                id = user.id.toString(),
                header = null,
                name = user.email,
                details = "",
                itemType = CheckoutDeliveryItemType.Electronic,
                isFavourite = false,
                isEnabled = true,
                coordinates = null,
                localityId = -1
            )

        }


    }
}
