/*
 * Binds a product's family characteristics to an options view component: when the product has a
 * family option and is not resealed, it pushes the characteristics list and shows the component,
 * otherwise it hides it.
 */
package ro.calmero.android.cleancode.product.presentation.listing.bindablecomponent

import ro.calmero.android.cleancode._common.extensions.hasFamilyOptionAndIsNotResealed
import ro.calmero.android.cleancode._common.viewcomponent.BindableComponent
import ro.calmero.android.cleancode._common.viewcomponent.ViewComponent
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.product.characteristic.Characteristic

class ProductOptionsBindableComponent(
    private val optionsVhComponent: ViewComponent<in List<Characteristic>>
) : BindableComponent<Product> {

    override fun bind(data: Product) {
        if (data.hasFamilyOptionAndIsNotResealed()) {
            // A null family or null characteristics list becomes an empty list, so the component
            // is still shown, just with no rows.
            optionsVhComponent.update(data.family?.characteristics.orEmpty())
            optionsVhComponent.show()
        } else {
            optionsVhComponent.hide()
        }
    }

}
