/*
 * Defines the contract between a delivery-estimate screen and its presenter: the Presenter pushes
 * locality, pickup-point and estimate content into the View, and the host forwards activity and
 * permission results to the Presenter. The companion's request codes tag those forwarded results.
 */
package ro.calmero.android.cleancode.delivery.estimation.presentation

import android.app.Activity
import android.content.Intent
import android.net.Uri

import com.google.android.gms.maps.OnMapReadyCallback

import java.io.UnsupportedEncodingException

import ro.calmero.android.cleancode._common.rx.RxBasePresenter
import ro.calmero.android.cleancode.delivery.estimation.domain.model.ScheduledDeliveryEtaInterval
import ro.calmero.android.holders.LocationContainer
import ro.calmero.android.utils.objects.BaseView

interface ContractDeliveryEstimate {

    interface View : BaseView<Presenter> {
        fun chooseLocality(withFollowup: Boolean)
        fun startPickupPointSelector()
        fun updateRegionLocalityEditText(text: String)
        /**
         * Each estimate update is overloaded to take either a nullable interval or ready-made
         * text.
         */
        fun updateDeliveryEstimateForLocality(etaCourierInterval: ScheduledDeliveryEtaInterval?)
        fun updateDeliveryEstimateForLocality(text: CharSequence)
        fun updateLocalityEstimateVisibility()
        fun updatePickupEstimate(etaPickupInterval: ScheduledDeliveryEtaInterval?)
        fun updatePickupEstimate(text: CharSequence)
        fun updatePickupEstimateVisibility(show: Boolean)
        fun updatePickupPoint(text: String)
        fun addMapListener(googleMapCallback: OnMapReadyCallback)
        fun showPickupPointDeliveryUnavailable()
        fun showInvalidLocationMessage()
        fun setFavPickupPointNotAvailable(pickupPointName: String)
        fun getContext(): Activity
    }

    interface Presenter : RxBasePresenter {
        fun changePickupPoint()

        /**
         * Java callers must catch UnsupportedEncodingException, and a null result means no URI is
         * available.
         */
        @Throws(UnsupportedEncodingException::class)
        fun getPickupPointNavigationUri(): Uri?
        fun getPickupPointsSelectionLocation(): LocationContainer
        fun isPostalCodeSelectionDefault(): Boolean
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
        fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray)
    }

    companion object {
        /**
         * The codes 401, 402 and 200 are distinct, so each request code arriving in
         * onActivityResult matches at most one constant.
         */
        const val REQUEST_USER_CHOOSE_LOCATION = 401
        const val REQUEST_USER_CHOOSE_LOCATION_WITH_FOLLOWUP = 402
        const val SELECT_CHANGE_DELIVERY_POINT = 200
    }
}
