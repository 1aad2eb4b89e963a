/*
 * Serializable footer row model for favorites listings, holding the available product count, total
 * price and economies in one optional currency, plus optional transition totals whose
 * TransitionPrice entries each carry their own currency.
 */
package ro.calmero.android.cleancode.favorites.presentation.model

import java.io.Serializable

import ro.calmero.android.adapters.product.listing.DisplayableProductListingItem
import ro.calmero.android.holders.Currency

class DisplayableFavoriteFooter(
    val availableProducts: Int,
    val totalPrice: Double,
    val totalEconomies: Double,
    val currency: Currency?,
    val transitionPrices: FooterTransitionPrices?
) : DisplayableProductListingItem, DisplayFavoriteItem, Serializable
