/*
 * Extension properties that read pre-chat and terms-and-conditions state from a Conversation,
 * treating a missing field list or settings object as false.
 */
package com.salesforce.android.smi.ui.internal.common.domain.extensions

import com.salesforce.android.smi.network.data.domain.conversation.Conversation

internal val Conversation.hasVisiblePreChat: Boolean
    get() = preChatFields?.any { field -> !field.isHidden } ?: false

/**
 * This is true once any single pre-chat field has non-empty user input, even if other fields are
 * still blank.
 */
internal val Conversation.hasCompletedFields: Boolean
    get() = preChatFields?.any { field -> field.userInput.isNotEmpty() } ?: false

internal fun Conversation.isTermsAndConditionsEnabled(): Boolean {
    return termsAndConditions?.isTermsAndConditionsEnabled ?: false
}
