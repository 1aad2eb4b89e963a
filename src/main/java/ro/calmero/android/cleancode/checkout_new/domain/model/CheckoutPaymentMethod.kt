/*
 * Builds the payment methods offered at checkout from the server's PaymentInfo records. The
 * single-record create maps one PaymentInfo and applies caller overrides. It derives the label,
 * availability text, installment plan and a wallet subtitle, and it returns null when the record
 * is absent. The list factories call it for each method, nest recognized wallet submethods as
 * children of one Wallet row, drop absent entries and sort the result. findByType then finds a
 * method by its type, looking into the wallet's children as well.
 */
package ro.calmero.android.cleancode.checkout_new.domain.model

import android.text.SpannableString
import android.text.SpannableStringBuilder
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColored
import ro.calmero.android.cleancode._common.extensions.getFormattedPrice
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.utils.Pocket
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.DisplayableEcreditItem
import ro.calmero.android.holders.PaymentInfo
import ro.calmero.android.holders.PaymentInfoExtra
import ro.calmero.android.holders.PaymentInfoInactiveReason
import ro.calmero.android.holders.PaymentInfoLabel
import ro.calmero.android.holders.PaymentInformation
import ro.calmero.android.holders.PaymentInstallmentPlan
import ro.calmero.android.holders.Revolving
import ro.calmero.android.utils.PriceUiBuilder
import ro.calmero.android.utils.getCurrencyDisplayName

/**
 * The constructor is private, so in this code every instance comes from a companion create call,
 * which fills the derived fields the same way each time.
 */
