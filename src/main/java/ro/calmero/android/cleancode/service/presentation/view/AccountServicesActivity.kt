/*
 * Shows the user's services in a paged list and passes user actions to the presenter, which
 * answers through the View methods in this class. `init` builds the adapter, the permission
 * controller and the presenter from injected tasks, and `setActions` and `setData` rely on
 * `selfPresenter` already being set. Scrolling down reports list counts to the presenter so it can
 * load more pages. Tapping an available service remembers its `UserService` and opens the service
 * picker for a result, and the picked `ItemService` is then paired with that `UserService` for the
 * add-to-cart call. Downloads start at once on newer builds, and otherwise only after storage
 * permission is granted.
 */
package ro.calmero.android.cleancode.service.presentation.view

import android.Manifest
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.JvmStatic
import ro.calmero.android.R
import ro.calmero.android.activities.WebViewActivity
import ro.calmero.android.cleancode._common.di.Injection
import ro.calmero.android.cleancode._common.error.dialog.showAlertDialog
import ro.calmero.android.cleancode._common.extensions.clicksWithThrottle
import ro.calmero.android.cleancode._common.extensions.isAlive
import ro.calmero.android.cleancode._common.extensions.showToast
import ro.calmero.android.cleancode._common.utils.RemoteFailureChecks
import ro.calmero.android.cleancode._common.utils.RemoteResponseChecks
import ro.calmero.android.cleancode._common.utils.isBuildVersionAboveAndroidQ
import ro.calmero.android.cleancode.edgetoedge.applySystemBarInsetsMargin
import ro.calmero.android.cleancode.navigation.util.BottomDestination
import ro.calmero.android.cleancode.navigation.util.NavUtil
import ro.calmero.android.cleancode.product.presentation.details._services.domain.model.ItemService
import ro.calmero.android.cleancode.product.presentation.details._services.presentation.ActivityServices
import ro.calmero.android.cleancode.product.presentation.details._services.presentation.ServiceArgs
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsDestinationType
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsHelper
import ro.calmero.android.cleancode.product.presentation.details.view.ProductArgs
import ro.calmero.android.cleancode.service.data.model.UserService
import ro.calmero.android.cleancode.service.presentation.ContractAccountServices
import ro.calmero.android.cleancode.service.presentation.presenter.AccountServicesPresenter
import ro.calmero.android.controllers.PermissionController
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.ServiceItemsGroup
import ro.calmero.android.holders.getOfferId
import ro.calmero.android.views.DownloadWebView
import ro.calmero.android.x_base.BaseToolbarActivity
import ro.calmero.android.x_base.PermissionCallback

class AccountServicesActivity : BaseToolbarActivity(), ContractAccountServices.View, PermissionCallback {
  private lateinit var servicesAdapter: AccountServicesAdapter
  private lateinit var permissionController: PermissionController
  private lateinit var selfPresenter: ContractAccountServices.Presenter
  /**
   * Set when an available service is tapped and read in `onActivityResult`, where it is paired
   * with the returned item. It stays null if nothing was tapped first.
   */
  private var selectedUserService: UserService? = null

  override fun getLayoutResId() = R.layout.activity_account_services

  override fun init() {
    super.init()

    // The same pair of checks is shared by both tasks created below.
    val responseChecks = RemoteResponseChecks(this)
    val failureChecks = RemoteFailureChecks(this)

    // The adapter callbacks read `selfPresenter` only when they are invoked, so the list can be
    // built before the presenter is assigned below.
    setupServicesRV()
    permissionController = PermissionController(this, this)

    val getUserServicesTask = Injection.provideGetUserServicesTask(responseChecks, failureChecks)
    val addUserServiceInCartTask = Injection.provideAddUserServiceToCartTask(responseChecks, failureChecks)
    // The presenter receives this view, and `setPresenter` can later replace the instance stored
    // here.
    selfPresenter = AccountServicesPresenter(this, getUserServicesTask, addUserServiceInCartTask)

    // Adds the top system bar inset as a margin on the root, so content does not sit under the
    // status bar.
    findViewById<View>(R.id.clRoot).applySystemBarInsetsMargin(applyTop = true)

  }

  override fun setActions() {
    super.setActions()

    // The throttle drops rapid repeated taps, so one burst of taps opens the screen only once.
    findViewById<View>(R.id.tvMoreDetails).clicksWithThrottle().subscribe {
      selfPresenter.openMoreDetailsScreen()
    }
  }

  override fun setData() {
    super.setData()

    selfPresenter.start()
  }

