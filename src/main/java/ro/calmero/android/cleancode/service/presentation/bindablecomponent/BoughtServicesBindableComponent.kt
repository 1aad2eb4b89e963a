/*
 * Binds an untyped value for bought services: bind(Any?) casts it to a nullable list and hands it,
 * null included, to showAndUpdateOrHide.
 */
package ro.calmero.android.cleancode.service.presentation.bindablecomponent

import ro.calmero.android.cleancode._common.viewcomponent.BindableComponent
import ro.calmero.android.cleancode._common.viewcomponent.ViewComponent
import ro.calmero.android.cleancode._common.viewcomponent.showAndUpdateOrHide
import ro.calmero.android.cleancode.service.data.model.BoughtUserService

class BoughtServicesBindableComponent(
    boughtServicesVhComponent: ViewComponent<in List<BoughtUserService>>
) : BindableComponent<Any?> {

    /**
     * The unchecked cast widens a component typed for non-null lists so that null can be passed to
     * it.
     */
    private val boughtServicesVhComponent: ViewComponent<List<BoughtUserService>?> =
        boughtServicesVhComponent as ViewComponent<List<BoughtUserService>?>

    override fun bind(data: Any?) {
        bind(data as List<BoughtUserService>?)
    }

    fun bind(data: List<BoughtUserService>?) {
        boughtServicesVhComponent.showAndUpdateOrHide(data)
    }
}
