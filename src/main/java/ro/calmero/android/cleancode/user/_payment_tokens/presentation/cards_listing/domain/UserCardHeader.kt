package ro.calmero.android.cleancode.user._payment_tokens.presentation.cards_listing.domain

/**
 * Text has no default value, so it must always be passed.
 */
data class UserCardHeader(val text: String?) : DisplayableUserCard
