/*
 * Shows a list of order items that OrdersVM supplies through a LiveAdapter, and turns taps on rows
 * into navigation. Arguments go from newInstance into the fragment's Bundle, are parsed lazily
 * into Args, and are passed as the Koin parameter of the view model. setupView wires the adapter
 * and observes the loading, title and message LiveData. It also registers a scroll observer, which
 * onDestroyView unregisters. Taps on order ids and notifications open deep links, and taps on
 * products open product details.
 */
package ro.calmero.android.cleancode.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ro.calmero.android.cleancode._common._base.EmagFragment
import ro.calmero.android.cleancode._common.error.dialog.showAlertDialog
import ro.calmero.android.cleancode._common.livedata.LiveAdapter
import ro.calmero.android.cleancode._common.vm.EventObserver
import ro.calmero.android.cleancode.edgetoedge.EdgeToEdge
import ro.calmero.android.cleancode.orders.adapter.OrderPriceVH
import ro.calmero.android.cleancode.orders.adapter.OrderProductsVH
import ro.calmero.android.cleancode.orders.adapter.OrderVH
import ro.calmero.android.cleancode.orders.adapter.decorator.ItemDecoratorOrders
import ro.calmero.android.cleancode.orders.domain.OrderDisplayableItem
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsDestinationType
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsHelper
import ro.calmero.android.cleancode.product.presentation.details.view.ProductArgs
import ro.calmero.android.cleancode.product.util.ScrollOnNewlyInsertedItemObserver
import ro.calmero.android.cleancode.ui.info_notification.InfoNotificationData
import ro.calmero.android.cleancode.ui.info_notification.InfoNotificationVH
import ro.calmero.android.databinding.FragmentOrdersBinding
import ro.calmero.android.deeplinks.DeepLinkHandler
import ro.calmero.android.holders.Product

class OrdersFragment : EmagFragment() {

    companion object {

        fun newInstance(args: ActivityOrders.Args): OrdersFragment {
            return OrdersFragment().apply {
                arguments = args.toBundle()
            }
        }
    }

    /**
     * Parsed on first use, so arguments must be set by then; with no arguments this yields Args
     * with an empty list.
     */
    private val safeArgs by lazy {
        ActivityOrders.Args.fromBundle(arguments)
    }

    /**
     * The view model is created on first access with safeArgs as its Koin parameter. NONE means
     * there is no locking, so the first access must come from a single thread.
     */
    private val model: OrdersVM by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<OrdersVM> {
            parametersOf(safeArgs)
        }
    }

    private var scrollObserver: ScrollOnNewlyInsertedItemObserver? = null

    private var _binding: FragmentOrdersBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding
        get() = _binding!!

    /**
     * Forwards the position the adapter reports as visible to the view model.
     */
    private val onItemVisibleCallback: (Int) -> Unit = {
        model.onItemVisible(it)
    }

    private val onOrderIdFn: (String) -> Unit = { id: String ->
        runWithContext { ctx ->
            DeepLinkHandler.open(ctx, "emag-hu://order/$id", false)
        }
    }

    private val onProductClick: (String) -> Unit = { prodPnk: String ->
        openProductDetails(prodPnk)
    }

    /**
     * A null URL is passed on as an empty string.
     */
    private val onUserNotificationClick: (InfoNotificationData) -> Unit = { notificationData: InfoNotificationData ->
        runWithContext { ctx ->
            DeepLinkHandler.open(
                ctx,
                notificationData.getUrlIncludingRef().orEmpty(),
                false,
                trackingData = null
            )
        }
    }

    /**
     * Created with the fragment, so this one adapter outlives each recreated view. Each delegator
     * renders one kind of row, and only the notification and products delegators receive click
     * handlers.
     */
    private val ordersAdapter = LiveAdapter<OrderDisplayableItem>(onItemVisibleCallback = onItemVisibleCallback)
        .withDelegator(InfoNotificationVH.Delegator(onUserNotificationClick, true))
        .withDelegator(OrderVH.Delegator())
        .withDelegator(OrderPriceVH.Delegator())
        .withDelegator(OrderProductsVH.Delegator(onProductClick, onOrderIdFn))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOrdersBinding.inflate(inflater, container, false)
        return super.onCreateView(binding)
    }

    override fun setupView(view: View) {
        super.setupView(view)

        binding.rvOrders.apply {
            adapter = ordersAdapter
            addItemDecoration(ItemDecoratorOrders())
        }

        // Shows the progress wheel while the loading event carries true.
        model.loading.observe(
            viewLifecycleOwner,
            EventObserver {
                binding.loading.loadingProgressWheel.isVisible = it
            }
        )

        model.activityTitle.observe(viewLifecycleOwner) {
            activity?.title = it
        }

        // Shows each message in a dialog; closing it finishes the host activity, leaving the
        // screen.
        model.message.observe(
            viewLifecycleOwner,
            EventObserver {
                showAlertDialog(it) {
                    activity?.finish()
                }
            }
        )

        // Binding to viewLifecycleOwner stops list updates when the view is destroyed.
        ordersAdapter.bind(model.ordersData, viewLifecycleOwner)
        // The observer is kept in a field so onDestroyView can remove it from the long-lived
        // adapter. Without that, every view recreation would add one more observer tied to an old
        // RecyclerView.
        scrollObserver = ScrollOnNewlyInsertedItemObserver(binding.rvOrders).also {
            ordersAdapter.registerAdapterDataObserver(it)
        }

        EdgeToEdge.applySystemBarBottomInsetsPadding(binding.fragmentContainer)
    }

    override fun onDestroyView() {
        // Unregisters before super so the observer is detached while the old view still exists.
        scrollObserver?.let { ordersAdapter.unregisterAdapterDataObserver(it) }
        scrollObserver = null
        super.onDestroyView()
    }

    private fun openProductDetails(prodPnk: String) {
        context?.let { ctx ->
            ProductDetailsHelper.open(
                ctx = ctx,
                ProductArgs.create(
                    product = Product().apply {
                        // Only the part number key is set on the Product, and details open as a
                        // standalone destination.
                        partNumberKey = prodPnk
                    },
                    destinationType = ProductDetailsDestinationType.Standalone
                )
            )
        }
    }

}
