/*
 * Listing footer item whose text may be absent, defaulting to null.
 */
package ro.calmero.android.cleancode.user._payment_tokens.presentation.cards_listing.domain

data class UserCardFooter(val text: String? = null) : DisplayableUserCard
