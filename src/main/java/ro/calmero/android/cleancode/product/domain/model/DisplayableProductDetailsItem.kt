/*
 * Gives each product-details item a string SORT_ID and gathers the known id values as shared
 * constants. Implementers such as FashionReferenceInfo and NotificationTypeProductDetails pick
 * their id from these constants. Constants that share a string cannot be told apart once read as a
 * value.
 */
package ro.calmero.android.cleancode.product.domain.model

interface DisplayableProductDetailsItem {
    /**
     * Each implementer supplies one value: FashionReferenceInfo computes it when constructed,
     * while each enum constant fixes its own.
     */
    val SORT_ID: String

    companion object {
        const val SORT_ID_CHARACTERISTICS = "specifications"
        const val SORT_ID_DESCRIPTION = "description"
        const val SORT_ID_FAMILY = "family"
        const val SORT_ID_GREEN_TAX = "greenTax"

        const val SORT_ID_REVIEWS_AND_QUESTIONS = "reviewsAndQuestions"

        const val SORT_ID_RECOMMENDATION = "recommendation"
        const val SORT_ID_RECOMMENDATION_GRID = "recommendation_grid"
        const val SORT_ID_RECOMMENDATION_COMPARE = "recommendation_compare"

        const val SORT_ID_RECOMMENDATIONS_BUNDLE = "recommendation_packagesAndPromotions"

        const val SORT_ID_EXTRA_SERVICES = "extraWarranties"

        const val SORT_ID_BUY_SEPARATELY = "separatePurchase"
        const val SORT_ID_CONFIGURATOR = "assistant"
        const val SORT_ID_BENEFITS = "benefits"
        const val SORT_ID_ASSOCIATED_SERVICES = "associated_services"

        const val SORT_ID_MANUFACTURER_MODELS = "new_model"

        const val SORT_ID_METRO = "metro"
        const val SORT_ID_PICKOFFERS = "pickOffers"
        const val SORT_ID_PACKAGES_AND_PROMOS = "packagesAndPromotions"

        /**
         * Unlike most ids here, these two values are simply the constant names spelled out.
         */
        const val SORT_ID_PRIORITY_FIRST = "SORT_ID_PRIORITY_FIRST"
        const val SORT_ID_PRIORITY_LAST = "SORT_ID_PRIORITY_LAST"

        const val SORT_ID_NOTIFICATION = "notification"

        /**
         * This holds "SORT_ID_PRIORITY_FIRST", the same string as SORT_ID_PRIORITY_FIRST. It also
         * differs from sortIdCampaignBadges, whose value is "campaign_badges".
         */
        const val SORT_ID_CAMPAIGN_BADGES = "SORT_ID_PRIORITY_FIRST"


        const val SORT_ID_GIFT = "gift"
        const val SORT_ID_ECREDIT = "eCredit"
        const val SORT_ID_ESTIMATE = "deliveryEstimate"

        const val SORT_ID_RESEALED_WIDGET = "resealedWidget"


        /**
         * This second group uses lower-camel names with snake_case values. Some of them repeat
         * first-group strings: sortIdFamily equals SORT_ID_FAMILY ("family"), and
         * sortIdNewMdaModel equals SORT_ID_MANUFACTURER_MODELS ("new_model").
         */
        const val sortIdProductBrand = "product_brand"
        const val sortIdBrand = "brand_logo"
        const val sortIdBanner = "banner"
        const val sortIdName = "product_title"
        const val sortIdVoucherNotification = "voucher_notification"
        const val sortIdFashionReference = "fashion_reference"
        const val sortIdFamily = "family"
        const val sortIdCollapsedSpecifications = "collapsed_specifications"
        const val sortIdTopReviews = "top_reviews"
        const val sortIdSizeGuide = "size_guide"
        const val sortIdKycWidget = "kyc_widget"
        const val sortIdOtherOffersWidget = "other_offers_widget"
        const val sectionIdSectionTabs = "section_tabs"
        const val sortIdPriceCard = "price_card"
        const val sortIdMultipleVouchers = "multiple_vouchers"
        const val sortIdSafeBuy = "safebuy"
        const val sortIdGspr = "gspr"
        const val sortIdOldMdaModel = "old_model"
        const val sortIdNewMdaModel = "new_model"
        const val sortIdAvailabilityIncentive = "availability_incentive"
        const val sortIdGeniusTrial = "genius_trial"
        const val sortIdDeliveryEstimationHeader = "delivery_cutoff"
        const val sortIdCampaignOOS = "campaign_out_of_stock"
        const val sortIdCampaignBadges = "campaign_badges"
        const val sortIdWallet = "wallet"
        const val sortIdBuyBackRedesign = "new_buyback"
        const val sortIdFlipBuyback = "flip_buyback"
    }
}
