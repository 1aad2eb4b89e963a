/*
 * Builds and caches the values that push requests send. init fills sets of headers and attributes
 * from the config, and getRequestHeaders and getObjectId fetch the installation ID and object ID
 * from the gateway and keep them once a fetch succeeds. All of this state lives in the singleton,
 * so every caller shares the same cached values.
 */
package ro.calmero.android.pushkit.internal

import javax.inject.Inject
import javax.inject.Singleton

import ro.calmero.android.data_sdk.notification.NotificationGatewayApi
import ro.calmero.android.data_sdk.notification.push.domain.GetAttributeRequest
import ro.calmero.android.data_sdk.notification.push.domain.PushCoreAttribute
import ro.calmero.android.data_sdk.notification.push.domain.PushCoreAttributeWithValue
import ro.calmero.android.data_sdk.notification.push.domain.PushCoreHeader
import ro.calmero.android.pushkit.PushKitConfig

@Singleton
internal class RequestValuesHelperImpl @Inject constructor(
  private val notificationGatewayApi: NotificationGatewayApi
) : RequestValuesHelper {
  private val headers = mutableSetOf<PushCoreHeader>()
  private val attributes = mutableSetOf<PushCoreAttributeWithValue>()
  private var objectId = ""

  /**
   * Nothing is ever removed, so calling init again with different config values adds more entries
   * instead of replacing the old ones.
   */
  override fun init(config: PushKitConfig) {
    headers.add(PushCoreHeader.ApplicationId(config.appId))
    headers.add(PushCoreHeader.ClientKey(config.clientKey))
    headers.add(PushCoreHeader.AppBuildVersion(config.buildVersion))
    headers.add(PushCoreHeader.AppDisplayVersion(config.buildName))

    attributes.add(PushCoreAttributeWithValue(PushCoreAttribute.DeviceType, config.deviceType))
    attributes.add(PushCoreAttributeWithValue(PushCoreAttribute.LTUUID, config.LTUUID))
  }

  override suspend fun getRequestHeaders(): List<PushCoreHeader> {
    // An InstallationId header marks the ID as fetched; until one exists, each call asks the
    // gateway again, and a failed fetch returns the headers without it.
    if (headers.any { it is PushCoreHeader.InstallationId }) {
      return headers.toList()
    }

    notificationGatewayApi.getPushAttribute(
      request = GetAttributeRequest(
        attribute = PushCoreAttribute.InstallationId
      )
    ).onSuccess {
      // The same value also goes into the attributes, so getDefaultAttributes includes the
      // installation ID only after a successful header fetch.
      headers.add(PushCoreHeader.InstallationId(it.value.toString()))
      attributes.add(PushCoreAttributeWithValue(PushCoreAttribute.InstallationId, it.value))
    }

    return headers.toList()
  }

  override suspend fun getObjectId(): String {
    // A blank object ID counts as not yet fetched, so a failed or blank result is retried on the
    // next call and the empty initial value is returned in the meantime.
    if (objectId.isNotBlank()) {
      return objectId
    }

    notificationGatewayApi.getPushAttribute(
      request = GetAttributeRequest(
        attribute = PushCoreAttribute.ObjectId
      )
    ).onSuccess {
      objectId = it.value.toString()
    }

    return objectId
  }

  override suspend fun getDefaultAttributes(): List<PushCoreAttributeWithValue> {
    return attributes.toList()
  }
}