data class CheckoutPaymentMethod private constructor(
    val type: CheckoutPaymentType,
    val label: PaymentInfoLabel?,
    private val unavailableInfo: String?,
    private val availableInfo: String?,
    val isAvailable: Boolean,
    val isNew: Boolean,
    val extras: List<PaymentInfoExtra>,
    val position: Int,
    val installmentPlan: CheckoutSliceInstallmentPlan?,
    val termsUrl: String,
    val layout: CheckoutSlice12Layout?,
    val disclaimer: String?,
    val iconUrl: String?,
    val children: List<CheckoutPaymentMethod>? = null,
    val inactiveReason: PaymentInfoInactiveReason? = null,
    val isWalletSubmethodsDisplayed: Boolean = false,
    val budgetDescription: String? = null,
    val isPromo: Boolean = false,
    val simplifiedSubtitle: CharSequence? = null, // built from the last installment item of the layout
    val displayPayWithNewCard: Boolean = false,
    val newCardInformation: PaymentInfo.NewCardInformation? = null,
    val revolving: Revolving? = null
    ) : DisplayableEcreditItem {

    /**
     * True when either the method's own disclaimer or its label's disclaimer is a non-empty
     * string; normalize turns each nullable check into a Boolean. For example, a null disclaimer
     * with a label disclaimer of "x" gives true.
     */
    val hasValidTC: Boolean
        get() = disclaimer?.isNotEmpty().normalize() || label?.disclaimer?.isNotEmpty().normalize()

    /**
     * Picks the text that matches isAvailable, which create may have overridden, as it does for
     * the Wallet row.
     */
    val infoLabel: String?
        get() = if (isAvailable) availableInfo else unavailableInfo

    companion object {
        /**
         * Maps one PaymentInfo to a method, or returns null when item is null so list callers can
         * drop it. Each override, when non-null, wins over the matching field of item.
         */
        fun create(
            item: PaymentInfo?,
            type: CheckoutPaymentType,
            isNewLabelEnabled: Boolean,
            children: List<CheckoutPaymentMethod>? = null,
            overrideIsAvailable: Boolean? = null,
            overrideLabel: PaymentInfoLabel? = null,
            overridePosition: Int? = null,
            isWalletSubmethodsDisplayed: Boolean = false,
            revolving: Revolving? = null
        ): CheckoutPaymentMethod? {
            return item?.let {
                // When the record has no plan of its own, Bnpl2 and Slice get one built from the
                // layout description; every other type keeps null.
                val installmentPlan =
                    item.installmentPlan ?: when (type) {
                        CheckoutPaymentType.Bnpl2, CheckoutPaymentType.Slice -> PaymentInstallmentPlan(
                            item.layout?.description
                        )

                        else -> null
                    }

                // The label comes from the override first, then the record's own label, then one
                // built from the layout title and description. Only Bnpl gets a text for the
                // available state, taken from its label notification, and missing notifications
                // become empty strings rather than null. The new badge needs both the record's
                // flag and isNewLabelEnabled. Only visible extras are kept, and the new-card
                // details are kept only when paying with a new card is offered.
                CheckoutPaymentMethod(
                    type = type,
                    label = overrideLabel ?: item.label ?: PaymentInfoLabel(
                        name = item.layout?.title,
                        description = item.layout?.description

                    ),
                    unavailableInfo = item.notification ?: "",
                    availableInfo = (if (type == CheckoutPaymentType.Bnpl) item.label?.notification else null) ?: "",
                    isAvailable = overrideIsAvailable ?: item.isAvailable,
                    isNew = item.visibilityOptions?.isNew.normalize() && isNewLabelEnabled,
                    extras = item.extras?.filter { it.visible } ?: emptyList(),
                    position = overridePosition ?: item.position,
                    installmentPlan = CheckoutSliceInstallmentPlan.create(installmentPlan),
                    termsUrl = item.visibilityOptions?.termsUrl ?: "",
                    layout = CheckoutSlice12Layout.create(item.layout, item.installmentLayout),
                    disclaimer = item.disclaimer,
                    iconUrl = item.iconUrl,
                    children = children,
                    inactiveReason = item.inactiveReason,
                    isWalletSubmethodsDisplayed = isWalletSubmethodsDisplayed,
                    budgetDescription = item.budgetDescription,
                    isPromo = item.isPromo,
                    simplifiedSubtitle = with(type) {
                        // Only wallet submethods other than Bnpl2 get a subtitle; every other type
                        // gets null.
                        if (isWalletChildPayment && this != CheckoutPaymentType.Bnpl2) {
                            // Both prices come from the last layout item: the converted price here
                            // and the plain amount just below.
                            val priceUi = item.layout?.items?.lastOrNull()?.currencyTransitionPrice
                                ?.getFormattedPrice(R.color.wallet)
                                ?.build()
                            val installmentPrice = item.layout?.items?.lastOrNull()?.amount?.run {
                                PriceUiBuilder.Builder(price = this)
                                    .withCurrency(getCurrencyDisplayName())
                                    .withPriceColor(Pocket.getColor(R.color.wallet))
                                    .build()
                            }
                            // With no amount there is no subtitle, even when a converted price
                            // exists. With both prices the text reads starting_with, the amount, "
                            // / ", the converted price, "/ " and the per-month label. With only
                            // the amount, the amount stands alone before "/ ".
                            installmentPrice?.let {
                                SpannableStringBuilder()
                                    .append(Pocket.getString(R.string.starting_with))
                                    .append(
                                        if (priceUi != null)
                                            SpannableStringBuilder().append(installmentPrice)
                                                .append(SpannableString(" / ").getColored(Pocket.getColor(R.color.wallet)))
                                                .append(priceUi)
                                        else it
                                    )
                                    .append("/ ")
                                    .append(Pocket.getString(R.string.per_month_label))
                            }
                        } else {
                            null
                        }
                    },
                    displayPayWithNewCard = item.displayPayWithNewCard,
                    newCardInformation = item.newCardInformation?.takeIf { item.displayPayWithNewCard },
                    revolving = revolving
                )
            }
        }
        /**
         * Builds the installment options of an offer as one flat list: the wallet submethods found
         * in the payment information, preceded by ecredit when showEcreditOption is set. Absent
         * methods are left out.
         */
        fun create(
            paymentInformation: PaymentInformation?,
            showEcreditOption: Boolean
        ): List<CheckoutPaymentMethod> = listOfNotNull(
            create(paymentInformation?.installments, CheckoutPaymentType.Installments, false).takeIf { showEcreditOption },
            create(paymentInformation?.bnpl, CheckoutPaymentType.Bnpl, false),
            create(paymentInformation?.bnpl2, CheckoutPaymentType.Bnpl2, false),
            create(paymentInformation?.slice, CheckoutPaymentType.Slice, false),
            create(paymentInformation?.slice6, CheckoutPaymentType.Slice6, false),
            create(paymentInformation?.slice12, CheckoutPaymentType.Slice12, false),
            create(paymentInformation?.slice24, CheckoutPaymentType.Slice24, false),
            create(paymentInformation?.slice36, CheckoutPaymentType.Slice36, false)
        )

        /**
         * Builds the full checkout list: the six fixed methods, then a Wallet row when any wallet
         * submethod is recognized, then Google Pay when isGooglePlayEnabled is set.
         */
        fun create(
            paymentInformation: PaymentInformation?,
            isNewLabelEnabled: Boolean,
            isWalletSubmethodsDisplayed: Boolean = false,
            isGooglePlayEnabled: Boolean = false
        ): List<CheckoutPaymentMethod> {
            // Any entry here is null when the server sent no record for that method.
            val supportedMethods = listOf(
                create(paymentInformation?.cash, CheckoutPaymentType.Cash, isNewLabelEnabled),
                create(paymentInformation?.card, CheckoutPaymentType.Card, isNewLabelEnabled),
                create(paymentInformation?.masterpass, CheckoutPaymentType.Masterpass, isNewLabelEnabled),
                create(paymentInformation?.internetBanking, CheckoutPaymentType.InternetTransfer, isNewLabelEnabled),
                create(paymentInformation?.paymentOrder, CheckoutPaymentType.PaymentOrder, isNewLabelEnabled),
                create(paymentInformation?.installments, CheckoutPaymentType.Installments, isNewLabelEnabled)
            )

            val response = mutableListOf<CheckoutPaymentMethod?>()
            response.addAll(supportedMethods)

            // Each wallet submethod id goes through fromApiValue and unknown ids are dropped.
            // Every child is given the wallet's position in place of its own.
            val walletMethods = paymentInformation?.wallet
                ?.walletPaymentMethods?.mapNotNull {
                    CheckoutPaymentType.fromApiValue(it.id)?.let { type ->
                        create(
                            item = it,
                            type = type,
                            isNewLabelEnabled = isNewLabelEnabled,
                            overridePosition = paymentInformation.wallet?.position
                        )
                    }
                } ?: emptyList()

            // The Wallet row exists only when at least one child is recognized. Children are
            // listed available first, and the row is available when any child is: two unavailable
            // slices and one available bnpl make the Wallet available, with bnpl first.
            if (walletMethods.isNotEmpty()) {
                response += create(
                    item = paymentInformation?.wallet,
                    type = CheckoutPaymentType.Wallet,
                    isNewLabelEnabled = isNewLabelEnabled,
                    children = walletMethods.sortedByDescending { it.isAvailable },
                    overrideIsAvailable = walletMethods.any { it.isAvailable },
                    overrideLabel = paymentInformation?.wallet?.paymentInfoLabelFromFields,
                    isWalletSubmethodsDisplayed = isWalletSubmethodsDisplayed,
                    revolving = paymentInformation?.wallet?.revolving
                )
            }
            if (isGooglePlayEnabled) {
                response += create(paymentInformation?.googlePay, CheckoutPaymentType.GooglePay, isNewLabelEnabled)
            }

            // Absent methods are dropped. A position sort followed by a stable availability sort
            // puts available methods first and keeps position order within each group: A (position
            // 2, available), B (position 1, unavailable) and C (position 3, available) end as A,
            // C, B.
            return response.filterNotNull().sortedBy { it.position }.sortedByDescending { it.isAvailable }
        }
    }
}

/**
 * Top-level methods come before the wallet's children in the search, so a top-level match wins.
 * Only the first Wallet row's children are included, and null is returned when nothing matches.
 */
fun List<CheckoutPaymentMethod>.findByType(type: CheckoutPaymentType): CheckoutPaymentMethod? {
    // Wallet children are searched along with the top-level methods
    return this
        .plus(this.firstOrNull { it.type == CheckoutPaymentType.Wallet }?.children ?: emptyList())
        .firstOrNull { type == it.type }
}
