/*
 * Copies the values kept by the current Parse installation into the push gateway's attribute
 * store. migrate reads every field on the calling thread, then launches one IO coroutine on the
 * app scope that sends them all as a single batch through storeAttributes. Nothing is returned, so
 * callers cannot tell when or whether the store finished.
 */
package ro.calmero.android.pushkit.internal

import com.parse.ParseInstallation

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import ro.calmero.android.data_sdk.notification.NotificationGatewayApi
import ro.calmero.android.data_sdk.notification.push.domain.PushCoreAttribute
import ro.calmero.android.data_sdk.notification.push.domain.PushCoreAttributeWithValue
import ro.calmero.android.data_sdk.notification.push.domain.StoreAttributesRequest
import ro.calmero.android.pushkit.PushKitConfig

@Singleton
internal class PushKitMigraterImpl @Inject constructor(
  @Named("AppScope") private val scope: CoroutineScope,
  internal val notificationGatewayApi: NotificationGatewayApi
) : PushKitMigrater {
  override fun migrate(config: PushKitConfig) {
    // All reads happen before the launch, so the coroutine captures only plain values and never
    // touches the Parse object itself; the config argument is not read.
    val oldInstallation = ParseInstallation.getCurrentInstallation()
    // Missing string fields become empty strings, so every key is still sent; for example, a null
    // device token is stored as an empty value rather than skipped.
    val oldInstallationId = oldInstallation.installationId ?: ""
    val oldDeviceToken = oldInstallation.deviceToken ?: ""
    val oldObjectId = oldInstallation.objectId ?: ""
    val oldCustomerId = oldInstallation.getString("customerId") ?: ""
    val oldUserId = oldInstallation.getString("userId") ?: ""
    // Boolean and int fields are passed on exactly as Parse returns them, with no fallback applied
    // here.
    val oldUserAuthenticated = oldInstallation.getBoolean("userAuthenticated")
    val oldCustomerGDPR = oldInstallation.getInt("customerGDPR")
    val oldInstallationGDPR = oldInstallation.getInt("installationGDPR")
    val oldSystemNotifications = oldInstallation.getBoolean("systemNotifications")

    scope.launch(Dispatchers.IO) {
      // All nine attributes go in one request, so they are stored in a single gateway call rather
      // than one call per attribute.
      val request = StoreAttributesRequest(
        attributes = listOf(
          PushCoreAttributeWithValue(
            attribute = PushCoreAttribute.InstallationId,
            value = oldInstallationId
          ),
          PushCoreAttributeWithValue(
            attribute = PushCoreAttribute.DeviceToken,
            value = oldDeviceToken
          ),
          PushCoreAttributeWithValue(
            attribute = PushCoreAttribute.ObjectId,
            value = oldObjectId
          ),
          PushCoreAttributeWithValue(
            attribute = PushCoreAttribute.CustomerId,
            value = oldCustomerId
          ),
          PushCoreAttributeWithValue(
            attribute = PushCoreAttribute.UserId,
            value = oldUserId
          ),
          PushCoreAttributeWithValue(
            attribute = PushCoreAttribute.UserAuthenticated,
            value = oldUserAuthenticated
          ),
          PushCoreAttributeWithValue(
            attribute = PushCoreAttribute.CustomerGDPR,
            value = oldCustomerGDPR
          ),
          PushCoreAttributeWithValue(
            attribute = PushCoreAttribute.InstallationGDPR,
            value = oldInstallationGDPR
          ),
          PushCoreAttributeWithValue(
            attribute = PushCoreAttribute.SystemNotifications,
            value = oldSystemNotifications
          )
        )
      )

      // set the value
      notificationGatewayApi.storeAttributes(request)
    }
  }
}
