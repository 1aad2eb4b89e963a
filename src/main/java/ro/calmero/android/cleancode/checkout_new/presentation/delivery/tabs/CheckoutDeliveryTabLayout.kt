/*
 * Wraps a Material TabLayout whose tabs follow the delivery item types from getAll(), so tab
 * positions match indices in data. Tabs exist only after bindWith has attached the pager, and each
 * gets a CheckoutDeliveryTabView as its custom view. The badge and tab-change methods find nothing
 * to act on before that. Selecting a tab recolours the indicator with that type's selection
 * colour.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.delivery.tabs

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import ro.calmero.android.R
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryItemType

class CheckoutDeliveryTabLayout @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr) {

    private val data = CheckoutDeliveryItemType.getAll()

    private val tabLayout: TabLayout

    init {
        inflate(context, R.layout.include_checkout_delivery_tab_layout, this)

        tabLayout = findViewById(R.id.tabLayout)

        //update indicator color (current selected tab)
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val tabDetail = data[tab.position]
                tabLayout.setSelectedTabIndicatorColor(
                    tabLayout.context.getColor(tabDetail.selectionColorResId)
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
    }

    fun bindWith(viewPager: ViewPager2) {
        TabLayoutMediator(
            tabLayout,
            viewPager
        ) { tab, position ->
            tab.customView = CheckoutDeliveryTabView(context)
                .apply {
                    bind(data[position])
                }
        }.attach()
    }

    /**
     * Shows the badge on the matching tab and hides it on every other tab, so at most one tab
     * shows a badge. Tabs without a CheckoutDeliveryTabView are skipped.
     */
    fun setFavBadgeOnTab(itemType: CheckoutDeliveryItemType) {
        data.forEachIndexed { position, tabType ->
            (tabLayout.getTabAt(position)?.customView as? CheckoutDeliveryTabView)
                ?.toggleBadgeVisibility(itemType == tabType)
        }
    }

    fun changeTabTo(itemType: CheckoutDeliveryItemType) {
        // If the type is not in data, indexOf returns -1, getTabAt returns null and no tab is
        // selected.
        tabLayout.getTabAt(data.indexOf(itemType))?.select()
    }
}
