/*
 * Pairs the total and economies TransitionPrice values that the footer carries.
 */
package ro.calmero.android.cleancode.favorites.presentation.model

data class FooterTransitionPrices(
        val currencyTransitionTotal: TransitionPrice,
        val currencyTransitionEconomies: TransitionPrice
)
