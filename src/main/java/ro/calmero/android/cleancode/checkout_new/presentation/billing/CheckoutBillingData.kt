/*
 * Holds the billing choice, either an address or company details, and derives its type from which
 * of them is set.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.billing

import ro.calmero.android.cleancode.user_v2._address.data.model.Address
import ro.calmero.android.holders.CompanyDetails

data class CheckoutBillingData(
  val address: Address? = null,
  val company: CompanyDetails? = null
) {

  val type: String?
    get() {
      // Address wins when both are set.
      return when {
        address != null -> typePersonal
        company != null -> typeCompany
        else -> null
      }
    }

  /**
   * True exactly when type is non-null.
   */
  val isValid
    get() = address != null || company != null

  companion object {
    private const val typePersonal = "pf"
    private const val typeCompany = "pj"
  }
}
