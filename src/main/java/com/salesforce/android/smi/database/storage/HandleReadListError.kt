/*
 * Turns a throwable into an error result whose exception keeps the original message and cause; the
 * receiver collector is not used.
 */
package com.salesforce.android.smi.database.storage

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry

import kotlinx.coroutines.flow.FlowCollector

fun FlowCollector<Result.Success<List<ConversationEntry>>>.handleReadListError(throwable: Throwable) = Result.Error(Exception(throwable.message, throwable))
