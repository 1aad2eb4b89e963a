/*
 * Holds the options for the address screens and converts them to and from a Bundle, so they can
 * pass through an Intent and a navigation graph. toBundle writes each field under its own private
 * key. fromBundle reads the same keys back with the same defaults as the constructor, so a round
 * trip keeps every value.
 */
package ro.calmero.android.cleancode.user_v2._address.presentation.view

import android.os.Bundle
import ro.calmero.android.cleancode.user_v2._address.data.model.Address
import ro.calmero.android.cleancode.user_v2._address.presentation.view.selection.AddressLocationFlow

data class AddressArgs(
    val address: Address? = null,
    val flow: AddressLocationFlow = AddressLocationFlow.Add,
    val forBilling: Boolean = false,
    val shouldSendResult: Boolean = true,
    val forSelection:Boolean = false,
    val shouldShowDetails: Boolean = false
) {
    companion object {
        private const val keyAddress = "keyAddress"
        private const val keyFlow = "keyFlow"
        private const val keyBilling = "keyBilling"
        private const val keyShouldSendResult = "keyShouldSendResult"
        private const val keyForSelection = "keyForSelection"
        private const val keyShouldShowDetails = "keyShouldShowDetails"
        /**
         * A null bundle gives all defaults. A missing key falls back field by field; for example,
         * an empty bundle gives flow Add and shouldSendResult true.
         */
        fun fromBundle(bundle: Bundle?): AddressArgs {
            return bundle?.let { b ->
                val address = b.getSerializable(keyAddress) as Address?
                val flow = b.getSerializable(keyFlow) as AddressLocationFlow? ?: AddressLocationFlow.Add
                val billingMode = b.getBoolean(keyBilling, false)
                // The default is true, as in the constructor, so results are sent unless a caller
                // turned them off.
                val shouldSendResult = b.getBoolean(keyShouldSendResult, true)
                val forSelection = b.getBoolean(keyForSelection, false)
                val shouldShowDetails = b.getBoolean(keyShouldShowDetails, false)
                // These arguments are positional, so their order must match the constructor's
                // parameter order.
                AddressArgs(address, flow, billingMode,shouldSendResult,forSelection,shouldShowDetails)
            } ?: AddressArgs()
        }
    }

    fun toBundle(): Bundle {
        return Bundle().also {
            // A null address is stored as a null entry, which fromBundle reads back as null.
            it.putSerializable(keyAddress, address)
            it.putSerializable(keyFlow, flow)
            it.putBoolean(keyBilling, forBilling)
            it.putBoolean(keyShouldSendResult, shouldSendResult)
            it.putBoolean(keyForSelection, forSelection)
            it.putBoolean(keyShouldShowDetails, shouldShowDetails)
        }
    }
}
