package ro.calmero.android.cleancode.product.presentation.details.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pub.devrel.easypermissions.EasyPermissions
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.permission.EmagPermission
import ro.calmero.android.cleancode.navigation.util.NavUtil
import ro.calmero.android.cleancode.product.domain.usecase.CheckNotificationDialogPDTask
import ro.calmero.android.cleancode.product.presentation.details.ContractProductDetails
import ro.calmero.android.cleancode.product.presentation.details._characteristics.ActivityProductDetailsCharacteristics
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.decoration.ProductDetailsItemDecoration
import ro.calmero.android.data_sdk.emagservice.EmagServiceGatewayApi
import ro.calmero.android.data_sdk.order.OrderGatewayApi
import ro.calmero.android.utils.objects.tracking.constants.ScreenName

@AndroidEntryPoint
class FragmentProductDetails : Hilt_FragmentProductDetails(),
    ContractProductDetails.View,
    EasyPermissions.PermissionCallbacks {

    /**
     * Resolved on first access, so it must not be read before the fragment's arguments are set.
     */
    private val safeArgs by lazy { ProductArgs.getInstance(this) }
    private lateinit var presenter: ContractProductDetails.Presenter

    @Inject
    lateinit var checkForNotificationSettingsTaskPD: CheckNotificationDialogPDTask

    @Inject
    lateinit var emagServiceGatewayApi: EmagServiceGatewayApi

    @Inject
    lateinit var orderGatewayApi: OrderGatewayApi

    /**
     * Lazy so the permission helper is built from the fragment only when first needed, not during
     * construction.
     */
    private val emagPermission: EmagPermission by lazy { EmagPermission(this) }
    /**
     * Lazy because requireContext() throws until the fragment is attached; first access must come
     * after attach.
     */
    private val itemDecorator by lazy { ProductDetailsItemDecoration(requireContext()) }

    // tracking
    override var screenName: ScreenName = ScreenName.ProductDetails

    var isSectionTabsVisible = false

    /* override fragment methods */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Runs before inflation so this screen always starts from the default status bar
        // configuration, whatever the previous screen set.
        setStatusBarConfiguration(NavUtil.getDefaultStatusBarConfiguration(context)) // reset statusBar configuration

        return super.onCreateView(inflater, container, savedInstanceState, R.layout.fragment_product_details)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
    }

    /**
     * presenter is lateinit, so calling this before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private fun openProductCharacteristicsView() {
        // The characteristics screen is started only when a context is available through
        // runWithContext.
        runWithContext {
            startActivity(ActivityProductDetailsCharacteristics.getStartIntent(it, presenter.productModel.product))
        }
    }

}
