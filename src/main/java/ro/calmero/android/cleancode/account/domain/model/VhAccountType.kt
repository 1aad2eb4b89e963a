/*
 * Two constants with no properties, told apart only by identity or ordinal.
 */
package ro.calmero.android.cleancode.account.domain.model

enum class VhAccountType {
    Selectable,
    Buttons
}
