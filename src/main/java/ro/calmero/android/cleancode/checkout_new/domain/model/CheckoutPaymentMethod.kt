package ro.calmero.android.cleancode.checkout_new.domain.model

/**
 * Only the first Wallet entry's children are searched, and they come after the top-level list, so
 * a top-level match wins over a Wallet child of the same type. Returns null when nothing matches.
 */
fun List<CheckoutPaymentMethod>.findByType(type: CheckoutPaymentType): CheckoutPaymentMethod? {
    // Wallet children are searched along with the top-level methods
    return this
        .plus(this.firstOrNull { it.type == CheckoutPaymentType.Wallet }?.children ?: emptyList())
        .firstOrNull { type == it.type }
}
