/*
 * Shows the installment options for eCredit checkout in a RecyclerView. A LiveAdapter sends rows
 * to one of two delegators: InstallmentRateListVH rows, which report onRateSelected, and
 * InstallmentCheckoutItemVH rows, which get the selection, terms and dynamic-field callbacks. All
 * callbacks are set in the constructor and cannot be changed later. bind only submits the list of
 * installments.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.payment.components.ecredit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ro.calmero.android.cleancode.checkout_new.presentation.payment.model.CheckoutECreditInstallment
import ro.calmero.android.cleancode.checkout_new.presentation.payment.model.CheckoutInstallmentsInfo
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.modal.DisplayableInstallmentItem
import ro.calmero.android.cleancode.product.presentation.details._ecredit.presentation.view.adapter.viewholder.InstallmentRateListVH
import ro.calmero.android.databinding.IncludeCheckoutPaymentEcreditBinding
import ro.calmero.android.cleancode._common.livedata.LiveAdapter

class ViewCheckoutPaymentEcredit @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    onRateSelected: ((Int) -> Unit)? = null,
    onInstallmentSelected: ((CheckoutECreditInstallment) -> Unit)? = null,
    onCheckTermsAndConditions: ((Boolean) -> Unit)? = null,
    onDynamicFieldUpdated: ((String, Any?) -> Unit)? = null,
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private val binding = IncludeCheckoutPaymentEcreditBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Built at construction, so the constructor's callbacks are wired in once. A view inflated
     * from XML with the default arguments has null callbacks.
     */
    private val liveAdapter = LiveAdapter<DisplayableInstallmentItem>(diffCallback = InstallmentsDiffUtils.diffCallback)
        .withDelegator(InstallmentRateListVH.Delegator(onRateSelected))
        .withDelegator(InstallmentCheckoutItemVH.Delegator(onInstallmentSelected, onCheckTermsAndConditions, onDynamicFieldUpdated))

    init {
        // Kotlin runs property initializers and init blocks in the order they are declared, so
        // binding and liveAdapter already exist here.
        binding.rvInstallmentGroup.adapter = liveAdapter
    }

    fun bind(installmentsModel: CheckoutInstallmentsInfo) {
        // Replaces the whole list. InstallmentsDiffUtils.diffCallback decides which rows are kept,
        // moved or rebound.
        liveAdapter.submitList(installmentsModel.installments)
    }

}
