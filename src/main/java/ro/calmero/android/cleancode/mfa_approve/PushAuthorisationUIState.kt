/*
 * Models a push authorisation screen as a closed set of states: an error, loading, an action
 * already sent, or the data to display.
 */
package ro.calmero.android.cleancode.mfa_approve

sealed class PushAuthorisationUIState {
    /**
     * shouldDismiss defaults to false, so a plain Error() keeps the screen open.
     */
    data class Error(val shouldDismiss: Boolean = false) : PushAuthorisationUIState()
    data object Loading : PushAuthorisationUIState()
    data object ActionSent : PushAuthorisationUIState()
    /**
     * Every field is nullable and defaults to null, so any subset can be supplied; expired and
     * active texts are held separately.
     */
    data class PushAuthorisationData(
        val isExpired: Boolean? = null,
        val expireTimestamp: String? = null,
        val maxWaitingTimeSeconds: Int? = null,
        val title: String? = null,
        val expiredTitle: String? = null,
        val subtitle: String? = null,
        val expiredSubtitle: String? = null,
        val descriptionTitle: String? = null,
        val description: String? = null,
        val deviceTitle: String? = null,
        val device: String? = null,
        val locationTitle: String? = null,
        val location: String? = null,
        val confirmButtonTitle: String? = null,
        val denyButtonTitle: String? = null,
        val closeButtonTitle: String? = null,
    ) : PushAuthorisationUIState()
}
