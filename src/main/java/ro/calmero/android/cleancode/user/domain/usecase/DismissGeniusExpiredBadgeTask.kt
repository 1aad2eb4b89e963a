/*
 * Forwards a request to dismiss the genius expired badge to the repository.
 */
package ro.calmero.android.cleancode.user.domain.usecase

import ro.calmero.android.cleancode.user.data.source.UserDataSource

class DismissGeniusExpiredBadgeTask(private val repo: UserDataSource) {
    fun execute() {
        repo.dismissGeniusExpiredBadge()
    }
}
