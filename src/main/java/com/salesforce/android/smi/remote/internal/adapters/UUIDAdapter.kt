/*
 * Moshi adapter that stores UUID as its string form; UUID.fromString throws
 * IllegalArgumentException on invalid input.
 */
package com.salesforce.android.smi.remote.internal.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.UUID

class UUIDAdapter {
    @ToJson
    fun toJson(uuid: UUID): String = uuid.toString()

    @FromJson
    fun fromJson(uuid: String): UUID = UUID.fromString(uuid)
}
