/*
 * Stores typed values in a preferences DataStore and picks each key's type from the runtime type
 * of the value or default passed in. Nulls take separate paths because they carry no type.
 */
package ro.calmero.android.core.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first

class DataStoreHelperImpl(
    private val dataStore: DataStore<Preferences>
) : DataStoreHelper {

    override suspend fun <T> saveData(key: String, value: T) {
        dataStore.edit { preferences ->
            if (value == null) {
                // A null value removes every key with this name, of whatever type, since no key
                // type can be derived from null.
                preferences.asMap().keys.filter { it.name == key }.forEach { preferences.remove(it) }
            } else {
                preferences[keyFor(key, value)] = value
            }
        }
    }

    override suspend fun <T> getDataSync(key: String, defaultValue: T): T {
        // With a null default the key type is unknown, so the first stored entry with this name is
        // returned as it is, or null when none exists.
        if (defaultValue == null) {
            @Suppress("UNCHECKED_CAST")
            return dataStore.data.first().asMap().entries.firstOrNull { it.key.name == key }?.value as T
        }
        // Example: getDataSync("count", 0) reads an Int key named count and gives 0 when it is
        // absent.
        return dataStore.data.first()[keyFor(key, defaultValue)] ?: defaultValue
    }

    override suspend fun clear() {
        dataStore.edit { it.clear() }
    }

    /**
     * Any type outside the six supported ones, such as a List, throws IllegalArgumentException.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> keyFor(key: String, value: T): Preferences.Key<T> = when (value) {
        is Int -> intPreferencesKey(key)
        is Long -> longPreferencesKey(key)
        is Float -> floatPreferencesKey(key)
        is Double -> doublePreferencesKey(key)
        is Boolean -> booleanPreferencesKey(key)
        is String -> stringPreferencesKey(key)
        else -> throw IllegalArgumentException("Unsupported type ${value!!::class.java.name} for key $key")
    } as Preferences.Key<T>
}
