/*
 * Location screen mode; serializable so it can be an intent extra.
 */
package ro.calmero.android.cleancode.adresses_companies._legacy.selection

import java.io.Serializable

enum class AddressLocationFlow : Serializable {
    Add,
    Edit,
    Validate
}
