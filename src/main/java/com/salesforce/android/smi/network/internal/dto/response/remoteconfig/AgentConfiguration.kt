package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

/**
 * Progress indicators stay on unless the remote config turns them off.
 */
data class AgentConfiguration(
    val useProgressIndicators: Boolean = true
)
