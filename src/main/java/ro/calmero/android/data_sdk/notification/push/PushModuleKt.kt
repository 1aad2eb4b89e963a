/*
 * Declares the Context extension that yields one preferences DataStore, backed by a file named
 * push_preferences, for the whole process. If that file is corrupt, it is replaced with empty
 * preferences, so reads see no stored values instead of failing.
 */
@file:JvmName("PushModuleKt")

package ro.calmero.android.data_sdk.notification.push

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

val Context.pushDataStore: DataStore<Preferences> by preferencesDataStore(
    name = PUSH_DATASTORE_NAME,
    corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
)

private const val PUSH_DATASTORE_NAME = "push_preferences"
