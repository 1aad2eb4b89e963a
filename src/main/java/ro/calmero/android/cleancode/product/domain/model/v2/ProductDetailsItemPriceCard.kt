/*
 * Builds the immutable model behind the product page's price card from a ProductDomainLayer and a
 * set of feature flags. The constructor is private, so create is the only way to make one. It
 * picks one installment to show, with a wallet installment taking precedence over credit ones. It
 * also formats a recycle-warranty label in the offer's currency and copies vendor, price,
 * availability and voucher fields from the display offer.
 */
package ro.calmero.android.cleancode.product.domain.model.v2

import android.text.SpannableStringBuilder

import ro.calmero.android.cleancode._common.extensions.buildProductPrice
import ro.calmero.android.cleancode._common.extensions.getLegalPrice
import ro.calmero.android.cleancode._common.extensions.getRecycleWarrantiesWithBundle
import ro.calmero.android.cleancode._common.extensions.getTopInstallment
import ro.calmero.android.cleancode._common.extensions.hasUnfairPrice
import ro.calmero.android.cleancode._common.extensions.isFBE
import ro.calmero.android.cleancode._common.extensions.isLegalPriceAvailable
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemPickOffers
import ro.calmero.android.cleancode.product.domain.model.ProductDomainLayer
import ro.calmero.android.cleancode.product.presentation.details._ecredit.data.model.CreditInstallment
import ro.calmero.android.cleancode.product.presentation.details._wallet.domain.ProductWalletEligible
import ro.calmero.android.cleancode.vouchers.domain.model.details.VoucherProductDetailsUIModel
import ro.calmero.android.data_sdk.order.voucher.domain.Voucher
import ro.calmero.android.holders.Availability
import ro.calmero.android.holders.EmagPay
import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.ProductPrice
import ro.calmero.android.holders.Vendor
import ro.calmero.android.utils.PricesUtils

