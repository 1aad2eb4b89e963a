package com.salesforce.android.smi.ui.internal.common.domain

import com.salesforce.android.smi.core.events.CoreEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

/** Turns the connection events of the core client into the state of the network banner. */
internal object NetworkIndicatorManager {

    enum class NetworkIndicatorState {
        None,
        Connected,
        Disconnected,
    }

    /** The banner state for each connection event of [events]; other events are left out. */
    fun networkIndicatorState(events: Flow<CoreEvent>): Flow<NetworkIndicatorState> =
        events.filterIsInstance<CoreEvent.Connection>()
            .map { connection ->
                when (connection.event) {
                    com.salesforce.android.smi.network.internal.api.sse.ServerSentEvent.Connection.Open -> NetworkIndicatorState.Connected
                    com.salesforce.android.smi.network.internal.api.sse.ServerSentEvent.Connection.Closed -> NetworkIndicatorState.Disconnected
                    else -> NetworkIndicatorState.None
                }
            }
}
