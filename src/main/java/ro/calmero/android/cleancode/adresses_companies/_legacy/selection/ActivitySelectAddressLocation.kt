/*
 * Hosts a single screen for picking an address location. The start intent carries an Address and
 * an AddressLocationFlow as serializable extras. onCreate reads both back and hands them to
 * FragmentSelectAddressLocation. The flow is kept in a field so that pressing back returns it to
 * the caller with a cancelled result. Build the intent with getStartIntent, since onCreate casts
 * both extras without a null check.
 */
package ro.calmero.android.cleancode.adresses_companies._legacy.selection

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.EmagActivity
import ro.calmero.android.cleancode.user_v2._address.data.model.Address

class ActivitySelectAddressLocation : EmagActivity() {

    private lateinit var flow: AddressLocationFlow

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState, R.layout.activity_select_address_location)

        // Each cast throws if its extra is missing or of another type.
        val address = intent.getSerializableExtra(keyAddress) as Address
        flow = intent.getSerializableExtra(keyFlow) as AddressLocationFlow

        // The fragment is added only on first creation; after a configuration change the
        // fragment manager restores it.
        if (savedInstanceState == null) {
            supportFragmentManager
                    .beginTransaction()
                    .add(R.id.flContent, FragmentSelectAddressLocation.newInstance(address, flow))
                    .commit()
        }
    }

    override fun onBackPressed() {
        val resultIntent = Intent()
        // The caller gets back the same flow it started with, alongside RESULT_CANCELED.
        resultIntent.putExtra(keyFlow, flow)
        setResult(Activity.RESULT_CANCELED, resultIntent)

        super.onBackPressed()
    }

    companion object {
        const val keyAddress = "keyAddress"
        const val keyFlow = "keyFlow"

        @JvmStatic
        fun getStartIntent(ctx: Context, address: Address, flow: AddressLocationFlow): Intent {
            val intent = Intent(ctx, ActivitySelectAddressLocation::class.java)
            intent.putExtra(keyAddress, address)
            intent.putExtra(keyFlow, flow)
            return intent
        }
    }
}
