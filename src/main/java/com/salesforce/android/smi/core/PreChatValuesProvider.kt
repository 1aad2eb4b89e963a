/*
 * Suspending hook that takes pre-chat fields and returns a field list.
 */
package com.salesforce.android.smi.core

import com.salesforce.android.smi.network.data.domain.prechat.PreChatField

interface PreChatValuesProvider {
  suspend fun setValues(input: List<PreChatField>): List<PreChatField>
}
