/*
 * Pairs each navigation destination id from R.id with the screen name used for tracking, with
 * Unknown as the fallback entry carrying id -1. findDestination turns a possibly null id back into
 * its entry by comparing it against each entry's id, so callers that only hold a resource id can
 * recover the destination and its screen name.
 */
package ro.calmero.android.cleancode.navigation.util

import ro.calmero.android.R
import ro.calmero.android.utils.objects.tracking.constants.ScreenName

enum class BottomDestination(val id: Int, val screenName: ScreenName) {
    Home(R.id.destinationHome, ScreenName.Home),
    Categories(R.id.destinationFragmentCategories, ScreenName.SupraCategories),
    ProductListing(R.id.destinationFragmentProductListing, ScreenName.ProductListing),
    ProductDetails(R.id.destinationProductDetails, ScreenName.ProductDetails),
    Cart(R.id.destinationFragmentCart, ScreenName.Cart),
    Favorites(R.id.destinationFragmentFavorites, ScreenName.Favorites),
    Account(R.id.destinationFragmentAccount, ScreenName.Account),
    MicrositeSections(R.id.destinationFragmentMicrositeSections, ScreenName.MicrositeSections),
    MicrositeCategories(R.id.destinationFragmentMicrositeCategories, ScreenName.MicrositeCategories),
    TGTRecommendations(R.id.destinationFragmentTgtRecommendations, ScreenName.TGTRecommendations),
    History(R.id.destinationFragmentHistoryProducts, ScreenName.History),
    LabelCampaign(R.id.destinationLabelCampaign, ScreenName.LabelCampaign),
    RecProductsListing(R.id.destinationRecProductsListing, ScreenName.RecProductsListing),
    Search(R.id.destinationSearch, ScreenName.Search),
    ATCRec(R.id.destinationATCRec, ScreenName.ATCRec),
    CustomerInbox(R.id.customerInbox, ScreenName.CustomerInbox),
    VouchersV2(R.id.destinationVouchersV2, ScreenName.VouchersV2),
	/**
	 * Unknown has no branch in findDestination: -1 reaches it through the else branch like any
	 * other unmatched id.
	 */
	Unknown(-1, ScreenName.Unknown);

    companion object {
        /**
         * Null, -1 or any id not listed resolves to Unknown. For example,
         * R.id.destinationFragmentCart resolves to Cart. A new entry needs its own branch here, or
         * it will resolve to Unknown. If two entries ever shared an id, the branch listed first
         * would win.
         */
        fun findDestination(integer: Int?): BottomDestination {
            return when (integer) {
                Home.id -> Home
                Categories.id -> Categories
                ProductListing.id -> ProductListing
                ProductDetails.id -> ProductDetails
                Cart.id -> Cart
                Favorites.id -> Favorites
                Account.id -> Account
                MicrositeSections.id -> MicrositeSections
                MicrositeCategories.id -> MicrositeCategories
                TGTRecommendations.id -> TGTRecommendations
                History.id -> History
                LabelCampaign.id -> LabelCampaign
                RecProductsListing.id -> RecProductsListing
                Search.id -> Search
                ATCRec.id -> ATCRec
                CustomerInbox.id -> CustomerInbox
                VouchersV2.id -> VouchersV2
                else -> Unknown
            }
        }
    }
}
