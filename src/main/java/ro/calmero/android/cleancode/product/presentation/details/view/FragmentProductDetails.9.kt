package ro.calmero.android.cleancode.product.presentation.details.view

import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding2.support.v7.widget.RecyclerViewScrollEvent
import com.jakewharton.rxbinding2.support.v7.widget.RxRecyclerView
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import pub.devrel.easypermissions.EasyPermissions
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.addOnItemVisibleListenerPd
import ro.calmero.android.cleancode._common.viewcomponent.SmoothScrollerLinearLayoutManager
import ro.calmero.android.cleancode.cart_new.domain.CartRecommendationHeader
import ro.calmero.android.cleancode.cart_new.utils.CartItemDecoration
import ro.calmero.android.cleancode.home.data.model.TrackableItem
import ro.calmero.android.cleancode.home.presentation.view.adapter.HomeContentAdapter
import ro.calmero.android.cleancode.kyc.data.KycNotificationModel
import ro.calmero.android.cleancode.product.domain.model.NotificationTypeProductDetails
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemNotification
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemResealedOffer
import ro.calmero.android.cleancode.product.domain.model.listing.ProductListingModel
import ro.calmero.android.cleancode.product.presentation.details.ContractProductDetails
import ro.calmero.android.cleancode.product.presentation.details._recbundle.domain.model.RecBundleModel
import ro.calmero.android.cleancode.product.presentation.details._recbundle.domain.model.utils.trackImpression
import ro.calmero.android.cleancode.product.presentation.details._wallet.domain.ProductDetailsItemWallet
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.AdapterProductDetailsContent
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.DefaultRecTrackingImpl
import ro.calmero.android.cleancode.vouchers.domain.model.details.ProductDetailsItemMultipleVouchers
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.constants.PageName
import ro.calmero.android.utils.objects.tracking.constants.RefererTrackerLinks
import ro.calmero.android.utils.objects.tracking.constants.ViewInteraction
import ro.calmero.android.utils.objects.tracking.interfaces.KycWidgetTrackingArea
import ro.calmero.android.utils.objects.tracking.interfaces.VoucherTrackingEvent
import ro.calmero.android.utils.objects.tracking.interfaces.WalletBudgetTrackingArea

