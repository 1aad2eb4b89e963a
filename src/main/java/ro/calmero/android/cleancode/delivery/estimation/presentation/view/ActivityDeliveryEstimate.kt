/*
 * Shows delivery estimates for one product: a courier estimate for the chosen locality and a
 * pickup-point estimate with a map and a navigation button. `init` builds the presenter from the
 * intent extras and injected tasks, then starts it. From then on the presenter drives the screen
 * through the contract's `update…` and `show…` callbacks. Choosing a location or a pickup point
 * happens in other activities started for a result. Those activity results and permission results
 * are passed to the presenter unchanged. The button label picked in `initFlavourSpecific` is
 * stored and reused each time a locality is shown.
 */
package ro.calmero.android.cleancode.delivery.estimation.presentation.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView

import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.squareup.phrase.Phrase

import java.io.UnsupportedEncodingException

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.di.Injection
import ro.calmero.android.cleancode._common.di.provideGetPickupPointsTask
import ro.calmero.android.cleancode._common.di.provideGetUserTaskRX
import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback
import ro.calmero.android.cleancode._common.utils.NetworkErrorsCallback
import ro.calmero.android.cleancode._common.utils.RemoteFailureChecks
import ro.calmero.android.cleancode._common.utils.RemoteResponseChecks
import ro.calmero.android.cleancode.checkout.delivery.pickuppoint.presentation.view.ActivityCheckoutPickupPointSelection
import ro.calmero.android.cleancode.delivery.estimation.domain.model.ScheduledDeliveryEtaInterval
import ro.calmero.android.cleancode.delivery.estimation.presentation.ContractDeliveryEstimate
import ro.calmero.android.cleancode.delivery.estimation.presentation.presenter.PresenterDeliveryEstimate
import ro.calmero.android.cleancode.delivery_v2._estimation.util.getDeliveryEstimationLabelForType
import ro.calmero.android.cleancode.localities.presentation.view.ActivityLocationChooser
import ro.calmero.android.cleancode.localities.util.isPostalCodeSelectionEnabled
import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.Product
import ro.calmero.android.utils.LogUtils
import ro.calmero.android.utils.Utils
import ro.calmero.android.utils.ViewUtils
import ro.calmero.android.views.FRegularBoldTextView
import ro.calmero.android.views.FRegularTextView
import ro.calmero.android.views.FontTextView
import ro.calmero.android.x_base.BaseToolbarActivity

class ActivityDeliveryEstimate : BaseToolbarActivity(), ContractDeliveryEstimate.View {

    /**
     * Assigned in `init`, and can also be replaced through `setPresenter`. Any click handler or
     * result callback that runs before one of these has assigned it throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var presenter: ContractDeliveryEstimate.Presenter
    /**
     * Stays empty until `initFlavourSpecific` sets it. `updateRegionLocalityEditText` writes it
     * onto the location button, swapping the initial "choose" wording for the "change" wording.
     */
    private var labelLocationButton: String = ""

    override fun getLayoutResId(): Int {
        return R.layout.activity_delivery_estimate
    }

    override fun init() {
        super.init()

        // This activity, through BaseToolbarActivity, implements both callback interfaces.
        val checkNotificationsCallback: CheckNotificationsCallback = this
        val responseChecks = RemoteResponseChecks(checkNotificationsCallback)
        val networkErrorsCallback: NetworkErrorsCallback = this
        val failureChecks = RemoteFailureChecks(networkErrorsCallback)
        // Runs before the presenter is created and started. This puts the default location texts
        // and `labelLocationButton` in place before the presenter can call
        // `updateRegionLocalityEditText`.
        initFlavourSpecific()
        // The product and offer extras are cast with non-null `as`, so starting this screen
        // without them throws here. `getStartIntent` always supplies both. The redirect flag
        // defaults to false when absent.
        presenter = PresenterDeliveryEstimate(
            mApiService,
            checkNotificationsCallback,
            networkErrorsCallback,
            this,
            intent.getSerializableExtra(INTENT_PRODUCT_KEY) as Product,
            intent.getSerializableExtra(INTENT_OFFER_KEY) as Offer,
            intent.getBooleanExtra(INTENT_REDIRECT_KEY, false),
            Injection.provideUseCaseHandler(),
            Injection.provideClearDeliveryLocalDataTask(),
            Injection.provideSaveLocalityTask(),
            Injection.provideSaveRegionTask(),
            Injection.provideSavePostalCodeTask(),
            Injection.provideSavePickupPointTask(),
            Injection.provideRetrieveLocationTask(),
            Injection.provideGetDeliveryEstimationTask(),
            Injection.provideGetUserLocationTask(),
            Injection.provideProductDeliveryEstimatesTask(),
            provideGetPickupPointsTask(responseChecks, failureChecks),
            provideGetUserTaskRX(),
            Injection.provideDeliveryIntervalEntityDataMapper()
        )
        presenter.start()
    }

