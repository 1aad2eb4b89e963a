/*
 * Declares user operations: clearing stored data, updating, looking up by request, and a stream of
 * the logged-in user.
 */
package ro.calmero.android.data_sdk.user.user

import kotlinx.coroutines.flow.Flow
import ro.calmero.android.data_sdk.user.user.domain.User
import ro.calmero.android.data_sdk.user.user.domain.UserRequest

interface UserRepository {
	suspend fun cleanup()
	suspend fun updateUser(request: UserRequest)
	suspend fun getUser(request: UserRequest): Result<User>

	fun getCurrentLoggedInUser(): Flow<User>
}
