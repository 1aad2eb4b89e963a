/*
 * Shows a product's Metro bundle offers in a ViewProductMetroBundles view and adds a chosen bundle
 * to the cart. The activity is started with the Intent from getStartIntent, which stores the
 * MetroModel and the Product as serializable extras that init reads back. init creates the
 * AddProductToCartTask before it wires the view listener. Each add-to-cart tap shows a loading
 * indicator, runs the task through mUseCaseHandler and ends with a success or error toast.
 */
package ro.calmero.android.cleancode.product.presentation.details._metro

import android.content.Context
import android.content.Intent
import android.widget.Toast
import ro.calmero.android.R
import ro.calmero.android.activities.WebViewActivity
import ro.calmero.android.cleancode._common.di.Injection
import ro.calmero.android.cleancode._common.error.dialog.showAlertDialog
import ro.calmero.android.cleancode._common.extensions.getSelectedExtraServicesItemIds
import ro.calmero.android.cleancode._common.usecase.UseCase
import ro.calmero.android.cleancode._common.utils.RemoteFailureChecks
import ro.calmero.android.cleancode._common.utils.RemoteResponseChecks
import ro.calmero.android.cleancode.cart.domain.usecase.AddProductToCartTask
import ro.calmero.android.cleancode.product.data.model.MetroModel
import ro.calmero.android.cleancode.product.presentation.listing.util.createAddToCartRef
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.Vendor
import ro.calmero.android.holders.getOfferId
import ro.calmero.android.utils.objects.tracking.TrackableProduct
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData
import ro.calmero.android.x_base.BaseToolbarActivity

class ActivityProductMetroBundlesListing : BaseToolbarActivity() {

    /**
     * Assigned in init before the view listener that uses it is installed.
     */
    private lateinit var addToCartTask: AddProductToCartTask

    override fun getLayoutResId(): Int = R.layout.activity_product_metro_bundles_listing

    override fun init() {
        super.init()

        val responseChecks = RemoteResponseChecks(this)
        val failureChecks = RemoteFailureChecks(this)

        addToCartTask = Injection.provideAddProductToCartTask(this, responseChecks, failureChecks)

        // Each cast throws when its extra is missing or has another type, so start this activity
        // only through getStartIntent.
        val bundles = intent.getSerializableExtra(KEY_BUNDLES) as MetroModel
        val product = intent.getSerializableExtra(KEY_PRODUCT) as Product

        // If the layout has no view with this id, the safe calls skip both the listener setup and
        // the bind.
        findViewById<ViewProductMetroBundles>(R.id.customProductMetroBundles)?.setOnClickAddToCartListener(object : ViewProductMetroBundles.OnMetroListener {
            override fun onVendorClickListener(vendor: Vendor) {
                WebViewActivity.launch(this@ActivityProductMetroBundlesListing, vendor.url?.formattedUrl)
            }

            override fun onClickInfoBubble(message: String) {
                this@ActivityProductMetroBundlesListing.showAlertDialog(message) {
                    it.dismiss()
                }
            }

            // The offer, ref code and tracking data for the cart call come from the product in the
            // intent; the bundle supplies only its promo pack.
            override fun onClick(bundlePromoPack: String?) {
                addBundleToCart(bundlePromoPack, product)
            }

        })

        findViewById<ViewProductMetroBundles>(R.id.customProductMetroBundles)?.bind(bundles.offer, bundles.data)
    }

    private fun addBundleToCart(bundlePromoPack: String?, item: Product) {
        // Both callbacks call hideLoadingIndicatorOrDecreaseStack, which keeps the indicator stack
        // balanced.
        showLoadingIndicatorOrIncreaseStack()

        // Null when the product has no offer.
        val selectedExtraServicesItemIds = item.offer?.let { item.offer.getSelectedExtraServicesItemIds() }
        val refCodeCart = item.offer?.refCode

        // A stored ref code that starts with "pac" is kept as it is. Otherwise a new code is built
        // from the offer id and the selected extra services, and if that code is null or empty the
        // stored one is used, which may itself be null. Example: "pac12" stays "pac12", while "x"
        // is replaced by a non-empty built code.
        val refCode = if (refCodeCart?.startsWith("pac") == true) {
            refCodeCart
        } else {
            createAddToCartRef(
                "product",
                item.offer?.id?.toString().orEmpty(),
                selectedExtraServicesItemIds,
                2
            )
        }.takeIf { !it.isNullOrEmpty() } ?: refCodeCart

        val trackableProduct = TrackableProduct.fromProduct(item)
        val trackingData = TrackingData.Builder()
            .trackableProduct(trackableProduct)
            .sourceArea(RefererProd.SourceArea.BUNDLE)
            .build()

        // The arguments are positional and must follow the RequestValues constructor order; the
        // two nulls fill its third and fourth parameters.
        val useCaseRequestValues = AddProductToCartTask.RequestValues(
            bundlePromoPack,
            selectedExtraServicesItemIds,
            null,
            null,
            refCode,
            trackingData
        )

        mUseCaseHandler.execute(
            addToCartTask, useCaseRequestValues,
            object : UseCase.UseCaseCallback<UseCase.ResponseValue> {

                override fun onSuccess(responseValue: UseCase.ResponseValue) {
                    hideLoadingIndicatorOrDecreaseStack()

                    Toast.makeText(activity, R.string.product_add_success, Toast.LENGTH_SHORT)
                        .show()
                }

                // The failure reason is not used, so every error shows the same toast.
                override fun onError(failReason: Throwable?) {
                    hideLoadingIndicatorOrDecreaseStack()

                    Toast.makeText(activity, R.string.product_add_error, Toast.LENGTH_SHORT).show()
                }
            }
        )
    }

    companion object {

        private const val KEY_BUNDLES = "KEY_BUNDLES"
        private const val KEY_PRODUCT = "KEY_PRODUCT"

        /**
         * JvmStatic lets Java callers use this without the Companion qualifier. Both objects are
         * stored under the same keys that init reads.
         */
        @JvmStatic
        fun getStartIntent(ctx: Context, data: MetroModel, product: Product): Intent =
            Intent(ctx, ActivityProductMetroBundlesListing::class.java)
                .putExtra(KEY_BUNDLES, data)
                .putExtra(KEY_PRODUCT, product)

    }
}
