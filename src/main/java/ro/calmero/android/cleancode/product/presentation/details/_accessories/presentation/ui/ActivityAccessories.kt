/*
 * Opens the accessories screen and hands it its arguments. A caller builds an Args value and
 * passes it to getStartIntent, which stores it in the intent extras through toBundle. onCreate
 * inflates the accessories navigation graph and gives those same extras to the graph's start
 * destination. Screens inside the graph can rebuild an Args from their argument bundle with
 * fromBundle, which reads the same four keys.
 */
package ro.calmero.android.cleancode.product.presentation.details._accessories.presentation.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import java.io.Serializable
import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.NavigatingEmagActivity
import ro.calmero.android.cleancode.product.presentation.details._accessories.domain.model.AccessoriesSection
import ro.calmero.android.cleancode.product.presentation.details._accessories.domain.model.RecommendationZone

class ActivityAccessories : NavigatingEmagActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout set here must contain navHostFragment; if that fragment or its controller is
        // missing, the safe calls below skip setting a graph and the screen stays empty.
        super.onCreate(savedInstanceState, R.layout.activity_accessories_new)

        supportFragmentManager.run {
            findFragmentById(R.id.navHostFragment)?.findNavController()?.apply {
                navInflater.inflate(R.navigation.nav_graph_accessories).run {
                    // Passing intent.extras makes the keys written by Args.toBundle the start
                    // destination's arguments, so that destination can read them back with
                    // fromBundle.
                    setGraph(this, intent.extras)
                }
            }
        }
    }

    /**
     * Every field is nullable and defaults to null, so Args() means no product, zone, referer or
     * see-more section.
     */
    data class Args(
        val identifier: String? = null,
        val zone: RecommendationZone? = null,
        val referer: String? = null,
        val seeMoreSection: AccessoriesSection? = null
    ) : Serializable {

        fun toBundle() = Bundle().apply {
            putString(KEY_PRODUCT_IDENTIFIER, identifier)
            putSerializable(KEY_ZONE, zone)
            putString(KEY_REFERER, referer)
            putSerializable(KEY_SEE_MORE_SECTION, seeMoreSection)
        }

        companion object {
            const val KEY_PRODUCT_IDENTIFIER = "KEY_PRODUCT_IDENTIFIER"
            const val KEY_ZONE = "KEY_ZONE"
            const val KEY_REFERER = "KEY_REFERER"
            const val KEY_SEE_MORE_SECTION = "KEY_SEE_MORE_SECTION"
            /**
             * A null bundle yields Args(). Each field is read with a safe cast, so a missing key
             * or a value of another type becomes null for that field only. For example, a bundle
             * holding just KEY_REFERER = "home" gives Args(referer = "home").
             */
            fun fromBundle(bundle: Bundle?) = bundle?.let {
                Args(
                    identifier = it.getSerializable(KEY_PRODUCT_IDENTIFIER) as? String,
                    zone = it.getSerializable(KEY_ZONE) as? RecommendationZone,
                    referer = it.getSerializable(KEY_REFERER) as? String,
                    seeMoreSection = it.getSerializable(KEY_SEE_MORE_SECTION) as? AccessoriesSection
                )
            } ?: Args()
        }
    }

    companion object {
        /**
         * The extras are the only channel for Args into the activity, so callers should start the
         * screen through this intent.
         */
        fun getStartIntent(ctx: Context, args: Args) = Intent(ctx, ActivityAccessories::class.java).apply {
            putExtras(args.toBundle())
        }
    }
}
