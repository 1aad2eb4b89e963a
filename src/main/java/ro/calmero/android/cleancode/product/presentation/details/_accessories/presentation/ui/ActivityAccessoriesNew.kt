/*
 * Hosts the accessories fragment in a screen opened by an Intent whose extras carry an Args value.
 * Args is written into a Bundle by toBundle and read back by fromBundle under the same keys. On
 * init, the activity rebuilds Args from its own intent extras and puts a FragmentAccessories built
 * from them into the container. When that fragment attaches, the activity registers itself as its
 * listener, so the fragment can later set the action bar title through changeTitle.
 */
package ro.calmero.android.cleancode.product.presentation.details._accessories.presentation.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import java.io.Serializable

import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.NavigatingEmagActivity
import ro.calmero.android.cleancode.product.presentation.details._accessories.domain.model.AccessoriesSection
import ro.calmero.android.cleancode.product.presentation.details._accessories.domain.model.RecommendationZone
import ro.calmero.android.utils.objects.tracking.trackingData.RecommendationsTracker

class ActivityAccessoriesNew : NavigatingEmagActivity(),
        FragmentAccessories.OnAccessoriesLoadedListener {

    companion object {
        fun getStartIntent(ctx: Context, args: Args): Intent {
            val intent = Intent(ctx, ActivityAccessoriesNew::class.java)
            intent.putExtras(args.toBundle())
            return intent
        }
    }

    data class Args(
        val identifier: String? = null,
        val zone: RecommendationZone? = null,
        val referer: String? = null,
        val recommTracker: RecommendationsTracker? = null,
        val seeMoreSection: AccessoriesSection? = null
    ) : Serializable {

        companion object {
            const val KEY_PRODUCT_IDENTIFIER = "KEY_PRODUCT_IDENTIFIER"
            const val KEY_ZONE = "KEY_ZONE"
            const val KEY_REFERER = "KEY_REFERER"
            const val KEY_RECOMMENDATIONS_TRACKER = "KEY_RECOMM_TRACKER"
            const val KEY_SEE_MORE_SECTION = "KEY_SEE_MORE_SECTION"

            /**
             * A null bundle gives an Args with every field null. A missing key, or a value of
             * another type, becomes null for that field through as? instead of failing the cast.
             */
            fun fromBundle(bundle: Bundle?) = bundle?.run {
                Args(
                    bundle.getSerializable(KEY_PRODUCT_IDENTIFIER) as? String,
                    bundle.getSerializable(KEY_ZONE) as? RecommendationZone,
                    bundle.getSerializable(KEY_REFERER) as? String,
                    bundle.getSerializable(KEY_RECOMMENDATIONS_TRACKER) as? RecommendationsTracker,
                    bundle.getSerializable(KEY_SEE_MORE_SECTION) as? AccessoriesSection
                )
            } ?: Args()
        }

        /**
         * identifier and referer are stored with putString but read back in fromBundle with
         * getSerializable, which works because String is Serializable.
         */
        fun toBundle() = Bundle().apply {
            putString(KEY_PRODUCT_IDENTIFIER, identifier)
            putSerializable(KEY_ZONE, zone)
            putString(KEY_REFERER, referer)
            putSerializable(KEY_RECOMMENDATIONS_TRACKER, recommTracker)
            putSerializable(KEY_SEE_MORE_SECTION, seeMoreSection)
        }
    }

    //region LifeCycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState, R.layout.activity_accessories_new)
    }

    override fun init() {
        super.init()
        // commitNow runs the transaction synchronously, so the fragment is attached before init
        // returns. replace swaps out whatever the container already holds, so fragments do not
        // stack there.
        supportFragmentManager.beginTransaction()
            .replace(
                hu.emag.android.R.id.flContainer,
                FragmentAccessories.newInstance(Args.fromBundle(intent?.extras))
            )
            .commitNow()
    }

    //endregion

    //region FragmentAccessories.OnAccessoriesLoadedListener section
    override fun onAttachFragment(fragment: Fragment) {
        // Only a FragmentAccessories receives this activity as its listener; other attached
        // fragments are left alone.
        if (fragment is FragmentAccessories) {
            fragment.setListener(this)
        }
    }

    /**
     * supportActionBar is null when the screen has no action bar, and then the title is silently
     * not shown.
     */
    override fun changeTitle(title: String) {
        supportActionBar?.title = title
    }
    //endregion

}
