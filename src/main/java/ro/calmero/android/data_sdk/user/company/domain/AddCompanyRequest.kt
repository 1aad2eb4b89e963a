/*
 * Write request that carries the company to add through the overridden company property.
 */
package ro.calmero.android.data_sdk.user.company.domain

data class AddCompanyRequest(override val company: Company) :
    CompanyWriteRequest(company = company)
