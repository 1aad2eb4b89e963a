/*
 * Read request for the company list, passing its overridden ttl, infinite unless given, to
 * CompanyReadRequest.
 */
package ro.calmero.android.data_sdk.user.company.domain

import ro.calmero.android.data_sdk._common.TTL

data class GetCompaniesRequest(override val ttl: TTL = TTL.Infinite) : CompanyReadRequest(ttl = ttl)
