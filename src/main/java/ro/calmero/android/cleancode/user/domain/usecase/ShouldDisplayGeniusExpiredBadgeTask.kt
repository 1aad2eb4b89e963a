/*
 * Returns the repository's answer on whether to display the Genius expired badge, without changing
 * it.
 */
package ro.calmero.android.cleancode.user.domain.usecase

import ro.calmero.android.cleancode.user.data.source.UserDataSource

class ShouldDisplayGeniusExpiredBadgeTask(private val repo: UserDataSource) {

    fun execute(): Boolean {
        return repo.shouldDisplayGeniusExpiredBadge()
    }
}
