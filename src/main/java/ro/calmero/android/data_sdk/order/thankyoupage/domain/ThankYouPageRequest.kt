/*
 * Sealed base for thank-you page requests, defaulting DataRequest's TTL to TTL.Infinite.
 */
package ro.calmero.android.data_sdk.order.thankyoupage.domain

import ro.calmero.android.data_sdk._common.DataRequest
import ro.calmero.android.data_sdk._common.TTL

sealed class ThankYouPageRequest(ttl: TTL = TTL.Infinite) : DataRequest(ttl)
