/*
 * Stores composable lambdas that draw ParticipantAvatar for fixed names under the agent, end-user
 * and chatbot roles, plus one for ParticipantMoreAvatar with its defaults.
 */
package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.runtime.Composable
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import com.salesforce.android.smi.ui.internal.theme.SMIDimens

internal val agentLambda: @Composable () -> Unit = {
    ParticipantAvatar(
        name = "Agent",
        role = ParticipantRoleType.Agent,
    )
}

internal val testAgentLambda: @Composable () -> Unit = {
    ParticipantAvatar(
        name = "Test Agent",
        role = ParticipantRoleType.Agent,
    )
}

/**
 * Only this lambda passes a size, SMIDimens.Icon.dp20; every other avatar here uses
 * ParticipantAvatar's default size.
 */
internal val smallAgentLambda: @Composable () -> Unit = {
    ParticipantAvatar(
        name = "Dana Reed",
        role = ParticipantRoleType.Agent,
        size = SMIDimens.Icon.dp20,
    )
}

internal val youLambda: @Composable () -> Unit = {
    ParticipantAvatar(
        name = "You",
        role = ParticipantRoleType.EndUser,
    )
}

/**
 * Uses the same name as testAgentLambda, so the two differ only in role, Chatbot versus Agent.
 */
internal val chatbotLambda: @Composable () -> Unit = {
    ParticipantAvatar(
        name = "Test Agent",
        role = ParticipantRoleType.Chatbot,
    )
}

internal val moreAvatarLambda: @Composable () -> Unit = {
    ParticipantMoreAvatar()
}
