package ro.calmero.android.data_sdk.user.user.domain

import ro.calmero.android.data_sdk._common.DataRequest
import ro.calmero.android.data_sdk._common.TTL

/**
 * Base request data for [User] objects
 */
sealed class UserRequest(
    ttl: TTL = TTL.Infinite,
) : DataRequest(ttl)
