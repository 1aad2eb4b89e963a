/*
 * Base activity that frames each subclass layout in a shared screen, finishes itself on a finish
 * broadcast, tracks a screen view on every resume and swaps the content area for error screens
 * when network or critical errors are reported. Subclasses call onCreate(savedInstanceState,
 * layoutId), which builds the frame, wires the notification delegate and then runs the init and
 * setListeners hooks. Consent dialogs are posted three seconds later and are skipped once an error
 * fragment has been added; cookies and GDPR chain by re-running the same check after each one.
 * Error callbacks set a shared flag and notify registered listeners, and onRetry clears the error
 * fragments and recreates the activity.
 */
package ro.calmero.android.cleancode._common._base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import pub.devrel.easypermissions.EasyPermissions

import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.listener.OnActivityReenterListener
import ro.calmero.android.cleancode._common._base.listener.OnErrorFragmentAddedListener
import ro.calmero.android.cleancode._common.di.provideGetUserGDPRStatusTask
import ro.calmero.android.cleancode._common.error.DefaultErrorHandler
import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.extensions.getFinishIntentFilter
import ro.calmero.android.cleancode._common.extensions.hideIme
import ro.calmero.android.cleancode._common.extensions.isAlive
import ro.calmero.android.cleancode._common.extensions.removeFragments
import ro.calmero.android.cleancode._common.extensions.replaceFragment
import ro.calmero.android.cleancode._common.rx.KtDisposableCompletableObserver
import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback
import ro.calmero.android.cleancode._common.utils.GenericCheckNotificationsCallbackImpl
import ro.calmero.android.cleancode._common.utils.NetworkErrorsCallback
import ro.calmero.android.cleancode._common.utils.getLocalContext
import ro.calmero.android.cleancode.blackout.view.FragmentConnectivityError
import ro.calmero.android.cleancode.blackout.view.FragmentInternalError
import ro.calmero.android.cleancode.blackout.view.OnRetryListener
import ro.calmero.android.cleancode.dsa.DSADialogObserverImpl
import ro.calmero.android.cleancode.dsa.ui.DSABottomSheetDialog
import ro.calmero.android.cleancode.edgetoedge.EdgeToEdge
import ro.calmero.android.cleancode.gdpr.DialogCheckAgeStatusGDPR
import ro.calmero.android.cleancode.navigation.util.BottomNavigator
import ro.calmero.android.cleancode.navigation.util.NavUtil
import ro.calmero.android.cleancode.user._consent.ConsentType
import ro.calmero.android.cleancode.user._consent.UserConsentRecurrenceManager
import ro.calmero.android.cleancode.user._consent.UserConsentRecurrenceManagerImpl
import ro.calmero.android.cleancode.user._consent.cookies.CookiesConsentBottomSheetDialog
import ro.calmero.android.holders.Notifications
import ro.calmero.android.responses.BaseResponseEmag
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.utils.ScreenIdProviderImpl

import java.util.UUID

/**
 * Implements the notification, network-error, critical-notification and retry callbacks itself, so
 * this activity is handed to the error handler, the notification delegate and the error fragments
 * in those roles.
 */
