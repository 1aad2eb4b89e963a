package ro.calmero.android.core.datastore

import android.content.Context
import java.io.File
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * Keeps one object of type [T] in the file [fileName] of the app's datastore folder; a corrupt file
 * is replaced by [defaultValue].
 */
class DataStoreProtoHelperImpl<T>(
    context: Context,
    fileName: String,
    serializer: Serializer<T>,
    defaultValue: T
) : DataStoreProtoHelper<T> {

    private val dataStore: DataStore<T> = DataStoreFactory.create(
        serializer = serializer,
        corruptionHandler = ReplaceFileCorruptionHandler { defaultValue },
        produceFile = { File(context.applicationContext.filesDir, "datastore/$fileName") }
    )

    override val data: Flow<T>
        get() = dataStore.data

    override suspend fun saveData(value: T) {
        dataStore.updateData { value }
    }

    override suspend fun getDataSync(): T = dataStore.data.first()
}
