/*
 * Pairs a view and a presenter contract for a checkout container that shows delivery options for
 * each vendor. Most view calls take a vendor id, so each vendor's block is addressed on its own:
 * populateWithViews creates it, and later calls set its title, visibility, ETA labels and images,
 * price label, button state and weekend delivery row. Listeners for delivery actions and showroom
 * choices are passed in as nullable values.
 */
package ro.calmero.android.utils.objects.contracts

import android.content.Context

import ro.calmero.android.cleancode.delivery.estimation.domain.model.ScheduledDeliveryEtaInterval
import ro.calmero.android.holders.PickupPoint
import ro.calmero.android.interfaces.MvpView
import ro.calmero.android.utils.objects.BasePresenter
import ro.calmero.android.views.checkout.delivery.AvailableInShowroomCardView
import ro.calmero.android.views.checkout.delivery.model.LineSingleBundleInfo
import ro.calmero.android.views.checkout.delivery.options.CheckoutViewVendorDeliveryOptions

interface ContractDeliveryOptionsContainer {

    interface View : MvpView {

        /**
         * Creates the views of the container for the given vendor.
         * */
        fun populateWithViews(vendorId: Int)

        fun updateVendorTitle(vendorId: Int, vendorName: String, deliveryVendorName: String?)

        fun setViewVisibility(vendorId: Int, isVisible: Boolean)

        fun hideShowroomETALabels()

        fun hideElectronicETALabels()

        fun setETALabelElectronic(vendorId: Int, ordersForElectronic: Int)

        fun setDeliveryActionListener(deliveryActionListener: CheckoutViewVendorDeliveryOptions.OnDeliveryActionSelectListener?)

        fun setAvailableInShowroomCard(vendorId: Int, dataSet: List<PickupPoint>?)

        /**
         * Lets the presenter get an Android Context from the view.
         */
        fun getMyContext(): Context

        fun setShowroomChooseListener(showroomChooseListener: AvailableInShowroomCardView.OnItemClickListener?)

        fun updateETAImages(vendorId: Int, lineBundleInfos: List<LineSingleBundleInfo>)

        fun setDeliveryOptionsButtonState(vendorId: Int, vendorDeliveryButtonActionType: CheckoutViewVendorDeliveryOptions.VendorDeliveryButtonActionType)

        /**
         * Takes the nullable interval together with the button action type, so the view updates
         * both in one call.
         */
        fun updateEstimateInterval(vendorId: Int,
                                   deliveryInterval: ScheduledDeliveryEtaInterval?,
                                   vendorDeliveryButtonActionType: CheckoutViewVendorDeliveryOptions.VendorDeliveryButtonActionType)

        fun setETAPriceLabel(vendorId: Int, deliveryEtaInterval: ScheduledDeliveryEtaInterval?)

        /**
         * anyChoiceIsMandatory is nullable, so the view must handle an unknown value as well as
         * true or false.
         */
        fun toggleWeekendDeliveryVisibility(vendorId: Int,
                                            shouldDisplay: Boolean,
                                            etaPriceLabel: String?,
                                            anyChoiceIsMandatory: Boolean?)
    }

    interface Presenter : BasePresenter {

        fun onDeliveryOptionNotValid(): Boolean
    }
}
