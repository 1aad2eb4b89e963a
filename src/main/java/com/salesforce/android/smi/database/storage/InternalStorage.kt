/*
 * Provides the app's Storage on top of the Room databases reached through the given context. The
 * authorization and device registration stores are built once, when this object is built.
 * Conversation storage is built fresh for each call. Error callbacks go through the global
 * DatabaseSingleton, and clear empties the core database and, only when asked, the authorization
 * database.
 */
package com.salesforce.android.smi.database.storage

import android.content.Context
import com.salesforce.android.smi.database.AuthorizationStore
import com.salesforce.android.smi.database.ConversationEntryStore
import com.salesforce.android.smi.database.ConversationStorage
import com.salesforce.android.smi.database.ConversationStore
import com.salesforce.android.smi.database.DeviceRegistrationStore
import com.salesforce.android.smi.database.Storage
import com.salesforce.android.smi.database.room.AuthorizationDatabase
import com.salesforce.android.smi.database.room.CoreDatabase
import com.salesforce.android.smi.database.room.DatabaseSingleton
import com.salesforce.android.smi.network.data.model.Device

/**
 * The [Storage] built by [Storage.create], backed by the app's Room databases.
 */
internal class InternalStorage(private val context: Context) : Storage {

    override fun onError(block: (correlationId: String, throwable: Exception) -> Unit) {
        // Writes to a global field, so the last block registered replaces any earlier one for
        // every instance. Errors that arrive with a null throwable are dropped and never reach
        // block.
        DatabaseSingleton.onError = { correlationId, throwable -> throwable?.let { block(correlationId, it) } }
    }

    /**
     * Built eagerly, so constructing this class already reaches into the authorization storage.
     */
    override val authorizationStore: AuthorizationStore = InternalAuthorizationStore.create(context)

    override val deviceRegistrationStore: DeviceRegistrationStore =
        InternalDeviceRegistrationStore.create(context, Device.getInstance(context))

    /**
     * Each call creates new stores for the given organization and developer name. The entry store
     * is built from the conversation store, so that store has to exist first.
     */
    override fun conversationStorage(organizationId: String, developerName: String): ConversationStorage {
        val conversationStore = InternalConversationStore.create(context, organizationId, developerName)
        val conversationEntryStore = InternalConversationEntryStore.create(context, conversationStore)
        return object : ConversationStorage {
            override val conversationStore: ConversationStore = conversationStore
            override val conversationEntryStore: ConversationEntryStore = conversationEntryStore
        }
    }

    /**
     * The core database is always cleared. The authorization database is cleared only when
     * clearAuthorization is true, so by default the stored tokens survive.
     */
    override suspend fun clear(clearAuthorization: Boolean) {
        CoreDatabase.getInstance(context).clear()
        if (clearAuthorization) AuthorizationDatabase.getInstance(context).clear()
    }
}
