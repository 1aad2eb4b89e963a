/*
 * Decides, for one product offer and the user's pay account, which of ten installment plans the
 * product page can present as valid. The companion factory reads three sources for each plan: the
 * account's eligibility flags (one with card, one without), the credit check run through the
 * offer's isEligibleForUserWallet with that plan's credit field, and the offer's own installment
 * option. It combines them into one Boolean per plan. After construction the object is read-only:
 * isMethodEligible answers for a single checkout payment type, and hasWalletEligible answers
 * whether any plan passed.
 */
package ro.calmero.android.cleancode.product.presentation.details._wallet.domain

import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutPaymentType
import ro.calmero.android.cleancode.product.presentation.details.util.isEligibleForUserWallet
import ro.calmero.android.holders.EmagPay
import ro.calmero.android.holders.Offer

/**
 * Every flag defaults to false, so an instance built with no arguments reports no plan as
 * eligible. Each flag is set only by the factory's three-part test for its plan.
 */
data class ProductWalletEligible(
    val hasValidBnplInstallments: Boolean = false,
    val hasValidSliceInstallments: Boolean = false,
    val hasValidSlice12Installments: Boolean = false,
    val hasValidSlice24Installments: Boolean = false,
    val hasValidSlice36Installments: Boolean = false,
    val hasValidSlice6Installments: Boolean = false,
    val hasValidRevolvingSlice4Installments: Boolean = false,
    val hasValidRevolvingSlice6Installments: Boolean = false,
    val hasValidRevolvingBnplInstallments: Boolean = false,
    val hasValidRevolvingSlice12Installments: Boolean = false
) {
    companion object {
        /**
         * A null emagPay makes every safe-call chain below yield null before normalize collapses
         * it to a non-null Boolean. The results must be non-null, since they are combined with &&
         * and ||. The offer-side values are computed whether or not emagPay is null.
         */
        fun create(offer: Offer, emagPay: EmagPay?): ProductWalletEligible {
            // Account-level eligibility for each plan when paying with a card. This is the first
            // half of the account condition that the return statement checks per plan.
            val isBnplWalletAvailable = emagPay?.isBnpl2Eligible.normalize()
            val isSliceWalletAvailable = emagPay?.isSliceEligible.normalize()
            val isSlice12WalletAvailable = emagPay?.isSlice12Eligible.normalize()
            val isSlice24WalletAvailable = emagPay?.isSlice24Eligible.normalize()
            val isSlice36WalletAvailable = emagPay?.isSlice36Eligible.normalize()
            val isSlice6WalletAvailable = emagPay?.isSlice6Eligible.normalize()
            val isRevolvingBnplAvailable = emagPay?.isRevolvingBnplEligible.normalize()
            val isRevolvingSlice4Available = emagPay?.isRevolvingSlice4Eligible.normalize()
            val isRevolvingSlice6Available = emagPay?.isRevolvingSlice6Eligible.normalize()
            val isRevolvingSlice12Available = emagPay?.isRevolvingSlice12Eligible.normalize()

            // Account-level eligibility without a card. The return statement accepts either this
            // flag or the matching card flag, so a user who is eligible only without a card still
            // qualifies for that plan.
            val isBnplWalletWithoutCreditCardAvailable = emagPay?.isBnplEligibleWithoutCard.normalize()
            val isSliceWalletWithoutCreditCardAvailable = emagPay?.isSliceEligibleWithoutCard.normalize()
            val isSlice6WalletWithoutCreditCardAvailable = emagPay?.isSlice6EligibleWithoutCard.normalize()
            val isSlice12WalletWithoutCreditCardAvailable = emagPay?.isSlice12EligibleWithoutCard.normalize()
            val isSlice24WalletWithoutCreditCardAvailable = emagPay?.isSlice24EligibleWithoutCard.normalize()
            val isSlice36WalletWithoutCreditCardAvailable = emagPay?.isSlice36EligibleWithoutCard.normalize()
            val isRevolvingBnplWalletWithoutCreditCardAvailable =
                emagPay?.isRevolvingBnplEligibleWithoutCard.normalize()
            val isRevolvingSlice4WalletWithoutCreditCardAvailable =
                emagPay?.isRevolvingSlice4EligibleWithoutCard.normalize()
            val isRevolvingSlice6WalletWithoutCreditCardAvailable =
                emagPay?.isRevolvingSlice6EligibleWithoutCard.normalize()
            val isRevolvingSlice12WalletWithoutCreditCardAvailable =
                emagPay?.isRevolvingSlice12EligibleWithoutCard.normalize()

            // Each plan passes its own credit field from emagPayCredit into the offer's check, and
            // the result is normalized the same way. The pairing is by hand: if the wrong field is
            // passed, the wrong plan is judged silently. For example, sliceIt12Available must feed
            // isSlice122UserWallet, which then only gates hasValidSlice12Installments.
            val isBnpl2UserWallet = offer.isEligibleForUserWallet(
                walletCredit = emagPay?.emagPayCredit?.bnpl2Available
            ).normalize()

            val isSlice2UserWallet = offer.isEligibleForUserWallet(
                walletCredit = emagPay?.emagPayCredit?.sliceItAvailable
            ).normalize()

            val isSlice122UserWallet = offer.isEligibleForUserWallet(
                walletCredit = emagPay?.emagPayCredit?.sliceIt12Available
            ).normalize()

            val isSlice242UserWallet = offer.isEligibleForUserWallet(
                walletCredit = emagPay?.emagPayCredit?.sliceIt24Available
            ).normalize()

            // The blank line inside this call does not affect it. It passes sliceIt36Available the
            // same way as its neighbours.
            val isSlice362UserWallet = offer.isEligibleForUserWallet(
                walletCredit = emagPay?.emagPayCredit?.sliceIt36Available

            ).normalize()

            val isSlice62UserWallet = offer.isEligibleForUserWallet(
                walletCredit = emagPay?.emagPayCredit?.sliceIt6Available
            ).normalize()

            val isRevolvingBnpl2UserWallet = offer.isEligibleForUserWallet(
                walletCredit = emagPay?.emagPayCredit?.revolvingBnplAvailable
            ).normalize()

            val isRevolvingSlice4UserWallet = offer.isEligibleForUserWallet(
                walletCredit = emagPay?.emagPayCredit?.revolvingSliceIt4Available
            ).normalize()

            val isRevolvingSlice6UserWallet = offer.isEligibleForUserWallet(
                walletCredit = emagPay?.emagPayCredit?.revolvingSliceIt6Available
            ).normalize()

            val isRevolvingSlice12UserWallet = offer.isEligibleForUserWallet(
                walletCredit = emagPay?.emagPayCredit?.revolvingSliceIt12Available
            ).normalize()

            // The offer's own switch for each plan is read from
            // walletInstallment.installmentOptions. If any link in that chain is null, the value
            // goes through normalize the same way as the account flags.
            val isOfferBnpl2Available =
                offer.walletInstallment?.installmentOptions?.bnpl2?.isAvailable.normalize()
            val isOfferSliceAvailable =
                offer.walletInstallment?.installmentOptions?.slice?.isAvailable.normalize()
            val isOfferSlice12Available =
                offer.walletInstallment?.installmentOptions?.slice12?.isAvailable.normalize()
            val isOfferSlice24Available =
                offer.walletInstallment?.installmentOptions?.slice24?.isAvailable.normalize()
            val isOfferSlice36Available =
                offer.walletInstallment?.installmentOptions?.slice36?.isAvailable.normalize()
            val isOfferSlice6Available =
                offer.walletInstallment?.installmentOptions?.slice6?.isAvailable.normalize()
            val isOfferRevolvingSlice4Available =
                offer.walletInstallment?.installmentOptions?.revolvingSlice4?.isAvailable.normalize()
            val isOfferRevolvingSlice6Available =
                offer.walletInstallment?.installmentOptions?.revolvingSlice6?.isAvailable.normalize()
            val isOfferRevolvingBnplAvailable =
                offer.walletInstallment?.installmentOptions?.revolvingBnpl?.isAvailable.normalize()
            val isOfferRevolvingSlice12Available =
                offer.walletInstallment?.installmentOptions?.revolvingSlice12?.isAvailable.normalize()

            // Each plan is valid only when three things all hold: the offer allows it, the account
            // allows it with or without a card, and the credit check passes. For Slice12 with the
            // offer option true, isSlice12Eligible false, isSlice12EligibleWithoutCard true and
            // the credit check true, the result is true && (false || true) && true = true. If the
            // credit check were false instead, the result would be false whatever the account
            // flags say.
            return ProductWalletEligible(
                hasValidBnplInstallments = (isOfferBnpl2Available && (isBnplWalletAvailable || isBnplWalletWithoutCreditCardAvailable) && isBnpl2UserWallet),
                hasValidSliceInstallments = (isOfferSliceAvailable && (isSliceWalletAvailable || isSliceWalletWithoutCreditCardAvailable) && isSlice2UserWallet),
                hasValidSlice12Installments = (isOfferSlice12Available && (isSlice12WalletAvailable || isSlice12WalletWithoutCreditCardAvailable) && isSlice122UserWallet),
                hasValidSlice24Installments = (isOfferSlice24Available && (isSlice24WalletAvailable || isSlice24WalletWithoutCreditCardAvailable) && isSlice242UserWallet),
                hasValidSlice36Installments = (isOfferSlice36Available && (isSlice36WalletAvailable || isSlice36WalletWithoutCreditCardAvailable) && isSlice362UserWallet),
                hasValidSlice6Installments = (isOfferSlice6Available && (isSlice6WalletAvailable || isSlice6WalletWithoutCreditCardAvailable) && isSlice62UserWallet),
                hasValidRevolvingSlice4Installments = (isOfferRevolvingSlice4Available && (isRevolvingSlice4Available || isRevolvingSlice4WalletWithoutCreditCardAvailable) && isRevolvingSlice4UserWallet),
                hasValidRevolvingSlice6Installments = (isOfferRevolvingSlice6Available && (isRevolvingSlice6Available || isRevolvingSlice6WalletWithoutCreditCardAvailable) && isRevolvingSlice6UserWallet),
                hasValidRevolvingBnplInstallments = (isOfferRevolvingBnplAvailable && (isRevolvingBnplAvailable || isRevolvingBnplWalletWithoutCreditCardAvailable) && isRevolvingBnpl2UserWallet),
                hasValidRevolvingSlice12Installments = (isOfferRevolvingSlice12Available && (isRevolvingSlice12Available || isRevolvingSlice12WalletWithoutCreditCardAvailable) && isRevolvingSlice12UserWallet)
            )
        }
    }

    /**
     * Maps a checkout payment type to the one flag computed for that plan. Any type outside these
     * ten branches returns false. A new plan needs a constructor field, a term in create, a branch
     * here and a term in hasWalletEligible, or it will never be reported as eligible.
     */
    fun isMethodEligible(checkoutPaymentType: CheckoutPaymentType): Boolean {
        return when (checkoutPaymentType) {
            CheckoutPaymentType.Bnpl2 -> hasValidBnplInstallments
            CheckoutPaymentType.Slice -> hasValidSliceInstallments
            CheckoutPaymentType.Slice12 -> hasValidSlice12Installments
            CheckoutPaymentType.Slice24 -> hasValidSlice24Installments
            CheckoutPaymentType.Slice36 -> hasValidSlice36Installments
            CheckoutPaymentType.Slice6 -> hasValidSlice6Installments
            CheckoutPaymentType.RevolvingSlice4 -> hasValidRevolvingSlice4Installments
            CheckoutPaymentType.RevolvingSlice6 -> hasValidRevolvingSlice6Installments
            CheckoutPaymentType.RevolvingBnpl -> hasValidRevolvingBnplInstallments
            CheckoutPaymentType.RevolvingSlice12 -> hasValidRevolvingSlice12Installments
            else -> false
        }
    }

    /**
     * Recomputed from the ten flags on every read; there is no backing field. It is true when at
     * least one of all ten plan flags is true. Because it is declared in the class body, it is not
     * part of the data class's equals, hashCode or copy.
     */
    val hasWalletEligible: Boolean
        get() = hasValidSliceInstallments || hasValidSlice12Installments || hasValidSlice24Installments || hasValidSlice36Installments ||
                hasValidSlice6Installments || hasValidBnplInstallments || hasValidRevolvingSlice4Installments || hasValidRevolvingSlice6Installments ||
                hasValidRevolvingBnplInstallments || hasValidRevolvingSlice12Installments
}
