/*
 * Sealed root of all company requests; it passes a TTL, infinite by default, on to DataRequest.
 */
package ro.calmero.android.data_sdk.user.company.domain

import ro.calmero.android.data_sdk._common.DataRequest
import ro.calmero.android.data_sdk._common.TTL

sealed class CompanyRequest(ttl: TTL = TTL.Infinite) : DataRequest(ttl = ttl)
