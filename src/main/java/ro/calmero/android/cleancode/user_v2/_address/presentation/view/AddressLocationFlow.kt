/*
 * Selects which address-location journey the screen runs; enums are Serializable, so it travels as
 * an intent extra.
 */
package ro.calmero.android.cleancode.user_v2._address.presentation.view

enum class AddressLocationFlow {
    Add,
    Edit,
    Validate

}
