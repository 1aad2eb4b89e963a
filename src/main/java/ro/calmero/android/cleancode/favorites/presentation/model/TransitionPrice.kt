/*
 * Serializable price value with an optional currency, used by FooterTransitionPrices.
 */
package ro.calmero.android.cleancode.favorites.presentation.model

import java.io.Serializable

import ro.calmero.android.holders.Currency

data class TransitionPrice(
    val price: Double,
    val currency: Currency?
) : Serializable
