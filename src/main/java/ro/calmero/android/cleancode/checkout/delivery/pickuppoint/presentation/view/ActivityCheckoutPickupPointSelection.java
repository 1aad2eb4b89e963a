/*
 * Lets the user pick a pickup point on a map with clustered pins and a draggable bottom sheet,
 * then hands the chosen point back to the caller as the activity result. The bottom sheet shows
 * either the list of points or one point's details. A presenter loads, sorts and selects points
 * and calls back into this view, which keeps the list adapter, the cluster items and the camera
 * zoom targets in step. Every programmatic bottom sheet change goes through a handler post. The
 * sheet callback then adjusts the map padding, the placeholder card, the scrim, the location
 * button and the choose layout. The user's location comes from a Play Services client through a
 * chain of connect, permission request, settings check and a single location update.
 */
package ro.calmero.android.cleancode.checkout.delivery.pickuppoint.presentation.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import org.jetbrains.annotations.NotNull;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ro.calmero.android.R;
import ro.calmero.android.adapters.CheckoutPickupPointsInfoWindowAdapter;
import ro.calmero.android.adapters.CheckoutPickupPointsListAdapter;
import ro.calmero.android.cleancode._common.RemoteConfigInjection;
import ro.calmero.android.cleancode._common.di.Injection;
import ro.calmero.android.cleancode._common.di.InjectionKt;
import ro.calmero.android.cleancode._common.di.KoinJavaExposure;
import ro.calmero.android.cleancode._common.utils.RemoteFailureChecks;
import ro.calmero.android.cleancode._common.utils.RemoteResponseChecks;
import ro.calmero.android.cleancode.cart.data.model.CartData;
import ro.calmero.android.cleancode.checkout.delivery.pickuppoint.presentation.model.MapPaddingBounds;
import ro.calmero.android.cleancode.delivery.estimation.domain.model.ScheduledDeliveryEtaInterval;
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality;
import ro.calmero.android.cleancode.delivery_v2._location.data.model.PostalCode;
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Region;
import ro.calmero.android.cleancode.delivery_v2.utils.PickupPointUtilsKt;
import ro.calmero.android.cleancode.localities.presentation.view.ActivityLocationChooser;
import ro.calmero.android.controllers.PermissionController;
import ro.calmero.android.holders.LocationContainer;
import ro.calmero.android.holders.PickupPoint;
import ro.calmero.android.holders.PickupPointUiModel;
import ro.calmero.android.holders.Product;
import ro.calmero.android.presenters.PresenterCheckoutPickupPointsSelection;
import ro.calmero.android.utils.DebugUtils;
import ro.calmero.android.utils.LocationUtilsKt;
import ro.calmero.android.utils.Preconditions;
import ro.calmero.android.utils.RequestsUtils;
import ro.calmero.android.utils.Utils;
import ro.calmero.android.utils.ViewUtils;
import ro.calmero.android.utils.objects.contracts.ContractCheckoutPickupPointSelectionDelivery;
import ro.calmero.android.views.BottomSheetPlaceholderView;
import ro.calmero.android.views.FontButton;
import ro.calmero.android.views.checkout.delivery.CheckoutViewPickupPointDetails;
import ro.calmero.android.views.checkout.delivery.model.VendorDeliveryOptionsModel;
import ro.calmero.android.x_base.BaseToolbarActivity;
import ro.calmero.android.x_base.PermissionCallback;

import static ro.calmero.android.utils.LogUtils.LOGD;
import static ro.calmero.android.utils.LogUtils.LOGE;
import static ro.calmero.android.utils.LogUtils.LOGI;

/**
 * Acts at once as the presenter's view and as the listener for the map, the clusters, the location
 * client, the settings check, the permission controller and the list adapter, so most public
 * methods below are callbacks driven from outside rather than steps called in sequence here.
 */
