/*
 * Declares the two-way contract for a checkout screen where the user picks a pickup point from a
 * list and from markers on a GoogleMap. The presenter receives map readiness, animation start and
 * stop, location choices, selections and the user's position. The view offers calls to show lists,
 * markers, details, delivery estimates, location labels and loading states. The view is typed to
 * its presenter through BaseView, and the presenter builds on RxBasePresenter.
 */
package ro.calmero.android.utils.objects.contracts;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import ro.calmero.android.cleancode._common.rx.RxBasePresenter;
import ro.calmero.android.cleancode.delivery.estimation.domain.model.ScheduledDeliveryEtaInterval;
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality;
import ro.calmero.android.cleancode.delivery_v2._location.data.model.PostalCode;
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Region;
import ro.calmero.android.holders.PickupPoint;
import ro.calmero.android.holders.PickupPointUiModel;
import ro.calmero.android.utils.objects.BaseView;

public interface ContractCheckoutPickupPointSelectionDelivery {

	/**
	 * As an interface field this is implicitly public static final, and its value is the same text
	 * as its name.
	 */
	String PART_NUMBER_KEY = "PART_NUMBER_KEY";

	interface View extends BaseView<Presenter> {

		void showLocalityChooser(Region region);

		void showLocationChooser();

		void onClosePickupPointDetails();

		void updateChoosePickupPointText(int resId);

		void onPickupPointChoose(PickupPoint pickupPoint);

		/**
		 * selectMarker and showMarker let the caller choose whether map markers are selected or
		 * shown along with the list update.
		 */
		void showPickupPointsList(List<PickupPointUiModel> pickupPoints, boolean selectMarker);

		void onSortedPickupPointsList(List<PickupPointUiModel> sortedPickupPoints, boolean showMarker);

		void showPickupPointDetails(PickupPointUiModel pickupPoint);

		void showLoadingIndicatorForPickupPointsList(boolean show);

		void showLoadingIndicatorForScreen(boolean show);

		void showMarkersOnMap(List<PickupPointUiModel> pickupPoints, boolean selectMarker);

		void updatePickupEstimate(ScheduledDeliveryEtaInterval deliveryEtaInterval);

		void showLocationLabel(String settlement, String address);

		void showChangePickupFavoriteDialog(String message, String pickupPointName);

		void showLocationErrorMsg();

		Context getContext();

		void showBottomSheetContent(boolean show);
	}

	interface Presenter extends RxBasePresenter {

		void onMapReady(GoogleMap googleMap);

		void onAnimationStarted();

		void onAnimationStopped();

		void onLocationSelected(Region region, Locality locality, PostalCode postalCode);

		/**
		 * Takes the stores to order, the reference position and whether markers should be shown
		 * with the result.
		 */
		void updateSortPickupPointsList(List<PickupPointUiModel> pickupAvailableStores, LatLng currentLatLnt, boolean showMarkers);

		void selectPickupPoint(PickupPointUiModel pickupPoint);

		void onPickupPointChoose(boolean onBackPressed);

		void retrievePickupPointDeliveryEstimate();

		void closePickupPoint();

		void updateCurrentSelectedPickupPoint(PickupPointUiModel pickupPoint);

		void markFavoritePickupAsSelected();

		void updateCurrentSelectedPickupPointWithUserLocation(LatLng currentLatLng);

		/**
		 * The only presenter method that returns a value, so the view can read back the current
		 * selection instead of keeping its own copy.
		 */
		PickupPointUiModel getCurrentSelectedPickupPoint();
	}

}
