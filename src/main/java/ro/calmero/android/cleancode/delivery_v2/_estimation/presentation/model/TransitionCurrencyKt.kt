/*
 * Converts a CurrencyTransitionPrice into a TransitionCurrency, with price becoming total. A null
 * currency or name leaves both name strings null.
 */
@file:JvmName("TransitionCurrencyKt")

package ro.calmero.android.cleancode.delivery_v2._estimation.presentation.model

import ro.calmero.android.holders.CurrencyTransitionPrice

fun CurrencyTransitionPrice.toTransitionCurrency() =
    TransitionCurrency(this.price, this.currency?.name?.default, this.currency?.name?.display)
