/*
 * Builds the wallet section of a product details screen from an offer and optional wallet account
 * data, or returns null when the section should not show. The companion's create runs inside a
 * with block on an eligibility object built from the same offer and account, and that object's
 * flags gate each installment choice. It picks a recommended installment and a best installment,
 * each by trying a chain of sources in order. It also adds an optional budget widget and stores a
 * tracking summary serialized to JSON.
 */
package ro.calmero.android.cleancode.product.presentation.details._wallet.domain

import java.io.Serializable

import ro.calmero.android.cleancode._common.extensions.getPaymentInfoByType
import ro.calmero.android.cleancode._common.extensions.getRecommendationInstallment
import ro.calmero.android.cleancode._common.extensions.getTopInstallment
import ro.calmero.android.cleancode._common.extensions.getWalletInstallments
import ro.calmero.android.cleancode._common.extensions.hasUnfairPrice
import ro.calmero.android.cleancode._common.extensions.isProductAvailable
import ro.calmero.android.cleancode._common.extensions.isProductWalletAvailable
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.toJson
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutPaymentType
import ro.calmero.android.cleancode.home.data.model.TrackableItem
import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.vendor.presentation.isEmag
import ro.calmero.android.cleancode.vendor.presentation.model.WalletWidgetInfo
import ro.calmero.android.holders.EmagPay
import ro.calmero.android.holders.Offer

data class ProductDetailsItemWallet(
    val recommendedWalletInstallment: WalletInstallmentLayout? = null,
    val bestWalletInstallment: WalletInstallmentLayout? = null,
    val walletWidgetInfo: WalletWidgetInfo? = null,
    val sortId: String? = null,
    val offerId: String? = null,
    val trackingModel: String
) : TrackableItem(), DisplayableProductDetailsItem, Serializable {

    /**
     * Falls back to the key "wallet" when no sortId is passed, so every default instance sorts
     * under the same key.
     */
    override val SORT_ID: String = sortId ?: "wallet"

    companion object {

        /**
         * Returns null when neither hasWalletEligible is set nor a widget was built, and whenever
         * the offer has an unfair price, even if installments were found.
         */
        fun create(
            offer: Offer,
            emagPay: EmagPay?,
            isWalletBudgetCardEnabled: Boolean,
            isBnplOnNonEmagProductDisplayed: Boolean,
            isBnplOnCategoriesDisplayed: Boolean
        ): ProductDetailsItemWallet? = with(ProductWalletEligible.create(offer, emagPay)) {

            // Kotlin binds && tighter than ||, so this holds when the categories flag is on, or
            // when the non-vendor flag is on and offer.vendor?.isEmag normalizes to false; for
            // example false || (true && !false) gives true.
            val areBnplOnCategoriesInstallmentsDisplayed = isBnplOnCategoriesDisplayed
                    || isBnplOnNonEmagProductDisplayed && !(offer.vendor?.isEmag).normalize()

            // The direct Bnpl2 layout is used only under the gate above with valid BNPL
            // installments; otherwise, or when create returns null for missing Bnpl2 info, the
            // recommendation installment is tried.
            val recommendedInstallment = offer.getPaymentInfoByType(
                CheckoutPaymentType.Bnpl2
            ).let {
                WalletInstallmentLayout.create(
                    paymentInfo = it,
                    paymentType = CheckoutPaymentType.Bnpl2
                )
            }?.takeIf { areBnplOnCategoriesInstallmentsDisplayed && hasValidBnplInstallments }
                ?: offer.getRecommendationInstallment(this@with)?.let {
                    WalletInstallmentLayout.create(
                        paymentInfo = it.paymentInfo,
                        paymentType = it.paymentType,
                        labelText = it.paymentInfo.layout?.labelText
                    )
                }

            // Tries the direct Slice layout under the same gate, then the top installment, then
            // wallet installments in the offer's fallback order (empty list if none); each step
            // falls through on null, including an unrecognized payment method.
            val bestWalletInstallment = offer.getPaymentInfoByType(
                CheckoutPaymentType.Slice
            ).let {
                WalletInstallmentLayout.create(
                    paymentInfo = it,
                    paymentType = CheckoutPaymentType.Slice
                )
            }.takeIf { areBnplOnCategoriesInstallmentsDisplayed && hasValidSliceInstallments }
                ?: offer.getTopInstallment(this@with)?.let {
                    CheckoutPaymentType.fromApiValue(it.paymentMethod)?.let { paymentType ->
                        WalletInstallmentLayout.create(
                            paymentInfo = offer.getPaymentInfoByType(paymentType),
                            paymentType = paymentType,
                            labelText = it.labelText
                        )
                    }
                }
                ?: offer.getWalletInstallments(
                    this@with,
                    offer.walletInstallment?.fallbackTopInstallmentsOrder ?: emptyList()
                )?.let {
                    WalletInstallmentLayout.create(
                        paymentInfo = it.paymentInfo,
                        paymentType = it.paymentType,
                        labelText = it.paymentInfo.layout?.labelText
                    )
                }

            // The widget is dropped unless the budget card flag is on and the offer reports both
            // wallet and product availability.
            val walletWidgetInfo = WalletWidgetInfo.create(emagPay, isWalletBudgetCardEnabled, false)
                ?.takeIf { isWalletBudgetCardEnabled && offer.isProductWalletAvailable() && offer.isProductAvailable() }

            // The recommended layout is dropped when its type equals the best one's, so one
            // payment type never shows twice; the tracking model repeats this rule so its api
            // values match what is displayed.
            ProductDetailsItemWallet(
                recommendedWalletInstallment = recommendedInstallment
                    .takeIf { it?.type != bestWalletInstallment?.type },
                bestWalletInstallment = bestWalletInstallment,
                walletWidgetInfo = walletWidgetInfo,
                offerId = offer.id.toString(),
                trackingModel = WalletInstallmentTrackingModel(
                    InstallmentsDisplayed(
                        recommendedInstallment
                            .takeIf { it?.type != bestWalletInstallment?.type }
                            ?.type?.apiValue,
                        bestWalletInstallment?.type?.apiValue,
                    ),
                    emagPay?.hasSavedCard,
                    emagPay?.emagPayCredit?.sliceItAvailable?.toInt()
                )
                    .toJson()
            )
                .takeIf { hasWalletEligible || walletWidgetInfo != null }
                ?.takeUnless { offer.hasUnfairPrice() }

        }
    }
}
