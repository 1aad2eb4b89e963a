package ro.calmero.android.core.datastore

/**
 * Typed key-value store. The type of a key is that of the value saved or the default read with it
 * (Int, Long, Float, Double, Boolean, String).
 */
interface DataStoreHelper {

    suspend fun <T> saveData(key: String, value: T)

    suspend fun <T> getDataSync(key: String, defaultValue: T): T

    suspend fun clear()
}
