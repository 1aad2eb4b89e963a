/*
 * Declares the wallet events a tracker must send and, in its companion, builds the string
 * parameter map for each event. Product-details events carry the referrer and extra data, with
 * action names that are either fixed or end in the sub-method type. Budget and area events carry
 * only the two action values, built from type and area. Every builder returns a linkedMapOf, so
 * keys come out in insertion order.
 */
package ro.calmero.android.utils.objects.tracking.interfaces

interface WalletTracker {
    fun trackPdWalletWidgetImpression(xReferer: String, extraData: String)
    fun trackPdWalletSubMethodClick(type: String, xReferer: String, extraData: String)
    fun trackPdWalletStickyImpression(xReferer: String, extraData: String)
    fun trackPdWalletStickyClick(type: String, xReferer: String, extraData: String)
    fun trackPdWalletModalSubmethodsClick(type: String, xReferer: String, extraData: String)
    fun trackWalletBudgetImpression(type: String, area: String)
    fun trackWalletBudgetClick(type: String, area: String)
    fun trackClickWalletByArea(isWithoutCard: Boolean, area: String)

    companion object {
        fun productDetailsWalletWidgetImpressionParams(xReferer: String, extraData: String): Map<String, String> = linkedMapOf(
            Pair("X-Referer", xReferer),
            Pair("X-Action-UA", "ignore_wallet_impression_pd"),
            Pair("X-PHP-Self", "impression_wallet_pd"),
            Pair("extra_data", extraData),
        )

        // The type is pasted into both names, so type "a" yields "ignore_wallet_pd_a" and
        // "wallet_pd_a".
        fun productDetailsClickWalletSubMethodParams(type: String, xReferer: String, extraData: String): Map<String, String> = linkedMapOf(
            Pair("X-Referer", xReferer),
            Pair("X-Action-UA", "ignore_wallet_pd_$type"),
            Pair("X-PHP-Self", "wallet_pd_$type"),
            Pair("extra_data", extraData)
        )

        fun productDetailsWalletStickyImpressionParams(xReferer: String, extraData: String): Map<String, String> = linkedMapOf(
            Pair("X-Referer", xReferer),
            Pair("X-Action-UA", "ignore_wallet_sticky_impression_pd"),
            Pair("X-PHP-Self", "impression_wallet_sticky_pd"),
            Pair("extra_data", extraData)
        )

        fun productDetailsWalletStickyClickParams(type: String, xReferer: String, extraData: String): Map<String, String> = linkedMapOf(
            Pair("X-Referer", xReferer),
            Pair("X-Action-UA", "ignore_wallet_sticky_$type"),
            Pair("X-PHP-Self", "wallet_sticky_$type"),
            Pair("extra_data", extraData)
        )

        fun productDetailsWalletModalSubMethodsClickParams(type: String, xReferer: String, extraData: String): Map<String, String> = linkedMapOf(
            Pair("X-Referer", xReferer),
            Pair("X-Action-UA", "ignore_change_installments_modal_$type"),
            Pair("X-PHP-Self", "change_installments_modal_$type"),
            Pair("extra_data", extraData)
        )

        // Type and area join with underscores: type "t" and area "cart" give
        // "ignore_wallet_budget_impression_t_cart" and "impression_wallet_t_cart"; no referrer or
        // extra data is sent.
        fun impressionWalletBudgetParams(type: String, area: String): Map<String, String> = linkedMapOf(
            Pair("X-Action-UA", "ignore_wallet_budget_impression_${type}_${area}"),
            Pair("X-PHP-Self", "impression_wallet_${type}_$area")
        )

        fun clickWalletBudgetParams(type: String, area: String): Map<String, String> = linkedMapOf(
            Pair("X-Action-UA", "wallet_budget_click_${type}_$area"),
            Pair("X-PHP-Self", "wallet_budget_${type}_$area")
        )

        // The action name takes its middle part from WalletOptionTypeTracking.fromType, so true
        // with area "cart" gives "click_wallet_without_card_cart"; the second value is the same
        // for every area.
        fun clickWalletAreaParams(isWithoutCard: Boolean, area: String): Map<String, String> = linkedMapOf(
            Pair("X-Action-UA", "click_wallet_${WalletOptionTypeTracking.fromType(isWithoutCard)}_$area"),
            Pair("X-PHP-Self", "wallet_budget_widget")
        )
    }
}
