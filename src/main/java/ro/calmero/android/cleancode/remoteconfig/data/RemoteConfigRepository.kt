/*
 * Implements the dirty flag by forwarding every read and write unchanged to the local data source
 * it was built with. It keeps a single shared instance for the whole process.
 */
package ro.calmero.android.cleancode.remoteconfig.data

class RemoteConfigRepository private constructor(
        private val localDataSource: RemoteConfigDataSource) : RemoteConfigDataSource {

    override var isLocalCacheDirty: Boolean
        get() = localDataSource.isLocalCacheDirty
        set(value) {
            localDataSource.isLocalCacheDirty = value
        }

    companion object {
        @Volatile
        private var INSTANCE: RemoteConfigDataSource? = null

        @JvmStatic
        fun getInstance(localDataSource: RemoteConfigDataSource) =
                INSTANCE ?: synchronized(this) {
                    INSTANCE ?: RemoteConfigRepository(localDataSource).also { INSTANCE = it }
                }
    }
}