public class ActivityCheckoutPickupPointSelection extends BaseToolbarActivity
        implements ContractCheckoutPickupPointSelectionDelivery.View, OnMapReadyCallback,
        GoogleMap.OnInfoWindowCloseListener,
        ClusterManager.OnClusterItemInfoWindowClickListener<PickupPointUiModel>,
        ClusterManager.OnClusterItemClickListener<PickupPointUiModel>,
        ClusterManager.OnClusterClickListener<PickupPointUiModel>,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener,
        ResultCallback<LocationSettingsResult>,
        PermissionCallback,
        ActivityCompat.OnRequestPermissionsResultCallback,
        CheckoutPickupPointsListAdapter.OnDataSourceChangedListener,
        CheckoutPickupPointsListAdapter.OnPickupPointSelectedListener {

    private static final String TAG = "CheckoutPickupPointSel";

    /**
     * Extra holding a HashMap of offer parameters, built from a product's offer or from the cart;
     * init reads it back and passes it to the presenter and to the location chooser.
     */
    private static final String KEY_OFFER_IDS = "offer_ids";
    /**
     * Extra carrying the Product; when it is present, showPickupPointDetails asks the presenter
     * for a delivery estimate.
     */
    public static final String PRODUCT = "PRODUCT";
    private static final String KEY_TRACKING_STARTING_FLOW = "key_tracking_starting_flow";
    private static final String KEY_IS_GUEST_CHECKOUT = "KEY_IS_GUEST_CHECKOUT";
    /**
     * Extra set to true only when getStartIntent received cart data; init reads it back as
     * isFromCheckout, which switches the favorite controls and the choose label.
     */
    private static final String KEY_STARTING_FLOW = "KEY_STARTING_FLOW";

    /**
     * A value of -1 is not a positive duration, so changeCamera takes the animateCamera overload
     * without a duration and the map uses its default animation length.
     */
    private static final int PARAM_TO_USE_DEFAULT_CAMERA_ANIM_DURATION = -1;

    /**
     * State the sheet returns to when back is pressed while the list is open but not collapsed.
     */
    private static final int DEFAULT_BEHAVIOR_STATE = BottomSheetBehavior.STATE_COLLAPSED;
    /**
     * Milliseconds to wait before a sheet state change that follows another one closely, as when
     * details open right after the sheet was hidden.
     */
    private static final int DELAY_TWO_CONSECUTIVE_CHANGE_BEHAVIOR_STATE = 150;

    /**
     * Zoom used when the camera targets a single location; focusCenterCameraOnMarker treats it as
     * a minimum and never zooms out below it.
     */
    private static final float ZOOM_LEVEL_SINGLE_TARGET = 13f;

    /**
     * Pixel padding kept between the map edges and the bounds passed to
     * CameraUpdateFactory.newLatLngBounds.
     */
    private static final int DEFAULT_MAP_BOUNDS = 35;
    /**
     * Location updates are requested every 4000 ms and accepted as often as every 2000 ms, half of
     * that.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 4 * 1000;
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS =
            UPDATE_INTERVAL_IN_MILLISECONDS / 2;

    // request codes
    private static final int REQUEST_CHECK_LOCATION_SETTINGS = 301;
    /**
     * These two codes travel with the permission request and come back as its data, where they
     * pick the next step: a settings check (201) or starting location updates (202).
     */
    private static final int REQUEST_PERMISSION_GRANTED_USE_LOCATION = 201;
    private static final int REQUEST_PERMISSION_GRANTED_UPDATE_LOCATION = 202;
    /**
     * Request code for the location chooser; its result is handled in onActivityResult.
     */
    private static final int REQUEST_USER_CHOOSE_LOCATION = 401;

    private PermissionController mPermissionController;

    /**
     * Coordinates the camera should frame: only points whose model has getShouldZoomTo set,
     * rebuilt from scratch on every marker update.
     */
    private List<LatLng> mPickupPointsLocationsZoomTo;
    /**
     * Coordinates of every located point in the latest marker update; rebuilt together with the
     * zoom-to list so both describe the same update.
     */
    private List<LatLng> mPickupPointsLocations;
    /**
     * Mirror of the items currently held by the cluster manager; being a set, a point equal to one
     * already present is stored once.
     */
    private Set<PickupPointUiModel> mPickupPoints = new HashSet<>();
    /**
     * Padding last applied to the map, compared in applyMapPadding to skip repeated setPadding
     * calls with equal bounds.
     */
    private MapPaddingBounds mCurrentMapPadding;
    /**
     * Stays null until onMapReady, so showMarkersOnMap does nothing when the map never loads.
     */
    private MapMarkersListener mOnPickupPointsMarkersUpdateListener;

    /**
     * Main-thread handler that runs the delayed sheet state changes; its pending runnables are
     * dropped in onDestroy.
     */
    private Handler mHandler;

    /**
     * Assigned only through setPresenter; start, selection and closing all go through it.
     */
    private ContractCheckoutPickupPointSelectionDelivery.Presenter mPresenter;
    @Nullable
    private String referer = null;
    private CheckoutPickupPointsListAdapter mAdapter;
    private BottomSheetBehavior mBehavior;
    /**
     * Last state reported by the sheet callback; -1 matches no sheet state, so the first
     * programmatic change is always applied.
     */
    private int mLastBehaviorState = -1;
    /**
     * List state saved when details first open, so showBottomSheetContent(true) can restore it
     * after the details close.
     */
    private int mLastListBehaviorState = BottomSheetBehavior.STATE_HIDDEN;

    private String mPreviousPickupPointSelectedId;
    private BottomSheetPlaceholderView cvBsPlaceholder;
    private SupportMapFragment mapFrag;
    private GoogleMap mGoogleMap;

    /**
     * Set when the user starts dragging the sheet; while it is true, the list change callbacks
     * leave the sheet and placeholder alone. Every programmatic state request and every new
     * location choice clear it again.
     */
    private boolean mIsLastBehaviorStateSetByUser = false;
    /**
     * True only from a programmatic setState marked temporary until the following onStateChanged,
     * so a brief hide does not resize the map padding.
     */
    private boolean mIsTemporaryBehaviorState = false;

    /**
     * These three flags decide which placeholder the hidden sheet shows and whether the choose
     * layout may follow the sheet.
     */
    private boolean mIsShowingPickupDetails = false;
    private boolean mIsLoadingPickupPointsList = false;
    private boolean mIsLoadingPickupDetails = false;
    private ClusterManager<PickupPointUiModel> mClusterManager;
    private PickupPointClusterRenderer mClusterRenderer;

    /**
     * Stays null unless the launching intent carried a HashMap under KEY_OFFER_IDS.
     */
    private HashMap<String, String> offerIds;
    private boolean isFromCheckout = false;
    boolean isGuestCheckout = false;

    private CoordinatorLayout clBottomSheetContainer;

    private FrameLayout flBottomSheet;

    // UI
    private View vMapScrim;

    private RecyclerView rvPickupPoints;

    private LinearLayout llPickupPointChooseContainer;
    private CheckoutViewPickupPointDetails cvPickupPointDetails;

    private FloatingActionButton fabMyLocation;
    private TextView tvSearchBox;
    private FontButton btnPickupPointChoose;
    /**
     * Marker currently drawn highlighted; cleared when its info window closes, which also makes
     * updateClusterItems rebuild all items.
     */
    private Marker mLastSelectedMarker;
    private CheckBox cbSaveAsFavorite;
    private LinearLayout llContainer;
    private AppCompatTextView tvIsFavoritePickupPoint;
    /**
     * Read from remote config once per activity instance; it gates favorite icons, the save
     * checkbox, the favorite label and shouldSaveAsFavorite.
     */
    boolean isFavoritePickUpPointEnabled = RemoteConfigInjection.provideRemoteConfigAdapter().getBoolean("is_favorite_pickup_point_enabled");

    // Android API
    private GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;
    private LocationSettingsRequest mLocationSettingsRequest;
    // Just an extra check, to avoid jumping into the same location
    private LatLng mLastSavedUserLocation;

    /**
     * Gets the slide offset, which runs from -1 (hidden) through 0 (collapsed) to 1 (expanded).
     * Negative and NaN offsets clamp to 0, so the scrim shows only above the collapsed position.
     * For example, a sheet halfway between collapsed and expanded gives alpha 0.5. A clickable
     * scrim catches touches meant for the map underneath.
     */
    private void changeMapScrimAlpha(float targetAlpha) {
        if (Float.isNaN(targetAlpha) || targetAlpha <= 0) {
            targetAlpha = 0f;
        }

        vMapScrim.setAlpha(targetAlpha);
        vMapScrim.setClickable(targetAlpha > 0);
    }

    /**
     * Works only for markers the renderer maps to a single pickup point; cluster markers return
     * null and keep their icon. The favorite look is shown only when the remote flag is on as
     * well.
     */
    private void setMarkerIcon(Marker marker, boolean isHighlighted) {
        PickupPointUiModel pickupPointUiModel = mClusterRenderer.getClusterItem(marker);
        if (pickupPointUiModel != null) {
            marker.setIcon(BitmapDescriptorFactory
                    .fromResource(PickupPointUtilsKt.createPinMapDrawable(
                            pickupPointUiModel.asPickupPoint(),
                            isHighlighted,
                            pickupPointUiModel.isFavoritePickupPoint() && isFavoritePickUpPointEnabled,
                            pickupPointUiModel.isRecommendedPickupPoint())));
        }
    }

    /**
     * Starts the screen for a single product: the product URL becomes the tracking referer, no
     * cart is passed so isFromCheckout ends up false, and offer parameters are added only when the
     * product has an offer.
     */
    public static Intent getStartIntentWithPartNumber(@NonNull Context context, LocationContainer mLocation, Product product) {
        Intent intent = getStartIntent(context, mLocation, null, null, product.getUrl().getFormattedUrl(), false);
        intent.putExtra(PRODUCT, product);
        if (product.getOffer() != null) {
            intent.putExtra(KEY_OFFER_IDS, new HashMap<>(RequestsUtils.getDeliveryEstimationsOfferParamsMap(product.getOffer())));
        }

        return intent;
    }

    /**
     * The same cartData argument drives two things: KEY_STARTING_FLOW records whether it was
     * non-null, and only then are the cart's pickup delivery parameters added under KEY_OFFER_IDS.
     */
    public static Intent getStartIntent(@NonNull Context context, LocationContainer location,
                                        @Nullable String previousPickupPointId, @Nullable CartData cartData, @Nullable String referer,
                                        boolean isGuestCheckout) {
        Intent intent = new Intent(context, ActivityCheckoutPickupPointSelection.class);

        intent.putExtra("location", location);
        intent.putExtra("prev_pickup_point_id", previousPickupPointId);
        intent.putExtra(KEY_TRACKING_STARTING_FLOW, referer);
        intent.putExtra(KEY_IS_GUEST_CHECKOUT, isGuestCheckout);
        intent.putExtra(KEY_STARTING_FLOW, cartData != null);
        if (cartData != null) {
            // The parameters are copied into a HashMap so they can go into the Intent as a
            // Serializable; init accepts them back only when the extra is a HashMap.
            intent.putExtra(KEY_OFFER_IDS, new HashMap<>(RequestsUtils.getDeliveryEstimationsCartParamsMap(cartData,
                    VendorDeliveryOptionsModel.DeliveryOptionsViewType.PICKUP, false)));
        }

        return intent;
    }

    /**
     * Callers read the chosen point from the "delivery_pickup_point" extra of the RESULT_OK
     * intent.
     */
    private static Intent getResultIntent(@NonNull PickupPoint pickupPoint) {
        Intent intent = new Intent();
        intent.putExtra("delivery_pickup_point", pickupPoint);
        return intent;
    }

    /**
     * Repads the map only when the sheet settles collapsed or hidden and the change was not a
     * temporary hide. Expanded and in-between states leave the padding as it was, so the map does
     * not jump while the sheet covers it.
     */
    private void maybeChangeMapPadding(@NonNull View bottomSheetView, int newState) {
        if (mIsTemporaryBehaviorState || (newState != BottomSheetBehavior.STATE_COLLAPSED && newState != BottomSheetBehavior.STATE_HIDDEN)) {
            return;
        }

        MapPaddingBounds mapPaddingBounds = MapPaddingBounds
                .create(getMapLeftRightPadding(),
                        getMapTopPadding(),
                        getMapLeftRightPadding(),
                        getMapBottomPadding());
        applyMapPadding(mGoogleMap, mapPaddingBounds);
    }

    private int getMapTopPadding() {
        int mapTopPadding = getResources().getDimensionPixelSize(R.dimen.map_default_padding_top);

        LOGD(TAG, "getMapTopPadding() called. Computed mapTopPadding = [" + mapTopPadding + "]");

        return mapTopPadding;
    }

    private int getMapLeftRightPadding() {
        return getResources().getDimensionPixelSize(R.dimen.map_default_padding_left_right);
    }

    private int getMapBottomPadding() {
        int currentBottomSheetState = mBehavior.getState();
        return getMapBottomPadding(currentBottomSheetState);
    }

    /**
     * Adds to the base bottom padding whatever part of the sheet covers the map. With a base of 16
     * px and a peek height of 120 px, collapsed gives 136 px. Hidden with an 80 px placeholder
     * showing gives 96 px. Any other state, or hidden without a placeholder, gives 16 px.
     */
    private int getMapBottomPadding(int currentBottomSheetState) {
        int mapBottomPadding = getResources().getDimensionPixelSize(R.dimen.map_default_padding_bottom);

        // Compute map bottom padding
        if (currentBottomSheetState == BottomSheetBehavior.STATE_COLLAPSED) {
            mapBottomPadding += mBehavior.getPeekHeight();
        } else if (currentBottomSheetState == BottomSheetBehavior.STATE_HIDDEN && cvBsPlaceholder.getVisibility() == View.VISIBLE) {
            mapBottomPadding += cvBsPlaceholder.getHeight();
        }

        LOGD(TAG, "getMapBottomPadding() called. Computed mapBottomPadding = [" + mapBottomPadding + "]");

        return mapBottomPadding;
    }

    private void showHideChooseLayout(float slideOffset) {
        // The choose layout follows the bottom sheet only while loaded pickup point details are shown,
        // otherwise it is kept offscreen
        if (mIsShowingPickupDetails && !mIsLoadingPickupDetails || slideOffset == -1) {
            // A NaN offset leaves the layout where it is. Offsets above 0 clamp to 0, so the
            // layout stays fully shown from collapsed up to expanded, and -1 from a hidden sheet
            // moves it a full height down.
            if (!Float.isNaN(slideOffset)) {
                moveChooseLayout(Math.min(0, slideOffset));
            }
        } else {
            hideChooseLayoutOffscreen(false);
        }
    }

    private void hideChooseLayoutOffscreen(boolean animate) {
        if (animate) {
            ViewCompat.animate(llPickupPointChooseContainer)
                    .translationY(llPickupPointChooseContainer.getHeight());
        } else {
            llPickupPointChooseContainer.setTranslationY(llPickupPointChooseContainer.getHeight());
        }
    }

    private void moveChooseLayout(float slideOffset) {
        int translation = computeChooseLayoutTranslationY(slideOffset);
        llPickupPointChooseContainer.setTranslationY(translation);
    }

    /**
     * The translation is the layout height scaled by how far the sheet is below collapsed: a 200
     * px layout at offset -0.25 moves 50 px down, and at -1 moves 200 px, fully offscreen.
     */
    private int computeChooseLayoutTranslationY(float slideOffset) {
        return (int)(Math.abs(slideOffset) * llPickupPointChooseContainer.getHeight());
    }

    /**
     * Called on every settled sheet state. A hidden sheet gets either the details placeholder or
     * the expand-list placeholder. A visible sheet drops the placeholder only when the last change
     * was programmatic, so after a drag the placeholder stays as it was.
     */
    private void showHideBsPlaceHolder(boolean isNewStateHidden) {
        if (isNewStateHidden) {
            // When bottom sheet is hidden because we asked for this state to happen programatically
            // I only want to show the placeholder that should make the user aware
            // how many results there are, or if they can click to view the pickup point details
            // Therefore, when bottom sheet is hidden, we need to manually decide
            // which kind of placeholder should be displayed, if any
            if (mIsShowingPickupDetails) {
                // Show the placeholder with pickup point details, only if the details are not loading
                if (!mIsLoadingPickupDetails) {
                    showBSplaceholder(BottomSheetPlaceholderView.STATE_PICKUP_POINT_DETAILS);
                }
            } else {
                // Show the placeholder when the list is not loading and there are items in the list
                if (!mIsLoadingPickupPointsList && mAdapter.getItemCount() > 0) {
                    showBSplaceholder(BottomSheetPlaceholderView.STATE_EXPAND_LIST);
                }
            }
        } else if (!mIsLastBehaviorStateSetByUser) {
            // If the user didn't interact with the bottom sheet
            // then we don't need to display the placeholder at all
            hideBSplaceholder();
        }
    }

    /**
     * The intent extras are read before initCheckoutPickupPoint, because the button label depends
     * on isFromCheckout. The presenter is created last, once the offer ids and referer it receives
     * are known.
     */
    @Override
    protected void init() {
        super.init();

        mapFrag = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.frag_pickup_points_list_map);

        mPermissionController = new PermissionController(this, this);

        mHandler = new Handler();

        buildGoogleApiClient();
        setUpPickupPointsRecyclerView();
        togglePickPointsListOrDetailsVisibility(true);
        initPickupPointDetailsCard();
        initBSplaceholder();
        initChooseLayout();
        mPreviousPickupPointSelectedId = getIntent().getStringExtra("prev_pickup_point_id");
        referer = getIntent().getStringExtra(KEY_TRACKING_STARTING_FLOW);
        isGuestCheckout = getIntent().getBooleanExtra(KEY_IS_GUEST_CHECKOUT, false);
        // The instanceof check also covers a missing extra, so offerIds stays null and is passed
        // on as null.
        if (getIntent().getSerializableExtra(KEY_OFFER_IDS) instanceof HashMap) {
            offerIds = (HashMap<String, String>) getIntent().getSerializableExtra(KEY_OFFER_IDS);
        }
        isFromCheckout = getIntent().getBooleanExtra(KEY_STARTING_FLOW, false);

        initCheckoutPickupPoint();
        RemoteResponseChecks remoteResponseChecks = new RemoteResponseChecks(this);
        RemoteFailureChecks remoteFailureChecks = new RemoteFailureChecks(this);
        // The new presenter is not stored here; mPresenter is filled only when setPresenter is
        // called, and setData and onMapReady rely on that having happened before they call start.
        new PresenterCheckoutPickupPointsSelection(mApiService, this, this,
                this, (Product) getIntent().getSerializableExtra(PRODUCT),
                Injection.provideUseCaseHandler(),
                Injection.provideGetDeliveryEstimationTask(),
                Injection.provideDeliveryIntervalEntityDataMapper(),
                (LocationContainer) getIntent().getSerializableExtra("location"),
                InjectionKt.provideGetPickupPointsTask(remoteResponseChecks, remoteFailureChecks),
                InjectionKt.provideGetPickupPointsByPostalCode(remoteResponseChecks, remoteFailureChecks),
                InjectionKt.provideGetPickupPointsByGeolocationTask(remoteResponseChecks, remoteFailureChecks),
                KoinJavaExposure.INSTANCE.getNearestPickupPointTask(),
                InjectionKt.provideGetUserTaskRX(AndroidSchedulers.mainThread(), null),
                KoinJavaExposure.INSTANCE.getFavPickupPointTask(),
                KoinJavaExposure.INSTANCE.getSetFavPickupPointTask(),
                offerIds,
                referer
        );
    }

    @Override
    protected void linkUI() {
        super.linkUI();

        clBottomSheetContainer = findViewById(R.id.cl_checkout_pickup_points_bottomsheet_container);
        vMapScrim = findViewById(R.id.v_checkout_pickup_points_map_scrim);
        flBottomSheet = findViewById(R.id.fl_checkout_pickup_points_bottom_sheet);
        cvBsPlaceholder = findViewById(R.id.cv_checkout_pickup_points_placeholder);
        rvPickupPoints = findViewById(R.id.rv_checkout_pickup_points_list);
        cvPickupPointDetails = findViewById(R.id.cv_checkout_pickup_points_details);
        llPickupPointChooseContainer = findViewById(R.id.ll_checkout_pickup_point_choose);
        fabMyLocation = findViewById(R.id.fab_checkout_pickup_points_mylocation);
        tvSearchBox = findViewById(R.id.tvSearchBar);
        btnPickupPointChoose = findViewById(R.id.btn_checkout_pickup_point_choose);
        cbSaveAsFavorite = findViewById(R.id.cb_save_as_favorite);
        llContainer = findViewById(R.id.llContainer);
        tvIsFavoritePickupPoint = findViewById(R.id.tv_pickup_point_is_favorite);
    }

    /**
     * mBehavior must exist before setUpInitialBehaviorState attaches the callback. Without Play
     * Services there is no map, so the presenter starts at once, and marker updates do nothing
     * because no marker listener is ever created.
     */
    @Override
    protected void setData() {
        super.setData();
        mBehavior = BottomSheetBehavior.from(flBottomSheet);
        setUpInitialBehaviorState();

        if (Utils.checkPlayServicesAvailable(this)) {
            // Start location settings check
            buildLocationSettingsRequest();
            initMapAsync();
        } else {
            mPresenter.start();
        }
    }

    private void initMapAsync() {
        mapFrag.getMapAsync(this);
    }

    private LatLng getMapStartingCoordinates() {
        return getDefaultCountryCoordinates();
    }

    /**
     * Reads the zoom as a float resource with references resolved; getFloat is meaningful only
     * when the dimension is declared as a float value.
     */
    private float getMapStartingZoomLevel() {
        TypedValue typedValue = new TypedValue();
        getResources().getValue(R.dimen.country_zoom_level, typedValue, true);
        return typedValue.getFloat();
    }

    /**
     * Expects the string resource as latitude and longitude separated by a pipe, such as
     * "10.5|20.25". A value without a pipe or with non-numeric parts makes the lookup or
     * Double.valueOf throw.
     */
    private LatLng getDefaultCountryCoordinates() {
        String coordinates = getString(R.string.country_coordinates);
        String[] latLngSeparated = coordinates.split("\\|");
        return new LatLng(Double.valueOf(latLngSeparated[0]), Double.valueOf(latLngSeparated[1]));
    }

    /**
     * Also creates mLocationRequest, which buildLocationSettingsRequest in setData adds to the
     * settings request, so this must run first.
     */
    protected synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        createLocationRequest();
    }

    private void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * setAlwaysShow(true) asks Play Services to show the resolution dialog whenever settings fall
     * short, rather than letting it be skipped.
     */
    private void buildLocationSettingsRequest() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        builder.setAlwaysShow(true);
        mLocationSettingsRequest = builder.build();
    }

    /**
     * Needs a connected client; the answer arrives in onResult on this activity.
     */
    private void checkLocationSettings() {
        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(
                        mGoogleApiClient,
                        mLocationSettingsRequest
                );
        result.setResultCallback(this);
    }

    /**
     * Does nothing before the map is ready, so the nullable mGoogleMap passed by the list
     * callbacks is never used while null. Equal bounds are skipped, which avoids redrawing the map
     * on repeated layout passes.
     */
    private void applyMapPadding(@NonNull GoogleMap googleMap, MapPaddingBounds mapPaddingBounds) {
        if (checkMapReady() && !mapPaddingBounds.equals(mCurrentMapPadding)) {
            mCurrentMapPadding = mapPaddingBounds;

            googleMap.setPadding(mapPaddingBounds.getLeft(),
                    mapPaddingBounds.getTop(),
                    mapPaddingBounds.getRight(),
                    mapPaddingBounds.getBottom());
        }
    }

    /**
     * The list and the details card never show together: the list container and the details card
     * take opposite visibilities.
     */
    private void togglePickPointsListOrDetailsVisibility(boolean showList) {
        llContainer.setVisibility(showList ? View.VISIBLE : View.GONE);
        cvPickupPointDetails.setVisibility(showList ? View.GONE : View.VISIBLE);
    }

    /**
     * Keeps an existing adapter and only reattaches it, so the items survive a repeated setup.
     */
    private void setUpPickupPointsRecyclerView() {
        if (mAdapter == null) {
            mAdapter = new CheckoutPickupPointsListAdapter(new ArrayList<>(), this,
                    this, isFavoritePickUpPointEnabled
            );
        }
        rvPickupPoints.setLayoutManager(new LinearLayoutManager(this));
        rvPickupPoints.setAdapter(mAdapter);
    }

    private void initPickupPointDetailsCard() {
        cvPickupPointDetails.setCloseListener(new CheckoutViewPickupPointDetails.PickupPointCloseListener() {
            @Override
            public void onCloseClick() {
                mPresenter.closePickupPoint();
            }
        });
    }

    /**
     * The container has no height until its first layout pass, so it is pushed offscreen then and
     * the listener removes itself after that one pass.
     */
    private void initChooseLayout() {
        // Hide the pickup point choose layout
        llPickupPointChooseContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                hideChooseLayoutOffscreen(false);
                ViewUtils.removeOnGlobalLayoutListener(llPickupPointChooseContainer, this);
            }
        });
    }

    /**
     * Both placeholder expand actions open the full sheet, and its close action ends the details
     * through the presenter, the same path as the details card's close button.
     */
    private void initBSplaceholder() {
        cvBsPlaceholder.setExpandClickListener(new BottomSheetPlaceholderView.PickupPointsListListener() {
            @Override
            public void onExpandListClick() {
                expandBottomSheetContent();
            }
        });

        cvBsPlaceholder.setCloseDetailsClickListener(new BottomSheetPlaceholderView.PickupPointDetailsListener() {
            @Override
            public void onCloseClick() {
                mPresenter.closePickupPoint();
            }

            @Override
            public void onExpandDetailsClick() {
                expandBottomSheetContent();
            }
        });
    }

    /**
     * The choose button and the info window click both pass the current favorite decision from
     * shouldSaveAsFavorite to the presenter.
     */
    @Override
    protected void setActions() {
        super.setActions();

        fabMyLocation.setOnClickListener(view -> useGoogleApiClientToGetUserLocation());
        tvSearchBox.setOnClickListener(v -> showLocationChooser());
        btnPickupPointChoose.setOnClickListener(v -> mPresenter.onPickupPointChoose(shouldSaveAsFavorite()));
    }

    private void expandBottomSheetContent() {
        hideBSplaceholder();
        setBehaviorState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private void showBSplaceholder(int stateTypeToBeShown) {
        cvBsPlaceholder.setVisibility(View.VISIBLE);
        cvBsPlaceholder.setState(stateTypeToBeShown);
    }

    private void hideBSplaceholder() {
        cvBsPlaceholder.setVisibility(View.GONE);
    }

    /**
     * The cluster manager and renderer are created before the marker listener exists, so no marker
     * update can reach a missing manager. The presenter starts only after the camera shows the
     * whole country, so its first list lands on a ready map.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;

        initializeMap(mGoogleMap);

        mOnPickupPointsMarkersUpdateListener = new MapMarkersListener() {
            @Override
            public void onMarkersChanged(List<PickupPointUiModel> items, boolean shouldZoom) {
                mPickupPointsLocations = new ArrayList<>(items.size());
                mPickupPointsLocationsZoomTo = new ArrayList<>();

                // On a null or empty list both coordinate lists end up empty and addMarkersOnMap
                // is not called, so the cluster items already on the map stay as they were.
                if (!Utils.isEmptyWithNullCheck(items)) {
                    addMarkersOnMap(items);

                    if (shouldZoom) {
                        // Zoom on pins if there are available
                        changeCameraToPOIs();
                    }
                }
            }
        };

        enableLocationButton();
        checkAlreadyHasLocationPermission();

        // Start with the whole country in view
        float zoomLevelToUse = getMapStartingZoomLevel();

        changeCamera(CameraUpdateFactory
                .newLatLngZoom(getMapStartingCoordinates(), zoomLevelToUse), false);

        mPresenter.start();

        mPresenter.onMapReady(googleMap);
    }

    /**
     * The cluster manager takes over camera idle, marker and info window clicks so it can
     * re-cluster on zoom and route taps to this activity's cluster callbacks. Info window close
     * comes straight from the map.
     */
    private void initializeMap(GoogleMap googleMap) {
        // Create a new map padding
        mCurrentMapPadding = MapPaddingBounds.create();

        // Initialize the manager with the context and the map.
        // (Activity extends context, so we can pass 'this' in the constructor.)
        ClusterManager<PickupPointUiModel> clusterManager = new ClusterManager<>(this, googleMap);

        PickupPointClusterRenderer renderer = new PickupPointClusterRenderer(this, googleMap, clusterManager, isFavoritePickUpPointEnabled);
        clusterManager.setRenderer(renderer);

        // Point the map's listeners at the listeners implemented by the cluster manager.
        googleMap.setOnCameraIdleListener(clusterManager);
        googleMap.setOnInfoWindowClickListener(clusterManager);
        googleMap.setOnMarkerClickListener(clusterManager);
        googleMap.setOnInfoWindowCloseListener(this);

        CheckoutPickupPointsInfoWindowAdapter infoWindowAdapter = new CheckoutPickupPointsInfoWindowAdapter(this);
        googleMap.setInfoWindowAdapter(infoWindowAdapter);

        // Listen for cluster and cluster item clicks
        clusterManager.setOnClusterClickListener(this);
        clusterManager.setOnClusterItemClickListener(this);
        clusterManager.setOnClusterItemInfoWindowClickListener(this);

        mClusterRenderer = renderer;
        mClusterManager = clusterManager;

        UiSettings uiSettings = googleMap.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setMapToolbarEnabled(false);

        // Wait to know the bottom sheet card height first, then set the desired padding to the map
        clBottomSheetContainer.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        MapPaddingBounds mapPaddingBounds = MapPaddingBounds
                                .create(getMapLeftRightPadding(),
                                        getMapTopPadding(),
                                        getMapLeftRightPadding(),
                                        getMapBottomPadding());
                        applyMapPadding(mGoogleMap, mapPaddingBounds);

                        // We're not interested any more in receiving layout events
                        ViewUtils.removeOnGlobalLayoutListener(clBottomSheetContainer, this);
                    }
                });
    }

    /**
     * Asks for the location only when fine location is already granted, so opening the map never
     * shows a permission prompt by itself.
     */
    private void checkAlreadyHasLocationPermission() {
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            useGoogleApiClientToGetUserLocation();
        }
    }

    /**
     * Starts the location chain. A client that is not connected is connected first, and
     * onConnected then calls fetchUserLocation, so both branches end at the permission request.
     */
    private void useGoogleApiClientToGetUserLocation() {
        // If the GoogleApiClient is connected and use is using mylocation button
        // I'll show his current location
        if (mGoogleApiClient.isConnected()) {
            fetchUserLocation();
        } else {
            mGoogleApiClient.connect();
        }
    }

    /**
     * Fills the two coordinate lists in one pass over the located items, then rebuilds the cluster
     * items and re-clusters so the pins match the new list.
     */
    private synchronized void addMarkersOnMap(List<PickupPointUiModel> pickupUiModelList) {
        // In order to make these two lists match, better to add them in sync within a single function execution
        for (PickupPointUiModel pickupPointUiModel : PickupPointUtilsKt.filterWithLocation(pickupUiModelList)) {
            mPickupPointsLocations.add(PickupPointUtilsKt.getDeliveryCoordinatesAsLatLng(pickupPointUiModel.asPickupPoint()));

            if (pickupPointUiModel.getShouldZoomTo()) {
                mPickupPointsLocationsZoomTo.add(PickupPointUtilsKt.getDeliveryCoordinatesAsLatLng(pickupPointUiModel.asPickupPoint()));
            }
        }

        updateClusterItems(pickupUiModelList);

        mClusterManager.cluster();

    }


    /**
     * When a highlighted marker still belongs to a pickup point, that point stays in the manager
     * so its marker and info window survive. Every other item is removed and the new located items
     * are added except the selected one. Otherwise all items are cleared and replaced.
     */
    private void updateClusterItems(List<PickupPointUiModel> pickupUiModelList) {
        if (mLastSelectedMarker != null && mClusterRenderer.getClusterItem(mLastSelectedMarker) != null) {
            // A marker no longer tied to an item is handled by the other branch.
            PickupPointUiModel selectedPickupPoint = mClusterRenderer.getClusterItem(mLastSelectedMarker);

            for (PickupPointUiModel pickupPoint : mPickupPoints) {
                if (!selectedPickupPoint.equals(pickupPoint)) {
                    mClusterManager.removeItem(pickupPoint);
                }
            }

            mPickupPoints.clear();

            mPickupPoints.add(selectedPickupPoint);

            // As in the other branch, items without a location are filtered out here.
            pickupUiModelList = PickupPointUtilsKt.filterWithLocation(pickupUiModelList);
            for (PickupPointUiModel pickupPoint : pickupUiModelList) {
                if (!selectedPickupPoint.equals(pickupPoint)) {
                    mClusterManager.addItem(pickupPoint);
                }

            }

            // The set already holds the selected point, so an equal entry in the new list does not
            // create a second copy.
            mPickupPoints.addAll(pickupUiModelList);

        } else {
            mClusterManager.clearItems();
            mPickupPoints.clear();
            pickupUiModelList = PickupPointUtilsKt.filterWithLocation(pickupUiModelList);
            mClusterManager.addItems(pickupUiModelList);
            mPickupPoints.addAll(pickupUiModelList);

        }
    }

    /**
     * The sheet may hide fully and, once expanded, skips the collapsed state when swiped down. It
     * starts hidden until the list callbacks decide to show it.
     */
    private void setUpInitialBehaviorState() {
        mBehavior.setBottomSheetCallback(mBottomSheetCallback);
        mBehavior.setHideable(true);
        mBehavior.setSkipCollapsed(true);

        setBehaviorState(BottomSheetBehavior.STATE_HIDDEN);
    }

    /**
     * The tapped point always becomes the presenter's current selection, but only an active point
     * is chosen and returned.
     */
    @Override
    public void onClusterItemInfoWindowClick(PickupPointUiModel pickupPointUiModel) {
        mPresenter.updateCurrentSelectedPickupPoint(pickupPointUiModel);
        if (pickupPointUiModel.asPickupPoint().isActive()) {
            mPresenter.onPickupPointChoose(shouldSaveAsFavorite());
        }
    }

    /**
     * Closing an info window drops the highlight and forgets the marker, so the next list update
     * rebuilds all cluster items.
     */
    @Override
    public void onInfoWindowClose(Marker marker) {
        setMarkerIcon(marker, false);

        mLastSelectedMarker = null;
    }

    /**
     * True when there are items and the sheet is in any state other than collapsed, hidden
     * included; onBackPressed then collapses it instead of leaving the screen.
     */
    private boolean checkShouldSetDefaultBehaviorState() {
        return mBehavior != null
                && mBehavior.getState() != BottomSheetBehavior.STATE_COLLAPSED
                && mAdapter.getItemCount() > 0;
    }

    private boolean checkMapReady() {
        return mGoogleMap != null;
    }

    private void enableLocationButton() {
        fabMyLocation.setEnabled(true);
        ViewUtils.showHideFab(fabMyLocation, true);
    }

    private Marker findMarkerWithPickupPoint(PickupPointUiModel pickupPoint) {
        if (mClusterManager != null) {
            return mClusterRenderer.getMarker(pickupPoint);
        }
        return null;
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        Toast.makeText(this, R.string.permission_location_not_found_message, Toast.LENGTH_LONG)
                .show();
    }

    /**
     * Handles only grants reported with request code 2 and Integer data. The Integer is expected
     * to be one of the REQUEST_PERMISSION_GRANTED codes, because any other value makes
     * processLocationPermissionRequestCode throw.
     */
    @Override
    public void onPermissionGranted(int requestCode, Object data) {
        if (requestCode == 2
                && data instanceof Integer) {
            mGoogleMap.setMyLocationEnabled(true);
            processLocationPermissionGranted((int) data);
        }
    }

    /**
     * Outside checkout with favorites enabled the button saves a favorite; in every other case it
     * reads as a plain choose.
     */
    private void initCheckoutPickupPoint() {
        btnPickupPointChoose.setText(getString(!isFromCheckout && isFavoritePickUpPointEnabled ? R.string.label_save_favorite_delivery_point : R.string.label_choose_pickuppoint));
    }

    /**
     * Uses the last known location if there is one,
     * otherwise continues according to the request code.
     */
    private void processLocationPermissionGranted(int requestCode) {
        // getLastLocation returns null when no fix is cached; only then does the flow go on to a
        // settings check or to live updates.
        Location previousLocation =
                LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
        LOGD(TAG, "getLastLocation [" + previousLocation + "]");

        if (previousLocation != null) {
            useUserLocation(previousLocation);
        } else {
            processLocationPermissionRequestCode(requestCode);
        }
    }

    /**
     * A USE_LOCATION grant with no cached fix checks the settings, which end up requesting
     * permission again with UPDATE_LOCATION. That second grant starts live updates.
     */
    private void processLocationPermissionRequestCode(int requestCode) {
        switch (requestCode) {
            case REQUEST_PERMISSION_GRANTED_USE_LOCATION:
                checkLocationSettings();
                break;
            case REQUEST_PERMISSION_GRANTED_UPDATE_LOCATION:
                startLocationUpdates();
                break;
            default:
                throw new InvalidParameterException("data object has invalid value");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mPermissionController.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Reached after connect() in useGoogleApiClientToGetUserLocation; the location fetch starts
     * with the permission request.
     */
    @Override
    public void onConnected(Bundle bundle) {
        LOGI(TAG, "Connection succeeded");

        fetchUserLocation();
    }

    private void fetchUserLocation() {
        // Ask for the location permission before using the user's location
        mPermissionController
                .askForPermission(android.Manifest.permission.ACCESS_FINE_LOCATION, null,
                        REQUEST_PERMISSION_GRANTED_USE_LOCATION);
    }

    @Override
    public void onConnectionSuspended(int i) {
        LOGI(TAG, "Connection suspended");
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        LOGI(TAG, "Connection failed: ConnectionResult.getErrorCode() [ "
                + connectionResult.getErrorCode() + " ]");
    }

    /**
     * A single fix is enough: it is used and updates stop at once, so the camera is not moved
     * again every few seconds.
     */
    @Override
    public void onLocationChanged(Location location) {
        LOGI(TAG, "onLocationChanged() called with: location = [" + location + "]");

        useUserLocation(location);

        stopLocationUpdates();
    }

    /**
     * SUCCESS moves on to the update permission. RESOLUTION_REQUIRED opens the system dialog, and
     * its answer comes back in onActivityResult under REQUEST_CHECK_LOCATION_SETTINGS. With
     * SETTINGS_CHANGE_UNAVAILABLE or a failed dialog launch, the location chain simply ends.
     */
    @Override
    public void onResult(@NonNull LocationSettingsResult locationSettingsResult) {
        final Status status = locationSettingsResult.getStatus();
        switch (status.getStatusCode()) {
            case LocationSettingsStatusCodes.SUCCESS:
                LOGI(TAG, "All location settings are satisfied.");
                onGpsSettingsProvided();
                break;
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                LOGI(TAG, "Location settings are not satisfied. Show the user a dialog to"
                        + "upgrade location settings ");
                try {
                    // Show the dialog by calling startResolutionForResult(), and check the result
                    // in onActivityResult().
                    status.startResolutionForResult(this,
                            REQUEST_CHECK_LOCATION_SETTINGS);

                } catch (IntentSender.SendIntentException e) {
                    LOGI(TAG, "PendingIntent unable to execute request.");
                }
                break;
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                LOGI(TAG, "Location settings are inadequate, and cannot be fixed here. "
                        + "Dialog not created.");
                break;
        }
    }

    /**
     * Reached from a successful settings check or from the user accepting the settings dialog.
     */
    private void onGpsSettingsProvided() {
        // Location settings are satisfied; ask for the permission before starting location updates
        mPermissionController
                .askForPermission(android.Manifest.permission.ACCESS_FINE_LOCATION, null,
                        REQUEST_PERMISSION_GRANTED_UPDATE_LOCATION);
    }

    /**
     * Does nothing while the client is disconnected; the status result is only logged.
     */
    private void startLocationUpdates() {
        LOGD(TAG, "startLocationUpdates() called");

        if (mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.requestLocationUpdates(
                    mGoogleApiClient, mLocationRequest, this).setResultCallback(
                    new ResultCallback<Status>() {

                        @Override
                        public void onResult(Status status) {
                            LOGI(TAG, "startLocationUpdates: statusCode [" + status.getStatusCode() + "]");
                        }
                    });
        }
    }

    private void stopLocationUpdates() {
        LOGD(TAG, "stopLocationUpdates() called");
        LocationServices.FusedLocationApi.removeLocationUpdates(
                mGoogleApiClient, this).setResultCallback(
                new ResultCallback<Status>() {

                    @Override
                    public void onResult(Status status) {
                        LOGI(TAG, "stopLocationUpdates: statusCode [" + status.getStatusCode() + "]");
                    }
                });
    }

    /**
     * The helper decides whether the fix counts as a new location compared with the one last
     * saved. A new location is saved and re-sorts the list around it. Otherwise any open point is
     * closed and the camera goes back to the pins. Either way the button switches to its detected
     * icon.
     */
    private void useUserLocation(Location location) {
        LatLng userLocation = LocationUtilsKt.createLatLng(location);

        // Only update the bottom sheet content with the user's location if we didn't already do that
        if (LocationUtilsKt.checkIfShouldUseCurrentLocation(mLastSavedUserLocation, userLocation)) {
            mLastSavedUserLocation = userLocation;

            updateBottomSheetContentWithUserLocation(userLocation);
        } else {
            // reset current active marker, if there is one
            mPresenter.closePickupPoint();

            // and move the camera to display pin points
            changeCameraToPOIs();
        }

        // Update location button icon
        setFabMyLocationDetected(true);
    }

    /**
     * Hiding and showing the button right away plays its hide and show animations, which makes the
     * new icon noticeable.
     */
    private void setFabMyLocationDetected(boolean isActive) {
        fabMyLocation
                .setImageResource(
                        isActive ? R.drawable.ic_location_marker_on : R.drawable.ic_location_marker_off);

        // Give the button a little blink so the user would notice the
        // icon has changed and we've detected the user's location
        fabMyLocation.hide();
        fabMyLocation.show();
    }

    /**
     * The presenter refreshes the current point against the location before the details card is
     * redrawn. The list is sorted only when it has items, and the sorted result returns through
     * onSortedPickupPointsList.
     */
    private void updateBottomSheetContentWithUserLocation(@NonNull LatLng userLocation) {
        mPresenter.updateCurrentSelectedPickupPointWithUserLocation(userLocation);

        if (mPresenter.getCurrentSelectedPickupPoint() != null) {
            cvPickupPointDetails.setContent(mPresenter.getCurrentSelectedPickupPoint());
        }

        // Order the pick up points list from closest to farthest from user's location;
        // this will also update pick up pins sorting on the map
        if (mAdapter.getItemCount() > 0) {
            mPresenter.updateSortPickupPointsList(new ArrayList<>(mAdapter.getItems()), userLocation, true);
        }
    }

    private void changeCameraToPOIs() {
        changeCameraToPOIs(true, PARAM_TO_USE_DEFAULT_CAMERA_ANIM_DURATION);
    }

    /**
     * Changes the camera once after all Markers are added to the Builder
     */
    private void changeCameraToPOIs(boolean animateCamera, int durationAnimation) {
        if (checkMapReady()) {
            LatLngBounds.Builder latLngBoundsBuilder = LatLngBounds.builder();

            // Counts the zoom targets; with none of them, a saved user location becomes the only
            // target.
            int nLatLng = 0;
            if (mPickupPointsLocationsZoomTo != null) {
                nLatLng = mPickupPointsLocationsZoomTo.size();
                // I want the camera to move only according to pick points locations
                for (LatLng latLng : mPickupPointsLocationsZoomTo) {
                    latLngBoundsBuilder.include(latLng);
                }
            }

            if (nLatLng == 0 && mLastSavedUserLocation != null) {
                nLatLng++;
                latLngBoundsBuilder.include(mLastSavedUserLocation);
            }

            // Two or more targets are framed by their bounds with DEFAULT_MAP_BOUNDS padding. One
            // target is centred at ZOOM_LEVEL_SINGLE_TARGET, because bounds around a single point
            // would zoom in as far as the map allows. With zero targets the camera stays where it
            // is.
            if (nLatLng > 1) {
                changeCamera(
                        CameraUpdateFactory.newLatLngBounds(latLngBoundsBuilder.build(),
                                DEFAULT_MAP_BOUNDS),
                        animateCamera, durationAnimation);
            } else if (nLatLng == 1) {
                float zoom = ZOOM_LEVEL_SINGLE_TARGET;
                final LatLngBounds bounds = latLngBoundsBuilder.build();
                changeCamera(
                        CameraUpdateFactory.newLatLngZoom(bounds.getCenter(), zoom),
                        animateCamera,
                        durationAnimation);
            }
        }
    }

    private void changeCamera(CameraUpdate cameraUpdate, boolean animateCamera) {
        changeCamera(cameraUpdate, animateCamera, PARAM_TO_USE_DEFAULT_CAMERA_ANIM_DURATION);
    }

    private void changeCamera(CameraUpdate cameraUpdate, boolean animateCamera, int durationAnimation) {
        changeCamera(cameraUpdate, animateCamera, durationAnimation, null);
    }

    /**
     * Every animated move is wrapped so the presenter hears onAnimationStarted and later exactly
     * one of finish or cancel as onAnimationStopped, before the caller's own callback runs.
     */
    private void changeCamera(CameraUpdate cameraUpdate, boolean animateCamera, int durationAnimation, @Nullable final GoogleMap.CancelableCallback callbackPassed) {
        LOGD(TAG, "changeCamera() called with: update = [" + cameraUpdate + "]" + ", withAnimation = [" + animateCamera + "]" + ", animDuration = [" + durationAnimation + "]" + ", callback = [" + callbackPassed + "]");

        GoogleMap.CancelableCallback alwaysCallWrapper = new GoogleMap.CancelableCallback() {
            @Override
            public void onFinish() {
                mPresenter.onAnimationStopped();
                if (callbackPassed != null) {
                    callbackPassed.onFinish();
                }
            }

            @Override
            public void onCancel() {
                mPresenter.onAnimationStopped();
                if (callbackPassed != null) {
                    callbackPassed.onCancel();
                }
            }
        };

        if (checkMapReady()) {
            if (animateCamera) {
                if (durationAnimation > 0) {
                    mPresenter.onAnimationStarted();
                    mGoogleMap.animateCamera(cameraUpdate, durationAnimation, alwaysCallWrapper);
                } else {
                    mPresenter.onAnimationStarted();
                    mGoogleMap.animateCamera(cameraUpdate, alwaysCallWrapper);
                }
            } else {
                // An instant move sends no animation start or stop to the presenter.
                mGoogleMap.moveCamera(cameraUpdate);
            }
        }
    }

    /**
     * After a list change, unless the user dragged the sheet, any placeholder is removed. The
     * sheet is collapsed when there are items and hidden when there are none. Padding is computed
     * for that target state before it is applied, so the map does not wait for the sheet to
     * settle.
     */
    @Override
    public void onItemsChanged() {
        if (!mIsLastBehaviorStateSetByUser) {
            // Hide any placeholder that could have been shown
            hideBSplaceholder();
            // Show the bottom if the more than 0 pickup points are displayed
            int behaviorState = mAdapter.getItemCount() > 0 ? BottomSheetBehavior.STATE_COLLAPSED
                    : BottomSheetBehavior.STATE_HIDDEN;

            MapPaddingBounds mapPaddingBounds = MapPaddingBounds
                    .create(getMapLeftRightPadding(),
                            getMapTopPadding(),
                            getMapLeftRightPadding(),
                            getMapBottomPadding(behaviorState));
            applyMapPadding(mGoogleMap, mapPaddingBounds);

            setBehaviorState(behaviorState);
        }
    }

    /**
     * Padding is computed for the state implied by the remaining item count, but the sheet itself
     * is always moved to hidden.
     */
    @Override
    public void onItemsRemoved() {
        if (!mIsLastBehaviorStateSetByUser) {
            // Hide any placeholder that could have been shown
            hideBSplaceholder();
            int behaviorState = mAdapter.getItemCount() > 0 ? BottomSheetBehavior.STATE_COLLAPSED
                    : BottomSheetBehavior.STATE_HIDDEN;

            MapPaddingBounds mapPaddingBounds = MapPaddingBounds
                    .create(getMapLeftRightPadding(),
                            getMapTopPadding(),
                            getMapLeftRightPadding(),
                            getMapBottomPadding(behaviorState));
            applyMapPadding(mGoogleMap, mapPaddingBounds);

            setBehaviorState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    @Override
    public void onItemsAdded() {
        if (!mIsLastBehaviorStateSetByUser) {
            // Hide any placeholder that could have been shown
            hideBSplaceholder();
            // Show the bottom if the more than 0 pickup points are displayed
            int behaviorState = mAdapter.getItemCount() > 0 ? BottomSheetBehavior.STATE_COLLAPSED
                    : BottomSheetBehavior.STATE_HIDDEN;

            MapPaddingBounds mapPaddingBounds = MapPaddingBounds
                    .create(getMapLeftRightPadding(),
                            getMapTopPadding(),
                            getMapLeftRightPadding(),
                            getMapBottomPadding(behaviorState));
            applyMapPadding(mGoogleMap, mapPaddingBounds);

            setBehaviorState(behaviorState);
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // Will never be called cause location permission is requested with data parameter that needs to be passed forward
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * A point with a rendered marker goes through the same path as a tap on that marker. A point
     * that sits inside a cluster, or has no marker, is selected directly.
     */
    @Override
    public void onPickupPointSelected(PickupPointUiModel pickupPointUiModel) {
        Marker pickupPointMarker = findMarkerWithPickupPoint(pickupPointUiModel);
        if (pickupPointMarker != null) {
            onMarkerClick(pickupPointMarker);
        } else {
            selectPickupPoint(pickupPointUiModel);
        }
    }

    @Override
    public void setPresenter(@NonNull ContractCheckoutPickupPointSelectionDelivery.Presenter presenter) {
        // Rejects null, so every later mPresenter call can assume a presenter is set.
        mPresenter = Preconditions.checkNotNull(presenter, "Presenter must not be null");
    }

    /**
     * The screen indicator calls are paired, so each loading true should be matched by a false.
     * The search box is blocked while loading, and the sheet-specific handling below runs in both
     * cases.
     */
    @Override
    public void showLoadingIndicatorForScreen(boolean loading) {
        if (loading) {
            showLoadingIndicatorOrIncreaseStack();
        } else {
            hideLoadingIndicatorOrDecreaseStack();
        }

        // The search box is disabled while loading
        tvSearchBox.setEnabled(!loading);

        // Now invoke the more specific method for the bottom sheet
        showLoadingIndicatorForPickupPointsList(loading);
    }

    /**
     * Loading hides the sheet temporarily and shows the loading placeholder. Finishing only
     * re-enables the button; the placeholder is replaced by the list change callbacks or by the
     * next sheet state.
     */
    @Override
    public void showLoadingIndicatorForPickupPointsList(boolean loading) {
        mIsLoadingPickupPointsList = loading;

        fabMyLocation.setEnabled(!loading);

        if (loading) {
            temporaryHideBottomSheet();

            // Let the user know that we're loading the list
            showBSplaceholder(BottomSheetPlaceholderView.STATE_LOADING);
        }
    }

    /**
     * With a known user location the list first goes to the presenter for sorting, and the adapter
     * and markers are updated later in onSortedPickupPointsList. Without one, both are updated at
     * once in the given order.
     */
    @Override
    public void showPickupPointsList(@NonNull List<PickupPointUiModel> pickupPoints, boolean shouldZoom) {
        if (mLastSavedUserLocation != null) {
            // The following function will also update pick up pins sorting on the map
            mPresenter.updateSortPickupPointsList(pickupPoints, mLastSavedUserLocation, shouldZoom);
        } else {
            mAdapter.changeItems(pickupPoints);

            showMarkersOnMap(pickupPoints, shouldZoom);
        }
    }

    /**
     * The list state is saved only on the first entry into details, so moving from one point to
     * another keeps the state to return to.
     */
    @Override
    public void showPickupPointDetails(@NotNull final PickupPointUiModel pickupPointWrapperModel) {
        // Let the user go to the previous state
        if (!mIsShowingPickupDetails) {
            mLastListBehaviorState = mBehavior.getState();
        }

        // With favorites on: a favorite point opened outside checkout hides the choose button and
        // shows the favorite label. A non-favorite point in checkout shows the save checkbox. Any
        // other mix shows only the choose button.
        if (isFavoritePickUpPointEnabled) {
            btnPickupPointChoose.setVisibility(pickupPointWrapperModel.isFavoritePickupPoint() && !isFromCheckout ? View.GONE : View.VISIBLE);
            cbSaveAsFavorite.setVisibility(!pickupPointWrapperModel.isFavoritePickupPoint() && isFromCheckout ? View.VISIBLE : View.GONE);
            tvIsFavoritePickupPoint.setVisibility(pickupPointWrapperModel.isFavoritePickupPoint() && !isFromCheckout ? View.VISIBLE : View.GONE);
        } else {
            btnPickupPointChoose.setVisibility(View.VISIBLE);
            btnPickupPointChoose.setText(R.string.label_choose_pickuppoint);
            tvIsFavoritePickupPoint.setVisibility(View.GONE);
            cbSaveAsFavorite.setVisibility(View.GONE);
        }
        // Compute delivery estimate, if needed
        if (getIntent().hasExtra(PRODUCT)) {
            // The presenter's current point is set before the estimate request, since the request
            // uses that point.
            cvPickupPointDetails.showEstimate();
            // We need to update presenter's currentPickupPoint
            // since delivery estimation request takes into account that
            mPresenter.updateCurrentSelectedPickupPoint(pickupPointWrapperModel);
            mPresenter.retrievePickupPointDeliveryEstimate();
        }

        // Marks the details as loading, which keeps the choose layout offscreen and blocks the
        // details placeholder until the delayed step below clears it.
        mIsLoadingPickupDetails = true;

        temporaryHideBottomSheet();

        // First update UI with main pickup point info.
        cvPickupPointDetails.setContent(pickupPointWrapperModel);
        cvBsPlaceholder.setPickupDetailsName(pickupPointWrapperModel.asPickupPoint().getName());
        cvBsPlaceholder.setState(BottomSheetPlaceholderView.STATE_PICKUP_POINT_DETAILS);

        // Toggle UI for pickup point details view
        togglePickPointsListOrDetailsVisibility(false);

        mIsShowingPickupDetails = true;

        // Wait before changing the state, then change the map padding
        setBehaviorStateWithDelay(BottomSheetBehavior.STATE_COLLAPSED,
                DELAY_TWO_CONSECUTIVE_CHANGE_BEHAVIOR_STATE, new SetStateAdditionalListener() {
                    // Runs on the handler after the delay and before the sheet is set to
                    // collapsed. The padding is computed for collapsed in advance, so the camera
                    // centres the marker inside the map area that stays visible.
                    @Override
                    public void onPrepareSetState() {
                        // The details are no longer loading
                        mIsLoadingPickupDetails = false;

                        Marker pickupPointMarker = findMarkerWithPickupPoint(pickupPointWrapperModel);
                        if (pickupPointMarker != null) {
                            // Redraw the map for the new bottom sheet state
                            MapPaddingBounds mapPaddingBounds = MapPaddingBounds
                                    .create(getMapLeftRightPadding(),
                                            getMapTopPadding(),
                                            getMapLeftRightPadding(),
                                            getMapBottomPadding(BottomSheetBehavior.STATE_COLLAPSED));
                            applyMapPadding(mGoogleMap, mapPaddingBounds);

                            focusCenterCameraOnMarker(pickupPointMarker);
                        }
                    }
                }, false);

    }

    /**
     * Shows "locality, region", or just the locality when the region is empty.
     */
    @Override
    public void showLocationLabel(String locality, String region) {
        String boldLabelTxtStart = locality;

        if (!TextUtils.isEmpty(region)) {
            boldLabelTxtStart += ", " + region;
        }

        tvSearchBox.setText(boldLabelTxtStart);
    }

    /**
     * The boolean flags configure the chooser; the result returns under
     * REQUEST_USER_CHOOSE_LOCATION.
     */
    @Override
    public void showLocationChooser() {

        startActivityForResult(ActivityLocationChooser
                .getStartIntent(this, offerIds, null, true, true, false, true), REQUEST_USER_CHOOSE_LOCATION);
    }

    @Override
    public void showLocalityChooser(Region region) {
        startActivityForResult(ActivityLocationChooser
                .getStartIntent(this, offerIds, region, true, true, false, true), REQUEST_USER_CHOOSE_LOCATION);
    }

    @Override
    public void showLocationErrorMsg() {
        LOGE(TAG, "showLocationErrorMsg() called");
    }

    /**
     * Does nothing before onMapReady, since the listener does not exist yet.
     */
    @Override
    public void showMarkersOnMap(@NonNull List<PickupPointUiModel> pickupPoints, boolean shouldZoom) {
        if (mOnPickupPointsMarkersUpdateListener != null) {
            mOnPickupPointsMarkersUpdateListener.onMarkersChanged(pickupPoints, shouldZoom);
        }
    }

    /**
     * The adapter changes first, so its change callbacks size the sheet before the markers and
     * camera update.
     */
    @Override
    public void onSortedPickupPointsList(@NonNull List<PickupPointUiModel> pickupPointsList, boolean shouldZoom) {
        // Update list UI
        mAdapter.changeItems(pickupPointsList);
        // Redraw markers on map
        showMarkersOnMap(pickupPointsList, shouldZoom);
    }

    /**
     * Closes the marker's info window, which also triggers onInfoWindowClose and clears the
     * highlight. The placeholder is then switched to the list and the sheet hidden for a moment
     * while the list replaces the details.
     */
    @Override
    public void onClosePickupPointDetails() {
        if (mLastSelectedMarker != null && mLastSelectedMarker.isInfoWindowShown()) {
            mLastSelectedMarker.hideInfoWindow();
        }

        // Let the user select another pickup point
        // So I let the specific placeholder to know that
        cvBsPlaceholder.setState(BottomSheetPlaceholderView.STATE_EXPAND_LIST);

        // Temporary hide the bottom sheets, while we change the state
        temporaryHideBottomSheet();

        // Show the list again, instead of the pickup point details
        togglePickPointsListOrDetailsVisibility(true);

        mIsShowingPickupDetails = false;
    }

    @Override
    public void updatePickupEstimate(@NotNull ScheduledDeliveryEtaInterval interval) {
        cvPickupPointDetails.setDeliveryEstimate(interval);
    }

    /**
     * Ends the screen with the chosen point as the result.
     */
    @Override
    public void onPickupPointChoose(PickupPoint pickupPoint) {
        setResult(RESULT_OK, getResultIntent(pickupPoint));
        finish();
    }

    /**
     * Showing restores the list state saved in showPickupPointDetails, and not showing collapses
     * the sheet; both wait the default delay.
     */
    @Override
    public void showBottomSheetContent(boolean show) {
        setBehaviorStateWithDefaultChangeStateDelay(show ? mLastListBehaviorState : BottomSheetBehavior.STATE_COLLAPSED);
    }

    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_checkout_pickup_points_selection;
    }

    @Override
    protected boolean shouldShowAgeCheckerGDPR() {
        return false;
    }

    /**
     * Pausing stops any running updates; the client stays connected until onStop.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (mGoogleApiClient.isConnected()) {
            stopLocationUpdates();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
    }

    /**
     * A usable chooser result carries either a locality with its region, or a postal code.
     */
    private boolean hasValidResults(Intent data) {
        return ((data.hasExtra("KEY_LOCALITY") &&
                data.hasExtra("KEY_REGION"))
                || data.hasExtra("KEY_POSTAL_CODE"));
    }

    @SuppressWarnings("SwitchStatementWithoutDefaultBranch")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CHECK_LOCATION_SETTINGS:
                switch (resultCode) {
                    case RESULT_OK:
                        LOGI(TAG, "User agreed to make required location settings changes.");
                        onGpsSettingsProvided();
                        break;
                    case RESULT_CANCELED:
                        LOGI(TAG, "User chose not to make required location settings changes.");
                        break;
                }
                break;

            case REQUEST_USER_CHOOSE_LOCATION:
                switch (resultCode) {
                    case RESULT_OK:
                        // Any missing extra is read as null and passed on, so the presenter
                        // receives a region with a locality, a postal code, or all three.
                        if (data != null && hasValidResults(data)) {
                            Bundle results = data.getExtras();

                            Region region = (Region) results.getSerializable("KEY_REGION");
                            Locality locality = (Locality) results.getSerializable("KEY_LOCALITY");
                            PostalCode postalCode = (PostalCode) results.getSerializable("KEY_POSTAL_CODE");
                            // Clears the drag flag so the list that loads for the new location may
                            // again move the sheet.
                            mIsLastBehaviorStateSetByUser = false;
                            mPresenter.onLocationSelected(region, locality, postalCode);
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Pending delayed state changes are dropped before teardown, so none of them runs after the
     * presenter is destroyed.
     */
    @Override
    protected void onDestroy() {
        mBottomSheetCallback = null;
        mPermissionController = null;

        mHandler.removeCallbacksAndMessages(null);

        if (mClusterRenderer != null) {
            mClusterRenderer.onRemove();
            mClusterManager = null;
        }

        mPresenter.onDestroy();

        super.onDestroy();
    }

    /**
     * A zero delay still goes through the handler, so the hide runs after the current work. It is
     * marked temporary so the padding keeps its size.
     */
    private void temporaryHideBottomSheet() {
        setBehaviorStateWithDelay(BottomSheetBehavior.STATE_HIDDEN,
                0, null, true);
    }

    private void setBehaviorState(int behaviorTargetState) {
        setBehaviorStateWithDelay(behaviorTargetState, 0);
    }

    private void setBehaviorStateWithDefaultChangeStateDelay(int behaviorTargetState) {
        setBehaviorStateWithDelay(behaviorTargetState, DELAY_TWO_CONSECUTIVE_CHANGE_BEHAVIOR_STATE);
    }

    private void setBehaviorStateWithDelay(int behaviorTargetState, int delayDuration) {
        setBehaviorStateWithDelay(behaviorTargetState, delayDuration, null, false);
    }

    /**
     * We give the option to set the behavior state with a custom delay duration
     * before execution.
     *
     * @param behaviorTargetState The state that will be set into mBehavior
     * @param delayDuration       Time to wait until calling mBehavior.setState()
     */
    private void setBehaviorStateWithDelay(final int behaviorTargetState, int delayDuration, final SetStateAdditionalListener setStateAdditionalCallback, final boolean isTemporaryState) {
        LOGD(TAG, "setBehaviorStateWithDelay() called with: behaviorTargetState = ["
                + DebugUtils.getTranslatedBottomSheetState(behaviorTargetState)
                + "], delayDuration = [" + delayDuration + "]"
                + ", preSetStateListener = [" + setStateAdditionalCallback + "]");

        // Cleared at once, before the delayed run, so any programmatic request makes the sheet
        // count as app-controlled again.
        mIsLastBehaviorStateSetByUser = false;

        // Post a delayed runnable to trying to smooth the transition between
        // two consecutive state changes which sometimes happen too fast and causes,
        // if updating the map padding, the map to shake
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (setStateAdditionalCallback != null) {
                    setStateAdditionalCallback.onPrepareSetState();
                }
                // The callback runs even when the state stays the same. setState is skipped when
                // the target equals the last reported state, and the temporary flag is set before
                // it so onStateChanged can read it.
                if (mBehavior != null && mLastBehaviorState != behaviorTargetState) {
                    mIsTemporaryBehaviorState = isTemporaryState;

                    mBehavior.setState(behaviorTargetState);
                }
            }
        }, delayDuration);
    }

    /**
     * Back first closes open details, then collapses a list sheet that holds items and is not
     * collapsed, scrolled to the top. Only after that does it leave the screen.
     */
    @Override
    public void onBackPressed() {
        if (mIsShowingPickupDetails) {
            mPresenter.closePickupPoint();
        } else if (checkShouldSetDefaultBehaviorState()) {
            rvPickupPoints.scrollToPosition(0);
            setBehaviorState(DEFAULT_BEHAVIOR_STATE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Never zooms out: a camera at zoom 15 stays at 15, while one at 10 goes to 13. The info
     * window opens whether the animation finishes or is cancelled.
     */
    private void focusCenterCameraOnMarker(@NonNull final Marker targetMarker) {
        final float currentZoom = mGoogleMap.getCameraPosition().zoom;
        final float zoomToUse = Math.max(currentZoom, ZOOM_LEVEL_SINGLE_TARGET);

        changeCamera(CameraUpdateFactory.newLatLngZoom(targetMarker.getPosition(),
                zoomToUse), true, PARAM_TO_USE_DEFAULT_CAMERA_ANIM_DURATION, new GoogleMap.CancelableCallback() {
            @Override
            public void onFinish() {
                targetMarker.showInfoWindow();
            }

            @Override
            public void onCancel() {
                targetMarker.showInfoWindow();
            }
        });
    }

    /**
     * Frames every item in the tapped cluster; returning true consumes the tap, so the map does
     * not also move to the cluster marker.
     */
    @Override
    public boolean onClusterClick(Cluster<PickupPointUiModel> cluster) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (ClusterItem item : cluster.getItems()) {
            builder.include(item.getPosition());
        }
        final LatLngBounds bounds = builder.build();

        changeCamera(CameraUpdateFactory.newLatLngBounds(bounds, DEFAULT_MAP_BOUNDS), true, PARAM_TO_USE_DEFAULT_CAMERA_ANIM_DURATION);

        return true;
    }

    @Override
    public boolean onClusterItemClick(PickupPointUiModel pickupPointUiModel) {
        Marker pickupPointMarker = mClusterRenderer.getMarker(pickupPointUiModel);

        if (!pickupPointUiModel.asPickupPoint().isActive()) {
            if (cvPickupPointDetails.isShown()) {
                onClosePickupPointDetails();
            }
            // An inactive point cannot be selected; consuming the tap stops the default info
            // window and camera move, and any open details are closed.
            return true;
        }

        if (pickupPointMarker != null) {
            onMarkerClick(pickupPointMarker);
        } else {
            LOGE(TAG, "cluster marker clicked is null");
        }

        // Returning false lets the map's default marker handling run as well.
        return false;
    }

    /**
     * Only one marker is highlighted at a time: the previous one is reset before the tapped one is
     * highlighted and remembered.
     */
    private void onMarkerClick(Marker markerClicked) {
        if (mLastSelectedMarker != null) {
            setMarkerIcon(mLastSelectedMarker, false);
        }
        setMarkerIcon(markerClicked, true);
        mLastSelectedMarker = markerClicked;

        PickupPointUiModel pickupPoint = mClusterRenderer.getClusterItem(markerClicked);
        if (pickupPoint != null) {
            selectPickupPoint(pickupPoint);
        }
    }

    /**
     * Confirming marks the favorite point as the selection first, then chooses it with the current
     * favorite decision.
     */
    @Override
    public void showChangePickupFavoriteDialog(String pickupPointName, String pickupPointLocation) {
        new AlertDialog.Builder(this)
                .setMessage(Html.fromHtml(getString(R.string.pickup_favorite_alert_dialog, pickupPointName, pickupPointLocation)))
                .setPositiveButton(R.string.label_change, (dialog, which) -> {
                    mPresenter.markFavoritePickupAsSelected();
                    mPresenter.onPickupPointChoose(shouldSaveAsFavorite());
                })
                .setNegativeButton(R.string.txt_cancel, null)
                .create()
                .show();
    }

    @Override
    public void updateChoosePickupPointText(int res) {
        btnPickupPointChoose.setText(res);
    }

    /**
     * With favorites on, outside checkout every choice saves a favorite, while in checkout only a
     * ticked checkbox does; with favorites off it never does.
     */
    private boolean shouldSaveAsFavorite() {
        return isFavoritePickUpPointEnabled && (!isFromCheckout || cbSaveAsFavorite.isChecked());
    }


    private void selectPickupPoint(PickupPointUiModel pickupPoint) {
        mPresenter.selectPickupPoint(pickupPoint);
    }


    /**
     * We use this interface to be able to do a particular set of tasks before executing setState
     * to set the bottom sheet behavior.
     * It's the best place to create the desired animation of map padding shrinking and effectively
     * start the bottom sheet set behavior state
     */
    interface SetStateAdditionalListener {
        void onPrepareSetState();
    }

    /**
     * Lets onMapReady install the marker update logic, so updates arriving before the map exists
     * do nothing.
     */
    interface MapMarkersListener {
        void onMarkersChanged(@NonNull List<PickupPointUiModel> pickupPoints, boolean shouldZoom);
    }

    /**
     * Reports the sheet's settled states and its drag motion. Settled states drive the
     * placeholder, padding and button visibility; motion drives the scrim and the choose layout.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheetView, int newState) {
            // Only a drag marks the state as set by the user; programmatic changes pass through
            // settling without it.
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                mIsLastBehaviorStateSetByUser = true;
            }

            // Saved before anything else, so setBehaviorStateWithDelay can skip a target the sheet
            // is already in.
            mLastBehaviorState = newState;

            boolean shouldBsBeHidden = newState == BottomSheetBehavior.STATE_HIDDEN;

            showHideBsPlaceHolder(shouldBsBeHidden);

            maybeChangeMapPadding(bottomSheetView, newState);

            // The location button shows only while the sheet is hidden or collapsed, when it does
            // not sit over the list.
            boolean shouldBeVisible = newState == BottomSheetBehavior.STATE_HIDDEN
                    || newState == BottomSheetBehavior.STATE_COLLAPSED;
            ViewUtils.showHideFab(fabMyLocation, shouldBeVisible);

            // Reset after the padding check, so a temporary flag covers only the one state change
            // it was set for.
            mIsTemporaryBehaviorState = false;
        }

        // Slide offsets reach the scrim and the choose layout on every frame of the motion, not
        // only when a state settles.
        @Override
        public void onSlide(@NonNull View bottomSheetView, float slideOffset) {
            changeMapScrimAlpha(slideOffset);
            showHideChooseLayout(slideOffset);
        }

    };
}
