/*
 * Hosts the fit-finder web widget for one ProductDetailsFitFinder passed in the start intent, and
 * hands back the size the user settled on. onCreate binds the widget to the layout's web view and
 * loads it; the widget then calls this handler, which creates, opens or recommends using the
 * item's fashion reference code and the lazily built options. Closing or adding to cart stores a
 * result intent holding a copy of the item labelled with the size, plus a matching offer for add
 * to cart, then closes the widget and finishes. Load errors show an alert whose action closes the
 * same way.
 */
package ro.calmero.android.cleancode.product.presentation.details._fitfinder

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fitanalytics.webwidget.FITAWebWidget
import com.fitanalytics.webwidget.FITAWebWidgetHandler
import org.json.JSONObject
import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.EmagActivity
import ro.calmero.android.cleancode._common.error.dialog.showAlertDialog
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsFitFinder
import ro.calmero.android.cleancode.product.presentation.details._fitfinder.utils.findOffer
import ro.calmero.android.cleancode.product.presentation.details._fitfinder.utils.manufacturedSizes
import ro.calmero.android.holders.Offer

class ActivityFitFinder : EmagActivity(), FITAWebWidgetHandler {
    /**
     * Null when the start intent lacks the extra or holds another type; the create, open and
     * recommend callbacks then skip their work.
     */
    private val productFitFinder by lazy {
        intent.extras?.getSerializable(keyFitFinderProduct) as? ProductDetailsFitFinder
    }

    private val widgetOptions by lazy {
        // Adds manufactured sizes derived from the item to its base options; stays null when there
        // is no item.
        productFitFinder?.widgetOptions?.setManufacturedSizes(productFitFinder.manufacturedSizes())
    }

    /**
     * Set in onCreate; the callbacks use this field rather than the widget argument they receive.
     */
    private lateinit var webWidget: FITAWebWidget

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState, layoutId = R.layout.activity_fit_finder)

        // Must follow super.onCreate, which sets the layout that holds the web view.
        webWidget = FITAWebWidget(findViewById(R.id.webView), this)
        webWidget.load()
    }

    override fun onWebWidgetReady(webWidget: FITAWebWidget?) {
        productFitFinder?.let { product ->
            this@ActivityFitFinder.webWidget.create(product.fashionReferenceCode, widgetOptions)
        }
    }

    override fun onWebWidgetInit(webWidget: FITAWebWidget?) {
    }

    override fun onWebWidgetOpen(webWidget: FITAWebWidget?, sku: String?) {
        productFitFinder?.let { product ->
            this@ActivityFitFinder.webWidget.open(product.fashionReferenceCode, widgetOptions)
        }
    }

    override fun onWebWidgetLoadError(webWidget: FITAWebWidget?, error: String?) {
        showError()
    }

    override fun onWebWidgetClose(webWidget: FITAWebWidget?, sku: String?, size: String?, productInfo: JSONObject?) {
        // No offer is passed here, so the result carries only the labelled item.
        selectSize(size)
        close()
    }

    override fun onWebWidgetAddToCart(webWidget: FITAWebWidget?, sku: String?, size: String?, productInfo: JSONObject?) {
        // findOffer looks up an offer for the reported size, and that offer is stored in the
        // result next to the labelled item.
        selectSize(size, productFitFinder.findOffer(size))
        close()
    }

    override fun onWebWidgetRecommend(webWidget: FITAWebWidget?, sku: String?, size: String?, productInfo: JSONObject?) {
        productFitFinder?.let { product ->
            this@ActivityFitFinder.webWidget.recommend(product.fashionReferenceCode, widgetOptions)
        }
    }

    override fun onWebWidgetProductLoad(webWidget: FITAWebWidget?, sku: String?, productInfo: JSONObject?) {
        // Opens with the reference code alone, without the options the other calls pass.
        this@ActivityFitFinder.webWidget.open(productFitFinder?.fashionReferenceCode)
    }

    override fun onWebWidgetProductLoadError(webWidget: FITAWebWidget?, sku: String?, productInfo: JSONObject?) {
        showError()
    }

    companion object {
        fun getStartIntent(context: Context, productFitFinder: ProductDetailsFitFinder): Intent {
            return Intent(context, ActivityFitFinder::class.java)
                    .putExtra(keyFitFinderProduct, productFitFinder)
        }

        /**
         * The same key carries the item into the activity and the labelled copy back out in the
         * result.
         */
        const val keyFitFinderProduct = "keyProductFitFinder"
        const val keyFitFinderOffer = "keyFitFinderOffer"
    }

    private fun close() {
        webWidget.close()
        finish()
    }

    private fun showError() {
        // Dismissing the alert through its action closes the widget and finishes the activity.
        this.showAlertDialog(R.string.updates_problem_appeared) {
            close()
        }
    }

    /**
     * A result is set only when the size is non-null, not the text "null", and an item is present;
     * a size of "M" gives RESULT_OK with a copy labelled "M" and the offer, which may be null.
     * Otherwise the activity finishes without setting a result.
     */
    private fun selectSize(size: String?, offer: Offer? = null) {
        size?.let {
            // The widget may report a missing size as the text "null"
            (if (it == "null") null else it)?.let { _size ->
                productFitFinder?.let { product ->
                    Intent().apply {
                        // copy keeps every other field of the item, including overrideSortId.
                        putExtra(keyFitFinderProduct, product.copy(label = _size))
                        putExtra(keyFitFinderOffer, offer)
                    }.let {
                        setResult(Activity.RESULT_OK, it)
                    }
                }
            }
        }
    }
}
