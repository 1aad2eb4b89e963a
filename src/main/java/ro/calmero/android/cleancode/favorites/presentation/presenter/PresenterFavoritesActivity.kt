/*
 * Runs the favorites screen. On start it either loads the user's own favorite lists and shows the
 * menu button only for a logged-in user, or, when a share hash is given, loads that one shared
 * list, marks it as another user's and hides the menu. Each view action (move, delete, make
 * public) runs one use-case task, and its success callback reloads the lists or the tab titles so
 * the pager follows the server. View calls are guarded by view.isActive. Every task except
 * isFavoritesMemoryDataDirty is registered in init, so onDestroy cancels all work still in flight.
 */
package ro.calmero.android.cleancode.favorites.presentation.presenter

import ro.calmero.android.cleancode._common.di.provideFavoriteEntityMapper
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.isLoggedIn
import ro.calmero.android.cleancode._common.rx.DisposablePresenter
import ro.calmero.android.cleancode._common.rx.KtDisposableCompletableObserver
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode.favorites.domain.model.request.AddFavoriteListRequestBody
import ro.calmero.android.cleancode.favorites.domain.model.request.MoveFavoritesProductsRequestBody
import ro.calmero.android.cleancode.favorites.domain.model.request.MoveProductsFromFavoriteListRequestBody
import ro.calmero.android.cleancode.favorites.domain.model.request.ProductMoveItem
import ro.calmero.android.cleancode.favorites.domain.usecase.AddRemoveProductsToFavoritesTask
import ro.calmero.android.cleancode.favorites.domain.usecase.DeleteFavoriteListTask
import ro.calmero.android.cleancode.favorites.domain.usecase.GetFavoritesListsByHashTask
import ro.calmero.android.cleancode.favorites.domain.usecase.GetFavoritesListsTask
import ro.calmero.android.cleancode.favorites.domain.usecase.InvalidateFavoriteProductPnksTask
import ro.calmero.android.cleancode.favorites.domain.usecase.IsFavoritesMemoryDataDirty
import ro.calmero.android.cleancode.favorites.domain.usecase.MoveFavoritesProductsTask
import ro.calmero.android.cleancode.favorites.domain.usecase.MoveProductsToFavoriteListsTask
import ro.calmero.android.cleancode.favorites.domain.usecase.UpdateFavoriteListsTask
import ro.calmero.android.cleancode.favorites.presentation.ContractFavoritesActivity
import ro.calmero.android.cleancode.favorites.presentation.model.Favorite
import ro.calmero.android.cleancode.product.domain.model.listing.ProductListingModel
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTaskRX

class PresenterFavoritesActivity(
    private val view: ContractFavoritesActivity.View,
    private val favHash: String?,
    private val getUserTaskRX: GetUserTaskRX,
    private val getFavoritesListsTask: GetFavoritesListsTask,
    private val deleteFavoriteListTask: DeleteFavoriteListTask,
    private val moveProductsTaskRx: MoveProductsToFavoriteListsTask,
    private val addRemoveProductsToFavoritesTask: AddRemoveProductsToFavoritesTask,
    private val moveFavoritesProductsTaskRx: MoveFavoritesProductsTask,
    private val getFavoritesListsByHashTask: GetFavoritesListsByHashTask,
    private val invalidateFavoriteProductPnksTask: InvalidateFavoriteProductPnksTask,
    private val isFavoritesMemoryDataDirty: IsFavoritesMemoryDataDirty,
    private val updateFavoriteListTask: UpdateFavoriteListsTask
) : ContractFavoritesActivity.Presenter,
    DisposablePresenter() {

    /**
     * Last requested menu state, kept so restart can apply it again to a recreated view.
     */
    private var isMenuFabVisible = false

    init {
        // Registering the tasks here is what lets dispose in onDestroy cancel their pending
        // callbacks.
        addDisposables(
            getUserTaskRX,
            getFavoritesListsTask,
            deleteFavoriteListTask,
            moveProductsTaskRx,
            addRemoveProductsToFavoritesTask,
            moveFavoritesProductsTaskRx,
            getFavoritesListsByHashTask,
            invalidateFavoriteProductPnksTask,
            updateFavoriteListTask
        )
        view.setPresenter(this)
    }

    override fun getFavoriteListByHash(hash: String) {
        getFavoritesListsByHashTask.execute(
            KtDisposableSingleObserver({
                // Only a non-null payload reaches the view; the error callback is empty, so a
                // failed lookup leaves the screen as it was.
                it.data?.data?.let {
                    if (view.isActive) {
                        // The single shared list is wrapped in a one-item list; if the mapper
                        // returns null, listOfNotNull gives the pager an empty list.
                        view.setViewPagerData(listOfNotNull(provideFavoriteEntityMapper().fromEntity(it)?.apply {
                            isFromOtherUser = true
                        }))
                    }
                }
            }, {
            }),
            GetFavoritesListsByHashTask.Params(hash = hash)
        )
    }

    override fun moveProducts(to: Favorite, products: List<ProductListingModel>, isAdd: Boolean?) {
        moveFavoritesProductsTaskRx.execute(
            KtDisposableSingleObserver({
                // When isAdd normalizes to true, all lists are reloaded; otherwise only the
                // adapter is told to redraw, with no new data.
                if (isAdd.normalize()) {
                    getFavoriteLists()
                } else {
                    if (view.isActive) view.notifyAdapterChange()
                }
            }, {
            }),
            MoveFavoritesProductsTask.Params(
                MoveFavoritesProductsRequestBody(
                    productsIds = products.map { it.original.id.toString() },
                    toListId = to.id
                )
            )
        )
    }

    override fun deleteProducts(products: List<ProductListingModel>) {
        addRemoveProductsToFavoritesTask.execute(
            KtDisposableCompletableObserver({
                // updateTitles runs even when the view is inactive; its own callback checks
                // isActive before touching the tabs.
                updateTitles()
                if (view.isActive) {
                    view.showDeletedSuccessfully(products)
                    view.trackRemoveFromFavorite(products)
                }
            }),
            AddRemoveProductsToFavoritesTask.Params(
                shouldAdd = false,
                listId = null,
                products = products.map { it.original }
            )
        )
    }

    override fun isMemoryDataDirty(): Boolean {
        return isFavoritesMemoryDataDirty.execute()
    }

    /**
     * The flag picks the request shape: New carries each product's own source list, while Old
     * carries one source list shared by all product ids.
     */
    override fun moveProducts(to: Favorite, products: List<ProductListingModel>, isAllProductsTab: Boolean) {
        // only products that already belong to a list can be moved
        val models = products.filterNot { it.fav.listId.isNullOrEmpty() }.map { product ->
            ProductMoveItem(
                product.original.id.toString(),
                product.fav.listId.orEmpty()
            )
        }

        // Example: products A in list "1", B with an empty listId and C in list "1" give models
        // A→"1" and C→"1"; B is dropped.
        if (isAllProductsTab) {
            moveProductsToFavoriteLists(
                MoveProductsToFavoriteListsTask.Params.New(
                    MoveProductsFromFavoriteListRequestBody(
                        products = models,
                        toListId = to.id
                    )
                )
            )
        } else {
            // With the example above, fromListId is "1" and productsIds is [A, C]. If no product
            // has a list, nothing is sent.
            val firstItem = models.firstOrNull() ?: return
            val fromListId = firstItem.listId ?: return
            moveProductsToFavoriteLists(
                MoveProductsToFavoriteListsTask.Params.Old(
                    fromListId,
                    MoveFavoritesProductsRequestBody(
                        productsIds = models.map { it.productId },
                        toListId = to.id
                    )
                )
            )
        }
    }

    /**
     * Both move paths end here, and success always triggers a full reload of the lists. Errors are
     * ignored.
     */
    private fun moveProductsToFavoriteLists(params: MoveProductsToFavoriteListsTask.Params) {
        moveProductsTaskRx.execute(
            KtDisposableSingleObserver({
                getFavoriteLists()
            }, {
            }), params
        )
    }

    override fun deleteFavoriteList(favorite: Favorite) {
        // Only a success callback is given, so a failed delete leaves the lists unchanged.
        deleteFavoriteListTask.execute(
            KtDisposableSingleObserver({
                getFavoriteLists()
            }), DeleteFavoriteListTask.Params(
                favListId = favorite.id
            )
        )
    }

    override fun makeFavoriteListPublic(list: Favorite) {
        // Sets isPublic to 1 on the list. On success the returned list is mapped and offered in
        // the share chooser, then all lists are reloaded, and both happen only while the view is
        // active.
        updateFavoriteListTask.execute(
            KtDisposableSingleObserver({
                if (view.isActive) {
                    val favorite = provideFavoriteEntityMapper().fromEntity(it.data?.data)
                    favorite?.let {
                        view.showShareChooser(it)
                    }
                    getFavoriteLists()
                }
            }),
            UpdateFavoriteListsTask.Params(
                favoriteListId = list.id,
                updatedDataRequestBody = AddFavoriteListRequestBody(
                    isPublic = 1
                )
            )
        )
    }

    override fun restart() {
        // Reapplies the stored menu state, for example after the view is shown again.
        toggleMenuVisibility(isMenuFabVisible)
    }

    override fun getFavoriteLists() {
        getFavoritesListsTask.execute(
            KtDisposableSingleObserver({
                if (view.isActive) {
                    // A missing items array maps to an empty list, which clears the pager.
                    view.setViewPagerData(items = provideFavoriteEntityMapper().fromEntity(it.data?.data?.items.orEmpty()))
                }
            }, {
            })
        )
    }

    override fun updateTitles() {
        // Uses the same fetch as getFavoriteLists but only refreshes the tab titles and keeps the
        // pager pages. It does nothing when items is null.
        getFavoritesListsTask.execute(
            KtDisposableSingleObserver({
                it.data?.data?.items?.let {
                    if (view.isActive) {
                        view.updateTabs(provideFavoriteEntityMapper().fromEntity(it))
                    }
                }
            })
        )
    }

    override fun onDestroy() {
        dispose()
    }

    override fun start() {
        // A null or empty hash means the user's own favorites; otherwise the shared list is shown
        // read-only, with the menu hidden.
        if (favHash.isNullOrEmpty()) {
            getFavoriteLists()
            getUser()
        } else {
            getFavoriteListByHash(favHash)
            toggleMenuVisibility(false)
        }
        // Runs on every start in both branches, with an observer that ignores the result.
        invalidateFavoriteProductPnksTask.execute(
            KtDisposableCompletableObserver()
        )
    }

    private fun getUser() {
        getUserTaskRX.execute(
            KtDisposableSingleObserver({
                // The menu is shown only when the user data reports logged in; a failed user fetch
                // hides it.
                toggleMenuVisibility(
                    it.data?.isLoggedIn.normalize()
                )
            }, {
                toggleMenuVisibility(false)
            }),
            GetUserTaskRX.Params()
        )
    }

    private fun toggleMenuVisibility(show: Boolean) {
        // The state is stored before the isActive check, so a value set while the view is inactive
        // is still applied later by restart.
        this.isMenuFabVisible = show
        if (view.isActive) {
            view.toggleMenuVisibility(show)
        }
    }
}
