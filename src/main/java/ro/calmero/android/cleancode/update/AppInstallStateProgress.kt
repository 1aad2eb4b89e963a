/*
 * Turns a Play Core InstallState into a coarse AppInstallState plus a download percentage, the
 * pair that ViewAppUpdateSnack renders.
 */
package ro.calmero.android.cleancode.update

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.InstallStatus

class AppInstallStateProgress(
    val state: AppInstallState,
    val progress: Float = 0f
) {

    companion object {
        fun fromInstallState(installState: InstallState): AppInstallStateProgress {
            var progress = 0f
            try {
                // The percentage is bytes downloaded over total bytes, times 100; for example, 30
                // of 120 bytes gives 25. It is capped at 100, and it stays 0 if reading the byte
                // counts throws.
                progress =
                    (installState.bytesDownloaded().toFloat() / installState.totalBytesToDownload() * 100)
                if (progress > 100f) {
                    progress = 100f
                }
            } catch (e: Exception) {
            }

            val state = when (installState.installStatus()) {
                InstallStatus.PENDING -> AppInstallState.Pending
                InstallStatus.DOWNLOADING -> AppInstallState.Downloading
                // INSTALLING is also reported as Installed, so this method never produces
                // Installing. Any status not listed here, including new ones, becomes Failed.
                InstallStatus.INSTALLING, InstallStatus.INSTALLED -> AppInstallState.Installed
                InstallStatus.DOWNLOADED -> AppInstallState.Downloaded
                else -> AppInstallState.Failed
            }
            return AppInstallStateProgress(state, progress)
        }
    }
}
