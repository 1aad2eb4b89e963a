/*
 * Pairs each screen with the fixed string held in value. For several entries the constant's name
 * and its value differ, such as SupraCategories carrying DepartmentsLanding, so a caller that
 * needs the string must read value rather than name. The companion's from turns a handful of class
 * names into a constant and returns null for every other name.
 */
package ro.calmero.android.utils.objects.tracking.constants

enum class ScreenName(val value: String) {
    Home         ("Homepage"),
    ProductListing("ProductListing"),
    ProductListingV2("ProductListing_V2"),
    ProductDetails("ProductDetails"),
    MicrositeSections("MicrositeSections"),
    MicrositeCategories("MicrositeCategories"),
    SupraCategories("DepartmentsLanding"),
    Categories   ("SubdepartmentsLanding"),
    SubCategories("CategoriesLanding"),
    Cart ("Cart"),
    Favorites ("Favorites"),
    Account ("Account"),
    CheckoutDeliverySelection ("CheckoutDeliverySelection"),
    CheckoutDeliverySummary ("CheckoutDeliverySummary"),
    CheckoutBilling ("CheckoutBilling"),
    CheckoutPayment ("CheckoutPayment"),
    CheckoutThankYou("CheckoutThankYouy"),
    Accessories("Accessories"),
    TGTRecommendations("TGTRecommendations"),
    History("History"),
    LabelCampaign("LabelCampaign"),
    RecProductsListing("RecProductsListing"),
    Search("Search"),
    ATCRec("PDATCRec"),
    CustomerInbox("CustomerInbox"),
    VouchersV2("VouchersV2"),
    Unknown       ("");

    companion object {
        /**
         * A few classes still need custom class to screen name mapping.
         */
        fun from(className: String): ScreenName? {
            // Matching is exact and case-sensitive on the whole string, so a name such as
            // FragmentHomeV2 or a fully qualified class name yields null, and the caller must
            // supply its own fallback.
            return when (className) {
                "FragmentFavoritesTab" -> Favorites
                "FragmentProductDetails" -> ProductDetails
                "FragmentAccount" -> Account
                "FragmentProductListingV2" -> ProductListingV2
                "FragmentHome" -> Home
                else -> null
            }
        }
    }
}
