package ro.calmero.android.cleancode.cart_new

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import ro.calmero.android.cleancode.genius.data.response.GeniusSubcriptionStatusResponse
import ro.calmero.android.cleancode.genius.data.response.isActive

// Stops the surrounding scope once the subscription is reported active, then activates it in the cart
internal suspend fun CoroutineScope.activateGeniusSubscriptionIfActive(response: GeniusSubcriptionStatusResponse, vm: CartRegularVM) {
    // The scope is cancelled before the activation call, so later work in the same scope stops.
    // The call itself still runs because it is not suspended at that point.
    if (response.isActive()) {
        cancel()
        vm.activateGeniusSubscription()
    }
}
