/*
 * Pages a ViewPager2 with one listing fragment per estimation item type, each built from its type
 * and the shared delivery estimation args.
 */
package ro.calmero.android.cleancode.delivery.estimation.presentation.view.pickup.tabs

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryItemType
import ro.calmero.android.cleancode.delivery.estimation.presentation.view.DeliveryEstimationArgs

class DeliveryEstimationTabFragmentPager(fragment: Fragment, private val args: DeliveryEstimationArgs) :
    FragmentStateAdapter(fragment) {

    /**
     * Page positions index this list, and the tab strip reads the same getEstimation() list, so
     * page N and tab N show the same type.
     */
    private val data = CheckoutDeliveryItemType.getEstimation()

    override fun createFragment(position: Int): FragmentDeliveryEstimationTabListing {
        return FragmentDeliveryEstimationTabListing.newInstance(data[position], args)
    }

    override fun getItemCount(): Int = data.size
}