class ProductDetailsItemPriceCard private constructor(
    val product: Product,
    val availability: Availability?,
    val bfLayout: Boolean,
    val isUsedOffer: Boolean,
    val offerVendor: Vendor?,
    val deliveryVendor: Vendor?,
    val hasFairPrice: Boolean,
    val isFBE: Boolean,
    val isVendorRatingEnabled: Boolean,
    //Installments
    val hasEcreditOptions: Boolean,
    val bestInstallment: CreditInstallment?,
    val currency: String?,
    val hasUnfairPrice: Boolean,
    val displayOffer: Offer,
    val mainProductPrice: ProductPrice?,
    val legalPrice: CharSequence?,
    val isNewOtherOffersButtonEnabled: Boolean,
    val pickOffers: ProductDetailsItemPickOffers? = null,
    val recycleWarrantyLabel: CharSequence?,
    val recycleWarrantyInfoDescription: String?,
    val isEcreditSingleLineDisplayedEnabled : Boolean,
    val isResealedOffersButtonEnabled : Boolean,
    val coinsVoucherLabel : CharSequence?,
    val coinsVoucherIconUrl : String?,
    val voucherUIModel: VoucherProductDetailsUIModel?,
) : DisplayableProductDetailsItem {

    /**
     * Fixed key that identifies this item among the DisplayableProductDetailsItem implementations.
     */
    override val SORT_ID = "price_card"

    companion object {
        fun create(
            item: ProductDomainLayer,
            isVendorRatingEnabled: Boolean,
            isECreditEnabled: Boolean,
            isBestInstallmentEcreditEnabled: Boolean,
            emagPay: EmagPay?,
            isNewOtherOffersButtonEnabled: Boolean,
            isEcreditSingleLineDisplayedEnabled : Boolean,
            isTwoWalletInstallmentsPDEnabled : Boolean,
            isResealedOffersButtonEnabled : Boolean,
            coinsVoucher : Voucher?,
            voucherUIModel: VoucherProductDetailsUIModel?
        ): ProductDetailsItemPriceCard {

            // The wallet installment is computed only when the two-wallet flag is on. A non-null
            // result here suppresses the whole credit-installment search below, so the two kinds
            // of installment are never both chosen.
            val walletEligibleInstall = if (isTwoWalletInstallmentsPDEnabled){
                ProductWalletEligible.create(item.displayOffer, emagPay).let {
                    item.displayOffer.getTopInstallment(wallet = it)
                }
            } else null

            // Installments
            val bestInstallment: CreditInstallment? = if (isECreditEnabled && walletEligibleInstall == null) {
                // The offer's own bestInstallment wins. Only when it is null does the code fall
                // back to the eCredit installment, then the card installment. For example, with
                // credit enabled, no wallet installment, no offer installment, eCredit unavailable
                // and card credit available, the result is cardInstallment?.bestInstallment.
                item.displayOffer.bestInstallment ?: if (item.isEcreditAvailable) {
                    item.displayOffer.eCredit?.bestInstallment
                } else if (item.isCardCreditAvailable) {
                    // The card installment is tried only when eCredit is not available. If eCredit
                    // is available but yields null, the card is not consulted.
                    item.displayOffer.cardInstallment?.bestInstallment
                } else {
                    // No credit source applies, so no installment is shown.
                    null
                }
            } else null

            // Recycle warranties
            val currency = item.displayOffer.price?.currency?.name?.display

            // The label is only shown when the warranty total is known
            val priceLabel : CharSequence? = item.displayOffer.getRecycleWarrantiesWithBundle()?.let { warranty ->
                val builder = SpannableStringBuilder().append(warranty.label)
                // The outer let returns this inner let's value, not the builder. A warranty
                // without a total therefore yields a null label, even though the builder already
                // holds the label text.
                warranty.total?.let {
                    // The total is formatted with the offer's currency and trimmed, so that
                    // exactly ": " separates it from the label. A label "X" with a total of 50
                    // becomes "X: " followed by the formatted 50.
                    val price = PricesUtils.buildSpannableStringPrice(
                        it.toDouble(),
                        currency,
                        false,
                    ).trim()
                    // The separator is appended only together with a price, so a bare label never
                    // ends with a colon.
                    builder.append(": ")
                    builder.append(price)
                }
            }

            // The description is read independently of the total, so it can be present while
            // recycleWarrantyLabel is null.
            val recycleWarrantyInfoDescription : String? = item.displayOffer.getRecycleWarrantiesWithBundle()?.description

            // hasEcreditOptions is computed from the installment before the
            // isBestInstallmentEcreditEnabled gate is applied. It is true only if the product may
            // also be ordered. legalPrice is kept only when the offer reports it as available.
            // pickOffers is always built with the old other-offers button hidden. Both coins
            // voucher fields are null when the voucher or its notification campaign is missing.
            return ProductDetailsItemPriceCard(
                product = item.product,
                availability = item.displayOffer.availability,
                bfLayout = (item.product.cartButtonLayout?.layout?.isNotEmpty()).normalize(),
                isUsedOffer = item.isResealedOffer,
                offerVendor = item.displayOffer.vendor,
                deliveryVendor = item.displayOffer.deliveryVendor,
                hasFairPrice = !item.displayOffer.hasUnfairPrice(),
                isFBE = item.displayOffer.isFBE(),
                isVendorRatingEnabled = isVendorRatingEnabled,
                hasEcreditOptions = bestInstallment != null && item.mayBeOrdered,
                currency = currency,
                bestInstallment = if(isBestInstallmentEcreditEnabled){
                    // Passes the installment chosen above unchanged.
                    bestInstallment
                }else{
                    // With the gate off, the card carries no installment, yet hasEcreditOptions
                    // can still be true.
                    null
                },
                hasUnfairPrice = item.hasUnfairPrice,
                //For display
                displayOffer = item.displayOffer,
                mainProductPrice =  item.product.buildProductPrice(item.displayOffer),
                legalPrice = item.displayOffer.getLegalPrice().takeIf { item.displayOffer.isLegalPriceAvailable().normalize() },
                isNewOtherOffersButtonEnabled = isNewOtherOffersButtonEnabled,
                pickOffers = ProductDetailsItemPickOffers.create(item, isOldOtherOfferButtonVisible = false),
                recycleWarrantyLabel = priceLabel,
                recycleWarrantyInfoDescription = recycleWarrantyInfoDescription,
                isEcreditSingleLineDisplayedEnabled = isEcreditSingleLineDisplayedEnabled,
                isResealedOffersButtonEnabled = isResealedOffersButtonEnabled,
                coinsVoucherLabel = coinsVoucher?.notificationCampaign?.title,
                coinsVoucherIconUrl = coinsVoucher?.notificationCampaign?.iconUrl,
                voucherUIModel = voucherUIModel
            )
        }
    }
}
