/*
 * Hands out a single conversation UUID that is persisted in SharedPreferences under one key.
 * execute returns the saved id, or creates, saves and returns a new one. After invalidate, the
 * next call generates a fresh id.
 */
package ro.calmero.android.cleancode.account.util

import android.content.SharedPreferences

import java.util.UUID

import ro.calmero.android.cleancode._common.di.Injection

/**
 *
 * Task for providing a unique identifier for the chat conversation.
 * Ensures that a conversationId is stored and returned until [invalidate] is called.
 */
class ProvideChatConversationIdTask(
        private val sharedPreferences: SharedPreferences =
                Injection.provideSharedPreferences()) {

    fun execute(): UUID {
        return if (sharedPreferences.contains(SHARED_PREF_KEY_CONVERSATION_ID)) {
            // The random default is only a formality, because contains was checked first. A stored
            // value that is not a valid UUID makes fromString throw.
            UUID.fromString(sharedPreferences.getString(SHARED_PREF_KEY_CONVERSATION_ID, UUID.randomUUID().toString()))
        } else {
            val newConversationId = UUID.randomUUID()
            sharedPreferences
                    .edit()
                    .putString(SHARED_PREF_KEY_CONVERSATION_ID, newConversationId.toString())
                    .apply()

            // apply() writes to disk asynchronously, but the in-memory preferences update at once,
            // so the next execute returns this same id.
            newConversationId
        }
    }

    fun invalidate() {
        sharedPreferences
                .edit()
                .remove(SHARED_PREF_KEY_CONVERSATION_ID)
                .apply()
    }

    companion object {
        private const val SHARED_PREF_KEY_CONVERSATION_ID = "SHARED_PREF_KEY_CONVERSATION_ID"
    }
}
