/*
 * Sets up process-wide services in a fixed order once the Hilt base has injected the fields:
 * context singleton, debug logging, Koin, the data SDK, core networking, Criteo, the logger,
 * Pocket and dark theme. Backend URLs for the SDKs are read from NetworkInjectionHelper at
 * startup. A MainScope collects logout events for as long as the process runs. A lifecycle
 * callback counts started activities so that isAppInForeground can answer. onTerminate cancels the
 * scope and undoes Koin and Timber.
 */
package ro.calmero.android.cleancode.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import dagger.Lazy
import dagger.hilt.android.HiltAndroidApp
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import ro.calmero.android.BuildConfig
import ro.calmero.android._appcore.UserLogoutEventFlowImpl
import ro.calmero.android.cleancode._common.di.appModules
import ro.calmero.android.cleancode._common.di.provideAbTestTokenStore
import ro.calmero.android.cleancode._common.network.TokenStoreImpl
import ro.calmero.android.cleancode._common.utils.DarkThemeUtil
import ro.calmero.android.cleancode._common.utils.Pocket
import ro.calmero.android.cleancode.network.NetworkInjectionHelper
import ro.calmero.android.core.network.NetworkConfig
import ro.calmero.android.core.network.internal.CoreNetwork
import ro.calmero.android.criteo.CriteoSdk
import ro.calmero.android.criteo.criteoConfig
import ro.calmero.android.data_sdk.DataSdk
import ro.calmero.android.data_sdk.DataSdkBaseUrls
import ro.calmero.android.data_sdk.DataSdkCleaner
import ro.calmero.android.data_sdk.dataSdkConfig
import ro.calmero.android.singletons.AndroidContext
import ro.calmero.android.utils.objects.tracking.utils.ScreenIdProviderImpl
import ro.calmero.logger_tracker.LoggerSdk
import ro.calmero.logger_tracker.loggerConfig
import timber.log.Timber

/**
 * The application: starts Hilt (through Hilt_EmagApp), Koin and the SDKs that the screens read before
 * use. Every server address comes from the one setting that NetworkInjection.provideServerUrl reads.
 */
@HiltAndroidApp
class EmagApp : Hilt_EmagApp() {

    /**
     * Lazy, so the cleaner is created on the first logout event rather than during onCreate.
     */
    @Inject
    lateinit var dataSdkCleaner: Lazy<DataSdkCleaner>

    /**
     * Number of activities between onStart and onStop. For example, A starts (1), B starts (2),
     * then A stops (1).
     */
    private var startedActivities = 0

    /**
     * Main-thread scope owned by the application. It runs the logout collector, is passed to the
     * cleaner, and is cancelled in onTerminate.
     */
    private val scope = MainScope()

    override fun onCreate() {
        // The Hilt base injects fields before calling Application.onCreate, so dataSdkCleaner is
        // set before the collector below can use it.
        super.onCreate()
        AndroidContext.init(this)
        if (BuildConfig.DEBUG) Timber.plant(Timber.DebugTree())
        // Koin starts before the SDKs are initialised; its modules come from appModules.
        startKoin {
            androidContext(this@EmagApp)
            modules(appModules)
        }
        // The data SDK receives four base URLs, one per backend, each read from the helper at this
        // moment.
        DataSdk.init(dataSdkConfig {
            baseUrls {
                DataSdkBaseUrls(
                    mapi = NetworkInjectionHelper.getMapiUrl(),
                    sapi = NetworkInjectionHelper.getSapiUrl(),
                    customerInbox = NetworkInjectionHelper.getInboxUrl(),
                    push = NetworkInjectionHelper.getPushUrl()
                )
            }
        })
        // Registers five token stores. The base URL is the same MAPI address given to the data SDK
        // above.
        CoreNetwork.init(NetworkConfig.Builder().apply {
            tokenStores {
                with(TokenStoreImpl) {
                    listOf(sapiTokenInstance, jwtTokenInstance, customerIdTokenInstance, requestIdUaInstance, captchaTokenStoreInstance)
                }
            }
            screenIdProvider { ScreenIdProviderImpl }
            abTestStoreProvider { provideAbTestTokenStore() }
            cacheDir { cacheDir }
            baseUrl { NetworkInjectionHelper.getMapiUrl() }
        }.build())
        // The Criteo account name is the application id, and the locale is the device default at
        // startup.
        CriteoSdk.init(criteoConfig {
            it.accountName { BuildConfig.APPLICATION_ID }
            it.locale { Locale.getDefault() }
            it.cacheDir { cacheDir }
        })
        // The logger posts to the general URL rather than the MAPI one.
        LoggerSdk.init(loggerConfig { baseUrl { NetworkInjectionHelper.getGeneralUrl() } })
        Pocket.init(this)
        DarkThemeUtil.init()
        // the data SDK's stores (vouchers, inbox, user) hold the logged-out user's data: emptied at each logout
        scope.launch { UserLogoutEventFlowImpl.events.collect { dataSdkCleaner.get().cleanup(scope) } }
        // Only start and stop change the foreground count; the other callbacks do nothing.
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) { startedActivities++ }
            override fun onActivityStopped(activity: Activity) { startedActivities-- }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
            override fun onActivityResumed(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
    }

    override fun onTerminate() {
        // The scope is cancelled first, so no logout cleanup starts after Koin is stopped.
        scope.cancel()
        stopKoin()
        Timber.uprootAll()
        super.onTerminate()
    }

    /**
     * True while at least one activity is started. For example, after the last activity's onStop
     * the count is 0 and this returns false.
     */
    fun isAppInForeground(): Boolean = startedActivities > 0
}
