/*
 * Holds one delivery option's estimate as a Serializable value: its type, optional interval, tax
 * flag, pickup-point and list-position flags, and currency data.
 */
package ro.calmero.android.cleancode.delivery_v2._estimation.domain.model

import java.io.Serializable

import ro.calmero.android.cleancode.delivery_v2._estimation.presentation.model.TransitionCurrency
import ro.calmero.android.holders.Currency

/**
 * Only localityName is var, so it can change after construction, and that change alters equals and
 * hashCode.
 */
data class DeliveryEstimationInfo(
    val type: DeliveryType,
    val interval: DeliveryEstimationIntervalDomain?,
    val hasTax: Boolean,
    val name: String? = null,
    val shouldDisplayChoosePickupPointButton: Boolean = false,
    var localityName: String? = null,
    val locationId: String? = null,
    val hasEasybox: Boolean,
    val isSubgroup: Boolean = false,
    val isLastItem: Boolean = false,
    val geniusFastCheckoutInfo: GeniusFastCheckoutInfo? = null,
    val promoBadgeUrl: String? = null,
    val currency: Currency? = null,
    val transitionCurrency: TransitionCurrency? = null
) : Serializable
