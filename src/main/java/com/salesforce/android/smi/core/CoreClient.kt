package com.salesforce.android.smi.core

import android.content.Context
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.core.events.CoreEvent
import com.salesforce.android.smi.core.internal.InternalCoreClient
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * The entry point of the messaging SDK for one deployment: its events, its remote configuration
 * and a [ConversationClient] per conversation.
 */
interface CoreClient {
    val configuration: Configuration

    /** What the service reports while the client is started. */
    val events: Flow<CoreEvent>

    /** Starts listening to the service, for as long as [scope] lives or until [stop]. */
    fun start(scope: CoroutineScope)

    fun stop()

    fun conversationClient(conversationId: UUID): ConversationClient

    /** Fetches the configuration of the deployment from the service. */
    suspend fun retrieveRemoteConfiguration(): Result<RemoteConfiguration>

    /** Whether [timestamp] lies within the business hours of the deployment. */
    suspend fun retrieveIsWithinBusinessHours(timestamp: Long): Result<Boolean>

    /** Registers the provider of the values of the hidden pre-chat fields. */
    fun registerHiddenPreChatValuesProvider(provider: PreChatValuesProvider)

    /** Builds the client of a configuration. */
    interface Factory {
        fun create(context: Context, configuration: Configuration): CoreClient
    }

    companion object {
        @get:JvmName("factoryInstance")
        val factory: Factory get() = InternalCoreClient.Factory

        @JvmStatic
        fun getFactory(): Factory = factory

        /** Hands the push token of the device to every client, for the service's notifications. */
        @JvmStatic
        suspend fun provideDeviceToken(context: Context, token: String) {
            InternalCoreClient.provideDeviceToken(context, token)
        }
    }
}
