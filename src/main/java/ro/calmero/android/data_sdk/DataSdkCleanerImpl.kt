/*
 * Cleans up the notification, order, user, navigation and innovation gateway APIs inside one
 * coroutine launched on the caller's scope. cleanup returns as soon as that coroutine is launched,
 * without waiting for the work to finish.
 */
package ro.calmero.android.data_sdk

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ro.calmero.android.data_sdk.innovation.InnovationGatewayApi
import ro.calmero.android.data_sdk.navigation.NavigationGatewayApi
import ro.calmero.android.data_sdk.notification.NotificationGatewayApi
import ro.calmero.android.data_sdk.order.OrderGatewayApi
import ro.calmero.android.data_sdk.user.UserGatewayApi

@Singleton
class DataSdkCleanerImpl @Inject constructor(
    private val notificationsGatewayApi: NotificationGatewayApi,
    private val orderGatewayApi: OrderGatewayApi,
    private val userGatewayApi: UserGatewayApi,
    private val navigationGatewayApi: NavigationGatewayApi,
    private val innovationGatewayApi: InnovationGatewayApi,
) : DataSdkCleaner {

    override fun cleanup(scope: CoroutineScope) {
        // The calls run one after another in this order; if one throws, those after it never run.
        scope.launch {
            notificationsGatewayApi.cleanup()
            orderGatewayApi.cleanup()
            userGatewayApi.cleanup()
            navigationGatewayApi.cleanup()
            innovationGatewayApi.cleanup()
        }
    }
}
