/*
 * Hosts the screen for choosing an address location. Callers build the start intent with
 * getStartIntent; onCreate reads the address and flow back out and hands them to
 * FragmentSelectAddressLocation. The flow is also kept in a field so onBackPressed can return it.
 */
package ro.calmero.android.cleancode.user_v2._address.presentation.view.selection

import android.content.Context
import android.content.Intent
import android.os.Bundle
import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.EmagActivity
import ro.calmero.android.cleancode.user_v2._address.data.model.Address

class ActivitySelectAddressLocation : EmagActivity() {

    private lateinit var flow: AddressLocationFlow

    companion object {

        const val keyAddress = "keyAddress"
        const val keyFlow = "keyFlow"

        @JvmStatic
        fun getStartIntent(
            ctx: Context,
            address: Address,
            flow: AddressLocationFlow,
        ): Intent {
            return Intent(ctx, ActivitySelectAddressLocation::class.java).apply {
                putExtra(keyAddress, address)
                putExtra(keyFlow, flow)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState,R.layout.activity_select_address_location)
        // Both extras must be present, as getStartIntent puts them; if either is missing, the cast
        // throws.
        val address = intent.getSerializableExtra(keyAddress) as Address
        flow = intent.getSerializableExtra(keyFlow) as AddressLocationFlow
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the existing one.
        if (savedInstanceState == null) supportFragmentManager
            .beginTransaction()
            .add(R.id.flContent, FragmentSelectAddressLocation.newInstance(address, flow))
            .commit()
    }

    override fun onBackPressed() {
        val intent = Intent().apply {
            putExtra(keyFlow, flow)
        }
        // The cancel result still carries the flow, so the result intent tells which of Add, Edit
        // or Validate was abandoned.
        setResult(RESULT_CANCELED, intent)
        super.onBackPressed()
    }
}
