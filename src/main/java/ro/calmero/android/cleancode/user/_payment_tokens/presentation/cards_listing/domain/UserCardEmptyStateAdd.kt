/*
 * Single stateless listing item standing for the empty-state add entry.
 */
package ro.calmero.android.cleancode.user._payment_tokens.presentation.cards_listing.domain

object UserCardEmptyStateAdd : DisplayableUserCard
