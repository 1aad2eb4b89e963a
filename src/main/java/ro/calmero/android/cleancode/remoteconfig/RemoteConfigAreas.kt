/*
 * Enumerates four app areas under the remote configuration package.
 */
package ro.calmero.android.cleancode.remoteconfig

enum class RemoteConfigAreas {
    Microsite,
    Listing,
    Home,
    Cart
}
