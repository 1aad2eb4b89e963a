/*
 * Narrows the pickup points shown for each product to those in a chosen region, either in a whole
 * listing response or in already displayed items. Region points are found by region id, then each
 * product's own points are kept only when their commonKey appears among them, and the kept points
 * replace displayablePickupPoints in place. When showroom display is off, those lists are emptied
 * instead. Both overloads mutate the objects passed in and return the same response or list.
 */
package ro.calmero.android.cleancode.localities.util

import ro.calmero.android.adapters.product.listing.DisplayableProductListingItem
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Region
import ro.calmero.android.holders.Availability
import ro.calmero.android.holders.PickupPoint
import ro.calmero.android.holders.Product
import ro.calmero.android.responses.ListingResponse

fun filterPickupPointsForRegion(pickupPoints: List<PickupPoint>, region: Region): List<PickupPoint> {
    // A point with no region compares as a null id.
    return pickupPoints.filter { it.region?.id == region.id }
}

fun matchPickupPointsForGivenList(pickupPoints: List<PickupPoint>, matchTo: List<PickupPoint>): List<PickupPoint> {
    // Points without a commonKey are never kept. With product keys A, B and null against region
    // keys B and C, only B remains.
    return pickupPoints.filter { pickupPoint ->
        pickupPoint.commonKey != null && matchTo.any { pp ->
            pickupPoint.commonKey == pp.commonKey
        }
    }
}

/**
 * Set the PickupPoint objects from Availability.
 * This list will contain only the pickup points for the selected region_id
 */
fun filterProductAvailabilityPickupPointsForRegion(
    listingResponse: ListingResponse, nRegion: Region?,
    isShowromInListingVisible: Boolean
): ListingResponse {
    if (isShowromInListingVisible) {
        // With no region, the response is returned as it was, and any earlier displayable points
        // stay in place.
        nRegion?.let { region ->
            val regionPickupPoints =
                filterPickupPointsForRegion(listingResponse.data.pickupPoints ?: emptyList(), region)

            listingResponse.data.items?.forEach {
                it.offer.availability?.run {
                    val productPickupPoints = matchPickupPointsForGivenList(
                        pickupPoints ?: emptyList(),
                        regionPickupPoints
                    )
                    // Cleared first so the list holds only the current region's matches, not those
                    // of a region chosen earlier.
                    displayablePickupPoints.clear()
                    displayablePickupPoints.addAll(productPickupPoints)
                }
            }
        }
    } else {
        clearAvailabilityPickupPoints(listingResponse)
    }
    return listingResponse
}

/**
 * Set the PickupPoint objects from Availability.
 * This list will contain only the pickup points for the selected region_id
 */
fun filterProductAvailabilityPickupPointsForRegion(
    responsePickupPoints: List<PickupPoint>?,
    displayedData: List<DisplayableProductListingItem>,
    nRegion: Region?,
    isShowromInListingVisible: Boolean
): List<DisplayableProductListingItem> {
    if (isShowromInListingVisible) {
        nRegion?.let { region ->
            val regionPickupPoints =
                filterPickupPointsForRegion(responsePickupPoints ?: emptyList(), region)

            // This return leaves the whole function from inside let. map hands back each element
            // unchanged, so the list has the same items, with their availabilities updated.
            return displayedData.map {
                // Items that are not products pass through untouched.
                if (it is Product) {
                    it.offer.availability?.run {
                        val productPickupPoints =
                            matchPickupPointsForGivenList(pickupPoints ?: emptyList(), regionPickupPoints)
                        displayablePickupPoints.clear()
                        this.displayablePickupPoints.addAll(productPickupPoints)
                    }
                }
                it
            }
        }
    } else {
        // The list of Unit that map returns is discarded; only the clearing matters.
        clearAvailabilityPickupPoints(displayedData)
    }
    return displayedData
}

/**
 * Clear products availability pickup points
 */
fun clearAvailabilityPickupPoints(
    displayedData: List<DisplayableProductListingItem>
) = displayedData.map {
    if (it is Product) {
        it.offer.availability?.displayablePickupPoints?.clear()
    }
}

fun clearAvailabilityPickupPoints(
    listingResponse: ListingResponse
) {
    // A null items list leaves the response untouched.
    listingResponse.data.items?.forEach {
        it.offer.availability?.displayablePickupPoints?.clear()
    }
}
