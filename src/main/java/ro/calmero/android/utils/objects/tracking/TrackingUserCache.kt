/*
 * Holds the user attached to tracking events. The user is loaded once from offline storage when
 * the object is first accessed and can be replaced through update.
 */
package ro.calmero.android.utils.objects.tracking

import ro.calmero.android.cleancode._common.di.provideGetUserOfflineTaskRX
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode.user.domain.usecase.GetUserOfflineTaskRX
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTaskRX
import ro.calmero.android.holders.User

object TrackingUserCache {

    private val getUserTask: GetUserOfflineTaskRX = provideGetUserOfflineTaskRX()
    private var trackingUser: User? = null
    /**
     * Set by update, so a later offline load cannot overwrite a user supplied first, even a null
     * one.
     */
    private var userSet = false

    init {
        getUserTask.execute(
            KtDisposableSingleObserver(
                {
                    if (!userSet) update(it.data)
                    // The task is disposed after success or failure. Until a user arrives by
                    // either path, get returns null.
                    getUserTask.dispose()
                },
                {
                    getUserTask.dispose()
                }
            ),
            GetUserTaskRX.Params()
        )
    }

    fun get(): User? {
        return trackingUser
    }

    fun update(user: User?) {
        userSet = true
        trackingUser = user
    }

}
