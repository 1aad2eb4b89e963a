/*
 * Describes each entry on the account screen by its accent colour and its tracking keys, and maps
 * incoming string keys back to entries. fromValue resolves most entries by the same string as
 * their trackingKey. The exceptions are the active entries and cookie consent, which use keys such
 * as "active_orders", and Chat, which is resolved by "chat" although it tracks as "livechat". The
 * two predicates split the entries into those that need a user and those that do not.
 */
package ro.calmero.android.cleancode.account.domain.model

import androidx.annotation.ColorRes
import ro.calmero.android.R

/**
 * accentColor is nullable and defaults to null, so any consumer must handle an entry with no
 * colour. The optional keys default to null when they are not passed.
 */
enum class AccountType(
    @ColorRes val accentColor: Int? = null,
    val trackingKey: String,
    val viewDetailsTrackingKey: String? = null,
    val viewAllTrackingKey: String? = null
) {
    UpdateApp(R.color.secondary, "update"),
    /**
     * This is the only entry without a colour, so its accentColor is null.
     */
    EmagGenius(trackingKey = "genius"),
    Order(R.color.secondary, "orders"),
    PaymentCards(R.color.primary, "cards"),
    Warranties(R.color.secondary, "warranties"),
    Reviews(R.color.misc_yellow, "reviews"),
    /**
     * This shares the "reviews" tracking key with Reviews, so fromValue("reviews") always returns
     * Reviews and never this entry.
     */
    ReviewsBlue(R.color.primary, "reviews"),
    FavoritePickup(R.color.misc_red, "fav_pickup"),
    DeliveryAddress(
        R.color.primary_variant,
        "delivery_addresses"
    ),
    EmagPay(R.color.wallet, "wallet"),
    EmagLoyaltyCards(
        R.color.misc_yellow,
        "raiffeisen"
    ),
    Vouchers(R.color.misc_green_variant, "vouchers"),
    Billing(R.color.primary_variant, "billing"),
    Return(R.color.secondary, "returns"),
    Service(R.color.primary, "service"),
    DarkMode(R.color.secondary, "theme"),
    Accessibility(R.color.primary_variant, "accessibility"),
    Settings(R.color.primary_variant, "account_settings"),
    InfoEmag(R.color.primary, "help"),
    NotificationSettings(
        R.color.misc_red,
        "notifications"
    ),
    FeedbackApp(R.color.primary, "feedback"),
    Logout(R.color.misc_red, "logout"),
    Chat(R.color.primary, "livechat"),
    EditAccount(R.color.primary_variant, "edit_account"),
    DebugSettings(R.color.misc_green, "debug_settings"),
    /**
     * The active entries pass an empty trackingKey. Their tracking goes through the view-details
     * and view-all keys instead, which are empty again for claims and cookie consent.
     */
    ActiveOrders(
        R.color.misc_green,
        trackingKey = "",
        viewDetailsTrackingKey = "prechat_order_details",
        viewAllTrackingKey = "prechat_orders"
    ),
    ActiveServices(
        R.color.primary,
        trackingKey = "",
        viewDetailsTrackingKey = "prechat_return_details",
        viewAllTrackingKey = "prechat_returns"
    ),
    ActiveClaims(
        R.color.primary_variant,
        trackingKey = "",
        viewDetailsTrackingKey = "",
        viewAllTrackingKey = ""
    ),
    CookiesConsent(
        R.color.primary,
        trackingKey = "",
        viewDetailsTrackingKey = "",
        viewAllTrackingKey = ""
    ),
    Marketplace(R.color.secondary, trackingKey = "marketplace");

    companion object {
        /**
         * An unknown string returns null rather than throwing, so callers must handle null. No
         * string maps to ReviewsBlue, Logout or DebugSettings; for example, fromValue("logout") is
         * null.
         */
        fun fromValue(value: String): AccountType? = when (value) {
            "account_settings" -> Settings
            "vouchers" -> Vouchers
            "active_claims" -> ActiveClaims
            "genius" -> EmagGenius
            "active_orders" -> ActiveOrders
            "orders" -> Order
            "fav_pickup" -> FavoritePickup
            "update" -> UpdateApp
            "wallet" -> EmagPay
            "edit_account" -> EditAccount
            "accessibility" -> Accessibility
            "feedback" -> FeedbackApp
            "billing" -> Billing
            "active_services" -> ActiveServices
            "chat" -> Chat
            "help" -> InfoEmag
            "cards" -> PaymentCards
            "theme" -> DarkMode
            "marketplace" -> Marketplace
            "cookies_consent" -> CookiesConsent
            "warranties" -> Warranties
            "returns" -> Return
            "reviews" -> Reviews
            "notifications" -> NotificationSettings
            "raiffeisen" -> EmagLoyaltyCards
            "service" -> Service
            "delivery_addresses" -> DeliveryAddress
            else -> null
        }
    }

    /**
     * The list is rebuilt on every call. Only these seven entries count as not needing a user.
     */
    fun isUserUndependable(): Boolean =
        listOf(
            Accessibility, CookiesConsent, DarkMode, DebugSettings,
            InfoEmag, NotificationSettings, UpdateApp
        ).contains(this)

    /**
     * This is the exact negation, so Logout, Order and every entry not in the list above return
     * true.
     */
    fun isUserDependable(): Boolean = isUserUndependable().not()
}