  private fun setupServicesRV() {
    servicesAdapter = AccountServicesAdapter(
      onClickProductFn = ::openProductDetails,
      onClickBoughtServiceFn = { selfPresenter.onClickBoughtService(it) },
      onClickAvailableServiceFn = { userService, clickedService ->
        selectedUserService = userService
        openServiceDetailsScreen(userService, clickedService)
      },
    )
    findViewById<RecyclerView>(R.id.rvServices)?.apply {
      val layoutManager = LinearLayoutManager(this@AccountServicesActivity)
      this.layoutManager = layoutManager
      adapter = servicesAdapter
      addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
          // Only downward scrolls can ask for more items, and upward scrolls or layout passes with
          // `dy` equal to 0 are ignored.
          if (dy > 0) {
            // These counts include the loading row while it is shown, because the adapter's item
            // count adds it.
            val visibleItemCount = layoutManager.childCount
            val totalItemCount = layoutManager.itemCount
            val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()
            // For example, with 5 visible rows, 20 items and the first visible row at position 14,
            // the presenter receives 5, 20 and 14 and decides whether to fetch the next page.
            selfPresenter.handleLoadMoreLogic(visibleItemCount, totalItemCount, pastVisibleItems)
          }
        }
      })
    }
  }

  override fun onDestroy() {
    // The activity can be destroyed before `init` assigns the presenter, and the guard avoids
    // touching the uninitialized `lateinit` property.
    if (this::selfPresenter.isInitialized) {
      selfPresenter.onDestroy()
    }
    super.onDestroy()
  }

  /**
   * The base class keeps a counter, so each call with true needs a matching call with false before
   * the indicator hides.
   */
  override fun toggleScreenLoadingIndicator(shouldDisplay: Boolean) {
    if (shouldDisplay) {
      showLoadingIndicatorOrIncreaseStack()
    } else {
      hideLoadingIndicatorOrDecreaseStack()
    }
  }

  /**
   * Shows or hides the footer loading row at the end of the list.
   */
  override fun toggleAdapterLoading(shouldDisplay: Boolean) {
    servicesAdapter.toggleLoading(shouldDisplay)
  }

  /**
   * The list and the empty view are shown one at a time, and `showItems` reverses this.
   */
  override fun showEmptyList() {
    findViewById<View>(R.id.rvServices).visibility = View.GONE
    findViewById<View>(R.id.llEmptyView).visibility = View.VISIBLE
  }

  override fun showItems(items: List<UserService>) {
    findViewById<View>(R.id.rvServices).visibility = View.VISIBLE
    findViewById<View>(R.id.llEmptyView).visibility = View.GONE
    servicesAdapter.setItems(items)
  }

  /**
   * Appends a further page without resetting the rows already shown.
   */
  override fun addItems(items: List<UserService>) {
    servicesAdapter.addItems(items)
  }

  override fun showWebView(url: String) {
    WebViewActivity.launch(this, url)
  }

  override fun showDialogMessage(message: String) {
    showAlertDialog(message)
  }

  override fun downloadFile(documentUrl: String) {
    // Newer builds skip the storage permission. On older ones the URL travels through the
    // permission controller as data and comes back in `onPermissionGranted(permissionCode, data)`.
    if (isBuildVersionAboveAndroidQ) {
      startDownloadInWebView(documentUrl)
    } else {
      permissionController.askForPermission(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        R.string.permission_details_download,
        documentUrl
      )
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only results from the service picker that end with `RESULT_OK` are handled, so cancelling
    // adds nothing.
    if (REQUEST_CODE_EXTRA_SERVICES == requestCode && resultCode == RESULT_OK) {
      // A missing or null "service" extra makes `serviceItem` null, and then nothing is added.
      val serviceItem = data?.getSerializableExtra("service") as ItemService?
      serviceItem?.let {
        // `selectedUserService` may still be null here, and the presenter receives it as it is.
        selfPresenter.onClickAddUserServiceToCart(it, selectedUserService)
      }
    }
  }

  private fun openProductDetails(product: Product) {
    ProductDetailsHelper.open(
      this,
      ProductArgs.create(product, destinationType = ProductDetailsDestinationType.Standalone)
    )
  }

  private fun openServiceDetailsScreen(userService: UserService, clickedService: ServiceItemsGroup) {
    // Falls back to 0 when the service has no product or `getOfferId` gives null.
    val offerId = userService.product?.getOfferId() ?: 0
    val serviceArgs = ServiceArgs.create(clickedService, offerId)
    startActivityForResult(
      ActivityServices.getStartIntent(this, serviceArgs),
      REQUEST_CODE_EXTRA_SERVICES
    )
  }

  /**
   * interface
   */
  override fun setPresenter(presenter: ContractAccountServices.Presenter) {
    // Replaces the presenter that `init` created.
    selfPresenter = presenter
  }

  override fun isActive() = isAlive()

  /**
   * Permission callbacks
   */
  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // The controller maps the result back to `onPermissionGranted` or `onPermissionDenied`.
    permissionController.onRequestPermissionsResult(requestCode, permissions, grantResults)
  }

  override fun onPermissionDenied(permissionCode: Int) {
    showToast(R.string.permission_not_granted_message, Toast.LENGTH_LONG)
  }

  /**
   * Downloads go through the overload that carries data, so this one has nothing to do.
   */
  override fun onPermissionGranted(permissionCode: Int) {

  }

  override fun onPermissionGranted(permissionCode: Int, data: Any?) {
    // `downloadFile` passes the document URL as the request data, so only a String starts a
    // download.
    if (data is String) {
      startDownloadInWebView(data)
    }
  }

  override fun openCartScreen() {
    NavUtil.findBottomNavigator()
      .navigateUsing(
        ctx = this,
        destination = BottomDestination.Cart,
        args = NavUtil.emptyArgs(),
        singleTop = true
      )
    // Closes this screen after navigating, so the cart is not shown on top of it.
    finish()
  }

  /**
   * All helper functions
   */
  private fun startDownloadInWebView(url: String) {
    showToast(R.string.downloading)
    downloadInWebView(url)
  }

  private fun downloadInWebView(url: String) {
    // A new `DownloadWebView` is created for each download.
    DownloadWebView(this).download(url)
  }

  /**
   * companion
   */
  companion object {
    /**
     * This is the request code that `onActivityResult` matches for the service picker.
     */
    private const val REQUEST_CODE_EXTRA_SERVICES = 103

    @JvmStatic
    fun getStartIntent(ctx: Context) = Intent(ctx, AccountServicesActivity::class.java)
  }
}
