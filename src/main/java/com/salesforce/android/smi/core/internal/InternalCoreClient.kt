/*
 * Runs the messaging core for one deployment configuration: it keeps a server-sent event stream
 * open, stores what each conversation entry changes, and republishes the results as CoreEvent
 * values on a shared flow. Storage, the messaging service and the remote configuration service are
 * created lazily on first use and then shared by the stream loop, device registration and the
 * conversation clients. The Factory caches one client per configuration, and provideDeviceToken
 * reaches all of them through that cache. start has to run before any stream events are stored;
 * stop cancels the loop, and start can run it again later.
 */
package com.salesforce.android.smi.core.internal

import android.content.Context
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.core.Configuration
import com.salesforce.android.smi.core.ConversationClient
import com.salesforce.android.smi.core.CoreClient
import com.salesforce.android.smi.core.PreChatValuesProvider
import com.salesforce.android.smi.core.events.CoreEvent
import com.salesforce.android.smi.database.ConversationStorage
import com.salesforce.android.smi.database.Storage
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.model.Device
import com.salesforce.android.smi.network.internal.api.config.RemoteConfigService
import com.salesforce.android.smi.network.internal.api.rest.MessagingService
import com.salesforce.android.smi.network.internal.api.sse.ServerSentEvent
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import java.net.URL
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The [CoreClient] of one configuration. Remote configuration and business hours are fetched from
 * the service the configuration names; a failed call comes back as [Result.Error]. While started,
 * the entries that the service sends on its stream are saved in the conversation storage.
 */
