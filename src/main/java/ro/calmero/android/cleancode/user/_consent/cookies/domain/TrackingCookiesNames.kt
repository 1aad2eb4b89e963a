/*
 * Maps each tracking integration to a display name and a string id. Because the ids are strings,
 * any match against them is by text, for example "50" for FIREBASE rather than the number 50.
 */
package ro.calmero.android.cleancode.user._consent.cookies.domain

enum class TrackingCookiesNames(
    val cookieName: String,
    val id: String,
) {
    FIREBASE(
        cookieName = "Firebase",
        id = "50",
    ),
    CRITEO(
        cookieName = "Criteo",
        id = "51",
    ),
    FACEBOOK(
        cookieName = "Facebook",
        id = "52",
    ),
    RTB(
        cookieName = "rtb_house",
        id = "53",
    ),
    GOOGLE_ADS(
        cookieName = "google_ads",
        id = "54",
    ),
    GOOGLE_DOUBLE_CLICK(
        cookieName = "google_doubleclick",
        id = "55",
    ),
    GOOGLE_ADS_PERSONALISED_ADVERTISING(
        cookieName = "google_ads_personalized_advertising",
        id = "56",
    ),
    TIKTOK(
        cookieName = "TikTok",
        id = "65",
    ),
    APPS_FLYER(
        cookieName = "AppsFlyer",
        id = "66",
    );
}
