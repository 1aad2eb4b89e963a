package com.salesforce.android.smi.ui.internal.common.domain.extensions

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.api.data
import com.salesforce.android.smi.core.CoreClient
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import com.salesforce.android.smi.ui.internal.common.domain.NetworkIndicatorManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/** The remote configuration, fetched once when collected. */
internal fun CoreClient.getRemoteConfiguration(): Flow<Result<RemoteConfiguration>> =
    flow { emit(retrieveRemoteConfiguration()) }

/** The state of the network banner while [scope] lives. */
@Suppress("UNUSED_PARAMETER")
internal fun CoreClient.networkIndicatorState(scope: CoroutineScope): Flow<NetworkIndicatorManager.NetworkIndicatorState?> =
    NetworkIndicatorManager.networkIndicatorState(events)

/** Whether [timestamp] lies within business hours; an unknown answer counts as within them. */
internal fun CoreClient.isWithinBusinessHours(timestamp: Long): Flow<Boolean?> =
    flow { emit(retrieveIsWithinBusinessHours(timestamp).data ?: true) }

/** A state flow that starts at [initialValue] and then takes every value of this flow, in [scope]. */
internal fun <T> Flow<T>.mutableStateIn(scope: CoroutineScope, initialValue: T): MutableStateFlow<T> {
    val state = MutableStateFlow(initialValue)
    scope.launch { collect { state.value = it } }
    return state
}
