/*
 * Flattens wallet budget data into one display model. Both create factories return null unless the
 * flag is on and a source exists, so a null result means the widget is not shown. Otherwise they
 * copy fields unchanged; only the first can drop the icon.
 */
package ro.calmero.android.cleancode.vendor.presentation.model

import ro.calmero.android.holders.BudgetLayout
import ro.calmero.android.holders.EmagPay

data class WalletWidgetInfo(
    val icon: String? = null,
    val budgetDescription: String? = null,
    val deeplink: String? = null,
    val url: String? = null,
    val buttonText: String? = null,
    val buttonType: String? = null
) {
    companion object {
        fun create(
            emagPay: EmagPay?,
            isWalletBudgetCardEnabled: Boolean,
            showIcon: Boolean = true
        ): WalletWidgetInfo? {
            // takeIf turns the widget into null when the flag is off, e.g. a present widget with
            // isWalletBudgetCardEnabled false still yields null.
            val walletBudgetWidget = emagPay?.walletBudgetWidget
                ?.takeIf { isWalletBudgetCardEnabled }

            return walletBudgetWidget?.let {
                // With showIcon false, the text and links are kept but icon is null.
                WalletWidgetInfo(
                    icon = it.icon.takeIf { showIcon },
                    budgetDescription = it.budgetDescription,
                    deeplink = it.deeplink,
                    url = it.url,
                    buttonText = it.buttonText,
                    buttonType = it.buttonType
                )
            }
        }

        fun create(
            budgetLayout: BudgetLayout?,
            isWalletBudgetCardEnabled: Boolean
        ): WalletWidgetInfo? {
            // The outer let runs even on null, so the inner it?.let yields null when budgetLayout
            // is missing or the flag is off.
            return budgetLayout?.takeIf { isWalletBudgetCardEnabled }.let {
                it?.let {
                    WalletWidgetInfo(
                        icon = it.icon,
                        budgetDescription = it.budgetDescription,
                        deeplink = it.deeplink,
                        url = it.url,
                        buttonText = it.buttonText,
                        buttonType = it.buttonType
                    )
                }
            }
        }
    }
}
