/*
 * Fills an installment block from a WalletInstallmentLayout. Title, installment values and label
 * go through setTextAndVisibility, and the promo subview is bound only when present. A null layout
 * hides the whole view with GONE, and a non-null one makes it visible again.
 */
package ro.calmero.android.cleancode.vendor.presentation.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode.checkout_new.presentation.payment.components.ViewPaymentPromo
import ro.calmero.android.cleancode.product.presentation.details._wallet.domain.WalletInstallmentLayout
import ro.calmero.android.databinding.IncludeInstallmentWalletBinding

class ViewInstallmentWallet @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

  private val binding = IncludeInstallmentWalletBinding.inflate(LayoutInflater.from(context), this, true)

  fun bind(installment: WalletInstallmentLayout?) {
    var show = false
    installment?.let {
      show = true
      binding.tvWalletInstallmentTitle.setTextAndVisibility(it.title)
      binding.tvWalletInstallmentText.setTextAndVisibility(it.installmentsValues)
      // The promo is bound only when present. The next line hides it otherwise, so a promo from an
      // earlier bind is not left showing.
      it.promo?.let { promo -> binding.viewWalletInstallmentPromo.bind(promo) }
      binding.viewWalletInstallmentPromo.visibility = if (it.promo != null) View.VISIBLE else View.GONE
      binding.tvWalletInstallmentLabel.setTextAndVisibility(it.labelText)
    }
    visibility = if (show) View.VISIBLE else View.GONE
  }
}
