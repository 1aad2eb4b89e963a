/*
 * The three action kinds passed to handleUserUiActionData alongside a possibly null user.
 */
package ro.calmero.android.cleancode.account.domain.model

enum class UserUiActionType {
    UpdateUI,
    ReviewUI,
    FeedbackUI
}
