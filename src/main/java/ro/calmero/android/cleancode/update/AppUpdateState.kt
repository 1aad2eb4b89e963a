/*
 * Coarse states that InAppUpdates publishes for the check and for the update flow.
 * fromInstallStatus maps the codes from the install listener onto a subset of these states.
 */
package ro.calmero.android.cleancode.update

import com.google.android.play.core.install.model.InstallStatus

/**
 * Enum class for AppUpdateState of a Google Play Core In-App Update process
 * @see com.google.android.play.core.install.model.AppUpdateType
 */
enum class AppUpdateState {
    NoUpdateRequired,
    ImmediateUpdateAvailable,
    FlexibleUpdateAvailable,
    UpdateInProgress,
    UpdateDownloaded,
    /**
     * This state is set both when the defer interval has not yet passed and when the user declines
     * or cancels a flow.
     */
    FlexibleUpdateDeferred,
    UpdateInstalled,
    UpdateFailed,
    UpdatePending,
    UpdateStartedByDeveloper;

    companion object {
        /**
         * @see com.google.android.play.core.install.model.InstallStatus
         */
        fun fromInstallStatus(status: Int): AppUpdateState {
            return when (status) {
                // Downloading and installing both report UpdateInProgress. Every other unlisted
                // status code becomes UpdateFailed.
                InstallStatus.DOWNLOADING, InstallStatus.INSTALLING -> UpdateInProgress
                InstallStatus.INSTALLED -> UpdateInstalled
                InstallStatus.DOWNLOADED -> UpdateDownloaded
                InstallStatus.PENDING -> UpdatePending
                else -> UpdateFailed
            }
        }
    }
}
