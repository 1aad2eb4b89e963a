/*
 * Derives two strings for each BottomDestination: a lowercase name and a referer value taken from
 * RefererTrackerLinks. The JvmName annotation makes Java callers reach these getters as static
 * methods on BottomDestinationKt, taking the destination as their argument.
 */
@file:JvmName("BottomDestinationKt")

package ro.calmero.android.cleancode.navigation.util

import ro.calmero.android.utils.objects.tracking.constants.RefererTrackerLinks

/**
 * This when has no else branch, so a new enum entry stops compilation until a name is added here.
 * MicrositeSections and MicrositeCategories share "microsite", so the name cannot be mapped back
 * to a single entry.
 */
val BottomDestination.remoteConfigName: String
    get() = when(this) {
        BottomDestination.Home -> "homepage"
        BottomDestination.Categories -> "categories"
        BottomDestination.ProductListing -> "listing"
        BottomDestination.ProductDetails -> "product_details"
        BottomDestination.Cart -> "cart"
        BottomDestination.Favorites -> "favorites"
        BottomDestination.Account -> "account"
        BottomDestination.MicrositeSections -> "microsite"
        BottomDestination.MicrositeCategories -> "microsite"
        BottomDestination.TGTRecommendations -> "tgt"
        BottomDestination.History -> "history"
        BottomDestination.LabelCampaign -> "label_campaign"
        BottomDestination.RecProductsListing -> "rec_listing"
        BottomDestination.Search -> "search"
        BottomDestination.ATCRec -> "atc_rec"
        BottomDestination.CustomerInbox -> "customer_inbox"
        BottomDestination.VouchersV2 -> "vouchers_v2"
        BottomDestination.Unknown -> "unknown"
    }

/**
 * Unlike remoteConfigName, this when has an else branch. ProductDetails, CustomerInbox,
 * VouchersV2, Unknown and any future entry silently get the general referer value. Categories and
 * ProductListing share LISTING_CATEGORY.
 */
val BottomDestination.refererValue: String
    get() = when(this) {
        BottomDestination.Home -> RefererTrackerLinks.HOME.value
        BottomDestination.Categories -> RefererTrackerLinks.LISTING_CATEGORY.value
        BottomDestination.ProductListing -> RefererTrackerLinks.LISTING_CATEGORY.value
        BottomDestination.Cart -> RefererTrackerLinks.CART.value
        BottomDestination.Favorites -> RefererTrackerLinks.FAVORITES.value
        BottomDestination.Account -> RefererTrackerLinks.MY_ACCOUNT.value
        BottomDestination.MicrositeSections -> RefererTrackerLinks.MICROSITE.value
        BottomDestination.MicrositeCategories -> RefererTrackerLinks.MICROSITE.value
        BottomDestination.TGTRecommendations -> RefererTrackerLinks.TGT_PRODUCTS.value
        BottomDestination.History -> RefererTrackerLinks.HISTORY.value
        BottomDestination.LabelCampaign -> RefererTrackerLinks.CAMPAIGN.value
        BottomDestination.RecProductsListing -> RefererTrackerLinks.RECOMMENDATIONS.value
        BottomDestination.Search -> RefererTrackerLinks.SEARCH_RESULT.value
        BottomDestination.ATCRec -> RefererTrackerLinks.REC_ACCESSORIES_MODAL.value
        else -> RefererTrackerLinks.EMAG_GENERAL.value
    }
