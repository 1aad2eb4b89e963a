/*
 * Splash screen that waits for deferred deep links from Firebase and Facebook, then either opens
 * the home screen or just finishes. Each source reports to the shared ops queue through operate(),
 * and a deep link also adds its result through offer(). The queue's observer calls process() when
 * the queue completes, and a 4000 ms timer forces completion if the sources are slow. A chat
 * conversation id in the launch extras is opened directly in onCreate.
 */
package ro.calmero.android.cleancode.app

import android.os.Bundle
import com.facebook.applinks.AppLinkData
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.util.Queue
import java.util.concurrent.TimeUnit
import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.EmagActivity
import ro.calmero.android.cleancode._common.extensions.isStateResumed
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.rx.KtDisposableCompletableObserver
import ro.calmero.android.cleancode._common.rx.KtDisposableObserver
import ro.calmero.android.cleancode._common.rx.setRXDefaultErrorHandler
import ro.calmero.android.cleancode._common.utils.ObservableConcurrentQueue
import ro.calmero.android.cleancode.app.service.AppInviteTrackerService
import ro.calmero.android.cleancode.app.service.AppOpenTrackingService
import ro.calmero.android.cleancode.navigation.bottom.ActivityBottomNavigation
import ro.calmero.android.deeplinks.DeepLinkHandler
import ro.calmero.android.utils.InstallUtils

class ActivityStart : EmagActivity() {

    /**
     * Built with a limit of three, matching the three sources that call operate(): the zero-delay
     * timer, the Google invite check and the Facebook check.
     */
    private val ops: ObservableConcurrentQueue<Boolean> = ObservableConcurrentQueue(OPERATION_LIMIT)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState, R.layout.activity_start)
        intent?.extras?.let {
            it.getString("conversation_id")?.let { id ->
                DeepLinkHandler.openChatConversationWithId(this, id)
            }
        }
    }

    /**
     * The observer is subscribed before any timer or check can report. freshInstall is read before
     * setNotFreshInstall() clears it, so both checks see the value from before this launch.
     */
    override fun init() {
        super.init()
        setRXDefaultErrorHandler()
        observeOps()
        delayFinish()
        limitFinishDelay()
        val freshInstall = InstallUtils.isFreshInstall(this)
        checkForGoogleAppInvite(freshInstall)
        checkForFacebookDeepLink(freshInstall)
        trackAppOpen()
        InstallUtils.setNotFreshInstall(this)
    }

    /**
     * Left empty so Back does nothing while the splash screen waits.
     */
    override fun onBackPressed() {

    }

    /**
     * A false entry means a deep link opened, so home is skipped. For example, if Facebook's link
     * opens, handleDeepLink() offers !true = false, and the activity only finishes. The activity
     * finishes in every case.
     */
    private fun process(ops: Queue<Boolean>) {
        if (!ops.contains(false)) {
            openHome()
        }
        finish()
    }

    /**
     * Runs on the computation scheduler, so process() and openHome() are called off the main
     * thread.
     */
    private fun observeOps() {
        ops.observe()
                .observeOn(Schedulers.computation())
                .subscribe(KtDisposableObserver(onComplete = {
                    process(ops)
                }))
    }

    private fun delayFinish() {
        Completable.timer(DELAY_FINISH_MS, TimeUnit.MILLISECONDS)
                .subscribe(KtDisposableCompletableObserver(onComplete = {
                    ops.operate()
                }))
    }

    /**
     * Upper bound on the wait: after 4000 ms the queue is completed whether or not all three
     * sources have reported.
     */
    private fun limitFinishDelay() {
        Completable.timer(FINISH_LIMIT_MS, TimeUnit.MILLISECONDS)
                .subscribe(KtDisposableCompletableObserver(onComplete = {
                    ops.complete()
                }))
    }

    @SuppressWarnings("WeakerAccess")
    private fun trackAppOpen() {
        AppOpenTrackingService.start(applicationContext)
    }

    @SuppressWarnings("WeakerAccess")
    private fun getFirebaseDynamicLink() {
        val dynamicLink = FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
        dynamicLink.addOnSuccessListener(this) {
            val uri = it?.link
            if (uri != null) {
                handleDeepLink(uri.toString(), true)
            } else {
                // Without a link the count advances here; a found link reports through
                // handleDeepLink().
                ops.operate()
            }
        }.addOnFailureListener(this) {
            // A failed lookup still counts as this source's report.
            ops.operate()
        }
    }

    @SuppressWarnings("WeakerAccess")
    private fun checkForGoogleAppInvite(freshInstall: Boolean) {
        if (freshInstall) {
            getFirebaseDynamicLink()
        } else {
            ops.operate()
        }
    }

    private fun checkForFacebookDeepLink(freshInstall: Boolean) {
        AppLinkData.fetchDeferredAppLinkData(applicationContext) {
            val link = it?.targetUri
            if (link != null) {
                // extra tracking only on a fresh install whose link carries a non-empty "track" parameter
                val track = freshInstall && link.getQueryParameter("track")?.isNotEmpty().normalize()
                handleDeepLink(link.toString(), track)
            } else {
                ops.operate()
            }
        }
    }

    /**
     * Offers !success, so a link that opens adds false, which blocks home in process(). The
     * tracker service starts whether or not the link opened.
     */
    private fun handleDeepLink(deepLink: String, additionalTracking: Boolean) {
        val success = DeepLinkHandler.open(applicationContext, deepLink, true, null, null, null)
        AppInviteTrackerService.start(applicationContext, deepLink, additionalTracking)
        ops.offer(!success)
        ops.operate()
    }

    @SuppressWarnings("WeakerAccess")
    private fun openHome() {
        // If the activity is no longer resumed, home is not started, but process() still calls
        // finish().
        if (this.isStateResumed()) {
            startActivity(ActivityBottomNavigation.getStartIntent(this))
            overridePendingTransition(R.anim.no_anim, R.anim.no_anim)
        }
    }

    companion object {
        private const val OPERATION_LIMIT = 3

        private const val DELAY_FINISH_MS = 0L //ms
        private const val FINISH_LIMIT_MS = 4000L //ms
    }

}
