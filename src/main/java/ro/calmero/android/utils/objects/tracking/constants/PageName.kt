/*
 * Lists the screens that tracking code tells apart, including unknown and deeplink.
 */
package ro.calmero.android.utils.objects.tracking.constants

enum class PageName { home, listing, product_details, account, cart, deeplink, unknown , checkout}
