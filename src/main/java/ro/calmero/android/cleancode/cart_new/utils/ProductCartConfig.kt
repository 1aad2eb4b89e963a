package ro.calmero.android.cleancode.cart_new.utils

import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter

/**
 * Each flag is read once when the object is built, so later remote config changes show only in a
 * newly created instance.
 */
class ProductCartConfig(
    val isBadgesInCartEnabled: Boolean,
    val isRedesignBuyBackEnabled: Boolean,
    val isBuyBackFlipEnabled: Boolean,
    val isBuyBackFlipRedesignEnabled: Boolean,
) {

    companion object{

        /**
         * Creates a ProductCartConfig object from the provided RemoteConfigAdapter.
         *
         * @param remoteConfigAdapter The RemoteConfigAdapter used to retrieve configuration values.
         * @return An instance of ProductCartConfig containing the respective configuration values.
         */
        fun create(remoteConfigAdapter: RemoteConfigAdapter): ProductCartConfig {

            // The string keys must match the remote config keys exactly; a mismatch falls back to
            // whatever getBoolean returns for an unknown key.
            return ProductCartConfig(
                isBadgesInCartEnabled = remoteConfigAdapter.getBoolean("is_badges_cart_enabled"),
                isRedesignBuyBackEnabled = remoteConfigAdapter.getBoolean("is_buyback_redesign_enabled"),
                isBuyBackFlipEnabled = remoteConfigAdapter.getBoolean("is_flip_buyback_enabled"),
                isBuyBackFlipRedesignEnabled = remoteConfigAdapter.getBoolean("is_buyback_flip_v2_enabled"),
            )

        }

    }

}
