/*
 * Agent settings, where progress indicators default to on when the field is absent.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AgentConfiguration(
    val useProgressIndicators: Boolean = true
)
