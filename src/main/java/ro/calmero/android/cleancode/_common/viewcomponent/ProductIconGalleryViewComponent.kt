/*
 * Hands a whole Product to a BaseProductIconGalleryView, leaving all rendering to that view's
 * update method.
 */
package ro.calmero.android.cleancode._common.viewcomponent

import android.view.View
import android.view.View.Visibility
import ro.calmero.android.holders.Product
import ro.calmero.android.views.BaseProductIconGalleryView

/**
 * Open, so subclasses can change how the Product reaches the gallery.
 */
open class ProductIconGalleryViewComponent(@Visibility hideVisibility: Int = View.GONE) :
    GenericViewComponent<Product, BaseProductIconGalleryView>(hideVisibility) {

    override fun update(data: Product) {
        componentView.update(data)
    }
}
