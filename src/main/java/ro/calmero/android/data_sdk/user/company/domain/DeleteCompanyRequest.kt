/*
 * Write request that carries the company to delete through the overridden company property.
 */
package ro.calmero.android.data_sdk.user.company.domain

data class DeleteCompanyRequest(override val company: Company) :
    CompanyWriteRequest(company = company)
