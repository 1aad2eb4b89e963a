/*
 * Carries the arguments for the company listing screen, a chosen company and a selection flag, and
 * converts them to and from a Bundle. The activity reads them from its intent extras and hands the
 * same Bundle to its navigation graph. Both directions use the same two private keys.
 */
package ro.calmero.android.cleancode.adresses_companies.companies

import android.os.Build
import android.os.Bundle
import ro.calmero.android.data_sdk.user.company.domain.Company

data class CompaniesArgs(
    val company: Company? = null,
    val forSelection: Boolean = false,
) {


    fun toBundle(): Bundle {
        val bundle = Bundle()

        // A null company is stored as null.
        bundle.putSerializable(keyCompany, company)
        bundle.putBoolean(keyForSelection, forSelection)
        return bundle
    }

    companion object {
        private const val keyCompany = "keyCompany"
        private const val keyForSelection = "keyForSelection"
        fun fromBundle(bundle: Bundle?): CompaniesArgs =
            bundle?.let {
                // From API 33 (Tiramisu) the class-checked getSerializable overload is used. Older
                // versions fall back to the untyped call plus a nullable cast.
                val company: Company? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable(keyCompany, Company::class.java)
                } else {
                    it.getSerializable(keyCompany) as Company?
                }

                // If the key is missing, the default false is used, so a Bundle holding only a
                // company still yields a non-selection screen.
                val forPaymentSelection = it.getBoolean(keyForSelection, false)

                CompaniesArgs(company, forPaymentSelection)
            } ?: CompaniesArgs()

    }

}
