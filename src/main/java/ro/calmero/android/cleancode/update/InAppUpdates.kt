/*
 * Wraps the Play Core AppUpdateManager in a single shared instance that decides which update
 * prompt to show and publishes the decision on state, with flexible download progress on
 * installState. checkForUpdates caches the AppUpdateInfo that requestUpdate needs, so it has to
 * succeed first. requestUpdate then starts the Play flow, and the host forwards the result to
 * onActivityResult. For flexible updates, a registered listener streams statuses until the update
 * is installed, and completeUpdate asks Play to install the download. A remote flag gates the
 * check, and a shared-preferences timestamp spaces flexible prompts more than seven days apart.
 */
package ro.calmero.android.cleancode.update

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences

import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

import ro.calmero.android.cleancode._common.di.provideSharedPreferences
import ro.calmero.android.cleancode._common.utils.FirebaseModuleAvailability
import ro.calmero.android.cleancode._common.utils.ModuleAvailability
import ro.calmero.android.cleancode._common.utils.daysSinceTimeInMs
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.constants.ScreenName

class InAppUpdates(context: Context) {
    /**
     * Only the context passed on the first getInstance call reaches this factory.
     */
    private val updateManager: AppUpdateManager = AppUpdateManagerFactory.create(context)
    private val sharedPref: SharedPreferences = provideSharedPreferences()
    /**
     * When this remote flag is off, checkForUpdates stores no info, so requestUpdate also does
     * nothing.
     */
    private val availabilityModule: ModuleAvailability =
        FirebaseModuleAvailability("in_app_updates_enabled")

    /**
     * Holds the info from the last successful check or retry. While it is null, requestUpdate
     * returns at once.
     */
    private var appUpdateInfo: AppUpdateInfo? = null
    /**
     * Kept so that the next flexible request can unregister this listener before registering a new
     * one.
     */
    private var installListener: InstallStateUpdatedListener? = null

    private val _state = MutableLiveData<AppUpdateState>()
    val state: LiveData<AppUpdateState> get() = _state

    private val _installState = MutableLiveData<AppInstallStateProgress>()
    val installState: LiveData<AppInstallStateProgress> get() = _installState

