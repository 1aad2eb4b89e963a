/*
 * Two states a typing indicator event reports, derived from the entry type when not given.
 */
package com.salesforce.android.smi.core.events

enum class TypingIndicatorStatus {
    Stopped,
    Started
}
