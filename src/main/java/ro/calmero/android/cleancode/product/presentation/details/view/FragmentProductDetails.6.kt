package ro.calmero.android.cleancode.product.presentation.details.view

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.SharedElementCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.tabs.SectionTabsDelegate
import dagger.hilt.android.AndroidEntryPoint
import pub.devrel.easypermissions.EasyPermissions
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.animationListener
import ro.calmero.android.cleancode._common.extensions.startShareChooserIntent
import ro.calmero.android.cleancode._common.extensions.toast
import ro.calmero.android.cleancode.home.data.model.TrackableItem
import ro.calmero.android.cleancode.home.presentation.view.adapter.HomeContentAdapter
import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemSectionTabs
import ro.calmero.android.cleancode.product.domain.model.v2.ProductDetailsItemPriceCard
import ro.calmero.android.cleancode.product.presentation.details.ContractProductDetails
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.AddReviewStartingFlow
import ro.calmero.android.cleancode.product.presentation.details._services.domain.model.ItemService
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.AdapterProductDetailsContent
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductCompare
import ro.calmero.android.controllers.PermissionController
import ro.calmero.android.holders.Product

@AndroidEntryPoint
class FragmentProductDetails : FragmentBase(),
        ContractProductDetails.View,
        EasyPermissions.PermissionCallbacks {

    private var btnAddToCart: LottieAnimationView? = null
    lateinit var contentAdapter: AdapterProductDetailsContent
    private var layoutState: Parcelable? = null
    private lateinit var linearLayoutManager: LinearLayoutManager
    private var permissionController: PermissionController? = null
    private lateinit var presenter: ContractProductDetails.Presenter
    private lateinit var rvProductDetailsContent: RecyclerView
    private lateinit var viewCompare: ViewProductCompare
    private var sectionTabsPosition: Int = 0
    private var budgetWalletViewPosition: Int = 0
    private val sectionTabsDelegate: SectionTabsDelegate
    private val exitElementCallback: SharedElementCallback

    private fun setATCListenerV2(view: LottieAnimationView) {
        view.animationListener(onEnd = {
            if (isActive()) {
                presenter.onAddToCartAnimationEnd()
            }
        })
        view.setOnClickListener {
            // The animation plays only when the presenter accepts the click, so its end callback
            // fires only after an accepted add-to-cart.
            if (presenter.onClickAddToCart()) {
                view.playAnimation()
            }
        }
    }

    private fun setAddToCartListener(view: LottieAnimationView) {
        view.animationListener(onEnd = {
            if (isActive()) {
                presenter.onAddToCartAnimationEnd()
            }
        })
        view.setOnClickListener {
            // This plays btnAddToCart rather than the view passed in; when btnAddToCart is null
            // nothing animates and the end callback never runs.
            if (presenter.onClickAddToCart()) {
                btnAddToCart?.playAnimation()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        viewCompare.sync()
        try {
            // Position 0 is told the activity resumed; a failure here, such as an empty adapter,
            // is ignored so resume continues.
            contentAdapter.updateItemWithPayload(0, AdapterProductDetailsContent.Payload.ON_ACTIVITY_RESUME)
        } catch (e: Exception) {
        }
    }

    override fun onStop() {
        super.onStop()

        // Lifecycle calls can run before setPresenter, hence the initialization checks here and
        // below.
        if (::presenter.isInitialized) {
            presenter.onStop()
        }
    }

    override fun onRestart() {
        super.onRestart()

        if (::presenter.isInitialized) {
            presenter.restart()
        }
    }

    override fun showCompare() {
        viewCompare.visibility = View.VISIBLE
    }

    override fun hideCompare() {
        viewCompare.visibility = View.GONE
    }

    override fun syncCompareState() {
        viewCompare.sync()
    }

    override fun showMaxCompareItems() {
        showCompare()
        toast(getString(R.string.compare_no_room_error))
    }

    override fun displayClearCompareDialog(product: Product) {
        runWithContext { ctx ->
            AlertDialog.Builder(ctx, R.style.EmagDialogDayNight).apply {
                setMessage(getString(R.string.compare_same_category_error))
                // The old comparison is cleared first so the onClickCompare retry no longer hits
                // the same-category conflict.
                setPositiveButton(R.string.new_compare) { dialog, which ->
                    dialog.dismiss()
                    presenter.clearCompare()
                    presenter.onClickCompare()
                }
                setNegativeButton(R.string.cancel) { dialog, which ->
                    dialog.dismiss()
                }

                create().show()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The exit shared-element callback is set once the host activity exists.
        setExitSharedElementCallback(exitElementCallback)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result can arrive before a presenter has been set, and every branch below needs the
        // presenter, so such results are dropped.
        if (!::presenter.isInitialized) return
        when (requestCode) {
            REQUEST_CODE_ADD_REVIEW -> {
                if (resultCode == Activity.RESULT_OK) {
                    // startingFlow may be null; the add-review screen is still reopened.
                    val startingFlow = data?.getSerializableExtra(KEY_STARTING_FLOW) as? AddReviewStartingFlow
                    showAddReview(presenter.productModel.product, startingFlow)
                }
            }

            REQUEST_CODE_ADD_SERVICE -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A missing or non-ItemService extra ends handling here without updating
                    // services.
                    val service = data?.getSerializableExtra(KEY_SELECTED_SERVICE) as ItemService?
                            ?: return
                    presenter.updateExtraServices(listOf(service.serviceItemsGroup))
                }
            }

            REQUEST_CODE_GIFT_PACKAGE -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A result without a gift config string changes nothing.
                    val selectedGift: String = data?.getStringExtra(KEY_SELECTED_GIFT_PACKAGE_CONFIG)
                            ?: return
                    presenter.updateGiftSelection(selectedGift)
                }
            }

            104 -> {
                // This branch reports the outcome to the presenter whatever the result code, as a
                // plain OK or not OK flag.
                presenter.onLocationPermissionRequestReceived(resultCode == Activity.RESULT_OK)
            }
        }
    }

    override fun setPresenter(presenter: ContractProductDetails.Presenter) {
        this.presenter = presenter
        // The permission controller needs an activity; if the fragment is not attached yet it
        // stays null.
        runWithActivity { activity ->
            permissionController = PermissionController(activity, presenter)
        }
    }

    override fun setData(data: List<DisplayableProductDetailsItem>) {
        contentAdapter.setData(data)
        // getItemPositionForType can return a position outside the list when no such item exists,
        // so the lookup below uses getOrNull and the tabs are set up only when the tabs item is
        // really at that position.
        sectionTabsPosition = contentAdapter.getItemPositionForType(ProductDetailsItemSectionTabs::class.java)
        budgetWalletViewPosition = contentAdapter.getItemPositionForType(ProductDetailsItemPriceCard::class.java)
        (data.getOrNull(sectionTabsPosition) as? ProductDetailsItemSectionTabs)?.apply {
            sectionTabsDelegate.addTabs(this.data)
            // Every new data set resets the tabs to the first one.
            sectionTabsDelegate.selectTabAtPosition(0)
        }
    }

    override fun <T : DisplayableProductDetailsItem> updateItemOfSameType(item: T, notifyChanged: Boolean) {
        contentAdapter.updateItemOfSameType(item, notifyChanged)
    }

    override fun <T : DisplayableProductDetailsItem> updateItemWithId(item: T, sortId: String) {
        contentAdapter.updateItemWithId(item, sortId)
    }

    override fun updateItemWithPayload(position: Int, payload: Any) {
        contentAdapter.updateItemWithPayload(position, payload)
        try {
            val firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition()
            val lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition()
            // Only rows inside the visible window that have not yet been tracked get the
            // IN_VIEW_PORT payload, so each trackable row is reported once. The visible positions
            // can be -1 when nothing is laid out, and the adapter list may have changed, so the
            // check is wrapped and any failure is only logged.
            if (position in firstVisiblePosition..lastVisiblePosition && (contentAdapter.items[position] as? TrackableItem?)?.hasBeenTracked() == false) {
                contentAdapter.notifyItemChanged(position, HomeContentAdapter.Payload.IN_VIEW_PORT)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun removeItemWithId(sortId: String) {
        contentAdapter.removeItemWithId(sortId)
    }

    override fun scrollToFirstItemOfType(type: Class<*>) {
        // A negative position means the type is not in the list, and no scroll happens.
        contentAdapter.getItemPositionForType(type)
                .takeUnless { it < 0 }
                ?.also {
                    rvProductDetailsContent.smoothScrollToPosition(it)
                }
    }

    override fun showShareDialog(url: String) {
        runWithActivity { activity ->
            (activity as AppCompatActivity).startShareChooserIntent(url)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        if (::linearLayoutManager.isInitialized) {
            // The layout manager state is kept past the view so scroll position can survive view
            // recreation.
            layoutState = linearLayoutManager.onSaveInstanceState()
        }
    }

    override fun onDestroy() {
        // The presenter is released before the fragment itself is torn down.
        if (::presenter.isInitialized) {
            presenter.onDestroy()
        }
        super.onDestroy()
    }

    override fun isActive(): Boolean = isPresented()

    companion object {
        private const val REQUEST_CODE_ADD_REVIEW = 100
        private const val REQUEST_CODE_ADD_SERVICE = 101
        private const val REQUEST_CODE_GIFT_PACKAGE = 102

        const val KEY_STARTING_FLOW = "starting_flow"
        const val KEY_SELECTED_SERVICE = "service"
        const val KEY_SELECTED_GIFT_PACKAGE_CONFIG = "selected_gift_package_config"
    }
}