    /**
     * Checks if there is an update available or if one is currently in progress
     */
    fun checkForUpdates() {
        if (!availabilityModule.isEnabled()) {
            return
        }
        val appUpdateInfoTask = updateManager.appUpdateInfo
        // The result arrives asynchronously. A failed task sets no state, so observers keep their
        // last value.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            this.appUpdateInfo = appUpdateInfo
            val isUpdateAvailable = appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
            val developerTriggeredUpdate =
                appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
            val priority = appUpdateInfo.updatePriority()

            var state = AppUpdateState.NoUpdateRequired

            /* Flow:
                if (IMMEDIATE available -> only one update so the next ones are ignored) {
                    show IMMEDIATE
                } else if (FLEXIBLE available) {
                    if delay interval has passed {
                        show FLEXIBLE
                    } else {
                        mark as deferred
                    }
                } else if DEVELOPER triggered started {
                    DEVELOPER
                } else {
                    INVALID / COMPLETED
                }
             */
            if (isUpdateAvailable) {
                // Only priority 5 or higher triggers an immediate update; for example, priority 4
                // with flexible allowed takes the flexible path instead.
                state = if (priority >= immediateUpdatePriority && appUpdateInfo
                        .isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                ) {
                    TrackingManager.trackUpdateAvailable("Immediate")
                    AppUpdateState.ImmediateUpdateAvailable
                } else if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    if (shouldShowFlexibleUpdateDialog()) {
                        TrackingManager.trackUpdateAvailable("Flexible")
                        // The timestamp is stamped when the prompt is shown, so the next flexible
                        // prompt waits another full interval.
                        resetFlexibleUpdateTimestamp()
                        AppUpdateState.FlexibleUpdateAvailable
                    } else {
                        AppUpdateState.FlexibleUpdateDeferred
                    }
                } else {
                    // user has disabled update or some odd scenario happens, there is no way to handle it..
                    AppUpdateState.NoUpdateRequired
                }
            } else if (developerTriggeredUpdate) {
                state = AppUpdateState.UpdateStartedByDeveloper
            }
            _state.value = state
        }
    }

    /**
     * Starts the update flow for the given type, retrying once on failure if retries are allowed
     */
    fun requestUpdate(
        activity: Activity,
        type: Int,
        allowRetries: Boolean = true,
        screenName: ScreenName
    ) {
        // Without a cached AppUpdateInfo from a successful check there is nothing to start, so the
        // request is dropped.
        val info = appUpdateInfo ?: return
        when (type) {
            AppUpdateType.FLEXIBLE -> {
                // allowRetries is false only on the internal retry, so acceptance is tracked once
                // per user request.
                if (allowRetries) {
                    TrackingManager.trackInAppUpdatesFlexibleInteraction(
                        screenName = screenName,
                        accepted = true
                    )
                }
                // Registered before starting the flow so download progress is not missed; each
                // flexible request replaces the previous listener.
                registerInstallListener()
            }
            AppUpdateType.IMMEDIATE -> {
                if (allowRetries) {
                    TrackingManager.trackInAppUpdatesImmediateAccepted()
                }
            }
        }

        try {
            updateManager.startUpdateFlowForResult(
                info,
                type,
                activity,
                reqCodeAppUpdate
            )
        } catch (e: Exception) {
            // A thrown exception triggers one retry with fresh info and allowRetries set to false,
            // so a second failure is only printed. The retry reports ScreenName.Home and, for
            // flexible updates, registers the listener again.
            if (allowRetries) {
                retryRequestUpdate(activity, type)
            }
            e.printStackTrace()
        }
    }

    /**
     * Completes flexible update flow
     */
    fun completeUpdate() {
        // Stamping the time here keeps the flexible prompt from reappearing for a full interval
        // after the install.
        resetFlexibleUpdateTimestamp()
        TrackingManager.trackInAppUpdatesFlexibleComplete()
        updateManager.completeUpdate()
    }

    /**
     * Defers flexible update flow
     */
    fun deferUpdate() {
        TrackingManager.trackInAppUpdatesFlexibleInteraction(
            screenName = ScreenName.Home,
            accepted = false
        )
        // Only the state changes here; the stored timestamp stays as it was when the prompt was
        // last shown.
        _state.value = AppUpdateState.FlexibleUpdateDeferred
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with any other request code are ignored.
        when (requestCode) {
            in setOf(reqCodeAppUpdate) -> {
                // note: 0 = canceled by user, -1 = success, any other != error
                _state.value = if (resultCode == Activity.RESULT_OK) {
                    // RESULT_OK counts as installed for both flow types. For a flexible flow, the
                    // install listener then overwrites this state with the download statuses.
                    AppUpdateState.UpdateInstalled
                } else {
                    // User didn't accept the IMMEDIATE or FLEXIBLE update, mark it as deferred
                    AppUpdateState.FlexibleUpdateDeferred
                }
            }
        }
    }

    fun destroy() {
        // Only the published state is reset; the cached info, the listener and the single instance
        // are kept.
        _state.value = AppUpdateState.NoUpdateRequired
    }

    // Checks if it has passed enough days to present the update dialog to the user again
    private fun shouldShowFlexibleUpdateDialog(): Boolean {
        // A key that was never stored reads as 0.
        val lastDialogTimestamp = sharedPref.getLong(lastDialogTimestampSharedPrefKey, 0)
        val daysFromLastDialog = daysSinceTimeInMs(lastDialogTimestamp)
        // The comparison is strict, so 7 days since the last prompt is not enough and 8 is.
        return daysFromLastDialog > flexibleUpdateDeferDuration
    }

    private fun resetFlexibleUpdateTimestamp() {
        sharedPref.edit {
            putLong(lastDialogTimestampSharedPrefKey, System.currentTimeMillis())
        }
    }

    private fun retryRequestUpdate(activity: Activity, type: Int) {
        val appUpdateInfoTask = updateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            this.appUpdateInfo = appUpdateInfo
            requestUpdate(
                activity = activity,
                type = type,
                allowRetries = false,
                screenName = ScreenName.Home
            )
        }
    }

    private fun registerInstallListener() {
        // Removing the previous listener keeps repeated flexible requests from posting each update
        // twice.
        installListener?.let { updateManager.unregisterListener(it) }
        val listener = object : InstallStateUpdatedListener {
            override fun onStateUpdate(state: InstallState) {
                val status = state.installStatus()
                // Each callback refreshes both LiveData streams from the same InstallState.
                _state.value = AppUpdateState.fromInstallStatus(status)
                _installState.value = AppInstallStateProgress.fromInstallState(state)

                if (status == InstallStatus.INSTALLED) {
                    // The listener unregisters itself once the update is installed, which stops
                    // further posts.
                    updateManager.unregisterListener(this)
                }
            }
        }
        updateManager.registerListener(listener)
        installListener = listener
    }

    companion object {
        /**
         * This request code starts the flow and also identifies its result in onActivityResult.
         */
        private const val reqCodeAppUpdate = 555
        private const val lastDialogTimestampSharedPrefKey = "lastDialogTimestampSharedPrefKey"
        private const val flexibleUpdateDeferDuration = 7
        private const val immediateUpdatePriority = 5

        @Volatile
        private var instance: InAppUpdates? = null

        /**
         * The volatile field is read without a lock, then checked again inside synchronized, so
         * two racing threads still create one instance.
         */
        fun getInstance(context: Context) = instance ?: synchronized(this) {
            instance ?: InAppUpdates(context).also { instance = it }
        }
    }
}
