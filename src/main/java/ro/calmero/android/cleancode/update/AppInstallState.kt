package ro.calmero.android.cleancode.update

/**
 * Enum class for InstallState of a Google Play Core In-App Update process
 * @see com.google.android.play.core.install.model.InstallStatus
 */
enum class AppInstallState {
    Downloading,
    Downloaded,
    /**
     * Never produced by AppInstallStateProgress, which maps INSTALLING to Installed, so the snack
     * view's Installing text is not reached from it.
     */
    Installing,
    Installed,
    Pending,
    Failed
}
