/*
 * Holds the table name that the company DAO queries interpolate.
 */
package ro.calmero.android.data_sdk.user.company.local

const val COMPANY_TABLE_NAME = "companies_table"
