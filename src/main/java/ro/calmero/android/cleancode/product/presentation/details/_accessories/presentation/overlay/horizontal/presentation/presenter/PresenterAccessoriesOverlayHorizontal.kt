/*
 * Drives the horizontal accessories overlay: it pushes recommendations and, when a remote config
 * flag allows, extra-warranty and e-protect service groups into the view, and turns the view's
 * clicks into favorites, add-to-cart and add/remove-service tasks. Construction registers the
 * presenter with the view and hands the four tasks to addDisposables; start() does the first bind
 * and onDestroy() calls dispose(). Every bind and toast call is gated on view.isActive(), so
 * results that arrive after the view is inactive are dropped. Service clicks change the shared
 * accessoriesItem first and re-bind that group once the task finishes, whether it succeeded or
 * failed.
 */
package ro.calmero.android.cleancode.product.presentation.details._accessories.presentation.overlay.horizontal.presentation.presenter

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.rx.DisposablePresenter
import ro.calmero.android.cleancode._common.rx.KtDisposableCompletableObserver
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.cart.domain.usecase.AddProductToCartTaskRX
import ro.calmero.android.cleancode.favorites.domain.usecase.AddRemoveProductsToFavoritesTask
import ro.calmero.android.cleancode.product.presentation.details._accessories.domain.model.AccessoriesOverlayItem
import ro.calmero.android.cleancode.product.presentation.details._accessories.domain.model.AddServiceEntity
import ro.calmero.android.cleancode.product.presentation.details._accessories.domain.usecase.AddExtraServiceTaskRx
import ro.calmero.android.cleancode.product.presentation.details._accessories.domain.usecase.RemoveExtraServiceTaskRx
import ro.calmero.android.cleancode.product.presentation.details._accessories.presentation.overlay.horizontal.presentation.ContractAccessoriesOverlayHorizontal
import ro.calmero.android.cleancode.product.presentation.details._accessories.presentation.overlay.horizontal.utils.withEprotectService
import ro.calmero.android.cleancode.product.presentation.details._accessories.presentation.overlay.horizontal.utils.withExtraWarrantyService
import ro.calmero.android.cleancode.recommendations_v2.domain.model.ProductRecommendationItem
import ro.calmero.android.cleancode.recommendations_v2.utils.basicRecommendationTracker
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter
import ro.calmero.android.holders.ServiceItem
import ro.calmero.android.responses.AddToCartResponse
import ro.calmero.android.responses.DeleteFromCartResponse
import ro.calmero.android.utils.ProductUtils
import ro.calmero.android.utils.objects.tracking.TrackableProduct
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd

