/*
 * Wraps a Material TabLayout whose tabs mirror the estimation item types, all looked up by
 * position in the same getEstimation() list that the pager uses. bindWith links the tabs to a
 * ViewPager2 through TabLayoutMediator and gives each tab a custom view. A selection listener
 * recolours the indicator for the chosen type, and changeTabTo selects a tab from a type.
 */
package ro.calmero.android.cleancode.delivery.estimation.presentation.view.pickup.tabs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryItemType
import ro.calmero.android.cleancode.checkout_new.presentation.delivery.tabs.CheckoutDeliveryTabView
import ro.calmero.android.databinding.IncludeCheckoutDeliveryTabLayoutBinding

class DeliveryEstimationTabLayout @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr) {

    private val binding: IncludeCheckoutDeliveryTabLayoutBinding

    private val data = CheckoutDeliveryItemType.getEstimation()

    init {
        binding = IncludeCheckoutDeliveryTabLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The indicator colour is set only on a new selection, so it takes the selected
                // type's colour from data[tab.position].
                binding.tabLayout.setSelectedTabIndicatorColor(
                    binding.tabLayout.context.getColor(
                        data[tab.position].selectionColorResId
                    )
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

            override fun onTabReselected(tab: TabLayout.Tab) = Unit

        })
    }

    fun bindWith(viewPager: ViewPager2) {
        // The mediator makes one tab per pager item and binds tab pos to data[pos]; attach()
        // throws if the pager has no adapter yet.
        TabLayoutMediator(binding.tabLayout, viewPager) { tab, pos ->
            val view = CheckoutDeliveryTabView(this.context)
            view.bind(data[pos])
            tab.customView = view
        }.attach()
    }

    fun changeTabTo(itemType: CheckoutDeliveryItemType) {
        // An unknown type gives indexOf -1, so getTabAt returns null and nothing is selected.
        binding.tabLayout.getTabAt(data.indexOf(itemType))?.select()
    }
}
