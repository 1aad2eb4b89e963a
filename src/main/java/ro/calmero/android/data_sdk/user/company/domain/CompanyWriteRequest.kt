/*
 * Sealed base for company writes, where company may be null and the TTL always stays the default
 * infinite.
 */
package ro.calmero.android.data_sdk.user.company.domain

sealed class CompanyWriteRequest(open val company: Company? = null) : CompanyRequest()
