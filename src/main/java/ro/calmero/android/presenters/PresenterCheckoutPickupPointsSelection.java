/*
 * Loads pickup points for the checkout screen and lists them with the user's favorite point pinned
 * on top. Points are fetched by postal code, by locality and region, or by map position as the
 * camera moves. Each successful list fetch first fetches the favorite, then shapes and shows the
 * list in onGetPickupPointsResponseSuccess. The presenter tracks the selected point between view
 * callbacks, saves a favorite on request, and can fetch a delivery estimate for the selection,
 * retrying once after an error. The view must not be null, and onDestroy disposes the tasks and
 * clears any retry still waiting.
 */
package ro.calmero.android.presenters;

import android.os.Handler;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import ro.calmero.android.cleancode._common.data.DataDomainMapper;
import ro.calmero.android.cleancode._common.rx.KtDisposableCompletableObserver;
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver;
import ro.calmero.android.cleancode._common.usecase.UseCase;
import ro.calmero.android.cleancode._common.usecase.UseCaseHandler;
import ro.calmero.android.cleancode._common.utils.BaseNetworkPresenter;
import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback;
import ro.calmero.android.cleancode._common.utils.DataSourceResponse;
import ro.calmero.android.cleancode._common.utils.NetworkErrorsCallback;
import ro.calmero.android.cleancode.checkout.delivery.pickuppoint.presentation.utils.PickUpSharedPreferences;
import ro.calmero.android.cleancode.checkout.delivery.pickuppoint.presentation.view.PickupPointsRetriever;
import ro.calmero.android.cleancode.delivery.estimation.data.model.ScheduledDeliveryEtaIntervalEntity;
import ro.calmero.android.cleancode.delivery.estimation.domain.model.ScheduledDeliveryEtaInterval;
import ro.calmero.android.cleancode.delivery.estimation.domain.model.ScheduledDeliveryIntervaEntityWithType;
import ro.calmero.android.cleancode.delivery.estimation.domain.usecase.GetDeliveryEstimationsTask;
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality;
import ro.calmero.android.cleancode.delivery_v2._location.data.model.PostalCode;
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Region;
import ro.calmero.android.cleancode.delivery_v2._pickuppoint.domain.usecase.GetFavPickupPointTask;
import ro.calmero.android.cleancode.delivery_v2._pickuppoint.domain.usecase.GetNearestPickupPointTask;
import ro.calmero.android.cleancode.delivery_v2._pickuppoint.domain.usecase.SetFavPickupPointTask;
import ro.calmero.android.cleancode.localities.domain.usecase.GetPickupPointsByGeolocationTask;
import ro.calmero.android.cleancode.localities.domain.usecase.GetPickupPointsByPostalCode;
import ro.calmero.android.cleancode.localities.domain.usecase.GetPickupPointsTask;
import ro.calmero.android.cleancode.network.ApiService;
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTaskRX;
import ro.calmero.android.holders.DeliveryEstimate;
import ro.calmero.android.holders.LocationContainer;
import ro.calmero.android.holders.PickupPoint;
import ro.calmero.android.holders.PickupPointUiModel;
import ro.calmero.android.holders.Product;
import ro.calmero.android.responses.GeolocationPickupPointsResponse;
import ro.calmero.android.responses.GetDeliveryEstimationsResponse;
import ro.calmero.android.responses.PickupPointsResponse;
import ro.calmero.android.utils.ApiCallRetryHelper;
import ro.calmero.android.utils.LocationUtilsKt;
import ro.calmero.android.utils.Preconditions;
import ro.calmero.android.utils.RequestsUtils;
import ro.calmero.android.utils.Utils;
import ro.calmero.android.utils.objects.contracts.ContractCheckoutPickupPointSelectionDelivery;

/**
 * Keeps screen state across view callbacks. The location, the current selection and the favorite
 * fetched last are all read when later responses arrive.
 */
