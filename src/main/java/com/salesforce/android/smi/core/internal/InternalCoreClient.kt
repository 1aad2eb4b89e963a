package com.salesforce.android.smi.core.internal

import android.content.Context
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.core.Configuration
import com.salesforce.android.smi.core.ConversationClient
import com.salesforce.android.smi.core.CoreClient
import com.salesforce.android.smi.core.PreChatValuesProvider
import com.salesforce.android.smi.core.events.CoreEvent
import com.salesforce.android.smi.core.internal.adapters.ServiceUrlAdapter
import com.salesforce.android.smi.network.internal.api.config.RemoteConfigApi
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import com.squareup.moshi.Moshi
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The [CoreClient] of one configuration. Remote configuration and business hours are fetched from
 * the service the configuration names; a failed call comes back as [Result.Error].
 */
internal class InternalCoreClient private constructor(
    private val context: Context,
    override val configuration: Configuration,
) : CoreClient {

    private val _events = MutableSharedFlow<CoreEvent>(extraBufferCapacity = EVENT_BUFFER)
    override val events: Flow<CoreEvent> = _events.asSharedFlow()

    private val conversationClients = ConcurrentHashMap<UUID, ConversationClient>()

    @Volatile
    private var job: Job? = null

    /** The provider of the hidden pre-chat values; read when pre-chat values are submitted. */
    @Volatile
    var hiddenPreChatValuesProvider: PreChatValuesProvider? = null
        private set

    private val remoteConfigApi: RemoteConfigApi by lazy {
        Retrofit.Builder()
            .baseUrl(configuration.serviceAPI.toString().let { if (it.endsWith("/")) it else "$it/" })
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(ServiceUrlAdapter()).build()))
            .build()
            .create(RemoteConfigApi::class.java)
    }

    override fun start(scope: CoroutineScope) {
        if (job?.isActive == true) return
        job = scope.launch {
            logger.log(Level.INFO, "Started ${configuration.developerName}")
        }
    }

    override fun stop() {
        job?.cancel()
        job = null
    }

    override fun conversationClient(conversationId: UUID): ConversationClient =
        conversationClients.getOrPut(conversationId) { InternalConversationClient(this, conversationId) }

    override suspend fun retrieveRemoteConfiguration(): Result<RemoteConfiguration> = try {
        val response = remoteConfigApi.getRemoteConfiguration(
            esConfigName = configuration.developerName,
            orgId = configuration.organizationId,
            language = Locale.getDefault().toLanguageTag(),
        )
        Result.Success(response.embeddedServiceConfig)
    } catch (e: Exception) {
        logger.log(Level.WARNING, "Remote configuration not retrieved: ${e.message}")
        _events.tryEmit(CoreEvent.Error("Remote configuration not retrieved", e))
        Result.Error(e)
    }

    override suspend fun retrieveIsWithinBusinessHours(timestamp: Long): Result<Boolean> = try {
        val response = remoteConfigApi.getBusinessHours(
            orgId = configuration.organizationId,
            esConfigName = configuration.developerName,
        )
        Result.Success(response.businessHoursInfo.isWithinBusinessHours(timestamp))
    } catch (e: Exception) {
        logger.log(Level.WARNING, "Business hours not retrieved: ${e.message}")
        Result.Error(e)
    }

    override fun registerHiddenPreChatValuesProvider(provider: PreChatValuesProvider) {
        hiddenPreChatValuesProvider = provider
    }

    /** Builds one client per configuration, kept while the configuration stays the same. */
    object Factory : CoreClient.Factory {
        private val clients = ConcurrentHashMap<Configuration, CoreClient>()

        override fun create(context: Context, configuration: Configuration): CoreClient =
            clients.getOrPut(configuration) { InternalCoreClient(context.applicationContext ?: context, configuration) }
    }

    companion object {
        private val logger = Logger.getLogger(InternalCoreClient::class.java.name)
        private const val EVENT_BUFFER = 64
        private const val PREFERENCES = "smi_core"
        private const val KEY_DEVICE_TOKEN = "device_token"

        /** Keeps the push token of the device, for registering it with the service. */
        fun provideDeviceToken(context: Context, token: String) {
            context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
                .edit()
                .putString(KEY_DEVICE_TOKEN, token)
                .apply()
        }
    }
}
