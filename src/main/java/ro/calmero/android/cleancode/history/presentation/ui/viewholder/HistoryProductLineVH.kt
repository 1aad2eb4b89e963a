/*
 * Binds the history product row layout. It creates the icon, name and multiplier view components
 * and attaches each to its view in the item layout. It then hands them to the base class to be
 * wrapped. The icon component is created with View.INVISIBLE.
 */
package ro.calmero.android.cleancode.history.presentation.ui.viewholder

import android.view.View

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.viewcomponent.ProductIconViewComponent
import ro.calmero.android.cleancode._common.viewcomponent.TextViewComponent
import ro.calmero.android.cleancode.recommendations.presentation.ViewHolderClickListener

class HistoryProductLineVH(itemView: View, clickCallback: ViewHolderClickListener) :
        HistoryLiteProductVH(itemView, clickCallback) {

    companion object {
        const val VIEW_LAYOUT = R.layout.item_product_history_home
    }

    private val iconVhComponent = ProductIconViewComponent(View.INVISIBLE)
    private val nameVhComponent = TextViewComponent()
    private val metroMultiplierVhComponent = TextViewComponent()

    /**
     * This block runs after the three property initializers above, so the components already exist
     * here. They are attached to their views before setupBindableComponents wraps them.
     */
    init {
        initializeVhComponents()
        setupBindableComponents()
    }

    override fun getIconVhComponent() = iconVhComponent

    override fun getNameVhComponent() = nameVhComponent
    override fun getMetroMultiplierVhComponent() = metroMultiplierVhComponent

    private fun initializeVhComponents() {
        getIconVhComponent().instantiate(containerView.findViewById(R.id.custom_history_product_icon))
        getNameVhComponent().instantiate(containerView.findViewById(R.id.tv_history_product_name))
        getMetroMultiplierVhComponent().instantiate(containerView.findViewById(R.id.tv_metro_multiplier))
    }

}
