/*
 * Names every payment type checkout knows. Each constant carries the id the API uses and flags for
 * showing a description, card installments or an exchange rate, and for opening in an external
 * browser. Derived properties sort the types into token and wallet families, and fromApiValue maps
 * API ids back to constants.
 */
package ro.calmero.android.cleancode.checkout_new.domain.model

enum class CheckoutPaymentType(
    val apiValue: String,
    val displayDescription: Boolean,
    val displayCardInstallments: Boolean,
    val openInExternalBrowser: Boolean,
    val displayExchangeRate: Boolean,
) {
    Cash("numerar", true, true, false, false),
    Card("card", true, true, false, true),
    Masterpass("masterpass", true, true, false, false),
    InternetTransfer("itransfer", true, true, false, false),
    PaymentOrder("op", true, true, false, false),
    Installments("ecredit", true, true, true, false),
    Bnpl("bnpl", true, false, false, false),
    Bnpl2("bnpl2", false, false, false, false),
    Slice("slice_it", false, false, false, false),
    Slice12("slice_it_12", false, false, true, false),
    Wallet("wallet_payment_information", true, false, true, false),
    Slice24("slice_it_24", false, false, true, false),
    Slice36("slice_it_36", false, false, true, false),
    Slice6("slice_it_6", false, false, true, false),
    RevolvingSlice4("revolving_slice_it_4", false, false, true, false),
    RevolvingSlice6("revolving_slice_it_6", false, false, true, false),
    RevolvingBnpl("revolving_bnpl", false, false, true, false),
    GooglePay("google_pay", true, false, false, false),
    RevolvingSlice12("revolving_slice_it_12", false, false, true, false);

    /**
     * Rebuilds the token list on each access. That list holds Card, Wallet and every wallet
     * submethod, so the result is true exactly for Card and for wallet payments.
     */
    val isTokenPayment: Boolean
        get() = this in getTokenMethodsAsList()

    /**
     * Covers the bnpl, slice and revolving variants but not Wallet itself, which isWalletPayment
     * adds.
     */
    val isWalletChildPayment: Boolean
        get() = this in listOf(Bnpl, Bnpl2, Slice, Slice12, Slice24, Slice36, Slice6, RevolvingSlice4,
            RevolvingSlice6, RevolvingBnpl, RevolvingSlice12)

    val isWalletPayment: Boolean
        get() = this == Wallet || isWalletChildPayment

    /**
     * The revolving subset of the wallet children.
     */
    val isWalletPaymentRevolving: Boolean
        get() = this in listOf(RevolvingSlice4, RevolvingSlice6, RevolvingBnpl, RevolvingSlice12)

    companion object {
        // An exact, case-sensitive lookup that accepts each constant's own apiValue, so
        // fromApiValue(t.apiValue) returns t for every constant. It also accepts shorter aliases:
        // "slice6" and "slice_it_6" both give Slice6, "slice4" gives Slice, and "wallet" gives
        // Wallet. Null or any other string gives null.
        fun fromApiValue(apiValue: String?): CheckoutPaymentType? {
            return when (apiValue) {
                "numerar" -> Cash
                "op" -> PaymentOrder
                "ecredit" -> Installments
                "card" -> Card
                "wallet" -> Wallet
                "wallet_payment_information" -> Wallet
                "bnpl" -> Bnpl
                "bnpl2" -> Bnpl2
                "slice_it" -> Slice
                "slice_it_12" -> Slice12
                "slice4" -> Slice
                "slice_it_6" -> Slice6
                "slice6" -> Slice6
                "slice12" -> Slice12
                "slice_it_24" -> Slice24
                "slice24" -> Slice24
                "slice_it_36" -> Slice36
                "slice36" -> Slice36
                "revolving_slice_it_4" -> RevolvingSlice4
                "revolving_slice_it_6" -> RevolvingSlice6
                "revolving_bnpl" -> RevolvingBnpl
                "revolving_slice_it_12" -> RevolvingSlice12
                "revolving_slice4" -> RevolvingSlice4
                "revolving_slice6" -> RevolvingSlice6
                "revolving_slice12" -> RevolvingSlice12
                "masterpass" -> Masterpass
                "itransfer" -> InternetTransfer
                "google_pay" -> GooglePay
                else -> null
            }
        }

        // The order of this list does not matter to isTokenPayment, which only tests membership.
        fun getTokenMethodsAsList(): List<CheckoutPaymentType> = listOf(
            Card,
            Bnpl,
            Slice,
            Bnpl2,
            Slice12,
            Wallet,
            Slice24,
            Slice36,
            Slice6,
            RevolvingSlice4,
            RevolvingSlice6,
            RevolvingBnpl,
            RevolvingSlice12
        )
    }
}
