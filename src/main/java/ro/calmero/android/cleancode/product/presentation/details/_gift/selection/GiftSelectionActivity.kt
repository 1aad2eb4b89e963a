/*
 * A screen that lists gift packs so the user can pick one, with an optional pack preselected, and
 * returns the chosen pack's packageConfig as its result. Callers build the launch intent with
 * getStartIntent. init creates the adapter and attaches it to the list, and setData then hands it
 * the packs from the intent together with the index of the preselected config. The save action,
 * relabelled as apply, finishes with RESULT_OK and the chosen config, or with RESULT_CANCELED when
 * nothing is selected. Gift detail taps open product details as a standalone screen, and info
 * bubble taps show an alert dialog.
 */
package ro.calmero.android.cleancode.product.presentation.details._gift.selection

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.error.dialog.showAlertDialog
import ro.calmero.android.cleancode._common.extensions.getDrawableCompatOrThrow
import ro.calmero.android.cleancode.product.data.model.GiftPackModel
import ro.calmero.android.cleancode.product.presentation.details._gift.GiftsDividerItemDecoration
import ro.calmero.android.cleancode.product.presentation.details._gift.ViewProductGiftItem
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsDestinationType
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsHelper
import ro.calmero.android.cleancode.product.presentation.details.view.ProductArgs
import ro.calmero.android.holders.Product
import ro.calmero.android.x_base.BaseSaveToolbarActivity

class GiftSelectionActivity : BaseSaveToolbarActivity() {

    companion object {

        private const val KEY_GIFTS = "gifts"
        private const val KEY_PRESELECTED_GIFT_PKG_CFG = "preselected_gift_package_config"

        /**
         * Public so the caller can read the chosen packageConfig from the result intent.
         */
        const val KEY_SELECTED_GIFT_PKG_CFG = "selected_gift_package_config"

        @JvmStatic
        fun getStartIntent(
            ctx: Context,
            gifts: ArrayList<GiftPackModel>,
            preselectedGiftPackageConfig: String?
        ): Intent {
            return Intent(ctx, GiftSelectionActivity::class.java).apply {
                putParcelableArrayListExtra(KEY_GIFTS, gifts)
                putExtra(KEY_PRESELECTED_GIFT_PKG_CFG, preselectedGiftPackageConfig)
            }
        }

        /**
         * The extra holds null when selectedGift is null.
         */
        fun getResultIntent(selectedGift: GiftPackModel?): Intent {
            return Intent().apply {
                putExtra(KEY_SELECTED_GIFT_PKG_CFG, selectedGift?.packageConfig)
            }
        }
    }

    /**
     * Read from the launch intent on each access rather than cached in a field.
     */
    @Suppress("UNCHECKED_CAST")
    private val gifts: List<GiftPackModel>
        get() = intent.getSerializableExtra(KEY_GIFTS) as List<GiftPackModel>

    private val preselectedGiftPkgCfg: String?
        get() = intent.getStringExtra(KEY_PRESELECTED_GIFT_PKG_CFG)

    /**
     * Assigned in setupRecyclerView from init; setData and onSaveMenuItemAction both use it, so
     * init has to run before either of them.
     */
    private lateinit var giftsAdapter: GiftSelectionAdapter

    override fun getLayoutResId(): Int = R.layout.activity_gift_selection

    override fun setupToolbar() {
        super.setupToolbar()
        // Does nothing when the toolbar or the save item is absent.
        toolbar?.menu?.findItem(R.id.action_save)?.title = getString(R.string.apply)
    }

    override fun onSaveMenuItemAction() {
        val selectedGift = giftsAdapter.getSelectedGift()
        val resultCode = if (selectedGift != null) RESULT_OK else RESULT_CANCELED

        // RESULT_CANCELED marks that the user left the gift selection screen without checking anything
        setResult(resultCode, getResultIntent(selectedGift))
        // Finishing right after setResult returns the result to the caller.
        finish()
    }

    override fun init() {
        super.init()
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        // A single listener shared by every row, so detail and info taps from any row are handled
        // here.
        giftsAdapter = GiftSelectionAdapter(object : ViewProductGiftItem.OnGiftListener {
            override fun onGiftDetailsClick(giftItemPnk: String) {
                openProductDetails(giftItemPnk)
            }

            override fun onClickInfoBubble(message: String) {
                this@GiftSelectionActivity.showAlertDialog(message) { it.dismiss() }
            }
        })
        // If rvGifts is not found, the adapter is still created but is never attached to a list.
        findViewById<RecyclerView?>(R.id.rvGifts)?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = giftsAdapter
            addGiftsDivider(this)
        }
    }

    private fun addGiftsDivider(recyclerView: RecyclerView) {
        val dividerDrawable =
            recyclerView.context.getDrawableCompatOrThrow(R.drawable.divider_with_inset_left_right)
        recyclerView.addItemDecoration(GiftsDividerItemDecoration(dividerDrawable))
    }

    private fun openProductDetails(pnk: String) {
        // The Product carries only partNumberKey, which is enough to open it as a standalone
        // details screen.
        val product = Product().apply { partNumberKey = pnk }
        val args = ProductArgs.create(product, destinationType = ProductDetailsDestinationType.Standalone)
        ProductDetailsHelper.open(this@GiftSelectionActivity, args)
    }

    /**
     * Example: configs [a, b, c] with preselected "b" give 1; no match gives -1, which equals
     * RecyclerView.NO_POSITION, so the list starts with nothing selected.
     */
    private fun giftPkgCfgToPosition(pkgCfg: String?): Int {
        return gifts.indexOfFirst { it.packageConfig == pkgCfg }
    }

    override fun setData() {
        super.setData()
        giftsAdapter.setNewGifts(gifts, giftPkgCfgToPosition(preselectedGiftPkgCfg))
    }
}
