/*
 * Provides a base RecyclerView view holder that shows a product's icon, its name and the text
 * built from its offer's first bundle. Subclasses supply three view components through the
 * abstract getters and must call setupBindableComponents once those exist. That method wraps each
 * one in a bindable component, and bind then pushes one Product into all three. A click on the row
 * reports the holder's adapter position to the optional listener.
 */
package ro.calmero.android.cleancode.history.presentation.ui.viewholder

import android.view.View

import ro.calmero.android.cleancode._common.viewcomponent.ViewComponent
import ro.calmero.android.cleancode.product.presentation.details._metro.ProductMetroMultiplierBindableComponent
import ro.calmero.android.cleancode.product.presentation.listing.bindablecomponent.ProductIconBindableComponent
import ro.calmero.android.cleancode.product.presentation.listing.bindablecomponent.ProductNameBindableComponent
import ro.calmero.android.cleancode.recommendations.presentation.ViewHolderClickListener
import ro.calmero.android.cleancode.ui.SyntheticImportVH
import ro.calmero.android.holders.Product

abstract class HistoryLiteProductVH(itemView: View, callback: ViewHolderClickListener?) :
    SyntheticImportVH(itemView) {

    /**
     * These three fields are assigned only by setupBindableComponents, so reading them in bind
     * before that call throws UninitializedPropertyAccessException.
     */
    private lateinit var nameBindableComponent: ProductNameBindableComponent
    private lateinit var iconBindableComponent: ProductIconBindableComponent
    private lateinit var metroMultiplierBindableComponent: ProductMetroMultiplierBindableComponent

    init {
        // adapterPosition is read at click time, so it reflects the holder's current position, and
        // it may be RecyclerView.NO_POSITION (-1) while the holder is unbound. A null callback
        // ignores the click.
        itemView.setOnClickListener {
            callback?.onItemClick(adapterPosition)
        }
    }

    /**
     * This class's init does not call it, because Kotlin runs this base constructor before the
     * subclass's property initializers, so the getters would still return null there.
     */
    protected fun setupBindableComponents() {
        val iconVhComponent = getIconVhComponent()
        iconBindableComponent = ProductIconBindableComponent(iconVhComponent)
        nameBindableComponent = ProductNameBindableComponent(itemView.context, getNameVhComponent())

        val metroMultVhComponent = getMetroMultiplierVhComponent()
        metroMultiplierBindableComponent =
            ProductMetroMultiplierBindableComponent(metroMultVhComponent)
    }

    protected abstract fun getIconVhComponent(): ViewComponent<Product>
    protected abstract fun getNameVhComponent(): ViewComponent<CharSequence>
    protected abstract fun getMetroMultiplierVhComponent(): ViewComponent<CharSequence>

    /**
     * The name component receives the whole Product, while the multiplier component receives only
     * item.offer.bundleFirst.
     */
    fun bind(item: Product) {
        iconBindableComponent.bind(item)
        nameBindableComponent.bind(item)
        metroMultiplierBindableComponent.bind(item.offer.bundleFirst)
    }

}
