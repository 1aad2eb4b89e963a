/*
 * Feeds a ViewPager2 with one FragmentCategoryPagerContent per CategoryPageData and swaps lists
 * through a DiffUtil pass, so only changed pages are notified. Item ids come from each entry's
 * hashCode, and containsItem checks the same hashes, so the state adapter drops fragments whose
 * data is no longer in the list.
 */
package ro.calmero.android.cleancode.categories_new.presentation.view.adapter

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import ro.calmero.android.cleancode.categories_new.domain.model.CategoryPageData
import ro.calmero.android.cleancode.categories_new.presentation.view.FragmentCategoryPagerContent
import ro.calmero.android.cleancode.categories_new.presentation.view.adapter.diffutils.CategoryViewPagerDiffCallback

class SiblingsPagerAdapter(
  fragment: Fragment
) : FragmentStateAdapter(fragment) {

  var data: MutableList<CategoryPageData> = mutableListOf()

  fun setNewData(newData: List<CategoryPageData>) {
    // The diff runs before data is cleared, because the callback gets the very list instance that
    // is emptied and refilled next.
    val diffResult: DiffUtil.DiffResult =
      DiffUtil.calculateDiff(CategoryViewPagerDiffCallback(data, newData))
    data.clear()
    data.addAll(newData)
    // Updates are sent only after data holds the new list, because the notify calls make the
    // adapter read getItemCount and item ids.
    diffResult.dispatchUpdatesTo(this)
  }

  override fun getItemCount(): Int = data.size

  // A page's id follows its data, so a page removed, inserted or replaced gets its own fragment.
  override fun getItemId(position: Int): Long = data[position].hashCode().toLong()

  override fun containsItem(itemId: Long): Boolean = data.any { it.hashCode().toLong() == itemId }

  override fun createFragment(position: Int): Fragment {
    return FragmentCategoryPagerContent.newInstance(
      FragmentCategoryPagerContent.Args(
        pageData = this.data[position]
      )
    )
  }
}
