/*
 * Hosts FragmentSelectAddressLocation for one AddressLocationFlow. Callers build the launch intent
 * with getStartIntent, which maps the holders Address to the new model through AddressMapperUtil
 * and stores it with the flow as extras. onCreate reads both back with hard casts, so a launch
 * without them fails there. The flow is kept so the back press can return it.
 */
package ro.calmero.android.cleancode.user_v2._address.presentation.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import ro.calmero.android.cleancode._common._base.EmagActivity
import ro.calmero.android.cleancode.user_v2._address.data.model.Address
import ro.calmero.android.cleancode.user_v2._address.util.AddressMapperUtil

class ActivitySelectAddressLocation :  EmagActivity() {
    /**
     * Assigned in onCreate, before onBackPressed can read it.
     */
    private  lateinit var flow : AddressLocationFlow
    companion object {
        @JvmStatic
        fun getStartIntent(ctx: Context,address: ro.calmero.android.holders.Address, flow: AddressLocationFlow): Intent {
            val intent = Intent(ctx, ActivitySelectAddressLocation::class.java)
            intent.putExtra(keyAddress, AddressMapperUtil.fromOldToNew(address))
            intent.putExtra(keyFlow,flow)
            return intent
        }
        const val keyAddress: String = "keyAddress"
        /**
         * keyFlow is also the extra key used in the cancel result intent.
         */
        const val keyFlow: String = "keyFlow"
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState, ro.calmero.android.R.layout.activity_select_address_location)
        val address = intent.getSerializableExtra(keyAddress) as Address
        flow = intent.getSerializableExtra(keyFlow) as AddressLocationFlow
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // The fragment is added only on first creation; after a configuration change the restored one is kept.
        if (savedInstanceState == null) fragmentTransaction.add(hu.emag.android.R.id.flContent, FragmentSelectAddressLocation.newInstance(
            address,flow)).commit()
    }
    /**
     * setResult runs before super.onBackPressed finishes the activity, so the caller receives
     * RESULT_CANCELED together with the flow that was abandoned.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra(keyFlow,flow)
        setResult(Activity.RESULT_CANCELED,intent)
        super.onBackPressed()
    }
}
