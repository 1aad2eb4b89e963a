/*
 * Serializable holder of Genius fast-checkout state: optional checkout paths, membership and
 * pending flags, and two optional labels, defaulting to null or false.
 */
package ro.calmero.android.cleancode.delivery_v2._estimation.domain.model

import java.io.Serializable

import ro.calmero.android.cleancode.product.data.model.FastCheckoutsPaths

data class GeniusFastCheckoutInfo(
    val fastCheckoutPaths: FastCheckoutsPaths? = null,
    val isGeniusMember: Boolean = false,
    val isGeniusPending: Boolean = false,
    val awaitingActivationLabel: String? = null,
    val chooseFreeOfChargeLabel: String? = null,
) : Serializable
