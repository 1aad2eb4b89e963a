package ro.calmero.android.data_sdk.user.company.domain

/**
 * Request model for updating an existing company.
 *
 * @property company the company payload to update.
 */
data class UpdateCompanyRequest(
    override val company: Company,
) : CompanyWriteRequest(company)
