/*
 * Starts building the regular cart presenter: invoked with the two callbacks, it wraps them in
 * response and failure check objects and defers the rest to a context-bound action run through the
 * fragment.
 */
package ro.calmero.android.cleancode.cart.presentation.view.regular

import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback
import ro.calmero.android.cleancode._common.utils.NetworkErrorsCallback
import ro.calmero.android.cleancode._common.utils.RemoteFailureChecks
import ro.calmero.android.cleancode._common.utils.RemoteResponseChecks
import ro.calmero.android.utils.objects.tracking.firebase.performance.AppPerformanceComponent

internal class InitAction(
        val regular: FragmentCartRegular,
        val appPerformanceComponent: AppPerformanceComponent,
        val trackUserIntent: TrackUserIntentImpl
) : (CheckNotificationsCallback, NetworkErrorsCallback) -> Unit {
    override fun invoke(notificationCallback: CheckNotificationsCallback, errorCallback: NetworkErrorsCallback) {
        // Both check objects are built once here, so the tasks that receive them share the same
        // instances.
        val responseChecks = RemoteResponseChecks(notificationCallback)
        val failureChecks = RemoteFailureChecks(errorCallback)
        // Passing this lets the context action reach the fragment, performance component and
        // intent tracker held above.
        regular.runWithContext(
                InitContextAction(
                        this,
                        notificationCallback,
                        errorCallback,
                        failureChecks,
                        responseChecks
                )
        )
    }
}
