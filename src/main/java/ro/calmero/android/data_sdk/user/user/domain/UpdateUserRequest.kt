package ro.calmero.android.data_sdk.user.user.domain

/**
 * Request data to save user
 *
 * @param updatedUser User data to be updated
 */
data class UpdateUserRequest(
    val updatedUser: User,
) : UserRequest()