public class PresenterCheckoutPickupPointsSelection extends BaseNetworkPresenter implements ContractCheckoutPickupPointSelectionDelivery.Presenter {

    private final UseCaseHandler mUseCaseHandler;

    private ContractCheckoutPickupPointSelectionDelivery.View mView;

    /**
     * The point the user last tapped, or null when none is open. selectPickupPoint and
     * updateCurrentSelectedPickupPoint set it, and closePickupPoint clears it. Choosing a point,
     * saving a favorite and fetching an estimate all do nothing while it is null.
     */
    private PickupPointUiModel mCurrentPickupPointSelected = null;

    /**
     * May be null, which makes start open the location chooser. onLocationSelected replaces it,
     * and later list responses read its region and labels.
     */
    private LocationContainer mLocation;

    private final Product mItem;

    private final GetDeliveryEstimationsTask mGetDeliveryEstimationsTask;
    private DataDomainMapper<ScheduledDeliveryIntervaEntityWithType, ScheduledDeliveryEtaInterval>
            mScheduledDeliveryIntervalDataMapper;
    private GetPickupPointsTask mGetPickupPointsTask;
    private GetPickupPointsByPostalCode mGetPickupPointsByPostalCode;
    private GetPickupPointsByGeolocationTask mGetPickupPointsByGeolocationTask;
    private GetNearestPickupPointTask mGetNearestPickupPointTask;
    private SetFavPickupPointTask setFavPickupPointTask;
    private GetUserTaskRX getUserTaskRX;
    private GetFavPickupPointTask getFavPickupPointTask;

    /**
     * Offer parameters sent with every pickup-point request. They stay null when the constructor
     * gets neither offerIds nor an item with an offer.
     */
    private Map<String, String> mOfferIds;

    /**
     * Stays null until onMapReady runs, so the animation callbacks check it first.
     */
    private PickupPointsRetriever mPickupPointsRetriever;

    /**
     * Created on the first estimate retry and reused for later ones. onDestroy clears its pending
     * callbacks.
     */
    private Handler mRetryHandler;

    private boolean mFirstLoad = true;

    private String referer;

    /**
     * Both are compared with equals against each listed point to decide which entries are lifted
     * to the top. The favorite is only overwritten when a favorite fetch returns data, so an
     * earlier value survives failed or empty fetches.
     */
    private PickupPoint favoritePickupPoint = null;
    private PickupPoint recPickupPoint = null;

    public PresenterCheckoutPickupPointsSelection(ApiService apiService,
                                                  CheckNotificationsCallback checkNotificationsListener,
                                                  NetworkErrorsCallback networkErrorsListener,
                                                  ContractCheckoutPickupPointSelectionDelivery.View view,
                                                  Product item,
                                                  UseCaseHandler useCaseHandler,
                                                  GetDeliveryEstimationsTask getDeliveryEstimationsTask,
                                                  DataDomainMapper<ScheduledDeliveryIntervaEntityWithType,
                                                          ScheduledDeliveryEtaInterval> scheduledDeliveryIntervalDomainDataMapper,
                                                  LocationContainer location,
                                                  GetPickupPointsTask getPickupPointsTask,
                                                  GetPickupPointsByPostalCode getPickupPointsByPostalCode,
                                                  GetPickupPointsByGeolocationTask getPickupPointsByGeolocationTasl,
                                                  GetNearestPickupPointTask getNearestPickupPointTask,
                                                  GetUserTaskRX getUserTaskRX,
                                                  GetFavPickupPointTask getFavPickupPointTask,
                                                  SetFavPickupPointTask setFavPickupPointTask,
                                                  Map<String, String> offerIds,
                                                  String referer) {
        super(apiService, checkNotificationsListener, networkErrorsListener);
        mUseCaseHandler = useCaseHandler;
        mView = Preconditions.checkNotNull(view, "View must not be null");
        mLocation = location;
        mItem = item;
        mGetDeliveryEstimationsTask = getDeliveryEstimationsTask;
        mScheduledDeliveryIntervalDataMapper = scheduledDeliveryIntervalDomainDataMapper;
        mGetPickupPointsTask = getPickupPointsTask;
        mGetPickupPointsByPostalCode = getPickupPointsByPostalCode;
        mGetPickupPointsByGeolocationTask = getPickupPointsByGeolocationTasl;
        mGetNearestPickupPointTask = getNearestPickupPointTask;
        this.setFavPickupPointTask = setFavPickupPointTask;
        this.getFavPickupPointTask = getFavPickupPointTask;
        this.getUserTaskRX = getUserTaskRX;
        this.referer = referer;

        // Explicit offerIds take priority. Otherwise they are built from the item's offer, and if
        // there is no item or offer the field stays null.
        if (offerIds != null) {
            mOfferIds = offerIds;
        } else {
            if (item != null && item.getOffer() != null) {
                mOfferIds = RequestsUtils.getDeliveryEstimationsOfferParamsMap(item.getOffer());
            }
        }

        // Runs last, so the view only gets the presenter once every field is assigned.
        mView.setPresenter(this);
    }

