/*
 * Marker type shared by every item the card listing can display.
 */
package ro.calmero.android.cleancode.user._payment_tokens.presentation.cards_listing.domain

interface DisplayableUserCard
