package ro.calmero.android.cleancode.categories_new.presentation.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.categories_new.domain.model.CategoryPageData
import ro.calmero.android.cleancode.categories_new.presentation.view.FragmentCategoryPagerContent
import ro.calmero.android.utils.objects.tracking.trackingData.BannerTrackingData

/**
 * Pager over sibling categories. A new FragmentCategoryPagerContent is created for every
 * category page, and pages are always recreated when the data changes.
 */
class SiblingsFragmentStatePagerAdapter(
    fm: FragmentManager,
    private val bannerTrackingData: BannerTrackingData? = null,
    private val referer: String?
): FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    var data: MutableList<CategoryPageData> = mutableListOf()
    var viewPagerInternalDefaultPos: Int = 0
    var hasPageSelected: Boolean = false

    override fun getCount(): Int = data.size

    /**
     * Returning POSITION_NONE makes the pager drop and recreate every page on each
     * notifyDataSetChanged.
     */
    override fun getItemPosition(obj: Any) = POSITION_NONE

    /**
     * Only the page at viewPagerInternalDefaultPos can follow the selected category, and only when
     * its category is not already selected and no page was selected earlier.
     */
    override fun getItem(position: Int): Fragment {
        // if true then this page will have the category selected
        val shouldSelected = if (position == viewPagerInternalDefaultPos) {
            // in case no category is expanded on category header
            data[position].category?.isSelected?.not().normalize() && !hasPageSelected
        } else false

        return FragmentCategoryPagerContent.newInstance(
            FragmentCategoryPagerContent.Args(
                data[position],
                shouldFollowSelectedCategory = shouldSelected,
                bannerTrackingData = bannerTrackingData,
                referer = referer
            )
        )
    }

    /**
     * Clears and refills the same list object rather than reassigning data, then recreates all
     * pages.
     */
    fun setNewData(newData: List<CategoryPageData>) {
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }
}
