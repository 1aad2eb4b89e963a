package com.salesforce.android.smi.database

import android.content.Context
import com.salesforce.android.smi.database.room.CoreDatabase
import com.salesforce.android.smi.database.storage.InternalStorage
import java.util.UUID

/**
 * The Android data entry-point for managing reading and writing
 * session-based data to a [Storage] implementation.
 *
 * This interface provides access to utility functions such as access
 * to [Auth.Scoped] data, device registration, reading
 * and writing messaging data to a cache OR DB.
 *
 * @see [Storage.Companion.create] for building a new instance.
 */
interface Storage {

    /**
     * Handle callbacks of constraint Exceptions during the database actions
     */
    fun onError(block: (correlationId: String, throwable: Exception) -> Unit)

    /**
     * Access to the Authorization DB layer to save and retrieve [Auth] data.
     */
    val authorizationStore: AuthorizationStore

    /**
     * Access to the DeviceRegistration DB layer to save and retrieve [DeviceRegistration] data
     */
    val deviceRegistrationStore: DeviceRegistrationStore

    /**
     * Access to the Conversation DB using the unique [organizationId] & [developerName].
     */
    fun conversationStorage(
        organizationId: String,
        developerName: String,
    ): ConversationStorage

    /**
     * Deletes all session-based data, such as an open messaging [Conversation]
     * The data includes:
     *
     *  - [Conversation]
     *  - [ConversationEntry]
     *  - [Participant]
     *  - [Auth]
     *
     *  NOTE: [DeviceRegistration] data is not deleted using this function.
     *
     *  @param clearAuthorization Boolean flag that defines whether or not
     *  to clear the [Auth] data.
     */
    suspend fun clear(clearAuthorization: Boolean)

    /**
     * Companion object to create new [Storage] instances.
     */
    companion object {
        /**
         * Construct a new [Storage] object with the given Android [context].
         */
        fun create(context: Context): Storage {
            // Every call builds a new InternalStorage from the given context; callers that need
            // shared state should keep and reuse one instance.
            return InternalStorage(context)
        }

        /**
         * Clear messaging session-based data by [conversationId].
         * This method will clear:
         *  - [Conversation]
         *  - [ConversationEntry]
         *  - [Participant]
         *
         *  NOTE: [Auth] and [DeviceRegistration] data are not deleted using this function.
         *
         *  @return Number of rows deleted from Conversations table
         */
        @Deprecated("Use the conversationStorage instead", ReplaceWith("conversationStore.delete()"))
        suspend fun deleteConversation(
            context: Context,
            conversationId: UUID,
        ): Int {
            // Goes straight to the conversation DAO of the shared CoreDatabase instance, so it
            // removes rows outside any ConversationStorage scope, and it returns the count of rows
            // deleted from the Conversations table (0 when the id is absent).
            return CoreDatabase.getInstance(context).conversationDao().delete(conversationId)
        }
    }
}
