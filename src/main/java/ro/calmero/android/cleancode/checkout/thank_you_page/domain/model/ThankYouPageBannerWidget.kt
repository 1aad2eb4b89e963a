/*
 * Display model for the thank-you banner, built only from remote config data that has an image
 * URL.
 */
package ro.calmero.android.cleancode.checkout.thank_you_page.domain.model

data class ThankYouPageBannerWidget(
    val imageUrl: String,
    val deeplink: String? = null
) {
    companion object {
        fun create(bannerData: RemoteConfigBannerData?): ThankYouPageBannerWidget? {
            // A null input gives a null result. For example, imageUrl null with any deeplink also
            // gives null; only deeplink may stay null.
            bannerData ?: return null
            return ThankYouPageBannerWidget(
                imageUrl = bannerData.imageUrl ?: return null,
                deeplink = bannerData.deeplink
            )
        }
    }
}
