/*
 * Builds its sticky wallet layout binding into itself when constructed, and bind copies the
 * model's formatted installments label and provider label into their two text views through
 * setTextAndVisibility.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout

import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.WalletStickyUIModel
import ro.calmero.android.databinding.IncludeProductStickyWalletBinding

class ViewProductStickyWallet @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attrs, defStyleAttr) {

    /**
     * The inflated layout is attached to this view, and the binding is public, so other code can
     * reach its views directly.
     */
    val binding = IncludeProductStickyWalletBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    fun bind(item: WalletStickyUIModel) {
        binding.tvStickyWalletInstallments.setTextAndVisibility(item.formattedLabel)
        binding.tvStickyWalletInstallmentsProvider.setTextAndVisibility(item.formattedProviderLabel)
    }
}
