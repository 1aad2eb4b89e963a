/*
 * Holds the options of an address screen and moves them to and from a Bundle under private string
 * keys. toBundle writes every field and fromBundle reads each back, falling back to the
 * constructor defaults when a key or the whole bundle is absent. Both directions must use the same
 * keys and defaults, so a value survives being passed through a Bundle unchanged.
 */
package ro.calmero.android.cleancode.adresses_companies._legacy

import android.os.Bundle
import ro.calmero.android.cleancode.adresses_companies._legacy.selection.AddressLocationFlow
import ro.calmero.android.cleancode.user_v2._address.data.model.Address

/**
 *  Address screen arguments, written to and read from a [Bundle].
 * */
data class AddressArgs(
    val address: Address? = null,
    val flow: AddressLocationFlow = AddressLocationFlow.Add,
    val forBilling: Boolean = false,
    val shouldSendResult: Boolean = true,
    val forSelection: Boolean = false,
    val shouldShowDetails: Boolean = false
) {
    companion object {
        /**
         * Private keys shared by toBundle and fromBundle; renaming one on a single side makes that
         * field silently revert to its default.
         */
        private const val keyAddress = "keyAddress"
        private const val keyFlow = "keyFlow"
        private const val keyBilling = "keyBilling"
        private const val keyShouldSendResult = "keyShouldSendResult"
        private const val keyForSelection = "keyForSelection"
        private const val keyShouldShowDetails = "keyShouldShowDetails"

        /**
         * A null bundle returns AddressArgs() outright; a bundle missing some keys yields defaults
         * per field, e.g. no keyShouldSendResult gives true and no keyFlow gives
         * AddressLocationFlow.Add.
         */
        fun fromBundle(bundle: Bundle?) = bundle?.let {
            AddressArgs(
                address = it.getSerializable(keyAddress) as Address?,
                flow = it.getSerializable(keyFlow) as AddressLocationFlow? ?: AddressLocationFlow.Add,
                forBilling = it.getBoolean(keyBilling, false),
                shouldSendResult = it.getBoolean(keyShouldSendResult, true),
                forSelection = it.getBoolean(keyForSelection, false),
                shouldShowDetails = it.getBoolean(keyShouldShowDetails, false),
            )
        } ?: AddressArgs()
    }

    /**
     * Keys and defaults must mirror fromBundle, or a round trip changes values.
     */
    fun toBundle(): Bundle = Bundle().apply {
        // A null address is stored as null and read back as null by fromBundle, matching the
        // default.
        putSerializable(keyAddress, address)
        putSerializable(keyFlow, flow)
        putBoolean(keyBilling, forBilling)
        putBoolean(keyShouldSendResult, shouldSendResult)
        putBoolean(keyForSelection, forSelection)
        putBoolean(keyShouldShowDetails, shouldShowDetails)
    }
}
