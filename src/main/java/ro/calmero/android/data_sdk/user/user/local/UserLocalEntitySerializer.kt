/*
 * Converts UserLocalEntity to and from JSON text for DataStore, using one lazily created Gson
 * instance.
 */
package ro.calmero.android.data_sdk.user.user.local

import androidx.datastore.core.Serializer
import com.google.gson.Gson
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ro.calmero.android.data_sdk.user.user.local.data.UserLocalEntity

object UserLocalEntitySerializer : Serializer<UserLocalEntity> {

    /**
     * DataStore returns this when nothing has been written yet.
     */
    override val defaultValue: UserLocalEntity = UserLocalEntity()

    override suspend fun readFrom(input: InputStream): UserLocalEntity {
        // Reads the whole stream and decodes it as UTF-8 before Gson parses it.
        return gson.fromJson(input.readBytes().decodeToString(), UserLocalEntity::class.java)

    }

    override suspend fun writeTo(t: UserLocalEntity, output: OutputStream) {
        // Writes on the IO dispatcher; toByteArray encodes UTF-8, matching readFrom.
        withContext(Dispatchers.IO) {
            output.write(gson.toJson(t).toByteArray())
        }
    }

    private val gson: Gson by lazy { Gson() }
}
