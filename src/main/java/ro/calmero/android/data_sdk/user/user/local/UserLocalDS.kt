/*
 * Declares the local store for the logged-in user: a live stream, plus suspend calls to write,
 * read with an expiry check, and clear.
 */
package ro.calmero.android.data_sdk.user.user.local

import kotlinx.coroutines.flow.Flow
import ro.calmero.android.data_sdk.user.user.domain.UserRequest
import ro.calmero.android.data_sdk.user.user.local.data.UserLocalEntity

interface UserLocalDS {
    val currentLoggedInUser: Flow<UserLocalEntity>
    suspend fun setUser(request: UserRequest)
    suspend fun getUser(request: UserRequest): Result<UserLocalEntity>
    suspend fun clear()
}