    /**
     * A postal code takes priority over locality and region, and the early return stops a second
     * fetch from starting. The locality branch also dereferences getRegion, so a location with a
     * locality must carry a region too.
     */
    @Override
    public void start() {
        // first see if the selected location has a postal code
        if (mLocation != null && mLocation.getPostalCode() != null) {
            // get the pick up points by the postal code
            getPickupPointsByPostalCode(mLocation.getPostalCode().getValue());
            return;
        }

        // we have a location
        if (mLocation != null && mLocation.getLocality() != null) {
            getPickupPoints(mLocation.getLocality().getId(), mLocation.getRegion().getId());
        } else {
            // we have no location so go to location selection
            mView.showLocationChooser();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        setupRealTimePickupPointRetriever(googleMap);
    }

    private void setupRealTimePickupPointRetriever(GoogleMap googleMap) {
        // The Kotlin callback type expects a Unit result, so the lambda returns Unit.INSTANCE
        // after starting the geolocation fetch for the reported centre and distance.
        mPickupPointsRetriever = new PickupPointsRetriever(googleMap, (latitude, longtitude, distance) -> {
            getPickupPointsByGeolocation(latitude, longtitude, distance);
            return Unit.INSTANCE;
        });
        mPickupPointsRetriever.startListeningForCameraMoved();
    }

    @Override
    public void onAnimationStarted() {
        // Map animations can be reported before onMapReady has created the retriever, so the call
        // is skipped until then.
        if (mPickupPointsRetriever != null) {
            mPickupPointsRetriever.onAnimationStarted();
        }
    }

    @Override
    public void onAnimationStopped() {
        if (mPickupPointsRetriever != null) {
            mPickupPointsRetriever.onAnimationStopped();
        }
    }

    private void getPickupPoints(final int localityId, final int regionId) {

        // On success the raw list, possibly null, goes through the favorite fetch with zoom off,
        // first load on and close-on-invalid on. An empty locality therefore sends the user back
        // to a chooser.
        mGetPickupPointsTask.execute(new KtDisposableSingleObserver<DataSourceResponse<PickupPointsResponse>>() {
            @Override
            public void onSuccess(DataSourceResponse<PickupPointsResponse> response) {
                List<PickupPoint> data = null;

                if (response != null && response.getData() != null) {
                    data = response.getData().getPickupPointList();
                }

                // A null data list later makes onGetPickupPointsResponseSuccess open the location
                // chooser, while an empty one opens the locality chooser for the region.
                getFavoritePickupPoint(localityId, data, false, true, true);
            }

            @Override
            public void onError(Throwable e) {
                // A failed request only hides the loader and shows an empty list, without opening
                // any chooser. The postal code and geolocation fetches handle errors the same way.
                if (mView != null && mView.isActive()) {
                    mView.showLoadingIndicatorForScreen(false);
                    mView.showPickupPointsList(new ArrayList<>(), false);
                }
            }
        }, new GetPickupPointsTask.Params(localityId,
                regionId,
                mOfferIds));
    }

    private void getPickupPointsByPostalCode(String postalCode) {
        mGetPickupPointsByPostalCode.execute(new KtDisposableSingleObserver<DataSourceResponse<PickupPointsResponse>>() {
            @Override
            public void onSuccess(DataSourceResponse<PickupPointsResponse> response) {
                List<PickupPoint> data = null;

                if (response != null && response.getData() != null) {
                    data = response.getData().getPickupPointList();
                }
                // Locality id -1 is passed because postal code lookups have no locality. The
                // remaining flags match the locality fetch, so an empty result still sends the
                // user to a chooser.
                getFavoritePickupPoint(-1, data, true, true, true);
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null && mView.isActive()) {
                    mView.showLoadingIndicatorForScreen(false);
                    mView.showPickupPointsList(new ArrayList<>(), false);
                }
            }
        }, new GetPickupPointsByPostalCode.Params(postalCode,
                mOfferIds));
    }

