package com.salesforce.android.smi.remote.internal.dto.response

/**
 * ConversationsQueryResponse contains open and closed conversations
 */
internal class ConversationsQueryResponse(
  val numOpenConversationsFound: Int,
  val numClosedConversationsFound: Int,
  val conversations: List<InternalCoreConversation>
)
