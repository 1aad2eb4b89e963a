/*
 * Location permission states, each holding the string that findUserLocationState returns.
 */
package ro.calmero.android.cleancode._common.permission

enum class UserLocationState(val state: String) {
    Unknown("unknown"),
    Deny("deny"),
    DenyForever("deny_forever"),
    Allow("allow")
}
