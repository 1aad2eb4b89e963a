/*
 * Distinguishes normal delivery from a pickup-only flow, with one check property per value.
 */
package ro.calmero.android.cleancode.delivery.estimation.domain.model

import java.io.Serializable

enum class DeliveryFlow : Serializable {
    GeneralDelivery, OnlyPickup;

    val isGeneralDelivery get() = this == GeneralDelivery
    val isOnlyPickup get() = this == OnlyPickup
}
