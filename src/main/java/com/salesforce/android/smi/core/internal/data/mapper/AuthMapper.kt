/*
 * Converts between the stored authorization token row and the domain Auth object.
 */
package com.salesforce.android.smi.core.internal.data.mapper

import com.salesforce.android.smi.database.room.model.DatabaseAuthorizationToken
import com.salesforce.android.smi.network.data.domain.auth.Auth

/**
 * Claims are rebuilt by parsing the stored raw JWT through Auth.parseJwt, not copied field by
 * field.
 */
internal fun mapToAuth(input: DatabaseAuthorizationToken): Auth {
    return Auth.parseJwt(
        jwt = input.jwt,
        refreshToken = input.refreshToken,
        lastEventId = input.lastEventId,
        isAuthenticated = input.isAuthenticated,
    )
}

/**
 * Null refreshToken and lastEventId are written as the defaults "" and "0".
 */
internal fun mapToDatabaseAuth(input: Auth): DatabaseAuthorizationToken {
    return DatabaseAuthorizationToken(
        jwt = input.rawJwt,
        refreshToken = input.refreshToken ?: "",
        lastEventId = input.lastEventId ?: "0",
        isAuthenticated = input.isAuthenticated,
    )
}
