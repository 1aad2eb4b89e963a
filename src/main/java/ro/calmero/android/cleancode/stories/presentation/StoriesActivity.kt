/*
 * Shows stories full screen in a ViewPager that also serves as a bottom sheet. StoriesVM supplies
 * the story list, which the adapter turns into one StoryFragment per position and records in
 * addedFragments. The activity reads that map for the current page to resume progress when the
 * sheet expands or a swipe settles, and to track finish before closing. Fragments call back
 * through navigationListener to step the pager, and stepping past the last story, hiding the sheet
 * or pressing back ends the activity. The starting story comes from the UUID extra that
 * getStartIntent puts on the intent.
 */
package ro.calmero.android.cleancode.stories.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.hideDisplayNotch
import ro.calmero.android.cleancode._common.extensions.hideSystemBars
import ro.calmero.android.cleancode._common.view.ZoomOutPageTransformer
import ro.calmero.android.cleancode.stories.uimodels.StoryListingUiModel

@AndroidEntryPoint
class StoriesActivity : Hilt_StoriesActivity() {

    /**
     * Lazy because the view exists only once onCreate has set the layout, so it must not be read
     * earlier.
     */
    private val vpStories: ViewPager by lazy {
        findViewById(R.id.vpStories)
    }

    private val vm by viewModels<StoriesVM>()

    /**
     * Given to every StoryFragment by the adapter, so fragments can move the pager without knowing
     * about it.
     */
    private val navigationListener: StoryFragment.StoryNavigationListener = object : StoryFragment.StoryNavigationListener {

        override fun onNextStory() {
            // With 5 stories and the pager on index 4, itemIndex is 5, which is at least the
            // count, so the activity finishes instead of paging.
            val itemIndex = vpStories.currentItem + 1
            if (itemIndex >= vpAdapter.count) {
                finish()
                return
            }
            vpStories.currentItem = itemIndex
        }

        override fun onPrevStory() {
            // On the first story itemIndex is -1, so a backward step does nothing and the activity
            // stays open.
            val itemIndex = vpStories.currentItem - 1
            if (itemIndex >= 0) {
                vpStories.currentItem = itemIndex
            }
        }

        override fun onClose() {
            finish()
        }

    }

    private val vpAdapter =
        object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

            // Keyed by pager position and written in getItem and instantiateItem. FragmentPagerAdapter
            // reuses fragments it already holds, so an entry can stay after update replaces data.
            val addedFragments = mutableMapOf<Int, StoryFragment>()

            private val data = mutableListOf<StoryListingUiModel.StoryUiModel>()

            // Replaces the whole list rather than merging, then notifies the pager so getCount and
            // the pages are read again.
            fun update(newData: List<StoryListingUiModel.StoryUiModel>) {
                data.clear()
                data.addAll(newData)
                notifyDataSetChanged()
            }

            override fun getCount() = data.size

            // Called only when the pager has no fragment for this position yet; the listener and
            // map entry are set before the pager shows it.
            override fun getItem(position: Int): StoryFragment {
                return StoryFragment.newInstance(story = data[position]).also {
                    it.navigationListener = navigationListener
                    addedFragments[position] = it
                }
            }

            // Fragments restored by the pager skip getItem, so they are wired up here as well.
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                return super.instantiateItem(container, position).also {
                    (it as? StoryFragment)?.let { fragment ->
                        fragment.navigationListener = navigationListener
                        addedFragments[position] = fragment
                    }
                }
            }

        }

    /**
     * The window is made edge to edge and the bars hidden before the layout is inflated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        hideSystemBars()
        hideDisplayNotch()
        super.onCreate(savedInstanceState, R.layout.activity_stories)

        // The pager itself is the sheet: skipping the collapsed state means a downward drag goes
        // straight from expanded to hidden.
        BottomSheetBehavior.from(vpStories).run {
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            // Only fragments the pager has already instantiated are in
                            // addedFragments, so the safe call skips a page not built yet.
                            vpAdapter.addedFragments[vpStories.currentItem]?.resumeProgress()
                        }

                        // Records the finish for the visible story, then closes with no exit
                        // animation so the drag-away is the only transition.
                        BottomSheetBehavior.STATE_HIDDEN -> {
                            vpAdapter.addedFragments[vpStories.currentItem]?.trackFinish()
                            finish()
                            overridePendingTransition(0, 0)
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}

            })
        }

        vpStories.run {
            adapter = vpAdapter
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

                override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {

                }

                // Only the idle state is handled, so progress resumes once a swipe has fully
                // settled on its page.
                override fun onPageScrollStateChanged(state: Int) {
                    when (state) {
                        ViewPager.SCROLL_STATE_IDLE -> {
                            vpAdapter.addedFragments[vpStories.currentItem]?.resumeProgress()
                        }
                    }
                }

            })
        }

        // Each emission replaces the pages. If the intent carries a UUID that matches the story at
        // index 2, the pager jumps there without animation; no match gives -1, which takeIf drops,
        // so the pager stays where it is.
        vm.stories.observe(this) {
            vpAdapter.update(newData = it)
            (intent?.getSerializableExtra(STORY_UUID_KEY)?.toString())?.let { safeUUID ->
                it.indexOfFirst { storyUM -> storyUM.uuid == safeUUID }
            }?.takeIf { it >= 0 }?.let { sfStoryUUIDPosition ->
                vpStories.setCurrentItem(sfStoryUUIDPosition, false)
            }
            vpStories.setPageTransformer(true, ZoomOutPageTransformer())
        }

    }

    /**
     * Tracks the finish for the current story before the default back handling finishes the
     * activity.
     */
    override fun onBackPressed() {
        vpAdapter.addedFragments[vpStories.currentItem]?.trackFinish()
        super.onBackPressed()
    }

    /**
     * The hidden bars can come back while the activity is in the background, so they are hidden
     * again on return.
     */
    override fun onRestart() {
        super.onRestart()
        hideSystemBars()
        hideDisplayNotch()
    }

    companion object {

        private const val STORY_UUID_KEY = "keyStoryUUID"

        /**
         * uuid may be null; the observer in onCreate then finds no extra and opens on the first
         * story.
         */
        fun getStartIntent(ctx: Context, uuid: String?): Intent = Intent(ctx, StoriesActivity::class.java).apply {
            putExtra(STORY_UUID_KEY, uuid)
        }

    }

}