@AndroidEntryPoint
class FragmentProductDetails : Hilt_FragmentProductDetails(), ContractProductDetails.View,
  EasyPermissions.PermissionCallbacks {

  private var itemWalletOfferId: String? = null
  lateinit var contentAdapter: AdapterProductDetailsContent
  private var budgetWalletViewPosition: Int = 0
  private lateinit var linearLayoutManager: LinearLayoutManager
  private lateinit var rvProductDetailsContent: RecyclerView
  private var isSectionTabsVisible: Boolean = false
  private var layoutState: Parcelable? = null
  private lateinit var presenter: ContractProductDetails.Presenter
  private var voucherMultipleItemsTracked: Boolean = false
  private var sectionTabsPosition: Int = 0
  private var allowScrollUpdates: Boolean = false

  private lateinit var recTrackingListener: DefaultRecTrackingImpl



  private fun setupContentRV(view: android.view.View, customSectionTabsRealHeight: Int) {
    setupSectionTabsView(view)
    rvProductDetailsContent.apply {
      linearLayoutManager =
        SmoothScrollerLinearLayoutManager(
          context,
          customSectionTabsHeight = customSectionTabsRealHeight
        ).apply {
          spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int = 1
          }
        }
      // The saved layout state is applied to the new layout manager before it is attached, so the
      // scroll position carries over.
      layoutState?.let { state ->
        linearLayoutManager.onRestoreInstanceState(state)
      }
      adapter = contentAdapter
      layoutManager = linearLayoutManager
      // The item animator is removed so payload based notifyItemChanged calls don't cause change
      // animations.
      itemAnimator = null
      addItemDecoration(getItemDecorator())
      addItemDecoration(
        CartItemDecoration(
          ContextCompat.getColor(
            rvProductDetailsContent.context,
            R.color.secondary_background
          )
        )
      )

      // Reset so the first scroll event decides tab visibility from the actual position.
      isSectionTabsVisible = false

      // Runs on every scroll event on the main thread because tab and sticky wallet visibility
      // must follow the scroll without lag.
      RxRecyclerView.scrollEvents(this)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeBy(
          onError = { it.printStackTrace() },
          onNext = { _: RecyclerViewScrollEvent ->
            try {
              // findFirstVisibleItemPosition returns a negative value when nothing is laid out;
              // clamping to 0 keeps the comparisons below well defined.
              val firstVisibleItemPosition =
                linearLayoutManager.findFirstVisibleItemPosition().takeIf { it >= 0 } ?: 0

              // Tabs become visible once the first visible item reaches or passes
              // sectionTabsPosition; with the default of 0 they show as soon as any scroll event
              // arrives.
              if (firstVisibleItemPosition >= sectionTabsPosition) {
                showSectionTabs()
              } else if (firstVisibleItemPosition < sectionTabsPosition) {
                hideSectionTabs()
              }

              if (presenter.isShowHideStickyWalletEnabled()) {
                if (
                  firstVisibleItemPosition >= budgetWalletViewPosition
                ) {
                  showStickyWallet(presenter.getStickyWalletTracking())
                } else {
                  hideStickyWallet()
                }
              }
            } catch (e: Exception) {
              e.printStackTrace()
            }
          }
        )

      // Second subscription is throttled to at most one emission per 500 ms so that tab syncing
      // and impression checks don't run on every scroll pixel; layout manager positions are read
      // off the main thread here.
      RxRecyclerView.scrollEvents(this)
        .sample(500, TimeUnit.MILLISECONDS)
        .observeOn(Schedulers.computation())
        .subscribeBy(
          onError = { it.printStackTrace() },
          onNext = { _: RecyclerViewScrollEvent ->
            try {
              val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
              // Tab selection only follows the scroll while allowScrollUpdates is set, so the tabs
              // aren't moved while that flag is cleared.
              if (allowScrollUpdates) {
                // The sampled stream is observed on the computation scheduler, so this branch
                // normally posts to the main looper; the adapter and section tabs must only be
                // touched from the main thread.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                  updateSectionTabsItemWithPosition(firstVisibleItemPosition)
                } else {
                  Handler(
                    Looper.getMainLooper()
                  ).post {
                    updateSectionTabsItemWithPosition(firstVisibleItemPosition)
                  }
                }
              }

              // The top item is rechecked only at position 0; the item visibility listener below
              // may not report the first row when the list starts at the top.
              if (firstVisibleItemPosition == 0) {
                val visibleItem =
                  contentAdapter.items.get(firstVisibleItemPosition) as? TrackableItem
                // True only when the item is a TrackableItem not yet tracked; non-trackable or
                // null items give false.
                val isVisibleItemTracked = visibleItem?.hasBeenTracked() == false
                if (isVisibleItemTracked) {
                  if (Looper.myLooper() == Looper.getMainLooper()) {
                    contentAdapter.notifyItemChanged(
                      firstVisibleItemPosition,
                      HomeContentAdapter.Payload.IN_VIEW_PORT
                    )
                  } else {
                    Handler(
                      Looper.getMainLooper()
                    ).post {
                      contentAdapter.notifyItemChanged(
                        firstVisibleItemPosition,
                        HomeContentAdapter.Payload.IN_VIEW_PORT
                      )
                    }
                  }
                }
              }

              // Unlike the first position, this value isn't clamped; a negative result makes the
              // list access throw, which is caught and printed below.
              val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
              // A non-trackable item casts to null, so the notify below is skipped for it.
              val latestVisibleItem =
                contentAdapter.items.get(lastVisibleItemPosition) as?
                  TrackableItem
              val isLatestVisibleItemTracked = latestVisibleItem?.hasBeenTracked() == false
              if (isLatestVisibleItemTracked) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                  contentAdapter.notifyItemChanged(
                    lastVisibleItemPosition,
                    HomeContentAdapter.Payload.IN_VIEW_PORT
                  )
                } else {
                  Handler(
                    Looper.getMainLooper()
                  ).post {
                    contentAdapter.notifyItemChanged(
                      lastVisibleItemPosition,
                      HomeContentAdapter.Payload.IN_VIEW_PORT
                    )
                  }
                }
              }

            } catch (e: Exception) {
              e.printStackTrace()
            }
          }
        )

      // Each block below checks hasBeenTracked before reporting and marks the item, so an item
      // scrolled into view repeatedly is reported once.
      addOnItemVisibleListenerPd { index ->
        contentAdapter.items.getOrNull(index)?.let { displayableProductDetailsItem ->

          run {
            val isSlideItNotification = displayableProductDetailsItem is
                ProductDetailsItemNotification &&
                displayableProductDetailsItem.notificationTypeProductDetails ==
                NotificationTypeProductDetails.SLICE_IT_NOTIFICATION
            // The cast is needed because the type check above is folded into a Boolean, so Kotlin
            // can't smart cast from it.
            if (isSlideItNotification &&
              !(displayableProductDetailsItem as ProductDetailsItemNotification)
                .hasBeenTracked()
            ) {
              // Marked before sending, so a second visibility callback during the request can't
              // send it twice.
              displayableProductDetailsItem.markAsTracked()
              TrackingManager.trackLoggerRequest(
                mapOf(
                  "X-PHP-Self" to "WalletWidgetImpressions",
                  "incentive_type" to
                      (displayableProductDetailsItem.data.trackingInformation ?: "")
                )
              )
            }
          }

          run {
            // Only triggers the IN_VIEW_PORT payload; marking this item as tracked is left to the
            // adapter's binding.
            if (displayableProductDetailsItem is TrackableItem &&
              !displayableProductDetailsItem.hasBeenTracked()
            ) {
              contentAdapter.notifyItemChanged(index, HomeContentAdapter.Payload.IN_VIEW_PORT)
            }
          }
          run {
            if (displayableProductDetailsItem is CartRecommendationHeader &&
              !displayableProductDetailsItem.hasBeenTracked()
            ) {
              displayableProductDetailsItem.markAsTracked()
              recTrackingListener.trackRecImpression(
                displayableProductDetailsItem.rec.index,
                displayableProductDetailsItem.rec.trackingAlias
              )
            }
          }

          run {
            if (displayableProductDetailsItem is ProductListingModel &&
              !displayableProductDetailsItem.hasBeenTracked()
            ) {

              displayableProductDetailsItem.markAsTracked()
              // The item is marked even when recInfo or recommendation is null, so such an item is
              // never reported later.
              if (
                displayableProductDetailsItem.rec.recInfo != null &&
                displayableProductDetailsItem.rec.recommendation != null
              ) {
                recTrackingListener
                  .trackProductImpression(
                    displayableProductDetailsItem.rec.recInfo,
                    displayableProductDetailsItem.rec.recommendation
                  )
              }
            }
          }

          run {
            if (displayableProductDetailsItem is RecBundleModel &&
              !displayableProductDetailsItem.hasBeenTracked()
            ) {
              // context!! throws if the fragment is detached when this callback fires.
              displayableProductDetailsItem.trackImpression(
                context!!,
                index,
                recTrackingListener.headerReferer
              )
              // Marked after trackImpression, so a failure there leaves the item eligible on the
              // next visibility callback.
              displayableProductDetailsItem.markAsTracked()
            }
          }

          run {
            if (displayableProductDetailsItem is ProductDetailsItemNotification &&
              !displayableProductDetailsItem.hasBeenTracked()
            ) {

              TrackingManager.trackInAppNotification(
                pageName = PageName.product_details,
                viewInteraction = ViewInteraction.display,
                firebaseEventLabel = displayableProductDetailsItem.data.firebaseEventLabel
              )

              // The same item is reported twice, as a display and as a view interaction, before
              // being marked.
              trackInAppNotification(
                displayableProductDetailsItem.data,
                ViewInteraction.view
              )

              displayableProductDetailsItem.markAsTracked()
            }
          }

          run {
            // A resealed offer without a voucher model stays unmarked and is checked again each
            // time it becomes visible.
            if (displayableProductDetailsItem is ProductDetailsItemResealedOffer
              && !displayableProductDetailsItem.hasBeenTracked()
              && displayableProductDetailsItem.resealedOfferVoucherModel != null
            ) {
              trackResealedVoucherDisplayed()
              displayableProductDetailsItem.markAsTracked()
            }
          }

          run {
            if (displayableProductDetailsItem is KycNotificationModel &&
              !displayableProductDetailsItem.hasBeenTracked()
            ) {
              displayableProductDetailsItem.markAsTracked()

              TrackingManager.trackKycWidgetImpression(
                refererTracker = RefererTrackerLinks.PRODUCT_DETAILS.value,
                area = KycWidgetTrackingArea.ProductDetails.value
              )
            }
          }

          // Wallet impressions are keyed on offerId as well as the tracked flag, so a new wallet
          // item with a different offer is reported even after an earlier one was.
          val isWalletNewOfferId =
            displayableProductDetailsItem is ProductDetailsItemWallet &&
                displayableProductDetailsItem.offerId != itemWalletOfferId

          if (isWalletNewOfferId) {
            // The offer id is stored before the tracked check, so an already tracked item with a
            // new offer still updates it.
            itemWalletOfferId = displayableProductDetailsItem.offerId

            if (
              displayableProductDetailsItem is TrackableItem &&
              !displayableProductDetailsItem.hasBeenTracked()
            ) {
              displayableProductDetailsItem.markAsTracked()

              presenter.trackWalletWidgetImpression(
                displayableProductDetailsItem.trackingModel
              )

              displayableProductDetailsItem.walletWidgetInfo?.let {
                TrackingManager.trackWalletBudgetImpression(
                  area = WalletBudgetTrackingArea.ProductDetails.value,
                  budgetType = it.buttonType.toString()
                )
              }
            }
          }

          // voucherMultipleItemsTracked limits this to one report per fragment instance, even
          // across several multiple-voucher items.
          if (
            displayableProductDetailsItem is ProductDetailsItemMultipleVouchers &&
            !voucherMultipleItemsTracked
          ) {
            voucherMultipleItemsTracked = true
            if (displayableProductDetailsItem is TrackableItem &&
              !displayableProductDetailsItem.hasBeenTracked()
            ) {
              displayableProductDetailsItem.markAsTracked()
              // A missing product URL is sent as an empty string.
              TrackingManager.trackLoggerEvent(
                VoucherTrackingEvent.ImpressionCartMultipleVouchersEvent(
                  getSafeArgs().product.url?.formattedUrl ?: ""
                )
              )
            }
          }
        }

        // Looks two items ahead of the visible one so a mock placeholder can be updated before it
        // scrolls in; getOrNull gives null past the end of the list.
        contentAdapter.items.getOrNull(index + 2).ifMockItemThenUpdate()
      }
    }
  }

}
