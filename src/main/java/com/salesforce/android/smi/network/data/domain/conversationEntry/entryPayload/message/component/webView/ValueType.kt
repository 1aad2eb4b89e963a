/*
 * Kinds of survey parameter value, carried in SurveyParameterValue.valueType.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.webView

enum class ValueType {
  TextValue,

  Unknown
}
