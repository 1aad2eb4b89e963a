/*
 * Fallback message settings, read from the JSON names isFallbackMessageEnabled and
 * fallbackMessageContent. When those fields are absent, the fallback is disabled and has no
 * content.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FallbackMessageConfiguration(
    @Json(name = "isFallbackMessageEnabled")
    val isEnabled: Boolean = false,
    @Json(name = "fallbackMessageContent")
    val content: String? = null
)
