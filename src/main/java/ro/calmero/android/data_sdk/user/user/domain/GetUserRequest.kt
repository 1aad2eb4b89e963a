package ro.calmero.android.data_sdk.user.user.domain

import ro.calmero.android.data_sdk._common.TTL

/**
 * Request data to get user
 */
data class GetUserRequest(
    override val ttl: TTL = TTL.Infinite,
) : UserRequest(ttl)
