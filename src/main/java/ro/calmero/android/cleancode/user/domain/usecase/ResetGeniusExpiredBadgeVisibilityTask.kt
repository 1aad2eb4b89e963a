/*
 * Asks the repository to reset the Genius expired badge's visibility and returns nothing.
 */
package ro.calmero.android.cleancode.user.domain.usecase

import ro.calmero.android.cleancode.user.data.source.UserDataSource

class ResetGeniusExpiredBadgeVisibilityTask(private val repo: UserDataSource) {

    fun execute() {
        repo.resetGeniusExpiredBadgeVisibility()
    }
}
