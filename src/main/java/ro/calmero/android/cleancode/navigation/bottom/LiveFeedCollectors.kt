/*
 * Launches three collectors in the given scope that keep the live feed sticky and toast views in
 * step with navigation and the live feed view model. collect returns once they are launched, so
 * they live as long as the scope. The toast collector stores the current item on navigation, and
 * the destination collector reads it to decide whether to show the toast again.
 */
package ro.calmero.android.cleancode.navigation.bottom

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode.microsite.data.model.MicrositeLiveFeedData

class LiveFeedCollectors(private val navigation: ActivityBottomNavigation) {

    suspend fun collect(scope: CoroutineScope) {
        // nav destination changed
        scope.launch {
            navigation.navDestinationChangedFlow.navDestinationChangedFLow
                .debounce(100)
                .collectLatest {
                    navigation.checkGeniusExpireSoon()

                    // Cleared on every destination change. The toast collector skips binding while
                    // this flag is true.
                    navigation.hideCurrentDestinationLiveFeedToast = false

                    if (navigation.getLiveFeedCurrentlyEnabled() && !navigation.errorFragmentDisplayed) {
                        navigation.liveFeedStickyView.showIfValid()

                        val itemToast = navigation.currentVisibleToastItem
                        if (itemToast != null && !navigation.liveFeedVM.isDismissed(itemToast)) {
                            navigation.liveFeedToastView.showIfValid()
                        }

                        delay(500)

                        navigation.liveFeedVM.refresh()
                    } else {
                        navigation.liveFeedStickyView.hide()
                        navigation.liveFeedToastView.hide()
                    }
                }
        }

        scope.launch {
            navigation.liveFeedVM.liveFeedCampaignItemFlow
                .collect {
                    if (navigation.getLiveFeedCurrentlyEnabled()) {
                        navigation.liveFeedStickyView.bind(it)
                    }
                }
        }

        scope.launch {
            navigation.liveFeedVM.liveFeedToastItemFlow
                .collect {
                    // The invalid sentinel is stored as null, so destination changes will not
                    // reshow it. It is still passed to bind.
                    navigation.currentVisibleToastItem = if (it == MicrositeLiveFeedData.MicrositeFeedItem.invalid) {
                        null
                    } else {
                        it
                    }

                    if (navigation.getLiveFeedCurrentlyEnabled() && !navigation.hideCurrentDestinationLiveFeedToast) {
                        navigation.liveFeedToastView.bind(it)
                    }
                }
        }
    }
}
