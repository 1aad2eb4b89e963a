/*
 * Empty-state listing item holding drawable and string resource ids for its icon, title and
 * subtitle.
 */
package ro.calmero.android.cleancode.user._payment_tokens.presentation.cards_listing.domain

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class UserCardEmptyStateInfoItem(@DrawableRes val icon: Int, @StringRes val title: Int, @StringRes val subtitle: Int) :
    DisplayableUserCard
