/*
 * Maps an offers type, given directly or through the offersType of OtherOffersArgs, to a tracking
 * source area or a tracking label. Resealed types get their own value and every other type falls
 * back to the other-offers value.
 */
package ro.calmero.android.cleancode.product.presentation.details._othervendors.utils

import ro.calmero.android.cleancode.product.presentation.details._othervendors.domain.model.OtherOffersType
import ro.calmero.android.cleancode.product.presentation.details._othervendors.presentation.OtherOffersArgs
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd

internal fun OtherOffersType.toSourceArea(): RefererProd.SourceArea = when {
    isResealed() -> RefererProd.SourceArea.RESEALED
    else -> RefererProd.SourceArea.OTHER_OFFERS
}

internal fun OtherOffersArgs.toSourceArea(): RefererProd.SourceArea = offersType.toSourceArea()

internal fun OtherOffersType.asTrackingConstant(): String = when {
    isResealed() -> "resealed"
    else -> "other_vendors"
}

internal fun OtherOffersArgs.asTrackingConstant(): String = offersType.asTrackingConstant()

/**
 * Like the other Args helpers, this only delegates to offersType, so the type checks live on
 * OtherOffersType alone.
 */
internal fun OtherOffersArgs.isResealedType(): Boolean = offersType.isResealed()

internal fun OtherOffersArgs.isOfferType(): Boolean = offersType.isOffer()
