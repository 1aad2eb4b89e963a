package ro.calmero.android.data_sdk.user.company.domain

/**
 * Request model for validating a company.
 *
 * @property company the company payload to validate.
 */
data class ValidateCompanyRequest(
    override val company: Company,
) : CompanyWriteRequest(company)
