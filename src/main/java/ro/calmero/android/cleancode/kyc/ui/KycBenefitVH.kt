/*
 * Renders one benefit row of the KYC dialog list: the binding is created once per holder, and bind
 * copies the model's icon and text into it. Delegator lets a LiveAdapter pick this holder for
 * KycBenefitModel items and inflates it from the private layout.
 */
package ro.calmero.android.cleancode.kyc.ui

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.setImageAndVisibility
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.kyc.data.KycBenefitModel
import ro.calmero.android.databinding.ItemKycBenefitBinding

class KycBenefitVH(view: View) : LiveVH<KycBenefitModel>(view) {

    val binding = ItemKycBenefitBinding.bind(view)

    override fun bind(data: KycBenefitModel, payloads: List<Any>?) {
        // The image call passes View.GONE as its visibility argument, while the text call relies
        // on the extension's own default.
        binding.ivLogo.setImageAndVisibility(data.icon, View.GONE)
        binding.tvContent.setTextAndVisibility(data.text)
    }

    /**
     * Registered by KycNotificationBottomSheet on its benefits adapter; the match is a plain type
     * check, so every KycBenefitModel in the list is drawn by this holder.
     */
    class Delegator : VHDelegator<KycBenefitModel>() {
        override fun matchesViewType(item: Any) = item is KycBenefitModel
        override fun create(parent: ViewGroup) = KycBenefitVH(newView(parent, layoutRes))
    }

    companion object {

        @LayoutRes
        private val layoutRes = R.layout.item_kyc_benefit
    }
}
