/*
 * Shows a user service from the account, with its linked product if any, next to a selected
 * service group that can be added to the cart. init reads both objects from the start intent,
 * creates the presenter with an add-to-cart task, then fills the product, warranty and service
 * views. The add button either asks the presenter to add the selected item straight away, or, for
 * eProtect groups, first opens a form screen and adds the item only when onActivityResult gets
 * RESULT_OK. The presenter calls back through the view methods for loading, navigation to the
 * cart, web pages, error dialogs and document downloads. Below Android Q a download first needs
 * storage permission, and the URL travels through PermissionController until it returns in
 * onPermissionGranted.
 */
package ro.calmero.android.cleancode.service._details.presentation.view

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast

import android.widget.Button
import android.widget.TextView
import androidx.cardview.widget.CardView
import ro.calmero.android.cleancode.service.presentation.view.BoughtServiceView
import ro.calmero.android.views.ProductIconView
import ro.calmero.android.views.ViewAddServices

import ro.calmero.android.R
import ro.calmero.android.activities.WebViewActivity
import ro.calmero.android.cleancode._common.di.Injection
import ro.calmero.android.cleancode._common.error.dialog.showErrorDialog
import ro.calmero.android.cleancode._common.extensions.isEprotect
import ro.calmero.android.cleancode._common.extensions.getStandardWarranty
import ro.calmero.android.cleancode._common.extensions.clicksWithThrottle
import ro.calmero.android.cleancode._common.extensions.showToast
import ro.calmero.android.cleancode._common.utils.RemoteFailureChecks
import ro.calmero.android.cleancode._common.utils.RemoteResponseChecks
import ro.calmero.android.cleancode._common.utils.isBuildVersionAboveAndroidQ
import ro.calmero.android.cleancode._common.viewcomponent.TextViewComponent
import ro.calmero.android.cleancode.navigation.util.BottomDestination
import ro.calmero.android.cleancode.navigation.util.NavUtil
import ro.calmero.android.cleancode.product.presentation.details._services.presentation.ActivityServices
import ro.calmero.android.cleancode.product.presentation.details._services.presentation.ServiceArgs
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsDestinationType
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsHelper
import ro.calmero.android.cleancode.product.presentation.details.view.ProductArgs
import ro.calmero.android.cleancode.product.presentation.listing.bindablecomponent.ProductNameBindableComponent
import ro.calmero.android.cleancode.service._details.presentation.ContractAccountServiceDetails
import ro.calmero.android.cleancode.service._details.presentation.presenter.AccountServiceDetailsPresenter
import ro.calmero.android.cleancode.service.data.model.BoughtUserService
import ro.calmero.android.cleancode.service.data.model.UserService
import ro.calmero.android.controllers.PermissionController
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.ServiceItemsGroup
import ro.calmero.android.utils.Utils
import ro.calmero.android.utils.ViewUtils
import ro.calmero.android.views.DownloadWebView
import ro.calmero.android.x_base.BaseToolbarActivity
import ro.calmero.android.x_base.PermissionCallback

/**
 * Each access runs a new findViewById, so these getters only work after the layout from
 * getLayoutResId has been set.
 */
private val AccountServiceDetailsActivity.btnAddToCart: Button get() = findViewById(R.id.btnAddToCart)
private val AccountServiceDetailsActivity.customBoughtService: BoughtServiceView get() = findViewById(R.id.customBoughtService)
private val AccountServiceDetailsActivity.customProductIcon: ProductIconView get() = findViewById(R.id.customProductIcon)
private val AccountServiceDetailsActivity.customViewAddServices: ViewAddServices get() = findViewById(R.id.customViewAddServices)
private val AccountServiceDetailsActivity.cvProductDetailsContainer: CardView get() = findViewById(R.id.cvProductDetailsContainer)
private val AccountServiceDetailsActivity.tvProductName: TextView get() = findViewById(R.id.tvProductName)

