/*
 * Tags each alternative offer as Resealed or Offer; Serializable so a value can be stored in a
 * Bundle.
 */
package ro.calmero.android.cleancode.product.presentation.details._othervendors.domain.model

import java.io.Serializable

enum class OtherOffersType: Serializable {
    Resealed,
    Offer;

    fun isResealed() = this == Resealed
    fun isOffer() = this == Offer
}
