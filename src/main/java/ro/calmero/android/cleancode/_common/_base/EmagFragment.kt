/*
 * Shared base for screens that drives a fixed lifecycle template: initViewHelpers and the
 * permission launcher are set up in onCreate, setupView and the status bar run when a view is
 * built, and initModel runs only on the first view creation. Each resume tracks a screen view, and
 * only the first start checks the POST_NOTIFICATIONS permission, choosing between a custom dialog
 * and the system prompt. Back presses go through one callback that is disabled by default and
 * switches itself off after each use. Helpers route network errors, critical errors and navigation
 * to the host activity, and they do nothing when the host lacks the needed type.
 */
package ro.calmero.android.cleancode._common._base

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.CallSuper
import androidx.annotation.MainThread
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import pub.devrel.easypermissions.EasyPermissions
import ro.calmero.android.cleancode._common._base.listener.OnErrorFragmentAddedListener
import ro.calmero.android.cleancode._common.di.provideAdultConsentManagerImpl
import ro.calmero.android.cleancode._common.error.CriticalOnlyErrorHandler
import ro.calmero.android.cleancode._common.error.DefaultErrorHandler
import ro.calmero.android.cleancode._common.error.ErrorAndCriticalErrorHandler
import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.network.NetworkError
import ro.calmero.android.cleancode._common.network.display
import ro.calmero.android.cleancode._common.network.toDeprecatedResponse
import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback
import ro.calmero.android.cleancode._common.utils.GenericCheckNotificationsCallbackImpl
import ro.calmero.android.cleancode._common.utils.NetworkErrorsCallback
import ro.calmero.android.cleancode._common.view.StatusBarConfiguration
import ro.calmero.android.cleancode.adult_consent.AdultConsentManagerImpl
import ro.calmero.android.cleancode.adult_consent.DialogAdultConsent
import ro.calmero.android.cleancode.edgetoedge.EdgeToEdge
import ro.calmero.android.cleancode.navigation.util.BottomNavigator
import ro.calmero.android.cleancode.navigation.util.NavUtil
import ro.calmero.android.cleancode.notificationsettings.domain.model.NotificationDialogType
import ro.calmero.android.cleancode.notificationsettings.presentation.permission.NotificationPermissionDialog
import ro.calmero.android.cleancode.notificationsettings.utils.NotificationPermissionValidator
import ro.calmero.android.responses.BaseResponseEmag
import ro.calmero.android.utils.Navigator
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.constants.ScreenName
import ro.calmero.android.utils.objects.tracking.utils.ScreenIdProviderImpl
import ro.calmero.android.x_base.BaseActivity

/**
 * Open base class that subclasses customise through the protected open properties and the no-op
 * hooks below.
 */
@Suppress("UNUSED")
open class EmagFragment : Fragment() {

    companion object {
        private const val AD_CONSENT_FRAGMENT_TAG = "tag_adult_consent_dialog"
    }

    /**
     * When null, tracking falls back to the class simple name.
     */
    protected open var screenName: ScreenName? = null

    /**
     * Set to false to skip tracking in onResume and in trackScreenView.
     */
    protected open var shouldTriggerScreenView: Boolean = true

    /**
     * Filled with the activity default on first use if left null, then reused on later status bar
     * setups.
     */
    protected open var statusBarConfiguration: StatusBarConfiguration? = null

    /**
     * When true, the view gets bottom system bar inset padding in onViewCreated.
     */
    protected open var shouldHandleDefaultInsets: Boolean = false

    private var requestPermissionLauncher: ActivityResultLauncher<String>? = null
    /**
     * Set in onDestroyView and cleared in the next onViewCreated, so a view rebuilt from the back
     * stack skips initModel.
     */
    private var viewHasBeenDestroyed = false
    /**
     * Stays true until the end of the first onStart, which keeps onRestart and the notification
     * check apart.
     */
    private var isFirstStart = true

    /**
     * Resolved through Koin on first access.
     */
    private val notificationPermissionValidator: NotificationPermissionValidator by inject()

    protected val adultConsentManager: AdultConsentManagerImpl by lazy {
        provideAdultConsentManagerImpl()
    }

