/*
 * Binds a Product to a ProductIconView by handing it to loadImage; showing and hiding come from
 * GenericViewComponent.
 */
package ro.calmero.android.cleancode._common.viewcomponent

import android.view.View

import ro.calmero.android.holders.Product
import ro.calmero.android.views.ProductIconView

/**
 * Product icon component
 */
open class ProductIconViewComponent(hideVisibility: Int = View.GONE) : GenericViewComponent<Product, ProductIconView>(hideVisibility) {
  override fun update(data: Product) {
    componentView.loadImage(data)
  }
}
