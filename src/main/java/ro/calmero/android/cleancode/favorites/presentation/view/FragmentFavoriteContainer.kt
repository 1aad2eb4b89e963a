/*
 * Hosts the favorites tab: a view pager with one page per favorite list, a toolbar item that opens
 * the list options, and dialogs for moving products and for creating, editing, deleting and
 * sharing lists. A PresenterFavoritesActivity built in initModel loads the lists and calls back
 * through the ContractFavoritesActivity.View methods, which feed the pager adapter and tabs. Page
 * callbacks come in through OnFavoriteTabListener and dialog answers through the two dialog
 * listeners; most forward to the presenter together with the current page's list. productToMove
 * holds a product between the move request and the choice of a target list.
 */
package ro.calmero.android.cleancode.favorites.presentation.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.RemoteConfigInjection
import ro.calmero.android.cleancode._common._base.EmagFragment
import ro.calmero.android.cleancode._common.di.provideAddRemoveProductsToFavorites
import ro.calmero.android.cleancode._common.di.provideDeleteFavoriteListTask
import ro.calmero.android.cleancode._common.di.provideGetFavoriteListByIdHashTask
import ro.calmero.android.cleancode._common.di.provideGetFavoritesListTask
import ro.calmero.android.cleancode._common.di.provideGetUserTaskRX
import ro.calmero.android.cleancode._common.di.provideInvalidateFavoriteProductPnksTask
import ro.calmero.android.cleancode._common.di.provideIsFavoritesMemoryDataDirty
import ro.calmero.android.cleancode._common.di.provideMoveFavoriteProductsTask
import ro.calmero.android.cleancode._common.di.provideMoveProductsToFavoriteListTask
import ro.calmero.android.cleancode._common.di.provideUpdateFavoriteListTask
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.utils.RemoteFailureChecks
import ro.calmero.android.cleancode._common.utils.RemoteResponseChecks
import ro.calmero.android.cleancode.favorites.presentation.ContractFavoritesActivity
import ro.calmero.android.cleancode.favorites.presentation.model.BottomSheetStartingInfo
import ro.calmero.android.cleancode.favorites.presentation.model.Favorite
import ro.calmero.android.cleancode.favorites.presentation.presenter.PresenterFavoritesActivity
import ro.calmero.android.cleancode.product.domain.model.listing.ProductListingModel
import ro.calmero.android.databinding.FragmentFavoritesBinding
import ro.calmero.android.utils.objects.tracking.TrackableProduct
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.constants.ShareFavoriteListLocation

/**
 * Root of the favorites tab: one page per favorite list (see FavoritesPagerAdapter), the list
 * options and the moves and deletes that the pages ask for. With a public list hash in its
 * arguments it shows only that list.
 */
