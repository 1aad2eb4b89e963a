/*
 * Write request with no company attached, so company remains null.
 */
package ro.calmero.android.data_sdk.user.company.domain

data object DeleteAllCompaniesRequest : CompanyWriteRequest()
