/*
 * Loads in-app notifications from the remote source, records for each whether it was dismissed,
 * and wraps them in one InappNotificationData together with the data source type. Unlike the
 * first-item task, it calls getRemoteAppNotifications. It also asks repo.isNotificationDismissed
 * once per notification inside map, on whatever thread runs that operator. The base class checks
 * run on the response before this transform.
 */
package ro.calmero.android.cleancode.inappnotification.domain.usecase

import io.reactivex.Scheduler
import io.reactivex.Single

import ro.calmero.android.cleancode._common.data.DataDomainMapper
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.FirebaseModuleAvailability
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.inappnotification.data.model.InAppNotificationEntity
import ro.calmero.android.cleancode.inappnotification.data.model.InAppNotificationsResponse
import ro.calmero.android.cleancode.inappnotification.data.source.InAppNotificationsDataSource
import ro.calmero.android.cleancode.inappnotification.domain.model.InAppNotificationItem
import ro.calmero.android.cleancode.inappnotification.domain.model.InappNotificationData

/**
 * Passes the same availability key to the base class as GetFirstInAppNotificationTask.
 */
class GetInAppNotificationsTask(private val repo: InAppNotificationsDataSource,
                                private val mapper: DataDomainMapper<InAppNotificationEntity, InAppNotificationItem>,
                                responseChecks: ResponseChecks?,
                                failureChecks: FailureChecks?,
                                postExecutionThread: Scheduler) :

        SingleUseCaseWithChecks<DataSourceResponse<InappNotificationData>, GetInAppNotificationsTask.Params>(
                responseChecks = responseChecks,
                failureChecks = failureChecks,
                moduleAvailability = FirebaseModuleAvailability("is_module_status_enabled_in_app_notifications"),
                postExecutionThread = postExecutionThread) {

    /**
     * Here the cast is to a non-null type, so a null payload throws inside map and reaches
     * subscribers as an error. A missing data or notifications list yields an empty list. Entries
     * for which InAppNotificationItem.from returns null are dropped, so three entries with one
     * null result give two items.
     */
    override fun buildUseCaseSingle(params : Params?) : Single<DataSourceResponse<InappNotificationData>> {
        // Null params throw IllegalArgumentException synchronously, before any Single exists.
        return params?.let { it ->
            repo.getRemoteAppNotifications(it.options)
                    .doChecks()
                    .map {response ->
                        DataSourceResponse(data = InappNotificationData(
                                (response.data as InAppNotificationsResponse)
                                        .data?.notifications?.mapNotNull { InAppNotificationItem.from( it, repo.isNotificationDismissed(it.id))} ?: listOf()),
                                dataSourceType = response.dataSourceType)
                    }
        } ?: throw IllegalArgumentException("Params cannot be null")
    }

    /**
     * options is forwarded untouched to getRemoteAppNotifications.
     */
    data class Params(val options: Map<String, Any>)
}
