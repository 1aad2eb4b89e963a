/*
 * Pairs each remote-configuration result from the given flow with a locally held pre-chat status,
 * so collectors see both as one RemoteConfigurationState. Setting the status re-emits the pair
 * with the latest configuration result.
 */
package com.salesforce.android.smi.ui.internal.common.domain

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

/**
 * A helper class to make managing pre-chat submission easier.
 */
internal class PreChatSubmissionManager(
    remoteConfiguration: Flow<Result<RemoteConfiguration>>,
) {

    data class RemoteConfigurationState(
        val result: Result<RemoteConfiguration>,
        val status: RemoteConfigurationStatus
    )

    enum class RemoteConfigurationStatus {
        Unsubmitted,
        FilledOut,
        Submitting,
        Submitted,
    }

    private val _remoteConfigurationState = MutableStateFlow(RemoteConfigurationStatus.Unsubmitted)

    /**
     * Nothing is emitted until the upstream flow produces its first result, because combine waits
     * for both sources. The status side starts at Unsubmitted, and setting a status equal to the
     * current one does not re-emit.
     */
    val remoteConfiguration = combine(remoteConfiguration, _remoteConfigurationState) { result, status ->
        RemoteConfigurationState(result = result, status = status)
    }

    fun updateRemoteConfigurationStatus(state: RemoteConfigurationStatus) {
        _remoteConfigurationState.value = state
    }
}
