package ro.calmero.android.core.datastore

import kotlinx.coroutines.flow.Flow

/**
 * A store that holds one object of type [T].
 */
interface DataStoreProtoHelper<T> {

    val data: Flow<T>

    suspend fun saveData(value: T)

    suspend fun getDataSync(): T
}
