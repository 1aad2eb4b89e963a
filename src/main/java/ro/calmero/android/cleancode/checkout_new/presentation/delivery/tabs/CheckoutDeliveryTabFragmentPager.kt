/*
 * Feeds a ViewPager2 one listing fragment per delivery item type, in the order of
 * CheckoutDeliveryItemType.getAll(), so each page position is an index into that list.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.delivery.tabs

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryItemType

class CheckoutDeliveryTabFragmentPager(
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    private val data = CheckoutDeliveryItemType.getAll()

    override fun getItemCount(): Int = data.size

    override fun createFragment(position: Int): FragmentCheckoutDeliveryTabListing {
        return FragmentCheckoutDeliveryTabListing.newInstance(data[position])
    }
}
