/*
 * Keeps the logged-in user in a proto DataStore and pairs it with a CacheGuard that tracks
 * freshness. setUser saves the entity and then refreshes the guard, while clear saves an empty
 * entity and invalidates the guard. getUser succeeds only when the guard is valid for the
 * request's ttl and the stored entity passes isValid; otherwise it returns InvalidCacheException
 * as a failure.
 */
package ro.calmero.android.data_sdk.user.user.local

import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import ro.calmero.android.core.datastore.DataStoreProtoHelper
import ro.calmero.android.data_sdk._common.CacheGuard
import ro.calmero.android.data_sdk._common.InvalidCacheException
import ro.calmero.android.data_sdk.user.user.domain.UpdateUserRequest
import ro.calmero.android.data_sdk.user.user.domain.UserRequest
import ro.calmero.android.data_sdk.user.user.domain.toLocalEntity
import ro.calmero.android.data_sdk.user.user.local.data.UserLocalEntity
import ro.calmero.android.data_sdk.user.user.local.data.isValid

@Singleton
internal class UserLocalDSImpl(
    private val dataStore: DataStoreProtoHelper<UserLocalEntity>,
    private val cacheGuard: CacheGuard
) : UserLocalDS {

    companion object {
        const val DATA_STORE_PROTO_FILE_NAME = "DATA_STORE_PROTO_FILE_NAME_USER_LOCAL_ENTITY.pb"
        const val CACHE_KEY = "UserLocalDSImpl_CACHE_KEY"
    }

    /**
     * Emits the stored value as it changes, with no ttl check, so after clear it emits the empty
     * default entity.
     */
    override val currentLoggedInUser: Flow<UserLocalEntity>
        get() = dataStore.data

    override suspend fun setUser(request: UserRequest) {
        // Only UpdateUserRequest is accepted; any other UserRequest subtype throws
        // ClassCastException here.
        val updatedRequest = request as UpdateUserRequest
        val entity = updatedRequest.updatedUser.toLocalEntity()
        dataStore.saveData(entity)
        // Runs only after the save returns, so a save that throws leaves the guard unrefreshed.
        cacheGuard.refresh()
    }

    override suspend fun getUser(request: UserRequest): Result<UserLocalEntity> {
        return if (cacheGuard.isValid(request.ttl).not())
            Result.failure(InvalidCacheException())
        else {
            val entity = dataStore.getDataSync()
            if (entity.isValid()) {
                Result.success(entity)
            } else {
                Result.failure(InvalidCacheException())
            }
        }
    }

    override suspend fun clear() {
        dataStore.saveData(UserLocalEntity())
        cacheGuard.invalidate()
    }

}