abstract class EmagActivity : AppCompatActivity(), CheckNotificationsCallback,
    NetworkErrorsCallback, GenericCheckNotificationsCallbackImpl.ShowCriticalNotificationsCallback,
    OnRetryListener {

    /**
     * Kept so onDestroy unregisters the same instance; it stays null if
     * onCreate(savedInstanceState, layoutId) never ran, and then nothing is unregistered.
     */
    private var finishReceiver: BroadcastReceiver? = null
    private val consentHandler = Handler()
    /**
     * Held in a field so onDestroy can cancel exactly this pending post.
     */
    private val consentRunnable = Runnable { displayConsentDialogs() }
    /**
     * Null until onCreate(savedInstanceState, layoutId) assigns it, so notification checks made
     * earlier do nothing.
     */
    private var checkNotificationsCallback: CheckNotificationsCallback? = null
    /**
     * Assigned in onCreate before the consent post, and displayConsentDialogs only runs later from
     * that post or from dialog callbacks.
     */
    private lateinit var consentRecurrenceManager: UserConsentRecurrenceManager
    /**
     * Created on first access; both as? casts always succeed because this class implements both
     * interfaces, so the handler gets this activity for both roles.
     */
    protected val lazyErrorHandler: ErrorHandler by lazy {
        DefaultErrorHandler(this as? CheckNotificationsCallback?, this as? NetworkErrorsCallback?)
    }

    /**
     * The two connectivity fragments are created once and reused, while the internal-error
     * fragment is replaced on each error because it carries the response.
     */
    private var fragmentNoConnectivity: Fragment? = null
    private var fragmentWeakConnectivity: Fragment? = null
    private var fragmentInternalError: Fragment? = null

    /**
     * Set by onErrorFragmentAdded and cleared by removeErrorFragments; displayConsentDialogs reads
     * it to suppress consent requests.
     */
    protected var isErrorFragmentCurrentlyAdded = false

    /**
     * If you want to customize the tracking strategy, override this variable.
     */
    protected open var shouldTriggerScreenView = true

    /****************************************************************************
     * Overridden functions from [android.content.ContextWrapper] class
     ****************************************************************************/
    open override fun attachBaseContext(base: Context?) {
        // The framework resolves resources through the base context, so every lookup of this
        // activity goes through the context returned by getLocalContext.
        super.attachBaseContext(base.getLocalContext())
    }

    /****************************************************************************
     * Overridden functions from [AppCompatActivity] class
     ****************************************************************************/
    protected open fun onCreate(savedInstanceState: Bundle?, layoutId: Int) {
        // Edge-to-edge setup runs before super.onCreate.
        EdgeToEdge.configureEdgeToEdge(this)
        super.onCreate(savedInstanceState)

        // The shared frame is set first, then the subclass layout is attached inside flContent,
        // the same container that error fragments later replace.
        setContentView(R.layout.activity_emag)
        layoutInflater.inflate(layoutId, findViewById<ViewGroup>(R.id.flContent), true)

        setupFinishReceiver()

        NavUtil.getDefaultStatusBarConfiguration(this).set(this)

        // Must be assigned before the consent runnable can run, since displayConsentDialogs reads
        // it.
        consentRecurrenceManager = UserConsentRecurrenceManagerImpl(this)
        checkNotificationsCallback = GenericCheckNotificationsCallbackImpl(
            this,
            this
        )

        // Defaults to false, so only subclasses that override shouldShowConsentDialogs get the
        // delayed consent check.
        if (shouldShowConsentDialogs()) {
            // Delayed so that an error fragment added in the meantime suppresses
            //  the cookies & gdpr consent requests.
            consentHandler.postDelayed(consentRunnable, 3000)
        }

        // Hooks run after the content view and callbacks exist, so subclasses can look up views
        // and use the notification delegate.
        init()
        setListeners()

        // Get DSA Leg Statement updates
        lifecycleScope.launch {
            // Collection is cancelled when the activity stops and restarts on start; every model
            // received while started shows a new bottom sheet under the same tag.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                DSADialogObserverImpl.onUpdatedFlow.collectLatest { model ->
                    DSABottomSheetDialog.newInstance(uiModel = model)
                        .show(
                            supportFragmentManager,
                            "DSABottomSheetDialog"
                        )
                }
            }
        }
    }

    protected open fun init() {}

    protected open fun setListeners() {}

    override fun onDestroy() {
        // Cancels a consent post still pending within the three-second delay, so it cannot run on
        // a destroyed activity.
        consentHandler.removeCallbacks(consentRunnable)
        finishReceiver?.let { unregisterReceiver(it) }

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // A fresh UUID on every resume, set before tracking, so returning from another screen
        // counts as a new screen instance.
        generateScreenId()

        trackScreenView()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun finish() {
        // Runs after super.finish, for every finish path including the broadcast receiver and back
        // navigation.
        super.finish()

        // The emag behaviour is that: whenever an activity is finished
        // the keyboard has to be closed
        hideIme()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Also forwards the result to EasyPermissions with this activity as receiver, so its
        // permission callbacks and annotated methods get the result.
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this
        )
    }
    /****************************************************************************/

    /**
     * Registers a broadcast-receiver that finishes the current Activity
     */
    private fun setupFinishReceiver() {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Only intents matching getFinishIntentFilter arrive, and the action is checked
                // again; any other action is ignored.
                if (intent?.action == "finish-al") {
                    finish()
                }
            }
        }
        finishReceiver = receiver
        // Registered as not exported, so broadcasts from other apps are not delivered to it.
        ContextCompat.registerReceiver(
            this,
            receiver,
            getFinishIntentFilter(),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    private fun generateScreenId() {
        val screenId = UUID.randomUUID().toString()
        ScreenIdProviderImpl.screenId = screenId
    }

    private fun trackScreenView() {
        // Subclasses turn tracking off by overriding shouldTriggerScreenView.
        if (shouldTriggerScreenView) {
            // Activity (Screen) name
            val screenName = this::class.java.simpleName ?: ""

            // Activity (Screen) path is not available,
            // so the activity (screen) name is used as well
            val screenPath = this::class.java.simpleName ?: ""

            // Name and path are the same class name, e.g. "HomeActivity" for both.
            TrackingManager.trackScreenView(screenName, screenPath)
        }
    }

    private fun removeErrorFragments() {
        isErrorFragmentCurrentlyAdded = false
        // Any of the three references may still be null if that error was never shown.
        removeFragments(
            fragmentNoConnectivity,
            fragmentWeakConnectivity,
            fragmentInternalError
        )
    }

    private fun displayConsentDialogs() {
        // Nothing is marked as asked here, so the recurrence manager still reports the same
        // consent the next time it is consulted.
        if (isErrorFragmentCurrentlyAdded) {
            return
        }

        // Example: cookies required, user accepts, cookies are marked asked, the check re-runs and
        // returns GDPR; a null result ends the chain.
        when (consentRecurrenceManager.getNextRequiredConsent()) {
            ConsentType.CookiesConsent -> showCookiesConsentDialog()
            ConsentType.GDPR -> showGDPRConsentDialog()
            null -> {}
        }
    }

    private fun showCookiesConsentDialog() {
        val dialog = CookiesConsentBottomSheetDialog.newInstance()
            .withListener(object : CookiesConsentBottomSheetDialog.OnDismissedListener {
                override fun onDismissed(cookiesConsentProvided: Boolean) {
                    // A dismissal without consent marks nothing and stops the chain, so the GDPR
                    // step is not reached.
                    if (cookiesConsentProvided) {
                        // If ACCEPTED
                        consentRecurrenceManager.markConsentAsAsked(ConsentType.CookiesConsent)

                        // Run check again (next consent if there is any required)
                        displayConsentDialogs()
                    }
                }
            })

        dialog.show(supportFragmentManager, "CookiesConsentBottomSheetDialog")
    }

    private fun showGDPRConsentDialog() {
        val getUserGDPRStatusTask = provideGetUserGDPRStatusTask()

        // On completion the dialog is shown without marking GDPR as asked; on error GDPR is marked
        // asked and the chain continues to the next consent.
        getUserGDPRStatusTask.execute(
            KtDisposableCompletableObserver(
                onComplete = {
                    if (isAlive() == true) {
                        // Guarded by isAlive because the task's completion can arrive after the
                        // activity has finished.
                        val dialogFragment = DialogCheckAgeStatusGDPR.newInstance()
                        dialogFragment.show(
                            supportFragmentManager,
                            "DialogCheckAgeStatusGDPR"
                        )
                    }
                },
                onError = {
                    // TODO: what to do with error here?
                    consentRecurrenceManager.markConsentAsAsked(ConsentType.GDPR)

                    // Run the consent check again (next consent if there is any required)
                    displayConsentDialogs()
                }
            )
        )
    }

    /****************************************************************************
     *  Notifications & Errors callbacks part
     ****************************************************************************/
    override fun checkForNotifications(notifications: Notifications) {
        // Delegates to the implementation built in onCreate, which calls back into
        // showCriticalError through this activity.
        checkNotificationsCallback?.checkForNotifications(notifications)
    }

    override fun checkForCriticalNotifications(response: BaseResponseEmag) {
        checkNotificationsCallback?.checkForCriticalNotifications(response)
    }

    override fun onNetworkNotAvailable() {
        // Replaces the whole content area with the reused no-connectivity fragment, then raises
        // the error flag.
        replaceFragment(
            fragment = initAndGetFragmentNoConnectivity(),
            containerResId = R.id.flContent
        )

        onErrorFragmentAdded()
    }

    override fun onWeakConnection(message: String?) {
        // Same flow as onNetworkNotAvailable, with the weak-connectivity fragment.
        replaceFragment(
            fragment = initAndGetFragmentWeakConnectivity(),
            containerResId = R.id.flContent
        )

        onErrorFragmentAdded()
    }

    override fun showCriticalError(baseResponseEmag: BaseResponseEmag?) {
        // A null response shows nothing and leaves the error flag unchanged.
        baseResponseEmag?.let {
            replaceFragment(
                fragment = getNewFragmentInternalError(it),
                containerResId = R.id.flContent
            )

            onErrorFragmentAdded()
        }
    }

    override fun onRetry() {
        // Removal runs before recreate, which builds a new instance that repeats onCreate with
        // fresh fields.
        removeErrorFragments()
        recreate()
    }

    private fun initAndGetFragmentNoConnectivity(): Fragment {
        // Created on the first call only; the !! below holds because the field was just assigned.
        if (fragmentNoConnectivity == null) {
            fragmentNoConnectivity = FragmentConnectivityError.newInstance(
                FragmentConnectivityError.ConnectivityErrorType.NO_CONNECTIVITY
            )
        }

        return fragmentNoConnectivity!!
    }

    private fun initAndGetFragmentWeakConnectivity(): Fragment {
        // Same lazy reuse as the no-connectivity fragment, with the weak type.
        if (fragmentWeakConnectivity == null) {
            fragmentWeakConnectivity = FragmentConnectivityError.newInstance(
                FragmentConnectivityError.ConnectivityErrorType.WEAK_CONNECTIVITY
            )
        }

        return fragmentWeakConnectivity!!
    }

    private fun getNewFragmentInternalError(
        response: BaseResponseEmag
    ): FragmentInternalError {
        // A new fragment on every call because it holds the given response; the field keeps only
        // the latest for removeErrorFragments.
        val newInternalError = FragmentInternalError.newInstance(response)
        fragmentInternalError = newInternalError

        return newInternalError
    }

    protected open fun onErrorFragmentAdded() {
        // Overrides must call super to keep the flag and listener notification.
        isErrorFragmentCurrentlyAdded = true

        // Listeners run in registration order; one added twice is called twice.
        onErrorFragmentAddedListeners.forEach {
            it.onErrorFragmentAdded()
        }
    }

    /**
     * Subclasses that own a bottom navigator override this; otherwise findBottomNavigator falls
     * back to NavUtil.
     */
    protected open val bottomNavigator: BottomNavigator? = null

    /****************************************************************************
     * Methods and data used for managing listeners for errorFragment
     * & Activity#onActivityReenter
     ****************************************************************************/
    private val onErrorFragmentAddedListeners: MutableList<OnErrorFragmentAddedListener> =
        ArrayList()

    fun addOnErrorFragmentAddedListener(listener: OnErrorFragmentAddedListener) {
        // The list is not deduplicated and is only emptied by clearOnErrorFragmentAddedListeners.
        onErrorFragmentAddedListeners.add(listener)
    }

    fun clearOnErrorFragmentAddedListeners() {
        onErrorFragmentAddedListeners.clear()
    }

    private val onActivityReenterListeners: MutableList<OnActivityReenterListener> = ArrayList()

    fun addOnActivityReenterListener(listener: OnActivityReenterListener) {
        // Same rules as the error listeners: duplicates kept, cleared only by
        // clearOnActivityReenterListeners.
        onActivityReenterListeners.add(listener)
    }

    fun clearOnActivityReenterListeners() {
        onActivityReenterListeners.clear()
    }

    override fun onActivityReenter(resultCode: Int, data: Intent?) {
        super.onActivityReenter(resultCode, data)

        // Each listener receives the same result code and data after the framework handles
        // reentry.
        onActivityReenterListeners.forEach { listener ->
            listener.onActivityReenter(resultCode, data)
        }
    }

    fun findBottomNavigator(): BottomNavigator {
        // A navigator supplied by the subclass takes precedence over the global lookup.
        return bottomNavigator ?: NavUtil.findBottomNavigator()
    }

    protected open fun shouldShowConsentDialogs(): Boolean {
        // False by default, so consent dialogs stay off unless a subclass returns true.
        return false
    }
}
