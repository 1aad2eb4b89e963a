/*
 * Root of every push request; each one inherits TTL.Infinite from DataRequest.
 */
package ro.calmero.android.data_sdk.notification.push.domain

import ro.calmero.android.data_sdk._common.DataRequest
import ro.calmero.android.data_sdk._common.TTL

sealed class PushRequest : DataRequest(ttl = TTL.Infinite)
