/*
 * Defines the presenter–view contract for a horizontal accessories overlay. The view forwards user
 * actions on service items and recommended products to the presenter. The presenter drives the
 * view by binding service groups and recommendations and by showing toasts. Adding and deleting
 * share one method pair for both service kinds, which the isEprotect flag tells apart.
 */
package ro.calmero.android.cleancode.product.presentation.details._accessories.presentation.overlay.horizontal.presentation

import ro.calmero.android.cleancode._common.rx.RxBasePresenter
import ro.calmero.android.cleancode.recommendations_v2.domain.model.ProductRecommendationItem
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.holders.ServiceItem
import ro.calmero.android.holders.ServiceItemsGroup
import ro.calmero.android.utils.objects.BaseView

interface ContractAccessoriesOverlayHorizontal {

  interface Presenter : RxBasePresenter  {

    /**
     * Omitting isEprotect passes false, and onDeleteServiceClick has the same default.
     */
    fun onAddServiceClick(item: ServiceItem, isEprotect: Boolean = false)

    fun onDeleteServiceClick(item: ServiceItem, isEprotect: Boolean = false)

    fun onAddToCartRecommendationsClick(recProduct: ProductRecommendationItem)

    fun onFavoriteRecommendationsClick(isChecked: Boolean, recProduct: ProductRecommendationItem)
  }

  interface View  : BaseView<Presenter> {

    fun showServices(hasExtraWarranties: Boolean, hasEprotect: Boolean)

    fun bindExtraWarranty(serviceItemsGroup: ServiceItemsGroup, options: List<ServiceItem>, hasSelectedServices: Boolean)

    fun bindEprotect(serviceItemsGroup: ServiceItemsGroup, options: List<ServiceItem>, hasSelectedServices: Boolean)

    fun bindRecommendations(recommendationItem: Recommendations)

    fun showToast(resId: Int)
  }
}
