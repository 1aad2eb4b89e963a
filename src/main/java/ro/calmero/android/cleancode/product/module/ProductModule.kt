/*
 * Koin module that registers the product listing and review-products view models, each built only
 * from values the caller passes at injection time rather than from other Koin definitions.
 */
package ro.calmero.android.cleancode.product.module

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.presenter.ReviewProductsVM
import ro.calmero.android.cleancode.product.presentation.listing_v2.ProductListingVM
import ro.calmero.android.cleancode.product.presentation.listing_v2.util.BitmapHelper
import ro.calmero.android.cleancode.product.presentation.listing_v2.util.ProductListingArgs
import ro.calmero.android.cleancode.product.util.ListingTrackingEvent

val productModule = module {
    // These four values are destructured in this order, so the caller's parameters must list args,
    // callback, maxCompareItems and the bitmap helper in exactly this sequence.
    viewModel { (args: ProductListingArgs, callback: ListingTrackingEvent.TrackingCallback, maxCompareItems: Int, bitmapDownloadHelper: BitmapHelper) ->
        ProductListingVM(args, callback, maxCompareItems, bitmapDownloadHelper)
    }

    // The caller must pass the screen width first and then the count lambda, because Koin matches
    // destructured parameters by position.
    viewModel { (screenWidth: Int, onCountAvailable: (Int) -> Unit) ->
        ReviewProductsVM(
            screenWidth = screenWidth,
            onCountAvailable = onCountAvailable
        )
    }
}
