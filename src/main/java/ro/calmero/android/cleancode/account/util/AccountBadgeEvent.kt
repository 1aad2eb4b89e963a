package ro.calmero.android.cleancode.account.util

/**
 * Event telling whether the account badge should be visible.
 *
 * @param isVisible True if the badge should be shown.
 */
class AccountBadgeEvent(val isVisible: Boolean)