    override fun setActions() {
        super.setActions()
        // A manual location change always uses the request code without follow-up.
        findViewById<TextView>(R.id.btnChangeLocation).setOnClickListener {
            chooseLocality(false)
        }
        findViewById<TextView>(R.id.tv_showroom_choose).setOnClickListener {
            // The presenter decides what a tap on the pickup-point label does, for example calling
            // `startPickupPointSelector`.
            presenter.changePickupPoint()
        }
        findViewById<FloatingActionButton>(R.id.fab_delivery_estimate_navigation).setOnClickListener {
            navigate()
        }
    }

    /**
     * Sets the location labels depending on whether
     * postal code selection is enabled.
     */
    private fun initFlavourSpecific() {
        if (isPostalCodeSelectionEnabled()) {
            labelLocationButton = resources.getString(R.string.change_region_and_locality_or_zipcode)
            findViewById<TextView>(R.id.tvLocationName).setText(R.string.no_location_selected)
            findViewById<TextView>(R.id.btnChangeLocation).setText(R.string.choose_region_and_locality_or_zipcode)
        } else {
            labelLocationButton = resources.getString(R.string.change_region_and_locality)
            findViewById<TextView>(R.id.tvLocationName).setText(R.string.no_region_and_locality_selected)
            findViewById<TextView>(R.id.btnChangeLocation).setText(R.string.choose_region_and_locality)
        }
    }

    override fun isActive(): Boolean = Utils.isActivityAlive(this)

    override fun setPresenter(presenter: ContractDeliveryEstimate.Presenter) {
        this.presenter = presenter
    }

    override fun getContext(): Activity = this

    /**
     * Hiding through `updatePickupEstimateVisibility(false)` first writes the "unselected" texts
     * into the name and choose labels. The two lines after it then overwrite those texts, so this
     * order must be kept.
     */
    override fun setFavPickupPointNotAvailable(favPickupPointName: String) {
        updatePickupEstimateVisibility(false)
        // Fills the `pickup_point_name` placeholder of the string resource. Phrase expects that
        // key to exist in the resource.
        findViewById<TextView>(R.id.tv_showroom_name).text = Phrase.from(this, R.string.unavailable_fav_pickup_point_incentive)
            .put("pickup_point_name", favPickupPointName)
            .format()
        findViewById<TextView>(R.id.tv_showroom_choose).setText(R.string.choose_another_delivery_point)
    }

    override fun showInvalidLocationMessage() {
        Toast.makeText(this, R.string.invalid_user_location, Toast.LENGTH_SHORT).show()
    }

    /**
     * Both branches build the same chooser intent and differ only in the request code. The
     * presenter later tells the two flows apart by that code in `onActivityResult`.
     */
    override fun chooseLocality(withFollowup: Boolean) {
        if (withFollowup) {
            startActivityForResult(
                ActivityLocationChooser.getStartIntent(
                    this,
                    null,
                    null,
                    false,
                    true,
                    presenter.isPostalCodeSelectionDefault(),
                    false
                ),
                ContractDeliveryEstimate.REQUEST_USER_CHOOSE_LOCATION_WITH_FOLLOWUP
            )
        } else {
            startActivityForResult(
                ActivityLocationChooser.getStartIntent(
                    this,
                    null,
                    null,
                    false,
                    true,
                    presenter.isPostalCodeSelectionDefault(),
                    false
                ),
                ContractDeliveryEstimate.REQUEST_USER_CHOOSE_LOCATION
            )
        }
        // Applied after either branch so that the chooser opens with a short fade.
        overridePendingTransition(R.anim.fade_in_100, R.anim.fade_out_100)
    }

