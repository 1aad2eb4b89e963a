/*
 * Serializable copy of a KycDialogBenefit's icon and text; create returns null for a null source,
 * so callers can drop missing entries.
 */
package ro.calmero.android.cleancode.kyc.data

import java.io.Serializable

import ro.calmero.android.holders.KycDialogBenefit

data class KycBenefitModel(
  val icon: String? = null,
  val text: String? = null,
) : Serializable {
  companion object {
    fun create(kycBenefit: KycDialogBenefit?) = kycBenefit?.let {
      KycBenefitModel(
        icon = it.icon,
        text = it.text
      )
    }
  }
}