class AccountServiceDetailsActivity :
    BaseToolbarActivity(),
    ContractAccountServiceDetails.View,
    PermissionCallback {

    companion object {

        /**
         * Both keys are shared by getStartIntent and init, so renaming one side breaks the extras
         * lookup.
         */
        private const val KEY_USER_SERVICE = "key_user_service"
        private const val KEY_SELECTED_SERVICE = "key_selected_service"

        /**
         * Marks the eProtect form launch so onActivityResult can tell its result apart from
         * results handled by the base class.
         */
        private const val requestCodeEprotectForm = 100

        /**
         * Both arguments go in as Serializable extras; init casts them back without a null check,
         * so a caller that skips this method and leaves an extra out makes init throw.
         */
        @JvmStatic
        fun getStartIntent(ctx: Context, userService: UserService, selectedService: ServiceItemsGroup): Intent =
            Intent(ctx, AccountServiceDetailsActivity::class.java)
                .putExtra(KEY_USER_SERVICE, userService)
                .putExtra(KEY_SELECTED_SERVICE, selectedService)
    }

    // Created in init; downloadFile and onRequestPermissionsResult rely on it being set by then.
    private lateinit var permissionController: PermissionController

    override fun setupToolbar() {
        super.setupToolbar()
        toolbar?.setNavigationIcon(R.drawable.ic_close_blue_24dp)
    }

    // Assigned in init and can be replaced through setPresenter; onDestroy checks isInitialized
    // because it can run before init has assigned it.
    lateinit var selfPresenter: ContractAccountServiceDetails.Presenter

    private lateinit var userService: UserService
    private lateinit var selectedService: ServiceItemsGroup

    override fun getLayoutResId() = R.layout.activity_account_service_details

    override fun init() {
        super.init()
        // The extras must be read first, because the presenter and both populate calls below use
        // userService and selectedService.
        userService = intent.getSerializableExtra(KEY_USER_SERVICE) as UserService
        selectedService = intent.getSerializableExtra(KEY_SELECTED_SERVICE) as ServiceItemsGroup

        val remoteResponseChecks = RemoteResponseChecks(this)
        val failureChecks = RemoteFailureChecks(this)

        permissionController = PermissionController(
            this,
            this
        )

        selfPresenter = AccountServiceDetailsPresenter(
            this,
            userService,
            addUserServiceToCartTask = Injection.provideAddUserServiceToCartTask(
                remoteResponseChecks, failureChecks
            )
        )

        // Runs after the presenter exists, since the warranty click callback set up here calls
        // selfPresenter.
        populateUserServiceUI()
        populateSelectedServiceUI()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the eProtect form code is handled here; a cancelled form adds nothing, and a null
        // selectedItem at return time also adds nothing.
        when(requestCode){
            requestCodeEprotectForm -> {
                if(resultCode == Activity.RESULT_OK){
                    val item = selectedService.selectedItem
                    if(item != null){
                        selfPresenter.onClickAddUserServiceToCart(item)
                    }
                }
            }else -> {
            // Any other request code goes to the base activity unchanged.
            super.onActivityResult(requestCode, resultCode, data)
        }
        }
    }

    private fun populateUserServiceUI() {
        val product = userService.product
        if (product != null) {
            populateProductUi(product)
            // The standard warranty row is only filled for services linked to a product; otherwise
            // the whole product card is hidden.
            populateStandardWarrantyUi(userService.getStandardWarranty())
        } else {
            //this is an user service that is not linked to a product
            //necessary hide product related UI elements because
            //they are not needed
            ViewUtils.hideViews(cvProductDetailsContainer)
        }
    }

    private fun populateProductUi(product: Product) {
        customProductIcon.loadImage(product)

        val productName = TextViewComponent()
            .apply { instantiate(tvProductName) }

        ProductNameBindableComponent(this, productName)
            .bind(product)

        // Tapping the product card opens the product details screen, with rapid repeated taps
        // throttled into one event.
        cvProductDetailsContainer.clicksWithThrottle()
            .subscribe { openProductDetails(product) }
    }

    private fun openProductDetails(product: Product) {
        //open product details
        val args = ProductArgs.create(
            product = product,
            destinationType = ProductDetailsDestinationType.Standalone
        )

        ProductDetailsHelper.open(
            this,
            args
        )
    }

    private fun populateStandardWarrantyUi(standardWarranty: BoughtUserService?) {
        customBoughtService.apply {
            // The result of the if picks the visibility: a non-null warranty is bound with a click
            // handler that goes to the presenter and is shown, while null gives GONE and no
            // binding.
            visibility = if (standardWarranty != null) {
                bind(standardWarranty) {
                    selfPresenter.onClickBoughtService(standardWarranty)
                }
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    private fun populateSelectedServiceUI(){
        customViewAddServices.bind(selectedService)

        // The screen title comes from the selected service group; if the base class has no
        // toolbar, nothing is set.
        toolbar?.title = selectedService.title
    }

    override fun setActions() {
        super.setActions()

        btnAddToCart.setOnClickListener {
            // A tap does nothing while the group has no selected item.
            val selectedItem = selectedService.selectedItem
            if(selectedItem != null){

                //eProtect lead-form exception
                if(selectedService.isEprotect()){
                    // formOnly = true opens the services screen only for the eProtect lead form;
                    // adding to cart waits for its RESULT_OK in onActivityResult.
                    val intent = ActivityServices.getStartIntent(
                        this@AccountServiceDetailsActivity,
                        ServiceArgs.create(selectedService, formOnly = true))
                    startActivityForResult(
                        intent, requestCodeEprotectForm)
                }else {
                    selfPresenter.onClickAddUserServiceToCart(selectedItem)
                }
            }
        }
    }

    override fun isActive() = Utils.isActivityAlive(this)

    override fun setPresenter(presenter: ContractAccountServiceDetails.Presenter) {
        selfPresenter = presenter
    }

    // Maps the flag onto the base activity's show and hide loading calls, so the presenter should
    // pair each true with a false.
    override fun toggleScreenLoading(showLoading: Boolean) = when (showLoading) {
        true -> showLoadingIndicatorOrIncreaseStack()
        false -> hideLoadingIndicatorOrDecreaseStack()
    }

    override fun openCartScreen() {
        // After switching the bottom navigator to the cart, this screen closes so Back does not
        // return to it.
        NavUtil.findBottomNavigator()
            .navigateUsing(this, BottomDestination.Cart, NavUtil.emptyArgs(), true)
        finish()
    }

    override fun showWebView(url: String) = WebViewActivity.launch(this, url)

    override fun showDialogMessage(message: String) = showErrorDialog(message)

    override fun downloadFile(documentUrl: String) {
        // On versions above Android Q the download starts at once; earlier versions first need
        // WRITE_EXTERNAL_STORAGE.
        if (isBuildVersionAboveAndroidQ) {
            startDownloadInWebView(documentUrl)
        } else {
            // The URL is passed as data so it comes back in onPermissionGranted(permissionCode,
            // data) once the user grants access.
            permissionController.askForPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                R.string.permission_details_download,
                documentUrl
            )
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding here lets the controller call onPermissionGranted or onPermissionDenied on
        // this activity.
        permissionController.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    // Left empty; downloads go through the overload that receives the URL as data.
    override fun onPermissionGranted(permissionCode: Int) {
    }

    override fun onPermissionDenied(permissionCode: Int) = showToast(R.string.permission_not_granted_message, Toast.LENGTH_LONG)

    override fun onPermissionGranted(permissionCode: Int, data: Any?) {
        // If the data is not a String, the method returns without downloading.
        startDownloadInWebView(data as? String ?: return)
    }

    private fun startDownloadInWebView(documentUrl: String) {
        // The toast tells the user the download has begun, since the WebView download has no
        // visible screen of its own.
        showToast(R.string.downloading)
        downloadInWebView(documentUrl)
    }

    @SuppressLint("CheckResult")
    private fun downloadInWebView(documentUrl: String) {
        // A new DownloadWebView is built for each download request.
        DownloadWebView(this).download(documentUrl)
    }

    override fun onDestroy() {
        // The presenter is only told to clean up if init got as far as creating it.
        if (this::selfPresenter.isInitialized) {
            selfPresenter.onDestroy()
        }
        super.onDestroy()
    }
}
