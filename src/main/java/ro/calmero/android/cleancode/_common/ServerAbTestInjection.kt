package ro.calmero.android.cleancode._common

import ro.calmero.android.core.network.ABTestStore

/**
 * Gives the store of the A/B test tokens that the server sends, for the network layer.
 */
object ServerAbTestInjection {

    @JvmStatic
    fun provideAbTestTokenStore(): ABTestStore = ro.calmero.android.cleancode._common.di.provideAbTestTokenStore()
}