internal class InternalCoreClient private constructor(
    private val context: Context,
    override val configuration: Configuration,
) : CoreClient {

    /**
     * No replay, so a collector only sees events emitted after it subscribes. tryEmit never
     * suspends; once 64 events are waiting for a slow collector it returns false, and that event
     * is not delivered because every caller ignores the result.
     */
    private val _events = MutableSharedFlow<CoreEvent>(extraBufferCapacity = EVENT_BUFFER)
    /**
     * Read-only view, so only this class can emit.
     */
    override val events: Flow<CoreEvent> = _events.asSharedFlow()

    /**
     * One client per conversation id, created the first time conversationClient asks for it and
     * kept after stop.
     */
    private val conversationClients = ConcurrentHashMap<UUID, ConversationClient>()

    /**
     * Volatile because start and stop may run on different threads; it holds the running stream
     * loop, or null.
     */
    @Volatile
    private var job: Job? = null

    /** The provider of the hidden pre-chat values; read when pre-chat values are submitted. */
    @Volatile
    var hiddenPreChatValuesProvider: PreChatValuesProvider? = null
        private set

    /**
     * Adds a trailing slash when it is missing, so a path ending in "v1" becomes "v1/" and one
     * already ending in "v1/" is kept as is.
     */
    private val baseUrl = URL(configuration.serviceAPI.toString().let { if (it.endsWith("/")) it else "$it/" })

    /**
     * Created on first use, so building a client makes no network objects.
     */
    private val remoteConfigService: RemoteConfigService by lazy { RemoteConfigService.create(baseUrl) }

    /**
     * Created on first use from the stored context, which the Factory sets to the application
     * context when there is one.
     */
    private val storage: Storage by lazy { Storage.create(context) }

    /** The stores of this deployment's conversations and their entries. */
    val conversationStorage: ConversationStorage by lazy {
        // Scoped by organization id and developer name, so two deployments never share
        // conversations.
        storage.conversationStorage(configuration.organizationId, configuration.developerName)
    }

    val messagingService: MessagingService by lazy {
        // The service gets the shared authorization store and the device id along with the
        // configuration.
        MessagingService(configuration, storage.authorizationStore, Device.getInstance(context).deviceId)
    }

    override fun start(scope: CoroutineScope) {
        // A second start while the loop runs does nothing. After stop, or once the job has
        // finished, a new loop is launched.
        if (job?.isActive == true) return
        job = scope.launch {
            logger.log(Level.INFO, "Started ${configuration.developerName}")
            // Device registration runs once per start, before the first stream is opened.
            registerDevice()
            // The service closes the stream now and then; it is opened again while started.
            while (isActive) {
                try {
                    // collect suspends until the stream ends. A normal end drops through to the
                    // delay and the stream is reopened.
                    messagingService.events().collect { onEvent(it) }
                } catch (e: Exception) {
                    // When stop cancels the job during collect, the CancellationException is
                    // caught here as well, so Closed is emitted; the delay below then throws the
                    // cancellation and the loop ends.
                    logger.log(Level.WARNING, "Stream failed: ${e.message}")
                    _events.tryEmit(CoreEvent.Connection(ServerSentEvent.Connection.Closed))
                }
                // Waits 1000 ms before reopening, after a failure and after a normal close alike.
                delay(RECONNECT_DELAY)
            }
        }
    }

    /**
     * Sends entries to onEntry and turns connection and error events straight into CoreEvents;
     * unknown events are only logged.
     */
    private suspend fun onEvent(event: ServerSentEvent) {
        when (event) {
            is ServerSentEvent.Connection -> _events.tryEmit(CoreEvent.Connection(event))
            is ServerSentEvent.ConversationEntryEvent -> onEntry(event.conversationEntry)
            is ServerSentEvent.Error -> _events.tryEmit(CoreEvent.Error(event.message))
            is ServerSentEvent.UnknownEvent -> logger.log(Level.INFO, "Unknown event: ${event.type}")
        }
    }

    /** Saves what the entry changes, acknowledges the delivery of others' messages and reports it. */
    private suspend fun onEntry(entry: ConversationEntry) {
        // When the event is reported, the storage writes below have already finished, so
        // collectors that read storage see the change.
        val entryStore = conversationStorage.conversationEntryStore
        when (val payload = entry.payload) {
            is EntryPayload.MessagePayload -> {
                entryStore.save(entry, false)
                // Only entries whose sender is not local are acknowledged, with read set to false,
                // so the device's own messages are never acknowledged back.
                if (!entry.sender.isLocal) messagingService.acknowledge(entry.conversationId, entry.identifier, read = false)
            }
            is EntryPayload.AcknowledgeDeliveryPayload ->
                entryStore.updateStatus(payload.acknowledgedConversationEntryIdentifier, ConversationEntryStatus.Delivered)
            is EntryPayload.AcknowledgeReadPayload ->
                entryStore.updateStatus(payload.acknowledgedConversationEntryIdentifier, ConversationEntryStatus.Read)
            is EntryPayload.CloseConversationPayload ->
                conversationStorage.conversationStore.updateEndedAt(entry.conversationId)
            else -> Unit
        }
        // Typing started and stopped entries are reported as TypingIndicator. Every other entry,
        // stored or not, is reported as Entry.
        val event = when (entry.entryType) {
            ConversationEntryType.TypingStartedIndicator,
            ConversationEntryType.TypingStoppedIndicator ->
                CoreEvent.ConversationEvent.TypingIndicator(entry)
            else -> CoreEvent.ConversationEvent.Entry(entry)
        }
        _events.tryEmit(event)
    }

    /** Registers the device's push token with the service, unless the service has it already. */
    suspend fun registerDevice() {
        // Failures are logged, not thrown, so start still opens the stream, and the token stays
        // unregistered for the next attempt.
        try {
            val store = storage.deviceRegistrationStore
            // A missing or empty token returns before any network call.
            val token = store.readUnregistered()?.takeIf { it.isNotEmpty() } ?: return
            messagingService.registerDevice(token)
            // The token is marked registered only after the service call has returned without
            // throwing.
            store.updateStatusRegistered()
        } catch (e: Exception) {
            logger.log(Level.WARNING, "Device not registered: ${e.message}")
        }
    }

    override fun stop() {
        // Setting job to null lets the next start launch a fresh loop; cached conversation clients
        // are kept.
        job?.cancel()
        job = null
    }

    /**
     * getOrPut on a ConcurrentMap may build a client that is then thrown away in a race, but every
     * caller gets the one that is stored.
     */
    override fun conversationClient(conversationId: UUID): ConversationClient =
        conversationClients.getOrPut(conversationId) { InternalConversationClient(this, conversationId) }

    override suspend fun retrieveRemoteConfiguration(): Result<RemoteConfiguration> = try {
        // The language sent is the default locale's BCP 47 tag, for example "en-US".
        val response = remoteConfigService.api.getRemoteConfiguration(
            esConfigName = configuration.developerName,
            orgId = configuration.organizationId,
            language = Locale.getDefault().toLanguageTag(),
        )
        Result.Success(response.embeddedServiceConfig)
    } catch (e: Exception) {
        logger.log(Level.WARNING, "Remote configuration not retrieved: ${e.message}")
        // Unlike business hours, a failure here is also reported on events.
        _events.tryEmit(CoreEvent.Error("Remote configuration not retrieved", e))
        Result.Error(e)
    }

    override suspend fun retrieveIsWithinBusinessHours(timestamp: Long): Result<Boolean> = try {
        val response = remoteConfigService.api.getBusinessHours(
            orgId = configuration.organizationId,
            esConfigName = configuration.developerName,
        )
        // The service response decides whether the given timestamp falls within business hours; a
        // failure only yields Result.Error.
        Result.Success(response.businessHoursInfo.isWithinBusinessHours(timestamp))
    } catch (e: Exception) {
        logger.log(Level.WARNING, "Business hours not retrieved: ${e.message}")
        Result.Error(e)
    }

    override fun registerHiddenPreChatValuesProvider(provider: PreChatValuesProvider) {
        // Replaces any provider registered earlier.
        hiddenPreChatValuesProvider = provider
    }

    /** Builds one client per configuration, kept while the configuration stays the same. */
    object Factory : CoreClient.Factory {
        /**
         * Keyed by configuration equality, so a configuration equal to an earlier one gets the
         * earlier client, which also keeps the earlier context.
         */
        internal val clients = ConcurrentHashMap<Configuration, CoreClient>()

        override fun create(context: Context, configuration: Configuration): CoreClient =
            clients.getOrPut(configuration) { InternalCoreClient(context.applicationContext ?: context, configuration) }
    }

    companion object {
        private val logger = Logger.getLogger(InternalCoreClient::class.java.name)
        /**
         * Extra buffer slots on the event flow beyond those in use by collectors.
         */
        private const val EVENT_BUFFER = 64
        /**
         * Milliseconds between stream reopen attempts.
         */
        private const val RECONNECT_DELAY = 1000L

        /**
         * Keeps the push token of the device as unregistered and registers it through each client;
         * a client started later registers it when it starts.
         */
        suspend fun provideDeviceToken(context: Context, token: String) {
            // The token is saved first, so a client that fails to register, or starts later, still
            // finds it through readUnregistered.
            Storage.create(context.applicationContext ?: context).deviceRegistrationStore.saveUnregistered(token)
            // Clients are registered one after another on the caller's coroutine; each one reads
            // the token back from the shared store itself.
            Factory.clients.values.forEach { (it as InternalCoreClient).registerDevice() }
        }
    }
}
