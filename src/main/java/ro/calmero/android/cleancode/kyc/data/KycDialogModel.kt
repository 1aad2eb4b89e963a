/*
 * Serializable dialog content built from a KycDialog, with its url kept as buttonUrl and each
 * benefit converted through KycBenefitModel.create.
 */
package ro.calmero.android.cleancode.kyc.data

import java.io.Serializable

import ro.calmero.android.holders.KycDialog

data class KycDialogModel(
  val title: String? = null,
  val description: String? = null,
  val buttonText: String? = null,
  val buttonUrl: String? = null,
  val benefit: List<KycBenefitModel> = emptyList(),
) : Serializable {
  companion object {
    fun create(kycDialog: KycDialog?) = kycDialog?.let {
      KycDialogModel(
        title = it.title,
        description = it.description,
        buttonText = it.buttonText,
        buttonUrl = it.url,
        benefit = it.benefit?.mapNotNull { KycBenefitModel.create(it) } ?: emptyList()
      )
    }
  }
}
