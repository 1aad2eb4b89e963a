/*
 * Base ViewModel that turns the outcomes of API calls into NetworkError events on one buffered
 * channel, which the UI reads as errorsFlow. Subclasses call a handleErrors extension on an
 * ApiResult or a Kotlin Result. It inspects the outcome, sends an event and returns the same
 * result, so calls can be chained. Notifications are filtered by the requested types and either
 * put into the event or passed to a processor the caller supplies.
 */
package ro.calmero.android.cleancode._common._base

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import ro.calmero.android.cleancode._common.network.NetworkError
import ro.calmero.android.cleancode._common.network.response.ApiNotification
import ro.calmero.android.cleancode._common.network.response.ApiNotificationType
import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode._common.network.response.getForTypes
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.core.network.errorResponse
import ro.calmero.android.core.network.isNetworkError

open class CoroutineViewModel : ViewModel() {

    /**
     * Buffered so that a send usually does not suspend while nobody collects; once the buffer is
     * full, send suspends until the flow is read.
     */
    private val errorsChannel = Channel<NetworkError>(Channel.BUFFERED)
    /**
     * receiveAsFlow gives each event to only one collector, so several collectors split the events
     * rather than each seeing all of them.
     */
    open val errorsFlow: Flow<NetworkError> = errorsChannel.receiveAsFlow()

    /**
     * Defaults to every notification type. A body or error body that is not an ApiResponse sends
     * nothing, but a Success carrying an ApiResponse still emits an event, even when no
     * notification matches.
     */
    protected suspend fun <T> ApiResult<T>.handleErrors(
        vararg types: ApiNotificationType = ApiNotificationType.all.toTypedArray()
    ) = apply {
        when (this) {
            is ApiResult.NetworkError -> errorsChannel.send(NetworkError())
            is ApiResult.GenericError -> (errorResponse as? ApiResponse<*>)?.let {
                sendErrors(it, *types)
            }
            is ApiResult.Success -> (data as? ApiResponse<*>)?.let { sendErrors(it, *types) }
        }
    }

    protected suspend fun <T> ApiResult<T>.handleErrors(
        notificationProcessor: (List<ApiNotification>) -> Unit,
        vararg types: ApiNotificationType = ApiNotificationType.all.toTypedArray()
    ) = apply {
        when (this) {
            is ApiResult.NetworkError -> errorsChannel.send(NetworkError())
            is ApiResult.GenericError -> (errorResponse as? ApiResponse<*>)?.let {
                sendErrors(it, notificationProcessor, *types)
            }
            is ApiResult.Success -> (data as? ApiResponse<*>)?.let {
                sendErrors(it, notificationProcessor, *types)
            }
        }
    }

    protected suspend fun <T> Result<T>.handleErrors(
        vararg types: ApiNotificationType = ApiNotificationType.all.toTypedArray()
    ) = apply {
        when {
            // Checked before isFailure, so a result matching it yields a bare NetworkError instead
            // of a parsed error response.
            isNetworkError() -> errorsChannel.send(NetworkError())
            isFailure -> errorResponse()?.let { sendErrors(it, *types) }
            isSuccess -> (getOrNull() as? ApiResponse<*>)?.let { sendErrors(it, *types) }
        }
    }

    protected suspend fun <T> Result<T>.handleErrors(
        notificationProcessor: (List<ApiNotification>) -> Unit,
        vararg types: ApiNotificationType = ApiNotificationType.all.toTypedArray()
    ) = apply {
        when {
            isNetworkError() -> errorsChannel.send(NetworkError())
            isFailure -> errorResponse()?.let {
                sendErrors(it, notificationProcessor, *types)
            }
            isSuccess -> (getOrNull() as? ApiResponse<*>)?.let {
                sendErrors(it, notificationProcessor, *types)
            }
        }
    }

    private suspend fun sendErrors(
        response: ApiResponse<*>,
        vararg types: ApiNotificationType
    ) {
        errorsChannel.send(
            NetworkError(
                response,
                response.notifications?.getForTypes(*types) ?: emptyList()
            )
        )
    }

    /**
     * The processor runs synchronously before the send, and the event then carries only the
     * response, without the filtered notifications.
     */
    private suspend fun sendErrors(
        response: ApiResponse<*>,
        notificationProcessor: (List<ApiNotification>) -> Unit,
        vararg types: ApiNotificationType
    ) {
        notificationProcessor(response.notifications?.getForTypes(*types) ?: emptyList())
        errorsChannel.send(NetworkError(response))
    }
}
