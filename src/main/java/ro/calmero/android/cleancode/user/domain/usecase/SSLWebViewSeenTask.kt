/*
 * Keeps one volatile flag in an injected singleton; execute sets it, defaulting to false, and
 * hasBeenSeen reads it.
 */
package ro.calmero.android.cleancode.user.domain.usecase

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SSLWebViewSeenTask @Inject constructor() {
    @Volatile
    var opened: Boolean = false

    fun execute(opened: Boolean = false) {
        this.opened = opened
    }

    fun hasBeenSeen() = opened
}
