/*
 * Sealed base for inbox requests, each defaulting to an infinite TTL.
 */
package ro.calmero.android.data_sdk.notification.inbox.domain

import ro.calmero.android.data_sdk._common.DataRequest
import ro.calmero.android.data_sdk._common.TTL

sealed class InboxRequest(ttl: TTL = TTL.Infinite) :
    DataRequest(ttl)
