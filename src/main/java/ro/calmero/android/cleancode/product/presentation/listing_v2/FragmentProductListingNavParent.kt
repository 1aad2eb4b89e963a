package ro.calmero.android.cleancode.product.presentation.listing_v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.NavigatingEmagFragment
import ro.calmero.android.cleancode.product.presentation.listing_v2.util.ProductListingArgs

/**
 * Parent fragment that only hosts the listing screen; the listing fragment is created in onCreate,
 * not here.
 */
class FragmentProductListingNavParent : NavigatingEmagFragment() {

    /**
     * Screen view tracking is left to the hosted listing fragment, so this wrapper reports nothing
     * itself.
     */
    override var shouldTriggerScreenView: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState, layout)
    }

    /**
     * Runs on every creation; the child is only added on first creation, since after state restore
     * the child fragment manager brings back the existing one.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // hosts the listing screen as a child fragment, forwarding this fragment's arguments
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, FragmentProductListingV2.newInstance(ProductListingArgs.fromBundle(arguments)))
                .commitAllowingStateLoss()
        }
    }

    companion object {
        private val layout: Int = R.layout.fragment_product_listing_nav_parent
    }
}
