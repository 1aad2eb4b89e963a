/*
 * Serves user data by reading from the local source first. It reaches the remote source only when
 * the local read fails, and maps both results to the domain User. Updates and cleanup touch only
 * local storage.
 */
package ro.calmero.android.data_sdk.user.user

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ro.calmero.android.data_sdk.user.user.domain.UpdateUserRequest
import ro.calmero.android.data_sdk.user.user.domain.User
import ro.calmero.android.data_sdk.user.user.domain.UserRequest
import ro.calmero.android.data_sdk.user.user.domain.toDomain
import ro.calmero.android.data_sdk.user.user.local.UserLocalDS
import ro.calmero.android.data_sdk.user.user.remote.UserRemoteDS

@Singleton
class UserRepositoryImpl @Inject constructor(
	private val localDS: UserLocalDS,
	private val remoteDS: UserRemoteDS,
) : UserRepository {


	override suspend fun cleanup() = localDS.clear()

	override fun getCurrentLoggedInUser(): Flow<User> =
		localDS.currentLoggedInUser.map { it.toDomain() }

	// Falls back to the remote source when the local user is unavailable and caches what it returns.
	override suspend fun getUser(request: UserRequest): Result<User> =
		localDS.getUser(request)
			.map { it.toDomain() }
			.recoverCatching {
				// Exceptions thrown here, including from getOrThrow, become a failed Result. The
				// user is cached only after a successful remote fetch.
				remoteDS.getUser(request)
					.map { it.data!!.toDomain() }
					.getOrThrow()
					.also { localDS.setUser(UpdateUserRequest(it)) }
			}

	override suspend fun updateUser(request: UserRequest) = localDS.setUser(request)


}
