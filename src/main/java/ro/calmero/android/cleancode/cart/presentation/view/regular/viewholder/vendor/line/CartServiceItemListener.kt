/*
 * Callbacks a cart service row sends when the user picks a quantity or removes a service, each
 * keyed by service id and vendor line id.
 */
package ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.vendor.line

interface CartServiceItemListener {
    fun onServiceQuantitySelected(serviceId: String, vendorLineId: String, quantity: Int)
    fun onServiceRemoved(serviceId: String, vendorLineId: String)
}
