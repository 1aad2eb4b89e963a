/*
 * Sealed base for company reads; it forwards its TTL, infinite by default, to CompanyRequest.
 */
package ro.calmero.android.data_sdk.user.company.domain

import ro.calmero.android.data_sdk._common.TTL

sealed class CompanyReadRequest(ttl: TTL = TTL.Infinite) : CompanyRequest(ttl = ttl)