    /**
     * Each lazy handler does its activity casts on first access and keeps the result, so first
     * access should come after the fragment is attached, or both callbacks stay null.
     */
    protected val lazyErrorHandler: ErrorHandler by lazy {
        DefaultErrorHandler(activity as? CheckNotificationsCallback, activity as? NetworkErrorsCallback)
    }

    protected val errorAndCriticalErrorHandler: ErrorHandler by lazy {
        ErrorAndCriticalErrorHandler(activity as? CheckNotificationsCallback, activity as? NetworkErrorsCallback)
    }

    protected val criticalOnlyErrorHandler: ErrorHandler by lazy {
        CriticalOnlyErrorHandler(activity as? CheckNotificationsCallback, activity as? NetworkErrorsCallback)
    }

    /**
     * Starts disabled. On a back press it disables itself before calling onBackPressed, so each
     * enable consumes exactly one press and a subclass must call setBackListeningActive(true)
     * again to catch the next.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            setBackListeningActive(false)
            onBackPressed()
        }
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the launcher is registered, and registering in onCreate is early enough for
        // the Activity Result API.
        initViewHelpers()
        setupRequestPermission()
        // The callback is registered with the activity's dispatcher but without a lifecycle owner,
        // so it is removed from that dispatcher in onDestroy.
        activity?.onBackPressedDispatcher?.addCallback(onBackPressedCallback)
    }

    /**
     * Inflates without attaching because the fragment attaches the view itself, then runs
     * setupView and the status bar setup in that order.
     */
    @MainThread
    @CallSuper
    protected open fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
        layoutResID: Int
    ): View = inflater.inflate(layoutResID, container, false).also {
        setupView(it)
        setupStatusBar()
    }

    @MainThread
    @CallSuper
    protected open fun onCreateView(binding: ViewBinding): View = binding.root.also {
        setupView(it)
        setupStatusBar()
    }

    @CallSuper
    @MainThread
    protected open fun setupView(view: View) = Unit

    @CallSuper
    @MainThread
    protected open fun setupStatusBar() {
        runWithActivity {
            // Only fills a missing configuration. One set by a subclass, or one from an earlier
            // call, is kept and applied again.
            this.statusBarConfiguration ?: run {
                this.statusBarConfiguration = NavUtil.getDefaultStatusBarConfiguration(it)
            }
            this.statusBarConfiguration?.set(it)
        }
    }

    @CallSuper
    @MainThread
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new id is made on every view creation, including a return from the back stack.
        generateScreenId()
        setupSystemBarInsets()
        // Example: first view leads to initModel. After onDestroyView and a rebuild, the flag is
        // only reset, so initModel runs once per fragment instance.
        if (viewHasBeenDestroyed) viewHasBeenDestroyed = false
        else initModel()
    }

    /**
     * Use initViewHelpers(), setupView(), and initModel() for a more precise fragment state setup.
     */
    @Deprecated(message = "Use initViewHelpers(), setupView(), and initModel() for a more precise fragment state setup.")
    @CallSuper
    @MainThread
    @Suppress("DeprecatedCallableAddReplaceWith")
    protected open fun setListeners() = Unit

    /**
     * Use initViewHelpers(), setupView(), and initModel() for a more precise fragment state setup.
     */
    @Deprecated(message = "Use initViewHelpers(), setupView(), and initModel() for a more precise fragment state setup.")
    @CallSuper
    @MainThread
    @Suppress("DeprecatedCallableAddReplaceWith", "OVERRIDE_DEPRECATION")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Legacy hooks still run here, after the activity is created, for subclasses not yet moved
        // to the newer hooks.
        init()
        setListeners()
    }

    protected open fun initViewHelpers() = Unit

    protected open fun initModel() = Unit

    /**
     * Use initViewHelpers(), setupView(), and initModel() for a more precise fragment state setup.
     */
    @Deprecated(message = "Use initViewHelpers(), setupView(), and initModel() for a more precise fragment state setup.")
    protected open fun init() = Unit

    /**
     * Called from onStart on every start except the first.
     */
    @MainThread
    protected open fun onRestart() = Unit

    @CallSuper
    @MainThread
    override fun onDestroyView() {
        super.onDestroyView()
        viewHasBeenDestroyed = true
    }

    @CallSuper
    @MainThread
    override fun onDestroy() {
        super.onDestroy()
        // Dropping the launcher makes later launch calls through the safe call do nothing.
        requestPermissionLauncher = null
        // Needed because the callback was added without a lifecycle owner and would otherwise stay
        // on the activity dispatcher.
        onBackPressedCallback.remove()
    }

    @CallSuper
    @MainThread
    override fun onResume() {
        super.onResume()
        trackScreenView()
    }

    @CallSuper
    @MainThread
    override fun onStart() {
        super.onStart()
        // The check reads isFirstStart before it is cleared below, so a restart skips it.
        if (!isFirstStart) onRestart()

        checkForNotificationPermission()
        isFirstStart = false
    }

    @Suppress("OVERRIDE_DEPRECATION", "DEPRECATION")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result to EasyPermissions with this fragment as the receiver of its
        // callbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    @MainThread
    @CallSuper
    @Suppress("UNCHECKED_CAST", "MemberVisibilityCanBePrivate")
    protected fun handleErrors(flow: Flow<NetworkError>) {
        // The job lives in the view scope and ends with the view, while collection pauses whenever
        // the fragment falls below STARTED. viewLifecycleOwner requires a created view, so call
        // this from onViewCreated or later.
        viewLifecycleOwner.lifecycleScope.launch {
            this@EmagFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect { networkError ->
                    runWithActivity {
                        networkError.notifications.display(it)

                        val errorResponse = networkError.errorResponse
                        // Example: an error with no response is treated as no connectivity. A
                        // response with a null type only shows its notifications, and a typed
                        // response also shows a critical error.
                        if (errorResponse != null) {
                            if (errorResponse.type != null) it.showCriticalError(errorResponse.toDeprecatedResponse())
                        } else it.onNetworkNotAvailable()
                    }
                }
            }
        }
    }

    @CallSuper
    @MainThread
    protected open fun onBackPressed() = Unit

    private fun generateScreenId() {
        val screenId = UUID.randomUUID().toString()
        // Written to a shared holder, so the most recently created view sets the id used there.
        ScreenIdProviderImpl.screenId = screenId
    }

    @SuppressLint("RestrictedApi")
    private fun setupSystemBarInsets() {
        if (shouldHandleDefaultInsets) {
            view?.run { EdgeToEdge.applySystemBarBottomInsetsPadding(this) }
        }
    }

    @SuppressLint("InlinedApi")
    private fun checkForNotificationPermission() {
        // Runs only on Android 13 and later, where POST_NOTIFICATIONS exists, and only on the
        // first start of this instance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && isFirstStart) {
            val screenName = this::class.java.simpleName
            // Counts this screen by its class simple name before any decision is made.
            notificationPermissionValidator.increase(screenName)

            runWithContext { ctx ->
                when (PackageManager.PERMISSION_GRANTED) {
                    ContextCompat.checkSelfPermission(ctx, Manifest.permission.POST_NOTIFICATIONS) -> {
                        notificationPermissionValidator.granted = true
                    }
                    else -> {
                        // When the system says a rationale should be shown, an in-app dialog
                        // explains first, if the validator allows a request.
                        if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                            notificationPermissionValidator.granted = false
                            if (notificationPermissionValidator.shouldRequestNotifications()) {
                                notificationPermissionValidator.refreshCache()
                                showNotificationDialog(NotificationDialogType.AskPermission)
                            }
                        } else {
                            notificationPermissionValidator.granted = false
                            // Otherwise the system prompt is launched directly, and the Favorites
                            // screen is passed to the validator as a separate case.
                            val hasFavouritesIdentifier = ScreenName.from(this::class.java.simpleName) == ScreenName.Favorites
                            if (notificationPermissionValidator.shouldRequestNotifications(hasFavouritesIdentifier)) {
                                // The cache is refreshed before prompting, in both branches.
                                notificationPermissionValidator.refreshCache()
                                requestPermissionLauncher?.launch(Manifest.permission.POST_NOTIFICATIONS)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun setupRequestPermission() {
        // Result callback: records the answer, refreshes the cache, and offers the settings dialog
        // when the validator reports a permanent denial and still allows a request.
        requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            notificationPermissionValidator.granted = isGranted
            notificationPermissionValidator.refreshCache()

            if (notificationPermissionValidator.denyForever && notificationPermissionValidator.shouldRequestNotifications())
                showNotificationDialog(NotificationDialogType.Settings)
        }
    }

    private fun showNotificationDialog(type: NotificationDialogType) {
        NotificationPermissionDialog.newInstance(type).apply {
            // Runs when the dialog reports a choice, after refreshing the validator state.
            callbackFn = { result ->
                notificationPermissionValidator.refresh()
                when (result) {
                    NotificationDialogType.AskPermission -> {
                        // Marks the in-app dialog as shown before the system prompt opens.
                        notificationPermissionValidator.permissionDialogHasBeenDisplayed = true
                        requestPermissionLauncher?.launch(Manifest.permission.POST_NOTIFICATIONS)
                    }
                    // Does nothing if the fragment has lost its context.
                    NotificationDialogType.Settings -> this@EmagFragment.runWithContext { ctx ->
                        Navigator.navigateToPushSettingsActivity(ctx)
                    }
                    else -> Unit
                }
            }
        }.show(parentFragmentManager)
    }

    protected fun trackScreenView() {
        if (shouldTriggerScreenView) {
            TrackingManager.trackScreenView(
                screenName?.value ?: this::class.java.simpleName.orEmpty(),
                this::class.java.simpleName.orEmpty()
            )
        }
    }

    /**
     * Does nothing when detached or when the host is not an EmagActivity.
     */
    @MainThread
    fun runWithActivity(fn: (EmagActivity) -> Unit) {
        (activity as? EmagActivity)?.let(fn)
    }

    @MainThread
    protected fun runWithLegacyActivity(fn: (AppCompatActivity) -> Unit) {
        (activity as? AppCompatActivity)?.let(fn)
    }

    @MainThread
    fun runWithContext(fn: (Context) -> Unit) {
        context?.let(fn)
    }

    /**
     * Calls fn only when the host implements both callback interfaces.
     */
    @MainThread
    protected fun runWithCallbacks(fn: (CheckNotificationsCallback, NetworkErrorsCallback) -> Unit) {
        (activity as? CheckNotificationsCallback)?.let { checkNotificationsCallback ->
            (activity as? NetworkErrorsCallback)?.let { networkErrorsCallback ->
                fn(checkNotificationsCallback, networkErrorsCallback)
            }
        }
    }

    /**
     * Does nothing when the host does not implement the critical notifications callback.
     */
    @MainThread
    protected fun showCriticalError(baseResponseEmag: BaseResponseEmag) {
        (activity as? GenericCheckNotificationsCallbackImpl.ShowCriticalNotificationsCallback)?.showCriticalError(baseResponseEmag)
    }

    @MainThread
    protected fun setOnErrorFragmentAddedListener(listener: OnErrorFragmentAddedListener) {
        // Registration depends on the host type. Other hosts ignore the listener.
        when (val host = activity) {
            is EmagActivity -> host.addOnErrorFragmentAddedListener(listener)
            is BaseActivity -> host.setOnErrorFragmentAddedListener(listener)
            else -> Unit
        }
    }

    @MainThread
    open fun findBottomNavigator(): BottomNavigator = (activity as? EmagActivity)?.findBottomNavigator() ?: NavUtil.findBottomNavigator()

    @MainThread
    protected fun isPresented() = isAdded || isVisible

    @get:MainThread
    protected open val isBackListeningActive
        get() = onBackPressedCallback.isEnabled

    @MainThread
    open fun setBackListeningActive(value: Boolean) {
        onBackPressedCallback.isEnabled = value
    }

    /**
     * Shows the consent dialog under a fixed tag on the parent fragment manager.
     */
    protected fun showAdultConsentDialog(onDeclineCallback: (() -> Unit)? = null) {
        DialogAdultConsent.newInstance().run {
            adultConsentListener = object : DialogAdultConsent.AdultConsentListener {
                override fun onAdultConsentAccepted(hasAdultConsent: Boolean) {
                    // Acceptance stores consent and then calls onConsentApprove. A decline only
                    // runs the optional callback, so a null callback does nothing.
                    if (hasAdultConsent) {
                        adultConsentManager.updateAdultConsent(true)

                        this@EmagFragment.onConsentApprove()
                    } else onDeclineCallback?.invoke()
                }
            }
            show(this@EmagFragment.parentFragmentManager, AD_CONSENT_FRAGMENT_TAG)
        }
    }

    @CallSuper
    protected open fun onConsentApprove() = Unit
}
