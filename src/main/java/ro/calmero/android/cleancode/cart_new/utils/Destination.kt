/*
 * Lists the screens or outcomes the cart can navigate to next.
 */
package ro.calmero.android.cleancode.cart_new.utils

enum class Destination {
    CHECKOUT_DELIVERY,
    CHECKOUT_GUEST_LOGIN,
    LOGIN,
    ERROR,
    OtherOffers,
    ResealedOffers,
    ShowroomReservation,
    InstallationService,
    Webview,
    WebViewResult
}
