/*
 * Shows a user's reviews in a ViewPager with tabs. The pager has two pages, "my products" then
 * "product reviews", only when the screen is for the current user and the remote config flag for
 * review products is on. When it is opened with another user's hash, or the flag is off, the pager
 * has a single reviews page. In the two-page case the products fragment reports its count through
 * a callback, and the callback appends that count to the first tab's title.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.presentation.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.RemoteConfigInjection
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.holders.User
import ro.calmero.android.x_base.BaseToolbarActivity

class ActivityUserReviews : BaseToolbarActivity() {

    companion object {
        const val CHANGE_USER_INFO_REQUEST = 321
        private const val KEY_USER = "KEY_USER"
        private const val KEY_OTHER_USER_HASH = "KEY_OTHER_USER_HASH"

        @JvmStatic
        fun getStartIntent(
            ctx: Context,
            user: User?,
            otherUserHash: String? = null
        ): Intent {
            val intent = Intent(ctx, ActivityUserReviews::class.java)
            intent.putExtra(KEY_USER, user)
            intent.putExtra(KEY_OTHER_USER_HASH, otherUserHash)
            return intent
        }
    }

    /**
     * Read lazily from the intent; null when the extra is missing or is not a User.
     */
    private val user by lazy {
        intent?.getSerializableExtra(KEY_USER) as? User
    }

    private val otherUserHash by lazy {
        intent?.getStringExtra(KEY_OTHER_USER_HASH)
    }

    private val tabLayout by lazy {
        findViewById<TabLayout>(R.id.tabLayout)
    }

    private val isOnOtherUserReviewsScreen by lazy { otherUserHash?.isNotEmpty().normalize() }
    /**
     * Read once when the activity is constructed, unlike the lazy values around it.
     */
    private val isReviewProductsEnabled =
        RemoteConfigInjection.provideRemoteConfigAdapter().getBoolean("is_myproducts_reviews_enabled")
    /**
     * Decides both the page count and which fragment each position gets.
     */
    private val isSingleTab by lazy { isOnOtherUserReviewsScreen || !isReviewProductsEnabled }

    /**
     * Tab 0 is "my products" only in two-page mode. Example: the title "My products" with count 5
     * becomes "My products (5)". A second call would append again to the already changed title.
     */
    private val reviewProductsCallback = object : FragmentReviewProducts.ReviewProductsCallback {
        override fun onReviewProductsCountAvailable(count: Int) {
            tabLayout.getTabAt(0)?.let { tab ->
                tab.text = "${tab.text} ($count)"
            }
        }
    }

    /**
     * With this behavior only the visible fragment reaches the resumed state; the other stays
     * started.
     */
    private val pagerAdapter =
        object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

            override fun getCount() = if (isSingleTab) 1 else 2

            override fun getItem(position: Int) =
                when {
                    // In single-tab mode getCount is 1, so only position 0 is requested.
                    isSingleTab -> FragmentUserReviews.newInstance(user, otherUserHash)
                    else -> when (position) {
                        0 -> FragmentReviewProducts.newInstance(reviewProductsCallback)
                        1 -> FragmentUserReviews.newInstance(user, otherUserHash)
                        else -> throw IllegalArgumentException("Invalid position")
                    }
                }

            override fun getPageTitle(position: Int) =
                when {
                    isSingleTab -> getString(R.string.product_reviews)
                    else -> when (position) {
                        0 -> getString(R.string.my_products)
                        1 -> getString(R.string.product_reviews)
                        else -> throw IllegalArgumentException("Invalid position")
                    }
                }
        }

    /**
     * Clearing after super discards everything written into the bundle, including saved fragment
     * state. A recreated activity therefore rebuilds its pages from the adapter instead of
     * restoring them.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.clear()
    }

    override fun getLayoutResId(): Int = R.layout.activity_user_reviews

    override fun init() {
        super.init()
        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        // The adapter is set before setupWithViewPager so the tabs are created from getPageTitle.
        viewPager.adapter = pagerAdapter
        tabLayout.setupWithViewPager(viewPager)
        // On another user's screen the single tab is hidden. Otherwise the tabs show only when the
        // second page exists.
        if (isOnOtherUserReviewsScreen) {
            toolbar?.setTitle(R.string.other_user_reviews)
            tabLayout.hide()
        } else {
            toolbar?.setTitle(R.string.product_details_section_tab_reviews)
            tabLayout.isVisible = isReviewProductsEnabled
        }
    }
}