    override fun showPickupPointDeliveryUnavailable() {
        // Shows the empty label and hides the whole pickup-point content block. Nothing in this
        // file shows the content again.
        findViewById<FontTextView>(R.id.tv_pickup_point_empty_view_label).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.llPickupPointDeliveryContent).visibility = View.GONE
    }

    override fun startPickupPointSelector() {
        (intent.getSerializableExtra(INTENT_PRODUCT_KEY) as? Product)?.let {
            startActivityForResult(
                ActivityCheckoutPickupPointSelection.getStartIntentWithPartNumber(
                    this, presenter.getPickupPointsSelectionLocation(), it
                ),
                ContractDeliveryEstimate.SELECT_CHANGE_DELIVERY_POINT
            )
        }
    }

    /**
     * The location and pickup point request codes are all handled by the presenter. The code is
     * passed on unchanged, so the values here must match the ones the presenter checks.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Opens the presenter's navigation URI in any app that handles `ACTION_VIEW`. If no app
     * resolves the intent, the tap does nothing.
     */
    private fun navigate() {
        try {
            val navUri = presenter.getPickupPointNavigationUri()
            val mapIntent = Intent(Intent.ACTION_VIEW, navUri)
            if (mapIntent.resolveActivity(packageManager) != null) {
                startActivity(mapIntent)
            }
        } catch (enc: UnsupportedEncodingException) {
            LogUtils.LOGE(TAG, enc.localizedMessage)
        }

    }

    /**
     * Only ever shows the courier title and card. Nothing here hides them again.
     */
    override fun updateLocalityEstimateVisibility() {
        ViewUtils.showViews(
            findViewById<FontTextView>(R.id.tv_delivery_title),
            findViewById<CardView>(R.id.cvCourierDeliveryEstimate)
        )
    }

    /**
     * The choose-label text follows the state. When an estimate is shown it offers to change the
     * pickup point. When hidden, the name label is also reset to the "unselected" message.
     */
    override fun updatePickupEstimateVisibility(show: Boolean) {
        if (show) {
            ViewUtils.showViews(
                findViewById<TextView>(R.id.tv_showroom_estimate),
                findViewById<FrameLayout>(R.id.flPickupPointMap),
                findViewById<FloatingActionButton>(R.id.fab_delivery_estimate_navigation)
            )
            findViewById<TextView>(R.id.tv_showroom_choose).setText(R.string.label_change_the_personal_pick_up_point)
        } else {
            ViewUtils.hideViews(
                findViewById<TextView>(R.id.tv_showroom_estimate),
                findViewById<FrameLayout>(R.id.flPickupPointMap),
                findViewById<FloatingActionButton>(R.id.fab_delivery_estimate_navigation)
            )
            findViewById<TextView>(R.id.tv_showroom_name).setText(R.string.delivery_showroom_unselected_eta)
            findViewById<TextView>(R.id.tv_showroom_choose).setText(R.string.label_choose_the_personal_pick_up_point)
        }
    }

    override fun updatePickupPoint(value: String) {
        findViewById<TextView>(R.id.tv_showroom_name).text = value
    }

    /**
     * Builds the label from the interval's start, stop and type, passing nulls when the interval
     * itself is null. If the helper returns null, the generic fallback message is shown instead.
     */
    override fun updatePickupEstimate(etaPickupInterval: ScheduledDeliveryEtaInterval?) {
        var intervalText: CharSequence? = getDeliveryEstimationLabelForType(
            etaPickupInterval?.startDate,
            etaPickupInterval?.stopDate,
            etaPickupInterval?.type,
            null
        )
        if (intervalText == null) {
            intervalText = getString(R.string.delivery_estimate_fallback_message)
        }
        updatePickupEstimate(intervalText)
    }

    /**
     * Overload that the other overload uses, and that can also be called with already formatted
     * text.
     */
    override fun updatePickupEstimate(interval: CharSequence) {
        findViewById<TextView>(R.id.tv_showroom_estimate).text = interval
    }

    /**
     * Besides the locality name, this switches the button to the stored "change" label chosen in
     * `initFlavourSpecific`.
     */
    override fun updateRegionLocalityEditText(value: String) {
        findViewById<FRegularTextView>(R.id.tvLocationName).text = value
        findViewById<FRegularBoldTextView>(R.id.btnChangeLocation).text = labelLocationButton
    }

    /**
     * Unlike the pickup version, there is no fallback here. When the helper returns null, the
     * previous courier text stays unchanged.
     */
    override fun updateDeliveryEstimateForLocality(etaCourierInterval: ScheduledDeliveryEtaInterval?) {
        val intervalText: CharSequence? = getDeliveryEstimationLabelForType(
            etaCourierInterval?.startDate,
            etaCourierInterval?.stopDate,
            etaCourierInterval?.type,
            null
        )
        intervalText?.let {
            updateDeliveryEstimateForLocality(it)
        }
    }

    override fun updateDeliveryEstimateForLocality(interval: CharSequence) {
        findViewById<FRegularTextView>(R.id.tv_eta_locality).text = interval
    }

    /**
     * The map callback is registered only if the fragment exists and is a `SupportMapFragment`.
     * Otherwise the callback is never invoked.
     */
    override fun addMapListener(callback: OnMapReadyCallback) {
        (supportFragmentManager.findFragmentById(R.id.frag_pickup_points_list_map) as? SupportMapFragment)?.getMapAsync(
            callback
        )
    }

    /**
     * Results go only to the presenter; the superclass implementation is not called.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults)

    }

    /**
     * Extra keys shared by `getStartIntent`, `init` and `startPickupPointSelector`. Renaming one
     * breaks the lookups that use it.
     */
    companion object {
        const val TAG = "ActivityDeliveryEstimate"
        const val INTENT_PRODUCT_KEY = "PRODUCT"
        const val INTENT_OFFER_KEY = "INTENT_OFFER_KEY"
        const val INTENT_REDIRECT_KEY = "INTENT_REDIRECT_KEY"

        @JvmStatic
        fun getStartIntent(
            ctx: Context,
            product: Product,
            displayOffer: Offer,
            redirectToPickupPointSelection: Boolean
        ): Intent {
            return Intent(ctx, ActivityDeliveryEstimate::class.java).apply {
                putExtra(INTENT_PRODUCT_KEY, product)
                putExtra(INTENT_OFFER_KEY, displayOffer)
                putExtra(INTENT_REDIRECT_KEY, redirectToPickupPointSelection)
            }
        }
    }
}
