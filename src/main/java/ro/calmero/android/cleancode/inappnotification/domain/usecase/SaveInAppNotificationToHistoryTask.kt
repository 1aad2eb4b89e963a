/*
 * Adds a notification id to the data source's history as a Completable, whose work is whatever
 * addAppNotificationToHistory returns.
 */
package ro.calmero.android.cleancode.inappnotification.domain.usecase

import io.reactivex.Completable

import ro.calmero.android.cleancode._common.rx.CompletableUseCase
import ro.calmero.android.cleancode.inappnotification.data.source.InAppNotificationsDataSource

class SaveInAppNotificationToHistoryTask(private val repo: InAppNotificationsDataSource) : CompletableUseCase<SaveInAppNotificationToHistoryTask.Params>() {

    override fun buildUseCaseCompletable(params: Params?): Completable {
        // Null params throw IllegalArgumentException at build time instead of producing a failed
        // Completable.
        return params?.let { it ->
            repo.addAppNotificationToHistory(it.notificationId)
        } ?: throw IllegalArgumentException("Params cannot be null")
    }
    data class Params(val notificationId: Int)
}
