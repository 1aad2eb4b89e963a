/*
 * Fetches in-app notifications from the data source and returns only the first one, mapped to a
 * domain item, or null when there is none. The base class receives the response and failure
 * checks, a module availability check keyed by a string, and the scheduler that results are
 * delivered on. doChecks applies those checks to the data source stream before mapping. The result
 * keeps the data source type of the raw response.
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

class GetFirstInAppNotificationTask(private val repo: InAppNotificationsDataSource,
                                    private val mapper: DataDomainMapper<InAppNotificationEntity, InAppNotificationItem>,
                                    responseChecks: ResponseChecks?,
                                    failureChecks: FailureChecks?,
                                    postExecutionThread: Scheduler) :

        SingleUseCaseWithChecks<DataSourceResponse<InAppNotificationItem?>, GetFirstInAppNotificationTask.Params>(
                responseChecks = responseChecks,
                failureChecks = failureChecks,
                moduleAvailability = FirebaseModuleAvailability("is_module_status_enabled_in_app_notifications"),
                postExecutionThread = postExecutionThread) {

    override fun buildUseCaseSingle(params : Params?) : Single<DataSourceResponse<InAppNotificationItem?>> {
        // Null params make this method throw IllegalArgumentException while the Single is being
        // built, not as an error emitted by it.
        return params?.let { it ->
            repo.getAppNotifications(it.options)
                    .doChecks()
                    .map {
                        // The nullable cast tolerates a null payload. A null at data or
                        // notifications, or an empty list, passes null to the mapper, so
                        // mapper.fromEntity must accept null. A non-null payload of another type
                        // throws ClassCastException inside map, and subscribers receive it as an
                        // error.
                        DataSourceResponse(data = mapper.fromEntity((it.data as InAppNotificationsResponse?)
                                ?.data?.notifications?.firstOrNull()), dataSourceType = it.dataSourceType)
                    }
        } ?: throw IllegalArgumentException("Params cannot be null")
    }

    /**
     * options is forwarded unchanged to getAppNotifications.
     */
    data class Params(val options: Map<String, Any>)
}
