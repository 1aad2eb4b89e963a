/*
 * Declares three mutually exclusive states, None, Message and Typing, for internal use.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

internal enum class NotificationBadgeState { None, Message, Typing }
