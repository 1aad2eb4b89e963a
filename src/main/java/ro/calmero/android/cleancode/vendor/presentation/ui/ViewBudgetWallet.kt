/*
 * Shows a wallet budget card built from a WalletWidgetInfo and routes its taps to callbacks
 * supplied by the host. The host registers callbacks through setProductListener and setListener,
 * and calls bindBudget for each new value. The click lambdas read the callback fields when a tap
 * happens, so callbacks registered after binding still fire. A button tap sends one
 * TrackWalletLink, built with true and the button type, to both the widget and layout callbacks. A
 * card tap sends the placeholder values and a TrackWalletLink holding only the deeplink.
 */
package ro.calmero.android.cleancode.vendor.presentation.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ro.calmero.android.cleancode._common.extensions.setImageAndVisibility
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.utils.fromHtml
import ro.calmero.android.cleancode.vendor.presentation.model.TrackWalletLink
import ro.calmero.android.cleancode.vendor.presentation.model.WalletWidgetInfo
import ro.calmero.android.databinding.IncludeWalletBudgetBinding

class ViewBudgetWallet @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

  /**
   * Set by setListener. It fires on card taps and on button taps.
   */
  private var onBudgetLayoutClick: ((detailsInfo: TrackWalletLink) -> Unit)? = null
  /**
   * Set by setProductListener. It fires only on button taps.
   */
  private var onBudgetWidgetClick: ((deeplinkInfo: TrackWalletLink) -> Unit)? = null

  // Called with placeholder values when the whole budget layout is clicked
  private var onWalletInstallmentsClick: ((installmentsValue: String?, valueType: String) -> Unit)? = null
  private val binding = IncludeWalletBudgetBinding.inflate(LayoutInflater.from(context), this, true)

  init {
    // 255 * 0.1 = 25.5, and toInt truncates this to an alpha of 25.
    binding.cardSummaryContainer.background.alpha = (255 * 0.1).toInt() // Transparency 10%
  }

  fun bindBudget(walletBudget: WalletWidgetInfo?) {
    var show = false
    walletBudget?.let { walletBudgetInfo ->
      show = true
      val buttonTextExists = walletBudgetInfo.buttonText != null
      binding.ivWallet.setImageAndVisibility(walletBudgetInfo.icon, View.GONE)
      // The chevron shows only when there is no button text and a deeplink exists. For example, a
      // null buttonText with a non-null deeplink gives VISIBLE.
      binding.ivBudgetChevron.visibility =
        if (buttonTextExists || walletBudgetInfo.deeplink == null) View.GONE else View.VISIBLE
      // With a null description the text is not cleared, so a rebound view keeps the previous
      // value.
      walletBudgetInfo.budgetDescription?.let {
        binding.tvBudgetValue.text = it.fromHtml()
      }
      // The layout click is wired only without a button text, so a button and the surrounding card
      // never both react to one tap. With a button text, any earlier layout listener is cleared.
      if (!buttonTextExists) {
        binding.root.setOnClickListener {
          onWalletInstallmentsClick?.invoke(null, "")
          walletBudgetInfo.deeplink?.let { onBudgetLayoutClick?.invoke(TrackWalletLink(it)) }
        }
      } else {
        binding.root.setOnClickListener(null)
      }
      binding.budgetBtn.setTextAndVisibility(walletBudgetInfo.buttonText)
      // This listener is set even when there is no button text. A tap does nothing when the
      // deeplink is null.
      binding.budgetBtn.setOnClickListener {
        walletBudgetInfo.deeplink?.let {
          val trackWalletLink = TrackWalletLink(it, true, walletBudgetInfo.buttonType)
          onBudgetWidgetClick?.invoke(trackWalletLink)
          onBudgetLayoutClick?.invoke(trackWalletLink)
        }
      }
    }

    // A null WalletWidgetInfo leaves show false, so the whole card is removed from layout with
    // GONE.
    visibility = if (show) View.VISIBLE else View.GONE
  }

  fun setProductListener(
    budgetClick: ((detailsInfo: TrackWalletLink) -> Unit)? = null,
    walletClick: ((installmentsValue: String?, valueType: String) -> Unit)? = null
  ) {
    onBudgetWidgetClick = budgetClick
    onWalletInstallmentsClick = walletClick
  }

  fun setListener(
    budgetClick: ((detailsInfo: TrackWalletLink) -> Unit)? = null
  ) {
    onBudgetLayoutClick = budgetClick
  }
}
