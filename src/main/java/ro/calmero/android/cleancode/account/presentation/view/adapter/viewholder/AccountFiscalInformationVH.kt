/*
 * Shows a line of fiscal information whose middle part is a link, built from the item's prefix,
 * link text, link URI and suffix.
 */
package ro.calmero.android.cleancode.account.presentation.view.adapter.viewholder

import ro.calmero.android.cleancode._common.extensions.setUrlSpannable
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.utils.InAppURLSpan
import ro.calmero.android.cleancode.account.domain.model.AccountFiscalInformation
import ro.calmero.android.databinding.ItemAccountFiscalInformationBinding

class AccountFiscalInformationVH(
    private val binding: ItemAccountFiscalInformationBinding,
) : LiveVH<AccountFiscalInformation>(binding.root) {

    override fun bind(data: AccountFiscalInformation, payloads: List<Any>?) {
        // A null link text or URI becomes an empty string. The click goes to an InAppURLSpan built
        // from the same URI as linkUrl, with skipOpenInApp set.
        binding.tvFiscalInformation.setUrlSpannable(
            prefix = data.prefix,
            linkText = data.linkText.orEmpty(),
            linkUrl = data.linkUri.orEmpty(),
            suffix = data.suffix,
            clickableSpan = InAppURLSpan(data.linkUri.orEmpty(), skipOpenInApp = true)
        )
    }
}
