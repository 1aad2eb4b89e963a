/*
 * Screen for picking services for a line. The launch intent carries the service groups, which init
 * hands to a FragmentAddServices placed in fragment_container. The save action returns that
 * fragment's current services with RESULT_OK. The vendor line and single product ids are copied
 * unchanged from the start intent into the result, so the caller gets them back with the services.
 * init must run before the save action, because it assigns the fragment that save reads.
 */
package ro.calmero.android.activities

import android.content.Context
import android.content.Intent
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.inTransaction
import ro.calmero.android.cleancode._common.utils.getExtraWarrantiesServicesTitle
import ro.calmero.android.fragments.FragmentAddServices
import ro.calmero.android.holders.ServiceItemsGroup
import ro.calmero.android.x_base.BaseSaveToolbarActivity

@Deprecated("Use ActivityServices instead")
open class AddServicesActivity : BaseSaveToolbarActivity() {

    companion object {
        const val vendorLineIdKey = "vendorLineIdKey"
        const val lineSingleProductIdKey = "lineSingleProductIdKey"

        @JvmStatic
        fun getStartIntent(
            context: Context,
            availableServices: List<ServiceItemsGroup>
        ) = Intent(context, AddServicesActivity::class.java).apply {
            // Wrapped in ArrayList so the Serializable putExtra overload applies; extraServices
            // reads it back under the same key.
            putExtra("extra_services", ArrayList(availableServices))
        }


        @JvmStatic
        fun getStartIntent(
            context: Context,
            vendorLineId: String,
            lineSingleProductId: String,
            availableServices: List<ServiceItemsGroup>
        ) = Intent(context, AddServicesActivity::class.java).apply {
            putExtra("extra_services", ArrayList(availableServices))
            putExtra(vendorLineIdKey, vendorLineId)
            putExtra(lineSingleProductIdKey, lineSingleProductId)
        }
    }

    /**
     * Re-read from the intent on every access; every start intent must carry this extra, since a
     * missing one makes the cast fail.
     */
    private val extraServices: ArrayList<ServiceItemsGroup>
        get() = intent.getSerializableExtra("extra_services") as ArrayList<ServiceItemsGroup>

    private val vendorlineId: String?
        get() = intent.getStringExtra(vendorLineIdKey)

    private val lineSingleProductId: String?
        get() = intent.getStringExtra(lineSingleProductIdKey)

    override fun getLayoutResId(): Int {
        return R.layout.activity_add_services
    }

    private lateinit var fragment: FragmentAddServices
    override fun onSaveMenuItemAction() {
        val intent = Intent()
        val services = fragment.services
        intent.putExtra("extra_services", ArrayList(services))
        // When the screen is launched through the two-argument getStartIntent, both ids are null
        // and go into the result as null.
        intent.putExtra(vendorLineIdKey, vendorlineId)
        intent.putExtra(lineSingleProductIdKey, lineSingleProductId)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun init() {
        super.init()

        fragment = FragmentAddServices.newInstance(extraServices)
        supportFragmentManager.inTransaction {
            replace(
                R.id.fragment_container,
                fragment
            )
        }
    }

    override fun setupToolbar() {
        super.setupToolbar()

        getToolbar()?.let {
            it.menu?.getItem(0)?.title = resources.getString(R.string.txt_apply)
            it.title = getString(getExtraWarrantiesServicesTitle(extraServices))
        }
    }
}
