/*
 * Shows the rupture items passed in through intent extras in a RecyclerView and returns the tapped
 * item to the caller under "SELECTED_RUPTURE" with RESULT_OK. Callers build the intent with
 * getStartIntent, and initRV reads the same extras back to set up the adapter. When the
 * more-categories entry is enabled, it opens ActivityMoreCategories with the request params stored
 * at start. A rupture item returned from that screen goes through the same selection callback, so
 * both paths end by setting RESULT_OK and finishing.
 */
package ro.calmero.android.cleancode.products.filters.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.NavigatingEmagActivity
import ro.calmero.android.cleancode.product.presentation.listing_v2.util.ProductListingRequestParams
import ro.calmero.android.cleancode.products.filters.presentation.model.RuptureItemModel
import ro.calmero.android.cleancode.products.filters.presentation.more_categories_old.ActivityMoreCategories
import ro.calmero.android.cleancode.products.filters.presentation.view.adapter.RuptureMenuSelectionAdapter
import ro.calmero.android.cleancode.products.filters.v2.filter_details.FilterDetailArgs

class ActivityRuptureSelection : NavigatingEmagActivity() {

    companion object {

        /**
         * These extra keys are shared by getStartIntent and the readers in this class, so changing
         * a key on only one side loses that value.
         */
        private const val RUPTURE_MENUS = "RUPTURE_MENUS"
        private const val FILTER_REQUEST = "FILTER_REQUEST"
        private const val HAS_MORE_CATEGORIES = "HAS_MORE_CATEGORIES"

        @JvmStatic
        fun getStartIntent(
            ctx: Context,
            items: ArrayList<RuptureItemModel>,
            hasMoreCategories: Boolean,
            requestParams: ProductListingRequestParams? = null,
        ): Intent {
            val intent = Intent(ctx, ActivityRuptureSelection::class.java)
            intent.putParcelableArrayListExtra(RUPTURE_MENUS, items)
            intent.putExtra(FILTER_REQUEST, requestParams)
            intent.putExtra(HAS_MORE_CATEGORIES, hasMoreCategories)
            return intent
        }
    }


    private lateinit var adapter: RuptureMenuSelectionAdapter

    /**
     * The picked item is put under "SELECTED_RUPTURE" and the screen closes, so the caller reads
     * the selection from the result intent in its own onActivityResult.
     */
    private val onRuptureMenuSelected: (Int, RuptureItemModel) -> Unit = { position, item ->
        val intent = Intent()
        intent.putExtra("SELECTED_RUPTURE", item as Parcelable)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * The request params stored under FILTER_REQUEST are passed on to the more-categories screen,
     * and they are null if the starter gave none. Its answer comes back in onActivityResult under
     * REQUEST_MORE_CATEGORIES.
     */
    private val onMoreCategoryClick: () -> Unit = {
        val requestAsIntent =
            intent.getParcelableExtra<ProductListingRequestParams>(FILTER_REQUEST)
        startActivityForResult(
            ActivityMoreCategories.getStartIntent(this, FilterDetailArgs(requestAsIntent)),
            ActivityMoreCategories.REQUEST_MORE_CATEGORIES
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState, R.layout.activity_rupture_selection)
    }

    override fun init() {
        super.init()
        initRV()
    }

    /**
     * A missing rupture list becomes an empty list, so the adapter shows no items instead of
     * failing. A missing more-categories flag counts as false.
     */
    private fun initRV() {
        val ruptureList: List<RuptureItemModel>? =
            intent.getParcelableArrayListExtra(RUPTURE_MENUS)
        val hasMoreCategories: Boolean = intent.getBooleanExtra(HAS_MORE_CATEGORIES, false)
        adapter =
            RuptureMenuSelectionAdapter(onRuptureMenuSelected, onMoreCategoryClick, hasMoreCategories)

        findViewById<RecyclerView>(R.id.rvRuptureMenus)?.adapter = adapter
        adapter.setRuptureItems((ruptureList ?: emptyList()).toMutableList())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result from the more-categories request that carries data is
        // handled; anything else leaves this screen open.
        if (resultCode != RESULT_OK || requestCode != ActivityMoreCategories.REQUEST_MORE_CATEGORIES || data == null ){
            return
        }
        data.extras?.let {
            val selectedRuptureItem =
                it.getParcelable<RuptureItemModel>("SELECTED_RUPTURE")
            // The position -1 marks an item chosen on another screen rather than a row in this
            // list. The callback sets the result before this screen closes.
            selectedRuptureItem?.let { ruptureItemModel ->
                onRuptureMenuSelected(
                    -1,
                    ruptureItemModel
                )
                finish()
            }
        }
    }
}
