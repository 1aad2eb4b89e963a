/*
 * Binds a single UserService by forwarding it unchanged to the view component's update on every
 * bind, with no null handling or transformation in between.
 */
package ro.calmero.android.cleancode.service.presentation.bindablecomponent

import ro.calmero.android.cleancode._common.viewcomponent.BindableComponent
import ro.calmero.android.cleancode.service.data.model.UserService
import ro.calmero.android.cleancode.service.presentation.view.component.AvailableServicesViewComponent

class AvailableServicesBindableComponent(
    private val boughtServicesVhComponent: AvailableServicesViewComponent
) : BindableComponent<UserService> {

    override fun bind(data: UserService) {
        boughtServicesVhComponent.update(data)
    }
}
