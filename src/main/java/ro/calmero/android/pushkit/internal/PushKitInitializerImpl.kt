/*
 * Starts push setup in the background by storing a fresh random installation ID through the
 * gateway and then registering the application with headers and default attributes taken from the
 * helper. Both calls run in order inside one IO coroutine on the injected app scope, so init
 * returns at once and any result or failure stays inside that coroutine.
 */
package ro.calmero.android.pushkit.internal

import java.util.UUID

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import ro.calmero.android.data_sdk.notification.NotificationGatewayApi
import ro.calmero.android.data_sdk.notification.push.domain.InstallApplicationRequest
import ro.calmero.android.data_sdk.notification.push.domain.PushCoreAttribute
import ro.calmero.android.data_sdk.notification.push.domain.PushCoreAttributeWithValue
import ro.calmero.android.data_sdk.notification.push.domain.StoreAttributeRequest
import ro.calmero.android.pushkit.PushKitConfig

@Singleton
internal class PushKitInitializerImpl @Inject constructor(
  @Named("AppScope") private val scope: CoroutineScope,
  private val notificationGatewayApi: NotificationGatewayApi,
  private val requestValuesHelper: RequestValuesHelper
) : PushKitInitializer {
  override fun init(config: PushKitConfig) {
    // The order matters: unless the helper already holds an installation ID header, it fetches the
    // ID from the gateway, which is the one just stored in step 1. The config argument is not read
    // here, so the helper must have had its own init called for the request to carry config
    // values.
    scope.launch(Dispatchers.IO) {
      // 1. Generate the installation ID
      generateInstallationId()
      // 2. Install the application to the backend
      notificationGatewayApi.installPushApplication(
        InstallApplicationRequest(
          headers = requestValuesHelper.getRequestHeaders(),
          attributes = requestValuesHelper.getDefaultAttributes()
        )
      )
    }
  }

  private suspend fun generateInstallationId() {
    // Each call makes a new ID, so calling init twice stores a different installation ID each
    // time.
    val newInstallationId = UUID.randomUUID().toString()
    notificationGatewayApi.storeAttribute(
      StoreAttributeRequest(
        PushCoreAttributeWithValue(
          attribute = PushCoreAttribute.InstallationId,
          value = newInstallationId
        )
      )
    )
  }
}
