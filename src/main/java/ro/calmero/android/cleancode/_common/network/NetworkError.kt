/*
 * Carries an optional ApiResponse and a list of notifications; they default to null and to an
 * empty list.
 */
package ro.calmero.android.cleancode._common.network

import ro.calmero.android.cleancode._common.network.response.ApiNotification
import ro.calmero.android.cleancode._common.network.response.ApiResponse

data class NetworkError(val errorResponse: ApiResponse<*>? = null,
                        val notifications: List<ApiNotification> = listOf()) {
}
