/*
 * Lists the screens a notification can appear on, each carrying an underscore-prefixed string.
 */
package ro.calmero.android.cleancode.ui.info_notification

enum class NotificationScreenName(val screenName: String) {
    AccountScreen("_account"),
    WishlistScreen("_wishlist"),
    QrCodeScreen("_qr_code"),
    ThankYouScreen("_ty");
}
