/*
 * Lists the recommendation zones, each pairing a lowercase zone code with a ref string; some refs
 * are empty and some refs repeat across zones.
 */
package ro.calmero.android.cleancode.product.presentation.details._accessories.domain.model

enum class RecommendationZone (val zone: String, val ref: String) {
    MATC(zone = "matc", ref = "seeallproducts_accessories_modal"),
    MMATC(zone = "mmatc", ref = "seeallproducts_accessories_modal"),
    MBA(zone = "mba", ref = "seeallproducts_accessories_modal"),
    MBAWL(zone = "mbawl", ref = "seeallproducts_accessories_modal"),
    /**
     * From here down every zone has an empty ref, unlike the four above, which share one ref.
     */
    ADSL(zone = "adsl", ref = ""),
    ADSMATC(zone = "adsmatc", ref = ""),
    WL(zone = "wl", ref = ""),
    /**
     * The constant name differs from its zone code, so map incoming strings by zone rather than by
     * enum name.
     */
    ATC_FAVORITES(zone = "mfavorites", ref = ""),
    MCART(zone = "mcart", ref = ""),
    MVM(zone = "mvm", ref = "")
}
