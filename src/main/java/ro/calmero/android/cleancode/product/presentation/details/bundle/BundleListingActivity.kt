/*
 * Lists the bundles of the product passed in the start intent and lets each one be added to the
 * cart. init reads the product and takes its offer's bundles. It binds an adapter whose rows
 * report clicks through one listener: product details, vendor page, an info message dialog, or add
 * to cart. Adding a bundle shows the loading indicator, builds tracking data and request values,
 * and runs the cart task through the base handler, with a toast on success or failure.
 */
package ro.calmero.android.cleancode.product.presentation.details.bundle

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.activities.WebViewActivity
import ro.calmero.android.cleancode._common.di.Injection
import ro.calmero.android.cleancode._common.error.dialog.showAlertDialog
import ro.calmero.android.cleancode._common.extensions.getBundles
import ro.calmero.android.cleancode._common.usecase.UseCase
import ro.calmero.android.cleancode._common.utils.RemoteFailureChecks
import ro.calmero.android.cleancode._common.utils.RemoteResponseChecks
import ro.calmero.android.cleancode.cart.domain.usecase.AddProductToCartTask
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsHelper
import ro.calmero.android.cleancode.product.presentation.details.view.ProductArgs
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.Vendor
import ro.calmero.android.holders.bundles.BundleFirst
import ro.calmero.android.utils.objects.tracking.TrackableProduct
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData
import ro.calmero.android.x_base.BaseToolbarActivity

/**
 * Lists every bundle offered with a product, each with its products, vendors and add-to-cart button.
 */
class BundleListingActivity : BaseToolbarActivity() {

    /**
     * Set in init before the list is bound, so row clicks find it ready.
     */
    private lateinit var addToCartTask: AddProductToCartTask

    override fun getLayoutResId(): Int = R.layout.activity_bundle_listing

    override fun init() {
        super.init()

        addToCartTask = Injection.provideAddProductToCartTask(this, RemoteResponseChecks(this), RemoteFailureChecks(this))

        // A missing extra, or one of another type, makes this cast throw.
        val product = intent.getSerializableExtra(KEY_PRODUCT) as Product
        val offer = product.offer
        // No bundles gives an empty list, so the list shows no rows.
        val bundles = offer.getBundles().orEmpty()

        val listener = object : BundleListingVH.BundleItemVhListener {
            override fun onProductDetailsClick(product: Product) {
                ProductDetailsHelper.open(this@BundleListingActivity, ProductArgs.create(product = product))
            }

            override fun onBundleVendorClick(vendor: Vendor) {
                // A vendor without a url passes null to the web view screen.
                WebViewActivity.launch(this@BundleListingActivity, vendor.url?.formattedUrl)
            }

            override fun onClickInfoBubble(message: String) {
                // The dialog's action only dismisses it.
                this@BundleListingActivity.showAlertDialog(message) { it.dismiss() }
            }

            override fun onBundleAddToCart(bundleFirst: BundleFirst) {
                // The product from the intent, not the bundle, supplies the ref code and the
                // tracking data.
                addBundleToCart(bundleFirst, product)
            }
        }

        findViewById<RecyclerView>(R.id.rvBundles)?.apply {
            layoutManager = LinearLayoutManager(this@BundleListingActivity)
            adapter = object : RecyclerView.Adapter<BundleListingVH>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BundleListingVH(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_bundle_display_listing, parent, false)
                )

                override fun getItemCount() = bundles.size

                override fun onBindViewHolder(holder: BundleListingVH, position: Int) {
                    // Without an offer vendor the row is left unbound, keeping whatever a recycled
                    // holder showed before.
                    val vendor = offer.vendor ?: return
                    holder.bind(vendor, offer.deliveryVendor, bundles[position], listener)
                }
            }
        }
    }

    private fun addBundleToCart(bundle: BundleFirst, item: Product) {
        // Every path through the callback below hides the indicator again.
        showLoadingIndicatorOrIncreaseStack()

        // Tracking records the add as coming from the bundle area and identifies the intent's
        // product.
        val trackingData = TrackingData.Builder()
            .trackableProduct(TrackableProduct.fromProduct(item))
            .sourceArea(RefererProd.SourceArea.BUNDLE)
            .build()

        // Only the bundle's package config, the offer's ref code and the tracking data are set;
        // the three middle values are passed as null.
        val useCaseRequestValues = AddProductToCartTask.RequestValues(
            bundle.packageConfig,
            null,
            null,
            null,
            item.offer.refCode,
            trackingData
        )

        mUseCaseHandler.execute(
            addToCartTask, useCaseRequestValues,
            object : UseCase.UseCaseCallback<UseCase.ResponseValue> {

                override fun onSuccess(responseValue: UseCase.ResponseValue) {
                    hideLoadingIndicatorOrDecreaseStack()
                    Toast.makeText(activity, R.string.product_add_success, Toast.LENGTH_SHORT).show()
                }

                override fun onError(failReason: Throwable?) {
                    // The failure reason is ignored; the user sees only a generic error toast.
                    hideLoadingIndicatorOrDecreaseStack()
                    Toast.makeText(activity, R.string.product_add_error, Toast.LENGTH_SHORT).show()
                }
            }
        )
    }

    companion object {

        private const val KEY_PRODUCT = "KEY_PRODUCT"

        /**
         * JvmStatic lets Java callers call getStartIntent on the class directly. The product goes
         * in as a serializable extra, which init reads back with getSerializableExtra.
         */
        @JvmStatic
        fun getStartIntent(context: Context, bundleFirstProduct: Product): Intent =
            Intent(context, BundleListingActivity::class.java)
                .putExtra(KEY_PRODUCT, bundleFirstProduct)
    }
}
