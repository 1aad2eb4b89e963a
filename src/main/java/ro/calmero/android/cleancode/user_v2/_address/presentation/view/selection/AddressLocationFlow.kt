/*
 * Names the three modes of the location screen; they are serializable so they can travel as intent
 * extras.
 */
package ro.calmero.android.cleancode.user_v2._address.presentation.view.selection

import java.io.Serializable

enum class AddressLocationFlow : Serializable {
    Add,
    Edit,
    Validate
}