class PresenterAccessoriesOverlayHorizontal(
        val view: ContractAccessoriesOverlayHorizontal.View,
        private val accessoriesItem: AccessoriesOverlayItem?,
        private val addRemoveProductsToFavoritesTask: AddRemoveProductsToFavoritesTask,
        private val addProductToCartTaskRX: AddProductToCartTaskRX,
        private val addExtraServiceTasRx: AddExtraServiceTaskRx,
        private val removeExtraServiceTaskRx: RemoveExtraServiceTaskRx,
        private val remoteConfigAdapter: RemoteConfigAdapter
) : DisposablePresenter(),
        ContractAccessoriesOverlayHorizontal.Presenter {

    /**
     * Read once when the presenter is built, so later remote config changes do not affect this
     * instance.
     */
    private val isExtraWarrantiesInModalEnabled =
            remoteConfigAdapter.getBoolean("is_extrawarranties_in_modal_enabled")

    init {
        // The view gets its presenter before any task is registered or start() runs.
        view.setPresenter(this)
        addDisposables(
                addRemoveProductsToFavoritesTask,
                addProductToCartTaskRX,
                addExtraServiceTasRx,
                removeExtraServiceTaskRx)
    }

    override fun start() {
        bindAndDisplayData()
    }

    /**
     * The referer carries the overlay's main product (null when accessoriesItem is null) plus the
     * recommendation's provider, ids and refCode; only its link reaches the task.
     */
    override fun onFavoriteRecommendationsClick(isChecked: Boolean, recProduct: ProductRecommendationItem) {
        val prod = RefererProd.Builder()
                .product(accessoriesItem?.product)
                .sourceArea(RefererProd.SourceArea.ACCESSORIES_MODAL)
                .provider(recProduct.provider)
                .recId(recProduct.recId)
                .refCode(recProduct.refCode)
                .scenarioId(recProduct.scenarioId)
                .build()


        // No toast or rebind follows this call, so the view keeps whatever checked state the user
        // set.
        addRemoveProductsToFavoritesTask.execute(KtDisposableCompletableObserver(),
                AddRemoveProductsToFavoritesTask.Params(isChecked, null, listOf(recProduct.product), prod.link))
    }

    override fun onAddToCartRecommendationsClick(recProduct: ProductRecommendationItem) {
        // Unlike the favorites click, refCode comes from the recommended product itself rather
        // than from the recommendation item.
        val prod = RefererProd.Builder()
            .product(accessoriesItem?.product)
            .sourceArea(RefererProd.SourceArea.ACCESSORIES_MODAL)
            .provider(recProduct.provider)
            .recId(recProduct.recId)
            .refCode(recProduct.product.refCode)
            .scenarioId(recProduct.scenarioId)
            .build()

        // The tracker supplies the aid, aidr and oid values sent with the cart request.
        val tracker = recProduct.basicRecommendationTracker()

        addProductToCartTaskRX.execute(
            KtDisposableSingleObserver<DataSourceResponse<AddToCartResponse>>(
                onSuccess = { showToast(R.string.product_add_success) },
                onError = { showToast(R.string.product_add_error) }),
            AddProductToCartTaskRX.Params(
                TrackableProduct.fromProduct(recProduct.product),
                ProductUtils.getPromoPackFromProduct(recProduct.product),
                headerReferer = prod,
                aid = tracker.aid,
                aidr = tracker.aidr,
                oid = tracker.oid
            )
        )
    }

    override fun onAddServiceClick(item: ServiceItem, isEprotect: Boolean) {
        // The whole method does nothing when accessoriesItem is null; inside apply, lineId, offer
        // and the add methods belong to that item.
        accessoriesItem?.apply {
            // The local model is updated before the request, so the rebind shows this change even
            // when the request fails.
            if (isEprotect) addNewEprotect(item) else addNewWarranty(item)

            val bindServices = {
                if (isEprotect) bindEprotect() else bindExtraWarranties()
            }

            addExtraServiceTasRx.execute(
                KtDisposableSingleObserver<DataSourceResponse<AddServiceEntity>>(
                    onSuccess = { bindServices() },
                    onError = { bindServices() }
                ),
                AddExtraServiceTaskRx.Params(lineId ?: "", offer?.id?.toString() ?: "", item.id.toString())
            )
        }
    }

    override fun onDeleteServiceClick(item: ServiceItem, isEprotect: Boolean) {
        accessoriesItem?.apply {
            // Same flow as adding: local removal first, then the request, then a rebind of only
            // the affected group on either outcome.
            if (isEprotect) removeEprotect(item) else removeWarranty(item)

            val bindServices = {
                if (isEprotect) bindEprotect() else bindExtraWarranties()
            }

            removeExtraServiceTaskRx.execute(
                    KtDisposableSingleObserver<DeleteFromCartResponse>(
                            onSuccess = { bindServices() },
                            onError = { bindServices() }
                    ),
                    RemoveExtraServiceTaskRx.Params(lineId ?: "", item.id.toString())
            )
        }
    }

    private fun bindAndDisplayData() {
        accessoriesItem?.apply {
            // Recommendations are bound only when present; service groups additionally depend on
            // the remote config flag.
            if (recommendations != null) {
                if (view.isActive()) view.bindRecommendations(recommendations!!)
            }
        }

        if (isExtraWarrantiesInModalEnabled) {
            bindAllServiceData()
        }
    }

    private fun bindAllServiceData() {
        accessoriesItem?.apply {
            // Both binds are separate statements, so each group is bound even when the other one
            // exists. Example: warranty group present and e-protect absent gives
            // showServices(true, false); neither present skips showServices.
            val hasExtraWarranty = bindExtraWarranties()
            val hasEprotect = bindEprotect()

            if (hasExtraWarranty || hasEprotect) {
                if (view.isActive()) view.showServices(hasExtraWarranty, hasEprotect)
            }
        }
    }

    private fun bindExtraWarranties() : Boolean {
        var result = false
        accessoriesItem?.apply {
            // result is set inside the callback and read after the call, so it turns true only if
            // the callback runs before withExtraWarrantyService returns.
            this.withExtraWarrantyService { serviceItemGroup ->
                result = true
                // Selected warranties win; otherwise the group's full item list is shown, or an
                // empty list when the group has no items.
                val services = if (hasSelectedWarranties) selectedWarranties else serviceItemGroup.items ?: listOf()
                if (view.isActive()) view.bindExtraWarranty(serviceItemGroup, services, hasSelectedWarranties)
            }
        }

        return result
    }

    private fun bindEprotect() : Boolean {
        var result = false
        accessoriesItem?.apply {
            this.withEprotectService { serviceItemGroup ->
                result = true
                // Same rule as warranties: selected e-protect entries first, else all items, else
                // empty.
                val services = if (hasSelectedEprotect) selectedEprotect else serviceItemGroup.items ?: listOf()
                if (view.isActive()) view.bindEprotect(serviceItemGroup, services, hasSelectedEprotect)
            }
        }

        return result
    }

    private fun showToast(resId: Int) {
        // Toasts from late task results are dropped once the view is no longer active.
        if (view.isActive()) {
            view.showToast(resId)
        }
    }

    override fun onDestroy() {
        dispose()
    }
}
