/*
 * Connects push registration to the notification gateway. init stores the config and passes it to
 * the request helper. It then checks, on an IO coroutine, whether the gateway has an ObjectId. If
 * not, it migrates an existing Parse installation or runs fresh initialization.
 * updatePushAttribute reads the current value and sends the attribute together with the helper's
 * defaults only when the value differs.
 */
package ro.calmero.android.pushkit

import com.parse.ParseInstallation
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ro.calmero.android.data_sdk.notification.NotificationGatewayApi
import ro.calmero.android.data_sdk.notification.push.domain.GetAttributeRequest
import ro.calmero.android.data_sdk.notification.push.domain.PushCoreAttribute
import ro.calmero.android.data_sdk.notification.push.domain.PushCoreAttributeWithValue
import ro.calmero.android.data_sdk.notification.push.domain.UpdateAttributesRequest
import ro.calmero.android.pushkit.internal.PushKitInitializer
import ro.calmero.android.pushkit.internal.PushKitMigrater
import ro.calmero.android.pushkit.internal.RequestValuesHelper

@Singleton
class PushKitImpl @Inject internal constructor(
    @Named("AppScope") private val scope: CoroutineScope,
    private val notificationGatewayApi: NotificationGatewayApi,
    private val initializer: PushKitInitializer,
    private val migrater: PushKitMigrater,
    private val requestValuesHelper: RequestValuesHelper
) : PushKit {
    /**
     * Only init assigns this. checkIfMigrationFinishedSuccessfully reads it and is called only
     * after that assignment.
     */
    private lateinit var config: PushKitConfig

    override fun init(config: PushKitConfig) {
        this.config = config
        requestValuesHelper.init(config)

        scope.launch(Dispatchers.IO) {
            val objectId = notificationGatewayApi.getPushAttribute(
                GetAttributeRequest(PushCoreAttribute.ObjectId)
            ).getOrNull()
            val objectIdIsNullOrBlank = ParseInstallation.getCurrentInstallation()?.objectId.isNullOrBlank()

            // Not registered yet: migrate an existing Parse installation, otherwise start fresh
            when {
                // When the gateway already has an ObjectId, neither branch matches and nothing
                // runs. This branch covers a missing gateway ObjectId with a Parse installation
                // ObjectId that is present.
                objectId == null && !objectIdIsNullOrBlank -> {
                    migrater.migrate(config)
                    checkIfMigrationFinishedSuccessfully()
                }
                objectId == null && objectIdIsNullOrBlank -> {
                    initializer.init(config)
                }
            }
        }
    }

    override fun updatePushAttribute(attribute: PushCoreAttributeWithValue) {

        scope.launch(Dispatchers.IO) {
            val currentAttrWithValue = notificationGatewayApi.getPushAttribute(
                GetAttributeRequest(attribute.attribute)
            ).getOrNull()

            // Skips the write when the gateway already holds an equal value. A failed or empty
            // read yields null, so the update is still sent.
            if (currentAttrWithValue != null && currentAttrWithValue.value == attribute.value)
                return@launch

            // The new attribute is appended after the default attributes, so it comes last in the
            // list.
            notificationGatewayApi.updatePushAttributes(
                UpdateAttributesRequest(
                    objectId = requestValuesHelper.getObjectId(),
                    headers = requestValuesHelper.getRequestHeaders(),
                    attributes = requestValuesHelper.getDefaultAttributes() + attribute
                )
            )
        }

    }

    /**
     * Reads ObjectId again after migration. If it is still null or blank, the migration counts as
     * unsuccessful and fresh initialization runs with the stored config.
     */
    private suspend fun checkIfMigrationFinishedSuccessfully(){
        val objectId = notificationGatewayApi.getPushAttribute(
            GetAttributeRequest(PushCoreAttribute.ObjectId)
        ).getOrNull()?.value?.toString()

        if (objectId.isNullOrBlank())
            initializer.init(config)
    }
}
