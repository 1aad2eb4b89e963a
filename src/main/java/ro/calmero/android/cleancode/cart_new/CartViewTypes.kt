/*
 * Lists the kinds of cart entries, each paired with a fixed integer id. The ids run from 1 to 24
 * in declaration order.
 */
package ro.calmero.android.cleancode.cart_new

/**
 * The id is set explicitly, so unlike ordinal() it stays the same if the entries are reordered.
 * Lookups by id therefore don't depend on their position.
 */
enum class CartViewTypes(val id: Int) {
        DONATION(1),
        LOYALTY_POINTS(2),
        MARKETPLACE_NOTIFICATION(3),
        CART_NOTIFICATION(4),
        CART_SUMMARY(5),
        VENDOR_FOOTER(6),
        VENDOR_HEADER(7),
        VENDOR_LINE(8),
        /**
         * Each id should stay unique, since it is the stable integer key for its entry.
         */
        VOUCHERS(9),
        MOCK_HORIZONTAL_LIST(10),
        REC_HEADER(11),
        REC_PROD(12),
        GENIUS_ITEM(13),
        MOCK_DYNAMIC_GRID(14),
        DONATION_NEW(15),
        GENIUS_SLIDER(16),
        GENIUS_UPSELL_FAST_CHECKOUT(17),
        EMPTY_STATE_HEADER(18),
        WALLET_BUDGET(19),
        GENIUS_ITEM_V2(20),
        WALLET_KYC(21),
        WALLET_REASONS(22),
        FREE_DELIVERY_SLIDER(23),
        VOUCHERS_V2(24),

}
