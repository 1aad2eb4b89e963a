/*
 * Builds the rows of the installments modal, each pairing display text with an
 * InstallmentWalletMethod payload and a tracking string. One factory turns a nullable PaymentInfo
 * for a checkout payment type into an optional item. It drops the item when the info is missing,
 * the slice cannot be built or the method is unavailable. The other factory maps an ECreditProduct
 * at a given rate into an item that is always present.
 */
package ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.modal

import android.text.SpannableString
import android.text.SpannableStringBuilder

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getValueWithTransition
import ro.calmero.android.cleancode._common.extensions.getColored
import ro.calmero.android.cleancode._common.extensions.removeAllSpaces
import ro.calmero.android.cleancode._common.utils.Pocket
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutPaymentType
import ro.calmero.android.cleancode.product.presentation.details._ecredit.data.model.ECreditProduct
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.InstallmentWalletMethod
import ro.calmero.android.holders.PaymentInfo

/**
 * isSelected is the only var, so selection can be flipped in place; as a data-class constructor
 * property it also takes part in equals, hashCode and copy.
 */
data class InstallmentSelectedItem(
    val position: Int,
    val title: String? = null,
    val subtitle: CharSequence? = null,
    val logo: String? = null,
    val type: CheckoutPaymentType,
    var isSelected: Boolean,
    val data: InstallmentWalletMethod? = null,
    val trackingData: String? = null,
    val labelText: String? = null,
    val promoText: String? = null,
) {
    companion object {
        /**
         * Returns null when paymentInfo is null, when createSlice gives null, or when
         * info.isAvailable is false; createSlice still runs before that availability check. For
         * other types the subtitle comes from the last installmentLayout entry, as starting-with
         * text, the price in wallet color, then " / " and the per-month label, and stays null if
         * that list is null or empty. Title falls back from label name to layout title, promoText
         * is kept only when isPromoWalletPriorityEnabled is true, and logo stays null.
         */
        fun create(
            paymentInfo: PaymentInfo?,
            type: CheckoutPaymentType,
            isPromoWalletPriorityEnabled: Boolean,
            isSelected: Boolean,
        ) = paymentInfo?.let { info ->
            InstallmentWalletMethod.createSlice(info, type, isPromoWalletPriorityEnabled)
                ?.takeIf { info.isAvailable }
                ?.let { data ->
                    when (type) {
                        // Buy-now-pay-later types show no "starting with" subtitle
                        CheckoutPaymentType.Bnpl2,
                        CheckoutPaymentType.RevolvingBnpl,
                        -> null

                        else -> info
                            .installmentLayout
                            ?.lastOrNull()
                            ?.getValueWithTransition()
                            ?.let { price ->
                                SpannableStringBuilder()
                                    .append(Pocket.getString(R.string.starting_with))
                                    .append(SpannableString(price).getColored(Pocket.getColor(R.color.wallet)))
                                    .append(" / ")
                                    .append(Pocket.getString(R.string.per_month_label))
                            }
                    }.let { subtitle ->
                        InstallmentSelectedItem(
                            position = info.position,
                            title = info.label?.name ?: info.layout?.title,
                            subtitle = subtitle,
                            type = type,
                            isSelected = isSelected,
                            data = data,
                            trackingData = "installments_modal_${type.apiValue}",
                            labelText = info.layout?.labelText,
                            promoText = info
                                .layout
                                ?.promo
                                ?.takeIf { isPromoWalletPriorityEnabled }
                                ?.label,
                        )
                    }
                }
        }

        /**
         * Always returns an unselected item keyed by credit.id, with ifnName as both title and
         * subtitle; the tracking suffix is ifnName with spaces removed, and promoText is the promo
         * string only when credit.isPromo is true.
         */
        fun create(
            credit: ECreditProduct,
            currentRate: Int,
            type: CheckoutPaymentType,
        ): InstallmentSelectedItem =
            InstallmentSelectedItem(
                position = credit.id,
                title = credit.ifnName,
                subtitle = credit.ifnName,
                logo = credit.ifnLogo,
                type = type,
                isSelected = false,
                data = InstallmentWalletMethod.createECredit(credit, currentRate, type),
                trackingData = "installments_modal_ecredit_${credit.ifnName.removeAllSpaces()}",
                promoText = Pocket.getString(R.string.promo).takeIf { credit.isPromo },
            )
    }
}
