/*
 * Describes a navigation request: Destination picks the target, and the optional product, tracking
 * data and dialog model carry what that target needs.
 */
package ro.calmero.android.cleancode.product.util

import ro.calmero.android.cleancode.genius.presentation.GeniusExclusiveDialog
import ro.calmero.android.holders.Product
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData

data class ProductDestinationEvent(
    val destination: Destination,
    val product: Product? = null,
    val trackingData: TrackingData? = null,
    val geniusExclusiveDialogUIModel: GeniusExclusiveDialog.UIModel? = null
) {
    enum class Destination { Details, OtherOffers, ResealedOffers, ShowroomReservation, InstallationService, Finish, GeniusExclusive }
}