class FragmentFavoriteContainer : EmagFragment(),
    ContractFavoritesActivity.View,
    OnFavoriteTabListener,
    FavoriteListOptionsDialogFragment.FavoritesOptionsListener,
    FavoritesDialogFragment.BottomSheetFragmentListener {

    /**
     * Assigned through setPresenter; onDestroy checks isInitialized because it may still be unset.
     */
    private lateinit var presenter: ContractFavoritesActivity.Presenter
    /**
     * Built in initViewHelpers; setupView and most callbacks read it, so it has to be built before
     * they run.
     */
    private lateinit var pagerAdapter: FavoritesPagerAdapter
    private var _binding: FragmentFavoritesBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Read on first use from the fragment arguments; missing arguments give an Args with no hash.
     */
    private val safeArgs by lazy { Args.fromBundle(arguments) }

    /**
     * Read from remote config on every access; initViewHelpers reads it once, when it builds the
     * adapter.
     */
    private val isBuyAgainEnabled: Boolean
        get() = RemoteConfigInjection.provideRemoteConfigAdapter().getBoolean("is_buy_again_favorites_enabled")

    private var optionsMenuItem: MenuItem? = null
    /**
     * Last visibility the presenter asked for. It is kept so that both the item created later in
     * setupView and the item restored on leaving selection mode follow it.
     */
    private var isMenuVisible = false

    /**
     * The product whose move was asked for by a page, kept until a target list is chosen.
     */
    private var productToMove: ProductListingModel? = null

    /**
     * A list created or edited in ActivityCreateFavoriteList reloads the lists; a list created from
     * the move sheet's "add new" takes the product that was to move.
     */
    private val createListLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            (result.data?.getSerializableExtra(ActivityCreateFavoriteList.CREATED_NEW) as? Favorite)?.let { onFavListSelected(it) }
            // The lists reload on every OK result, after any move into a newly created list has
            // been handed to the presenter.
            presenter.getFavoriteLists()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is set before super.onCreateView, which receives it.
        _binding = FragmentFavoritesBinding.inflate(inflater, container, false)
        return super.onCreateView(binding)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, the binding getter throws, so nothing may touch the views once the view is
        // destroyed.
        _binding = null
    }

    override fun initViewHelpers() {
        super.initViewHelpers()
        // The adapter uses childFragmentManager, so its page fragments belong to this fragment.
        runWithContext { context ->
            pagerAdapter = FavoritesPagerAdapter(childFragmentManager, context, isBuyAgainEnabled = isBuyAgainEnabled)
        }
    }

    override fun setupView(view: View) {
        super.setupView(view)
        binding.toolbar.title = getString(R.string.label_favorites_screen)
        // The item reference is kept so that its visibility can change later.
        optionsMenuItem = binding.toolbar.menu.add(R.string.label_edit_fav_list).apply {
            setIcon(R.drawable.ic_fav_list_options)
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            // Takes any visibility the presenter set before the view existed.
            isVisible = isMenuVisible
            setOnMenuItemClickListener {
                openListOptions()
                true
            }
        }
        binding.viewPager.adapter = pagerAdapter
        // The tabs take their titles from the adapter's page titles.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    override fun initModel() {
        super.initModel()
        // The response and failure checks report through this fragment's notification and error
        // callbacks, and every remote task below shares them.
        runWithCallbacks { notificationCallback, errorCallback ->
            val responseChecks = RemoteResponseChecks(notificationCallback)
            val failureChecks = RemoteFailureChecks(errorCallback)
            // favHash carries the shared list hash from the arguments, or null for the user's own
            // lists; start() runs as soon as the presenter is built.
            PresenterFavoritesActivity(
                view = this,
                favHash = safeArgs.publicWishlistId,
                getUserTaskRX = provideGetUserTaskRX(),
                getFavoritesListsTask = provideGetFavoritesListTask(responseChecks, failureChecks),
                deleteFavoriteListTask = provideDeleteFavoriteListTask(responseChecks, failureChecks),
                moveProductsTaskRx = provideMoveProductsToFavoriteListTask(responseChecks, failureChecks),
                addRemoveProductsToFavoritesTask = provideAddRemoveProductsToFavorites(),
                moveFavoritesProductsTaskRx = provideMoveFavoriteProductsTask(responseChecks, failureChecks),
                getFavoritesListsByHashTask = provideGetFavoriteListByIdHashTask(responseChecks, failureChecks),
                invalidateFavoriteProductPnksTask = provideInvalidateFavoriteProductPnksTask(),
                isFavoritesMemoryDataDirty = provideIsFavoritesMemoryDataDirty(),
                updateFavoriteListTask = provideUpdateFavoriteListTask(responseChecks, failureChecks)
            ).start()
        }
    }

    override fun onRestart() {
        super.onRestart()
        // The lists are refetched only when the presenter reports its in-memory favorites data as
        // changed; restart runs either way.
        if (presenter.isMemoryDataDirty()) {
            presenter.getFavoriteLists()
        }
        presenter.restart()
    }

    override fun onDestroy() {
        // presenter may be unset if initModel never ran, hence the check.
        if (this::presenter.isInitialized) presenter.onDestroy()
        super.onDestroy()
    }

    override fun isActive(): Boolean = isPresented()

    override fun setPresenter(presenter: ContractFavoritesActivity.Presenter) {
        this.presenter = presenter
    }

    //region ContractFavoritesActivity.View

    override fun showShareChooser(listToShare: Favorite) {
        // Plain-text share of the list's formatted url; a list without a url sends null text.
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, listToShare.url?.formattedUrl)
        }
        startActivity(Intent.createChooser(shareIntent, getString(R.string.label_sharePopupTitle)))
    }

    override fun setViewPagerData(items: List<Favorite>) {
        // Saved page fragments are dropped before the new data is set, so the pages are rebuilt
        // for the new lists.
        pagerAdapter.invalidateSavedFragments()
        pagerAdapter.setData(items)
    }

    override fun toggleMenuVisibility(isVisible: Boolean) {
        isMenuVisible = isVisible
        // Before setupView the item is null and only the flag is kept.
        optionsMenuItem?.isVisible = isVisible
    }

    override fun notifyTabsTitleChange() {
        // Only the tab titles change here; the pages are not rebuilt.
        for (position in 0 until pagerAdapter.count) {
            binding.tabLayout.getTabAt(position)?.text = pagerAdapter.getPageTitle(position)
        }
    }

    override fun updateTabs(newData: List<Favorite>) {
        // Replaces the lists without notifying the adapter, then refreshes the titles.
        pagerAdapter.favLists = newData
        notifyTabsTitleChange()
    }

    override fun notifyAdapterChange() {
        pagerAdapter.notifyDataSetChanged()
    }

    override fun trackRemoveFromFavorite(products: List<ProductListingModel>) {
        runWithContext { context ->
            products.forEach {
                // Sends one tracking event per removed product, with the favorites location.
                TrackingManager.trackRemoveFromWishlistWithProduct(context, TrackableProduct.fromProduct(it.original), "favorites")
            }
        }
    }

    override fun showDeletedSuccessfully(deletedFavProducts: List<ProductListingModel>) {
        // Only the current tab is told of the deleted products; other pages are not.
        currentTab()?.notifyItemsDeleted(deletedFavProducts)
    }

    //endregion

    //region OnFavoriteTabListener

    override fun onSelectionUpdated(count: Int) {
        // While selecting, the toolbar shows the count of selected products instead of the screen
        // title.
        binding.toolbar.title = count.toString()
    }

    override fun onStartSelection() {
        // The options item is hidden while selecting; exitSelectionMode restores it from
        // isMenuVisible.
        optionsMenuItem?.isVisible = false
    }

    override fun exitSelectionMode() {
        binding.toolbar.title = getString(R.string.label_favorites_screen)
        optionsMenuItem?.isVisible = isMenuVisible
        currentTab()?.clearSelection()
    }

    override fun moveProduct(favProduct: ProductListingModel) {
        productToMove = favProduct
        // The sheet gets all the lists and the current one. Its answer comes back through
        // onFavListSelected, onCloseClick or onCreateNewList.
        FavoritesDialogFragment.newInstance(BottomSheetStartingInfo(pagerAdapter.favLists, currentFavorite()))
            .show(childFragmentManager, FavoritesDialogFragment.BOTTOM_SHEET_TAG)
    }

    override fun deleteProduct(toDelete: ProductListingModel) {
        presenter.deleteProducts(listOf(toDelete))
    }

    override fun notifyPagerAdapterChange() {
        pagerAdapter.notifyDataSetChanged()
    }

    override fun notifyTitleUpdates() {
        presenter.updateTitles()
    }

    //endregion

    //region FavoritesOptionsListener

    override fun onOptionsCreateNewList() {
        openCreateList(null)
    }

    override fun onSelectProductsClick() {
        // Selection starts in the current tab as a long press starts it, with no product selected yet.
        currentTab()?.takeIf { it.configuration?.isSupportSelection.normalize() }?.let {
            // Selection mode is switched on directly, then the menu is hidden as it is for a
            // selection started by a press.
            it.selectionTracker.isInSelectionMode = true
            onStartSelection()
        }
    }

    override fun editCurrentList() {
        // On the all-products and buy-again pages there is no current list, so nothing opens.
        currentFavorite()?.let { openCreateList(it) }
    }

    override fun deleteCurrentList() {
        // On pages without a list the option does nothing.
        val favorite = currentFavorite() ?: return
        runWithContext { context ->
            AlertDialog.Builder(context)
                .setMessage(R.string.label_delete_fav_list)
                .setNegativeButton(R.string.txt_cancel) { dialog, _ -> dialog?.dismiss() }
                .setPositiveButton(R.string.option_delete) { dialog, _ ->
                    presenter.deleteFavoriteList(favorite)
                    dialog?.dismiss()
                }
                .show()
        }
    }

    override fun shareFromOptions() {
        val favorite = currentFavorite() ?: return
        TrackingManager.trackShareList(ShareFavoriteListLocation.options)
        // Public lists go straight to the share chooser.
        if (favorite.isPublic) {
            showShareChooser(favorite)
        } else {
            // A private list is made public first; the presenter then opens the share chooser.
            PrivateFavListDialog().apply {
                callbackFn = { presenter.makeFavoriteListPublic(favorite) }
            }.show(childFragmentManager, PrivateFavListDialog.TAG)
        }
    }

    //endregion

    //region BottomSheetFragmentListener

    override fun onFavListSelected(favList: Favorite) {
        // Moves the held product to the chosen list. The flag tells the presenter whether the move
        // started from the all-products page.
        productToMove?.let {
            presenter.moveProducts(favList, listOf(it), pagerAdapter.isAllProductsTab(binding.viewPager.currentItem))
        }
        // Cleared whether or not a product was held, so a later list choice moves nothing unless a
        // new move was asked for.
        productToMove = null
    }

    override fun onCloseClick() {
        // Closing the sheet drops the pending move.
        productToMove = null
    }

    override fun onCreateNewList() {
        // productToMove stays set here. The created list comes back through createListLauncher,
        // which passes it to onFavListSelected and so completes the move.
        openCreateList(null)
    }

    //endregion

    private fun openListOptions() {
        val position = binding.viewPager.currentItem
        // A missing list counts as empty, so isListEmpty is true on the all-products and buy-again
        // pages.
        FavoriteListOptionsDialogFragment.newInstance(
            isAllProductPage = pagerAdapter.isAllProductsTab(position),
            isListEmpty = (currentFavorite()?.productsCount ?: 0) == 0
        ).show(childFragmentManager, FavoriteListOptionsDialogFragment.BOTTOM_SHEET_TAG)
    }

    private fun openCreateList(favorite: Favorite?) {
        // Null opens the create screen and a list opens it for editing; both results return
        // through createListLauncher.
        runWithContext { context ->
            createListLauncher.launch(ActivityCreateFavoriteList.getStartIntent(context, favorite))
        }
    }

    /**
     * Null when the page fragment is not registered or is not a FragmentFavoritesTab.
     */
    private fun currentTab(): FragmentFavoritesTab? =
        pagerAdapter.getRegisteredFragment(binding.viewPager.currentItem) as? FragmentFavoritesTab

    /**
     * The list shown on the current page; null on the all-products and buy-again pages.
     */
    private fun currentFavorite(): Favorite? {
        val position = binding.viewPager.currentItem
        if (pagerAdapter.isAllProductsTab(position) || pagerAdapter.isBuyAgain(position)) return null
        // The index is shifted back by skipCount(). With skipCount() 2, page 3 maps to
        // favLists[1]; an index outside the list gives null.
        return pagerAdapter.favLists.getOrNull(position - pagerAdapter.skipCount())
    }

    /**
     * publicWishlistId is the hash of a shared list to show instead of the user's own lists.
     */
    data class Args(val publicWishlistId: String? = null) {

        fun toBundle(): Bundle = Bundle().apply {
            // A null hash is stored as null, and fromBundle reads it back the same way.
            putString(keyPublicWishlistId, publicWishlistId)
        }

        companion object {
            private const val keyPublicWishlistId = "keyPublicWishlistId"

            /**
             * A null bundle gives an Args with no hash.
             */
            fun fromBundle(bundle: Bundle?): Args = Args(bundle?.getString(keyPublicWishlistId))
        }
    }
}
