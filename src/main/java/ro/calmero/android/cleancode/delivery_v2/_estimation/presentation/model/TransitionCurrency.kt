/*
 * Holds an optional amount and two optional currency name strings. Every field defaults to null,
 * and the class is Serializable.
 */
package ro.calmero.android.cleancode.delivery_v2._estimation.presentation.model

import java.io.Serializable

data class TransitionCurrency(
    val total: Double? = null,
    val default: String? = null,
    val display: String? = null
) : Serializable