    private void getPickupPointsByGeolocation(double latitude, double longitude, double distance) {
        mGetPickupPointsByGeolocationTask.execute(new KtDisposableSingleObserver<DataSourceResponse<GeolocationPickupPointsResponse>>() {
            @Override
            public void onSuccess(DataSourceResponse<GeolocationPickupPointsResponse> response) {
                List<PickupPoint> data = null;

                if (response != null && response.getData() != null && response.getData().getData() != null) {
                    data = response.getData().getData().getItems();
                }

                // Camera-driven results pass first load false and close false. A map pan therefore
                // never zooms the list or forces a chooser when an area has no points.
                getFavoritePickupPoint(-1, data, true, false, false);
                if (response != null && response.getData() != null) {
                    // getPickupPointsByGeolocation is only called from the retriever's callback,
                    // so the retriever already exists here. It gets the raw response even when its
                    // item list is null.
                    mPickupPointsRetriever.onPickupPointResponseReceived(response.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null && mView.isActive()) {
                    mView.showLoadingIndicatorForScreen(false);
                    mView.showPickupPointsList(new ArrayList<>(), false);
                }
            }
        }, new GetPickupPointsByGeolocationTask.Params(latitude, longitude, distance, mOfferIds));
    }

    private void onGetPickupPointsResponseSuccess(int localityId,
                                                  boolean shouldZoom,
                                                  final List<PickupPoint> pickupPoints,
                                                  boolean isFirstLoad,
                                                  boolean shouldCloseIfLocalityIsInvalid) {

        // A response that arrives after the view is gone is dropped, including the loader reset at
        // the end.
        if (mView == null || !mView.isActive()) {
            return;
        }

        // An empty list is handled like a missing one in this branch, and neither reaches
        // showPickupPointsList.
        if (pickupPoints != null && pickupPoints.size() > 0) {
            // transform list of PickupPoint to list of PickupPointUiModel
            List<PickupPointUiModel> uiModels =
                    PresentationModelTransformer.convertPickupPointsListToUiModelList(pickupPoints);

            PickupPointUiModel favPickupPoint = null;
            PickupPointUiModel recommendedPickupPoint = null;

            // take the favorite and the recommended points out of the list so they can be put on top
            Iterator<PickupPointUiModel> popularPickupIterator = uiModels.iterator();

            while (popularPickupIterator.hasNext()) {
                final PickupPointUiModel favIterator = popularPickupIterator.next();
                // Outside the first load every model has zoom turned off, so map-driven refreshes
                // never move the camera to a point.
                if (!isFirstLoad) {
                    favIterator.setShouldZoomTo(false);
                }

                // Because of the else, a point equal to the favorite is never also marked
                // recommended. If several entries equal the favorite, all of them are removed and
                // only the last one is added back.
                if (favIterator.getPickupPoint().equals(this.favoritePickupPoint) ) {
                    favIterator.setFavoritePickupPoint(true);
                    popularPickupIterator.remove();
                    favPickupPoint = favIterator;

                } else {
                    if (favIterator.getPickupPoint().equals(this.recPickupPoint)) {
                        favIterator.setRecommendedPickupPoint(true);
                        popularPickupIterator.remove();
                        recommendedPickupPoint = favIterator;
                    }
                }
            }

            // if we had a recommended point, we add it to the first in the list
            if(recommendedPickupPoint != null) {
                // Both inserts go at index 0, so the favorite ends up ahead of the recommended
                // point. For example, [A, F, B, R] becomes [A, B] after the loop, then [R, A, B],
                // then [F, R, A, B].
                uiModels.add(0, recommendedPickupPoint);
            }

            // Add the favorite before everything else
            if(favPickupPoint != null) {
                uiModels.add(0, favPickupPoint);
            }



            // The label is refreshed only when a non-empty list is shown. It uses the postal code
            // when one is known, otherwise region and locality.
            setLocationLabel(mLocation);

            mView.showPickupPointsList(uiModels, isFirstLoad);
        } else {
            // Only fetches started from a chosen location pass true here. A non-null empty list
            // means that location has no points, so the user picks another locality in the same
            // region, while a null list falls back to the full location chooser.
            if (shouldCloseIfLocalityIsInvalid) {
                //there is no available pickup point for the chosen location so we ask for another one
                if (pickupPoints != null) {
                    mView.showLocalityChooser(mLocation.getRegion());
                } else {
                    mView.showLocationChooser();
                }
            }
        }

        // Runs for both branches, so the loader is hidden even when nothing is shown or no chooser
        // is opened.
        mView.showLoadingIndicatorForScreen(false);
    }

    private void setLocationLabel(LocationContainer location) {
        if (location != null) {
            // A postal code label fills only the first text and passes an empty second one. The
            // fallback dereferences region and locality, so both must be set when there is no
            // postal code.
            if (location.getPostalCode() != null && location.getPostalCode().getValue() != null) {
                mView.showLocationLabel(location.getPostalCode().getValue(), "");
            } else {
                mView.showLocationLabel(location.getRegion().getName(), location.getLocality().getName());
            }
        }
    }

    @Override
    public void updateSortPickupPointsList(List<PickupPointUiModel> list, LatLng userLocation, boolean shouldZoomTo) {

        // Distances are written into the given models in place, and the same list instance is
        // passed to the view. A null list would throw in the loop.
        PresentationModelTransformer.updateShowroomsListWith(list, userLocation);

        if (mView != null && mView.isActive()) {
            mView.onSortedPickupPointsList(list, shouldZoomTo);
        }

    }


    @Override
    public void onLocationSelected(Region region, Locality locality, PostalCode postalCode) {

        // A valid region and locality win over a postal code. A postal code alone still builds a
        // location, and with neither an error message is shown without changing mLocation.
        if (Utils.isValidLocation(region, locality)) {
            mLocation = LocationContainer.create(region, locality, postalCode);
            getPickupPoints(mLocation.getLocality().getId(), mLocation.getRegion().getId());
            // Runs right after the fetch starts, so any open point's details close and the list
            // sheet shows while the new results load.
            closePickupPoint();
        } else {
            if (postalCode != null) {
                mLocation = LocationContainer.create(region, locality, postalCode);
                getPickupPointsByPostalCode(postalCode.getValue());
                closePickupPoint();
            } else {
                mView.showLocationErrorMsg();
            }
        }
    }

    @Override
    public void selectPickupPoint(PickupPointUiModel clickedPickupPoint) {
        // Ids are compared case-insensitively. Tapping the already-open point again hides the
        // sheet content instead of reopening its details.
        if (mCurrentPickupPointSelected != null && arePickupPointsSame(mCurrentPickupPointSelected, clickedPickupPoint)) {
            mView.showBottomSheetContent(false);
        } else {
            // Inactive points close the details panel instead of showing it, yet they still become
            // the current selection below.
            if (clickedPickupPoint.asPickupPoint().isActive()) {
                mView.showPickupPointDetails(clickedPickupPoint);
            } else {
                mView.onClosePickupPointDetails();
            }
        }

        mCurrentPickupPointSelected = clickedPickupPoint;

    }

    private static boolean arePickupPointsSame(PickupPointUiModel firstSelectedPP, PickupPointUiModel secondSelectedPP) {
        // Both ids must be non-null, or equalsIgnoreCase throws.
        return firstSelectedPP.asPickupPoint().getId().equalsIgnoreCase(secondSelectedPP.asPickupPoint().getId());
    }

    @Override
    public void onPickupPointChoose(boolean isFavoritePickupSelected) {
        // The confirmation dialog appears only when a favorite already exists, a point is
        // selected, favorite was requested, and the saved preference flag is still unset. It shows
        // the old and new names.
        if (mCurrentPickupPointSelected != null &&
                favoritePickupPoint != null &&
                !PickUpSharedPreferences.INSTANCE.hasSelectedFavoritePickUp() &&
                isFavoritePickupSelected) {
            
            mView.showChangePickupFavoriteDialog(favoritePickupPoint.getName(),
                    mCurrentPickupPointSelected.asPickupPoint().getName());
        } else {
            if (mCurrentPickupPointSelected != null) {
                if (isFavoritePickupSelected) {
                    // Saving is asynchronous, and the choice reaches the view only from the save
                    // callback.
                    saveFavoritePickupPoint();
                } else {
                    mView.onPickupPointChoose(mCurrentPickupPointSelected.asPickupPoint());
                }
            }
        }
    }

    @Override
    public void markFavoritePickupAsSelected() {
        // Sets the preference flag read in onPickupPointChoose, so later favorite choices skip the
        // confirmation dialog and save directly.
        PickUpSharedPreferences.INSTANCE.saveSelectedFavoritePickUp();
    }

    @Override
    public PickupPointUiModel getCurrentSelectedPickupPoint() {
        return mCurrentPickupPointSelected;
    }

    @Override
    public void updateCurrentSelectedPickupPointWithUserLocation(LatLng userLocation) {
        if (mCurrentPickupPointSelected != null) {
            // Does nothing when no point is selected. Otherwise only the selected model's distance
            // is updated, using the same helper as updateSortPickupPointsList.
            mCurrentPickupPointSelected.setDistanceToPickupPoint(LocationUtilsKt.getDistanceToPickupPoint(mCurrentPickupPointSelected.asPickupPoint(), userLocation));
        }
    }

    @Override
    public void updateCurrentSelectedPickupPoint(PickupPointUiModel pickupPointUiModel) {
        mCurrentPickupPointSelected = pickupPointUiModel;
    }

    @Override
    public void closePickupPoint() {
        // Clears the selection before updating the view, so later choose, favorite or estimate
        // calls do nothing until a new point is tapped.
        mCurrentPickupPointSelected = null;
        mView.onClosePickupPointDetails();
        mView.showBottomSheetContent(true);
    }

    @Override
    public void onDestroy() {
        // Disposing stops pending list, favorite and nearest-point results from reaching the view.
        // Clearing the handler drops any estimate retry still waiting.
        mGetPickupPointsTask.dispose();
        mGetPickupPointsByPostalCode.dispose();
        mGetPickupPointsByGeolocationTask.dispose();
        if (mRetryHandler != null) {
            mRetryHandler.removeCallbacksAndMessages(null);
        }
        setFavPickupPointTask.dispose();
        getFavPickupPointTask.dispose();
        mGetNearestPickupPointTask.dispose();
    }

    private static class PresentationModelTransformer {
        /**
         * A null input gives an empty list, and null entries are skipped. The result is a new
         * mutable ArrayList, which the caller needs because it removes and inserts entries.
         */
        static List<PickupPointUiModel> convertPickupPointsListToUiModelList(List<PickupPoint> pickupPoints) {
            List<PickupPointUiModel> pickupPointUiModelList = new ArrayList<>();
            if (pickupPoints != null) {
                for (int i = 0, n = pickupPoints.size(); i < n; i++) {
                    PickupPoint pickupPoint = pickupPoints.get(i);
                    if (pickupPoint != null) {
                        pickupPointUiModelList.add(new PickupPointUiModel(pickupPoint));
                    }
                }
            }
            return pickupPointUiModelList;
        }

        static void updateShowroomsListWith(List<PickupPointUiModel> pickupPointUiModels, LatLng userLocation) {
            // Each model's distance is recomputed from the given user location. Order and list
            // size are left unchanged.
            for (PickupPointUiModel pp : pickupPointUiModels) {
                pp.setDistanceToPickupPoint(LocationUtilsKt.getDistanceToPickupPoint(pp.asPickupPoint(), userLocation));
            }
        }
    }

    @Override
    public void retrievePickupPointDeliveryEstimate() {
        // Needs both a selected point and a product item, and does nothing without either. The
        // request is built for the selected pickup point with source "cart".
        if (mCurrentPickupPointSelected != null && mItem != null) {
            GetDeliveryEstimationsTask.RequestValues requestValues = RequestsUtils
                    .getDeliveryEstimateRequestValues(mItem.getOffer(), null, mCurrentPickupPointSelected.asPickupPoint(), "cart");
            executeGetDeliveryEstimationTask(requestValues);
        }
    }

    private void getFavoritePickupPoint(final int localityId, final List<PickupPoint> data, final boolean shouldZoom, final boolean isFirstLoad, final boolean shouldCloseIfLocalityIsInvalid) {
        // The favorite is fetched on every list result so it can be pinned. Success and error both
        // continue with the same arguments, so the list still appears when the favorite lookup
        // fails.
        getFavPickupPointTask.execute(new KtDisposableSingleObserver<DataSourceResponse<PickupPoint>>() {
            @Override
            public void onSuccess(DataSourceResponse<PickupPoint> pickupPointDataSourceResponse) {
                // A response without data keeps the favorite from an earlier fetch rather than
                // clearing it.
                if (pickupPointDataSourceResponse != null && pickupPointDataSourceResponse.getData() != null) {
                    favoritePickupPoint = pickupPointDataSourceResponse.getData();
                }
                PresenterCheckoutPickupPointsSelection.this.onGetPickupPointsResponseSuccess(localityId, shouldZoom, data, isFirstLoad, shouldCloseIfLocalityIsInvalid);
            }

            @Override
            public void onError(Throwable e) {
                PresenterCheckoutPickupPointsSelection.this.onGetPickupPointsResponseSuccess(localityId, shouldZoom, data, isFirstLoad, shouldCloseIfLocalityIsInvalid);
            }
        }, new GetFavPickupPointTask.Params(false, null));
    }


    private void saveFavoritePickupPoint() {
        if (mCurrentPickupPointSelected != null) {
            // Both outcomes report the choice to the view, so a failed save never blocks checkout.
            setFavPickupPointTask.execute(new KtDisposableCompletableObserver() {
                @Override
                public void onComplete() {
                    // The selection is read when the callback fires, not when the save started. If
                    // closePickupPoint ran in between, the null check skips the report.
                    if (mView != null && mView.isActive() && mCurrentPickupPointSelected != null) {
                        mView.onPickupPointChoose(mCurrentPickupPointSelected.asPickupPoint());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (mView != null && mView.isActive() && mCurrentPickupPointSelected != null) {
                        mView.onPickupPointChoose(mCurrentPickupPointSelected.asPickupPoint());
                    }
                }
            }, new SetFavPickupPointTask.Params(mCurrentPickupPointSelected.asPickupPoint(), referer));
        }
    }

    private void executeGetDeliveryEstimationTask(final GetDeliveryEstimationsTask.RequestValues requestValues) {
        UseCase.UseCaseCallback<GetDeliveryEstimationsTask.ResponseValue> getDeliveryEstimationTaskCallback = new UseCase.UseCaseCallback<GetDeliveryEstimationsTask.ResponseValue>() {
            @Override
            public void onSuccess(GetDeliveryEstimationsTask.ResponseValue response) {
                if (mView == null || !mView.isActive()) {
                    return;
                }
                final GetDeliveryEstimationsResponse responseContent = response.getResponse();
                if (responseContent.getDeliveryEstimatesData() != null) {
                    // Only request number 1 is retried, and the copy is numbered 2, so an error
                    // response leads to at most one retry. Every other field of the original
                    // request is copied unchanged.
                    if (responseContent.getDeliveryEstimatesData().isError() && requestValues.getRequestNumber() == 1) {
                        //On an error response to the first request, re-run the api call once after a delay
                        final GetDeliveryEstimationsTask.RequestValues newRequestValues = new GetDeliveryEstimationsTask.RequestValues(
                                requestValues.getRequestNumber() + 1,
                                requestValues.getIsBuybackChecked(),
                                requestValues.getSource(),
                                requestValues.getCartParamsMap(),
                                requestValues.getCourierTypesParamsMap(),
                                requestValues.getLocalitiesParamsMap(),
                                requestValues.getDeliveryPointsParamsMap());
                        if (mRetryHandler == null) {
                            // The no-argument Handler binds to the looper of the thread that first
                            // needs a retry, and later retries reuse it.
                            mRetryHandler = new Handler();
                        }
                        // The delay comes from ApiCallRetryHelper. If onDestroy runs first, the
                        // pending run is removed and the retry never starts.
                        mRetryHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                executeGetDeliveryEstimationTask(newRequestValues);
                            }
                        }, ApiCallRetryHelper.getRetryDelayMillis());
                    } else {
                        // Only the first pickup-point estimate and its first default interval are
                        // used. The entity is wrapped with its type and mapped to the domain
                        // interval before it reaches the view.
                        final DeliveryEstimate deliveryEstimate = responseContent.getDeliveryEstimatesData().getDeliveryEstimates();
                        //should show delivery estimate info here
                        if (deliveryEstimate != null && deliveryEstimate.getPickupPointEstimate() != null
                                && (deliveryEstimate.getPickupPointEstimate().size() > 0)
                                && deliveryEstimate.getPickupPointEstimate().get(0).getDeliveryScheduleEstimate() != null
                                && deliveryEstimate.getPickupPointEstimate().get(0).getDeliveryScheduleEstimate().getDefaultDeliveryIntervals().size() > 0) {

                            final ScheduledDeliveryEtaIntervalEntity scheduledDeliveryIntervalInfo =
                                    deliveryEstimate.getPickupPointEstimate().get(0).getDeliveryScheduleEstimate().getDefaultDeliveryIntervals().get(0);
                            final ScheduledDeliveryEtaInterval scheduledDeliveryEtaInterval = mScheduledDeliveryIntervalDataMapper
                                    .fromEntity(ScheduledDeliveryIntervaEntityWithType.Companion.create(scheduledDeliveryIntervalInfo));

                            // The estimate reaches the view only while it is active, like the
                            // list callbacks.
                            mView.updatePickupEstimate(scheduledDeliveryEtaInterval);
                        }

                    }
                }
            }

            @Override
            public void onError(Throwable ex) {
            }
        };
        // The estimate runs through UseCaseHandler rather than a disposable task. Its callback
        // checks view activity itself and ignores errors.
        mUseCaseHandler.execute(mGetDeliveryEstimationsTask, requestValues, getDeliveryEstimationTaskCallback);
    }

}
