/*
 * Deployment kinds, with Mobile as the only constant, read without a generated adapter.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class DeploymentType {
    Mobile
}
