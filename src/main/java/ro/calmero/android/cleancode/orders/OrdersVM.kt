/*
 * Loads one screen's QR orders into a single flat display list and, when a remote config flag is
 * set, puts one user notification at its head. Construction starts the coroutine order fetch and
 * the RX user fetch together. Both write into the shared list dataToShow and post a copy of it to
 * ordersData, so whichever finishes second publishes the combined list. Order errors surface as
 * one-shot message events. onItemVisible reads the last posted list to track QR impressions and
 * record orders as viewed.
 */
package ro.calmero.android.cleancode.orders

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject
import ro.calmero.android.cleancode._common.di.Injection
import ro.calmero.android.cleancode._common.di.provideGetUserTaskRX
import ro.calmero.android.cleancode._common.network.response.ApiNotification
import ro.calmero.android.cleancode._common.network.response.ApiNotificationType
import ro.calmero.android.cleancode._common.rx.DisposableViewModel
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode._common.vm.Event
import ro.calmero.android.cleancode.orders.data.source.OrdersRepository
import ro.calmero.android.cleancode.orders.domain.OrderDisplayableItem
import ro.calmero.android.cleancode.orders.domain.OrderPriceDomainModel
import ro.calmero.android.cleancode.orders.domain.OrderProductsDomainModel
import ro.calmero.android.cleancode.orders.domain.QRDomainModel
import ro.calmero.android.cleancode.orders.util.toQueryParams
import ro.calmero.android.cleancode.ui.info_notification.InfoNotificationData
import ro.calmero.android.cleancode.ui.info_notification.NotificationScreenName
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTaskRX
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.core.network.succeeded
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.constants.QrOrdersInteraction
import java.util.Collections

class OrdersVM(val args: ActivityOrders.Args) : DisposableViewModel(), KoinComponent {

    private val repo: OrdersRepository by inject()
    /**
     * Read once at construction; it gates both the call from init and the body of getUser.
     */
    private val isNotificationEnabled = Injection.provideRemoteConfigAdapter().getBoolean("is_qr_screen_notification_enabled")

    private val _ordersData = MutableLiveData<List<OrderDisplayableItem>>()
    val ordersData: LiveData<List<OrderDisplayableItem>>
        get() = _ordersData

    private val _loading = MutableLiveData<Event<Boolean>>()
    val loading: LiveData<Event<Boolean>>
        get() = _loading

    private val _message = MutableLiveData<Event<String>>()
    val message: LiveData<Event<String>>
        get() = _message

    private val _activityTitle = MutableLiveData<String>()
    val activityTitle: LiveData<String>
        get() = _activityTitle

    /**
     * Only the first Error-typed notification becomes a message; other errors and other types are
     * dropped, and postValue lets this run off the main thread.
     */
    private val notificationProcessor: (List<ApiNotification>) -> Unit = { notifications ->
        notifications
            .firstOrNull { it.type == ApiNotificationType.Error }
            ?.message
            ?.let { _message.postValue(Event(it)) }
    }

    /**
     * Compound steps such as check-then-insert and iteration lock on the list itself, because the
     * synchronized wrapper only guards single calls.
     */
    private val dataToShow = Collections.synchronizedList(mutableListOf<OrderDisplayableItem>())
    private val getUserTaskRX by lazy { provideGetUserTaskRX() }
    private var servicesWidget: InfoNotificationData? = null

    init {
        addDisposables(getUserTaskRX)
        getAllOrders()

        if (isNotificationEnabled) getUser()
    }

    fun getUser() {
        // Checked again because getUser is public and can be called after init.
        if (isNotificationEnabled) {
            // Only the first widget with isAllowedOnOrderPages is used; if there is none, the list
            // is left untouched.
            getUserTaskRX.execute(
                KtDisposableSingleObserver(
                    onSuccess = { userResponse ->
                        userResponse.data?.servicesWidgetNotifications?.firstOrNull {
                            it.isAllowedOnOrderPages
                        }?.let {
                            servicesWidget = InfoNotificationData.createUserNotification(it, NotificationScreenName.QrCodeScreen)
                            addNotification()
                        }
                    }
                ),
                GetUserTaskRX.Params(
                    forceUpdate = true
                )

            )
        }
    }

    private fun addNotification() {
        if (servicesWidget == null) return

        synchronized(dataToShow) {
            // The list is posted even when nothing is added, and the check keeps repeated
            // successes to at most one notification at index 0.
            if (dataToShow.none { it is InfoNotificationData }) {
                dataToShow.add(0, servicesWidget!!)
            }

            _ordersData.postValue(dataToShow.toList())
        }
    }

    private fun getAllOrders() {
        viewModelScope.launch {
            _loading.postValue(Event(true))
            val result = repo.getOrders(args.toQueryParams()).handleErrors(notificationProcessor)
            if (result is ApiResult.Success && result.succeeded) {
                val orderData = result.data.data
                val title = orderData?.qrTitle
                // Each group adds a QR header, its product rows and an optional price row, e.g.
                // two groups with three products and a price each give 2×(1+3+1)=10 items.
                orderData?.qrGroups?.orEmpty()?.forEach { uiItem ->
                    synchronized(dataToShow) {
                        dataToShow.add(QRDomainModel.create(uiItem, title, repo.getViewedOrders()))
                        dataToShow.addAll(OrderProductsDomainModel.create(uiItem))
                        OrderPriceDomainModel.create(uiItem)?.let { dataToShow.add(it) }
                    }
                }
                _ordersData.postValue(dataToShow.toList())
                // A missing title is posted as an empty string.
                _activityTitle.postValue(orderData?.title ?: "")
            }
            // Loading ends even when the fetch failed or had no data.
            _loading.postValue(Event(false))
        }
    }

    fun onItemVisible(position: Int) {
        // Positions index the last posted list, which starts with the notification when present;
        // out-of-range positions give null and are ignored.
        val item = ordersData.value?.getOrNull(position)
        if (item is QRDomainModel) {
            // The impression is tracked once per item object, since the mark lives on the item.
            if (!item.hasBeenTracked()) {
                item.markAsTracked()
                TrackingManager.trackQrInteraction(QrOrdersInteraction.details_impression)
            }
            // Viewed ids are saved on every visibility, not only the first.
            repo.saveViewedOrders(item.ordersIds.toMutableSet())
        }
    }
}
