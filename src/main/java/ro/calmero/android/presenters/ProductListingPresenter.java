/*
 * Drives a product listing screen. It turns launch intent extras into search state, requests pages
 * of products from the API service, and pushes rows, filters, sort options, rupture menus and
 * sibling categories to the attached ProductListingMvpView. Each page request goes through
 * fillSearchRequestParams and getProducts. The first response waits for an in-app notification
 * lookup and, once per presenter, for the offline delivery region before manageResponse applies
 * it; later pages go straight to manageResponse. mCurrentOffset is the shared pagination state: it
 * stays at 0 until the first page is applied, and many methods branch on that. The presenter also
 * handles wishlist, cart, compare, product details and recommendation actions raised by list rows.
 */
package ro.calmero.android.presenters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import org.jdeferred.DoneCallback;
import org.jdeferred.impl.DeferredObject;

import ro.calmero.android.activities.SelectCompareProductActivity;
import ro.calmero.android.adapters.product.listing.AppNotificationsAdapterDelegate;
import ro.calmero.android.adapters.product.listing.AutoCorrectAdapterDelegate;
import ro.calmero.android.adapters.product.listing.DisplayableProductListingItem;
import ro.calmero.android.adapters.product.listing.ListingProductGroupViewType;
import ro.calmero.android.adapters.product.listing.ProductListener;
import ro.calmero.android.adapters.product.listing.SavedSearchesTutorialAdapterDelegate;
import ro.calmero.android.cleancode._common.RemoteConfigInjection;
import ro.calmero.android.cleancode._common.di.InjectionKt;
import ro.calmero.android.cleancode._common.extensions.FilterExtensionsKt;
import ro.calmero.android.cleancode._common.extensions.ImageExtensionsKt;
import ro.calmero.android.cleancode._common.extensions.ProductUtilsKt;
import ro.calmero.android.cleancode._common.extensions.ResponseExtensionsKt;
import ro.calmero.android.cleancode._common.extensions.SortExtensionsKt;
import ro.calmero.android.cleancode._common.rx.KtDisposableCompletableObserver;
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver;
import ro.calmero.android.cleancode._common.usecase.UseCase;
import ro.calmero.android.cleancode._common.usecase.UseCaseHandler;
import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback;
import ro.calmero.android.cleancode._common.utils.DataSourceResponse;
import ro.calmero.android.cleancode._common.utils.FirebaseValueInListModule;
import ro.calmero.android.cleancode._common.utils.ModuleAvailability;
import ro.calmero.android.cleancode._common.utils.NetworkErrorsCallback;
import ro.calmero.android.cleancode.cart.domain.usecase.AddProductToCartTask;
import ro.calmero.android.cleancode.categories_new.data.mapper.CategoryNewEntityMapper;
import ro.calmero.android.cleancode.categories_new.data.model.response.GetListingCategoriesResponse;
import ro.calmero.android.cleancode.categories_new.domain.model.CategoriesWidgetsTypes;
import ro.calmero.android.cleancode.categories_new.domain.model.CategoryNew;
import ro.calmero.android.cleancode.categories_new.domain.usecase.AddRecentlyViewedCategoryTask;
import ro.calmero.android.cleancode.categories_new.domain.usecase.GetListingCategoriesTask;
import ro.calmero.android.cleancode.delivery.location.domain.usecase.RetrieveDeliveryLocationTask;
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Region;
import ro.calmero.android.cleancode.familyoptions.domain.model.ProductFamilyCharacteristicItem;
import ro.calmero.android.cleancode.familyoptions.domain.model.ProductFamilyDialogItem;
import ro.calmero.android.cleancode.familyoptions.domain.model.ProductFamilyFlow;
import ro.calmero.android.cleancode.familyoptions.domain.model.ProductFamilyOptionsItem;
import ro.calmero.android.cleancode.familyoptions.util.ProductFamilyUtilsKt;
import ro.calmero.android.cleancode.favorites.domain.usecase.AddRemoveProductsToFavoritesTask;
import ro.calmero.android.cleancode.favorites.domain.usecase.GetAllFavoriteProductPnksTask;
import ro.calmero.android.cleancode.inappnotification.domain.model.InAppNotificationItem;
import ro.calmero.android.cleancode.inappnotification.domain.usecase.GetFirstInAppNotificationTask;
import ro.calmero.android.cleancode.inappnotification.domain.usecase.SaveInAppNotificationToHistoryTask;
import ro.calmero.android.cleancode.inappnotification.presentation.InAppNotificationsController;
import ro.calmero.android.cleancode.localities.util.LocationUtilsKt;
import ro.calmero.android.cleancode.network.ApiService;
import ro.calmero.android.cleancode.network.EmagCall;
import ro.calmero.android.cleancode.network.callback.EmagRestApiCallback;
import ro.calmero.android.cleancode.product.presentation.details._accessories.domain.model.RecommendationZone;
import ro.calmero.android.cleancode.product.presentation.details._othervendors.domain.model.OtherOffersType;
import ro.calmero.android.cleancode.product.presentation.details._othervendors.presentation.ActivityOtherOffers;
import ro.calmero.android.cleancode.product.presentation.details._othervendors.presentation.OtherOffersArgs;
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsDestinationType;
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsHelper;
import ro.calmero.android.cleancode.product.presentation.details.view.ProductArgs;
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.ListingHeaderView;
import ro.calmero.android.cleancode.product.presentation.listing.ui.viewholder.ProductIconScrollAdapterListener;
import ro.calmero.android.cleancode.product.presentation.listing.ui.viewholder.ProductWishlistAdapterListener;
import ro.calmero.android.cleancode.product.presentation.listing.util.UtilsKt;
import ro.calmero.android.cleancode.product.util.ProductImageType;
import ro.calmero.android.cleancode.product.util.ProductImageUtil;
import ro.calmero.android.cleancode.products.filters.presentation.model.FiltersResultData;
import ro.calmero.android.cleancode.products.filters.presentation.model.FiltersStartData;
import ro.calmero.android.cleancode.recommendations.domain.usecase.GetRecommendationsByZoneTask;
import ro.calmero.android.cleancode.recommendations_v2.domain.model.AddToCartRecommendationsArea;
import ro.calmero.android.cleancode.recommendations_v2.domain.model.DefaultViewType;
import ro.calmero.android.cleancode.recommendations_v2.domain.model.ProductRecommendationItem;
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations;
import ro.calmero.android.cleancode.recommendations_v2.utils.RecommendationsExtensionsKt;
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter;
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAreas;
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigUtilKt;
import ro.calmero.android.controllers.CompareController;
import ro.calmero.android.dao.Dao;
import ro.calmero.android.deeplinks.DeepLinkBundleKt;
import ro.calmero.android.deeplinks.DeepLinkHandler;
import ro.calmero.android.dialogs.SearchRequestParams;
import ro.calmero.android.holders.BannerGoto;
import ro.calmero.android.holders.Category;
import ro.calmero.android.holders.Filter;
import ro.calmero.android.holders.Item;
import ro.calmero.android.holders.Menu;
import ro.calmero.android.holders.Notifications;
import ro.calmero.android.holders.PickupPoint;
import ro.calmero.android.holders.PricesResult;
import ro.calmero.android.holders.Product;
import ro.calmero.android.holders.ProductImageUiModel;
import ro.calmero.android.holders.ProductPriceKt;
import ro.calmero.android.holders.ProductPriceUiModel;
import ro.calmero.android.holders.RuptureItem;
import ro.calmero.android.holders.SortOption;
import ro.calmero.android.holders.SubCategory;
import ro.calmero.android.holders.product.characteristic.Characteristic;
import ro.calmero.android.interfaces.ProductListingMvpView;
import ro.calmero.android.responses.FilterConditions;
import ro.calmero.android.responses.ListingResponse;
import ro.calmero.android.responses.Logger;
import ro.calmero.android.responses.RuptureCategory;
import ro.calmero.android.utils.AppNotificationsRequestParams;
import ro.calmero.android.utils.LogUtils;
import ro.calmero.android.utils.NumberUtils;
import ro.calmero.android.utils.Preconditions;
import ro.calmero.android.utils.ProductUtils;
import ro.calmero.android.utils.RequestsUtils;
import ro.calmero.android.utils.Strings;
import ro.calmero.android.utils.ThreadRunner;
import ro.calmero.android.utils.Utils;
import ro.calmero.android.utils.objects.AutocorrectItem;
import ro.calmero.android.utils.objects.tracking.TrackableProduct;
import ro.calmero.android.utils.objects.tracking.TrackingConstants;
import ro.calmero.android.utils.objects.tracking.TrackingManager;
import ro.calmero.android.utils.objects.tracking.firebase.performance.AppPerformanceComponent;
import ro.calmero.android.utils.objects.tracking.firebase.performance.FirebaseTrace;
import ro.calmero.android.utils.objects.tracking.trackingData.BannerTrackingData;
import ro.calmero.android.utils.objects.tracking.trackingData.ProductTrackingQueryParams;
import ro.calmero.android.utils.objects.tracking.trackingData.RecommendationsTrackerKt;
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd;
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData;
import ro.calmero.android.utils.objects.tracking.utils.TrackingUtilsKt;

/**
 * Implements the row callbacks of the listing adapter (autocorrect, saved-search tutorial,
 * product, wishlist, image scroll and in-app notification), so list rows call straight into this
 * presenter.
 */
public class ProductListingPresenter extends BasePresenter<ProductListingMvpView> implements
        AutoCorrectAdapterDelegate.AutoCorrectCallback, SavedSearchesTutorialAdapterDelegate.SavedSearchesTutorialCallback,
        ProductListener, ProductWishlistAdapterListener, ProductIconScrollAdapterListener,
        AppNotificationsAdapterDelegate.AppNotificationListener {

    private static final String TAG = "ProductListingPresenter";
    private static final String CATEGORY_DISPLAY_TYPE_DEFAULT = "default";
    /**
     * Default page size. It is also the divisor that derives a search page number for tracking,
     * and the offset bound that picks the full-screen loader over the list footer loader.
     */
    public static final int NO_OF_PRODUCTS = 24;
    /**
     * Dao flag key; onTutorialDismissed writes false under it.
     */
    public static final String SHOULD_DISPLAY_SAVED_SEARCHES_TUTORIAL_KEY = "SHOULD_DISPLAY_SAVED_SEARCHES_TUTORIAL_KEY";

    /**
     * The listing-load trace is stopped on the first response or on a failed request, and
     * detachView stops all traces.
     */
    private final AppPerformanceComponent mAppPerformanceComponent;

    // use cases
    private final UseCaseHandler mUseCaseHandler;
    private final ApiService mApiService;
    private Context mContext;
    private final CheckNotificationsCallback mCheckNotificationsCallback;
    private final NetworkErrorsCallback mNetworkErrorsCallback;
    private final AddRemoveProductsToFavoritesTask mAddRemoveProductsToFavoritesTask;
    private final GetAllFavoriteProductPnksTask mGetAllFavoriteProductPnksTaskRx;
    private final AddProductToCartTask mAddProductToCartTask;
    private final GetFirstInAppNotificationTask mGetFirstInAppNotificationsTask;
    private final SaveInAppNotificationToHistoryTask mSaveInAppNotificationToHistoryTask;
    private final GetListingCategoriesTask mGetListingCategoriesTask;
    private final AddRecentlyViewedCategoryTask mAddRecentlyViewedCategoryTask;
    private final CategoryNewEntityMapper mCategoryMapper;
    private final RetrieveDeliveryLocationTask mRetrieveDeliveryLocationTask;

    /**
     * Remote-config number of rows from the end of the adapter at which handleLoadMoreLogic
     * requests the next page.
     */
    private final int listingPreloadThreshold;
    /**
     * Sent with each product request: 2 when listing image swipe is enabled in remote config,
     * otherwise 1.
     */
    private final int listingImageGalleryLimit;

    // recommendations
    private ModuleAvailability atcRecAvailabilityModule;
    /**
     * Passed to each recommendations request made after an add to cart.
     */
    private boolean isAddToCartInAccessoriesRecEnabled;
    private int noOfRecProducts;

    /**
     * Lower-cased search query set by parseBannerGoTo. It is null for category and promo listings,
     * which is what doesntHaveQueryValue checks.
     */
    private String mQueryValue;
    private String mLabelValue;
    private String mTitleValue;
    private String mOnlyListingRef;
    /**
     * Ref from the launch intent. When it is not blank, it takes precedence as the first-page
     * request ref, as the product ref when opening details, and as the add-to-cart ref.
     */
    private String mAddToCartAndListingRef;
    private String mEndOfListingImageUrl;
    private String mCompareRef;
    /**
     * Set to the stored referer URL of the product just added to cart, right before the view
     * receives its accessory recommendations.
     */
    public String productReferer;
    private String mShortTitle;
    /**
     * Referer from the launch intent. It is sent with each request and used as the params to keep
     * in referer links; onSiblingSelected rebuilds it for the chosen category.
     */
    private String refererReceived;
    private String refReceived;
    private boolean isPromotion = false;
    /**
     * Offset of the next page request. It is 0 until the first page is applied, then grows by the
     * response's items per page.
     */
    private int mCurrentOffset = 0;
    private int mNumberOfProductsPerPage = NO_OF_PRODUCTS;
    /**
     * Item count reported by the last response's pagination; compared with mCurrentOffset to find
     * the last page.
     */
    private int mTotalItemCount;
    private String mPageType = "listing";
    /**
     * Read from the intent's url extra. It is used when opening a response deeplink, in product
     * details tracking data and in product selection tracking.
     */
    private BannerTrackingData mBannerTrackingData;
    private BannerGoto mPromotion;
    private SortOption mSortValue;
    /**
     * Current filters. They are merged from intent extras, then replaced by search criteria, by
     * applyFilters, or by each response's non-empty filter list.
     */
    private ArrayList<Filter> mFilters;
    /**
     * Rupture category id from the last response conditions; fillSearchRequestParams decides when
     * it is sent.
     */
    private Integer mRuptureCategoryId;
    /**
     * A non-null value suppresses server notifications on the first page. A non-empty value
     * selects the vendor empty view.
     */
    private ArrayList<String> mVendorIds;
    private TrackingData mTrackingData;
    private boolean isUnfairPriceEnabled;
    private boolean isSiblingsViewEnabled;

    /**
     * Category of the latest applied response. It feeds the filter screen data and serves as the
     * rupture fallback when the category has no navigation tree.
     */
    private Category mListingResponseCategory = null;

    private RuptureCategory mRuptureCategory;

    /**
     * Indicates if default viewType is forced (enforced by the category) or saved by user
     */
    private boolean mDefaultViewTypeForced = false;

    /**
     * List source from the intent, or taken once from the first response's page type.
     */
    private String mListSource;

    /**
     * Filter map last built by fillSearchRequestParams; onMoreCategoryClick hands the view a copy
     * of it.
     */
    private Map<String, Object> filtersMap;
    /**
     * Set by applyFilters, and only then does the filter header show an active filter count.
     * getProducts clears it when mFilters is null.
     */
    private boolean shouldDisplayNumberOfFilters = false;
    /**
     * Search logger of the last response; openProductDetails adds search tracking params only when
     * it is set.
     */
    private Logger mLogger;
    /**
     * Rupture menu items. They come from the response menu or from applyFilters, and are cleared
     * when a sibling category is selected.
     */
    private List<RuptureItem> mRuptureItems;
    /**
     * True when the last response menu had no items; fillSearchRequestParams may then fall back to
     * the response category for rupture values.
     */
    private boolean categoryWithoutNavigationTree;
    /**
     * Resolved with the first page that has items, which sets the view type once; see
     * setupShortTitlePromise.
     */
    private DeferredObject<ListingResponse, Throwable, Void> mFirstResultsPromise;
    private Menu menu;
    /**
     * Conditions from the last response or the filter screen; fillSearchRequestParams falls back
     * to them for label, query, promo and stock.
     */
    private FilterConditions mFilterConditions;
    /**
     * Sibling categories last shown, kept so restart can show them again.
     */
    private List<CategoryNew> mCategoriesSiblings = null;
    private String navId;
    /**
     * Request values shared by getProducts and loadInAppNotification. fillSearchRequestParams
     * rewrites them before each request and after each response.
     */
    private final SearchRequestParams mSearchRequestParams = new SearchRequestParams();
    /**
     * Guards handleLoadMoreLogic. It is cleared while a page request is in flight and set again
     * when more items remain or a later page fails.
     */
    private boolean mShouldLoadMore;
    /**
     * Notification row placed at the top of the first page; cleared once it is saved to history.
     */
    private InAppNotificationItem mInAppNotification;

    // recommendations
    private final GetRecommendationsByZoneTask mGetRecommendationsByZoneTask =
            InjectionKt.provideGetRecommendationsByZoneTask(
                    null,
                    null,
                    new FirebaseValueInListModule(
                            "add_to_cart_recommendations_widget_areas",
                            AddToCartRecommendationsArea.Listing.getArea(),
                            RemoteConfigInjection.provideRemoteConfigAdapter()
                    )
            );

    /**
     * The constructor overwrites this initializer with the remote-config value.
     */
    private boolean isShowroomInListingAvailable = true;
    /**
     * Delivery region used to filter pickup point availability; null until a region has been
     * retrieved.
     */
    private Region cachedRegion;
    /**
     * Set after the first region lookup, on success or failure, so later responses skip the lookup
     * in manageResponse. It is never reset.
     */
    private boolean hasRetrievedOfflineRegion = false;
    /**
     * Chosen from the first page's category display type and reused when items are redrawn after a
     * region change.
     */
    private boolean showFashionInsteadOfGridViewType = false;
    /**
     * Every row shown so far, in display order. It is replaced by a filtered list after a region
     * change.
     */
    private List<DisplayableProductListingItem> items = new ArrayList<>();
    private List<PickupPoint> mPickupPoints = new ArrayList<>();

    /**
     * Screen width in pixels, used to choose listing image URLs for each product.
     */
    private final int screenWidth;

    /**
     * Checks the mandatory collaborators with Preconditions and reads the remote-config values
     * once. The presenter keeps these values for its whole lifetime.
     */
    public ProductListingPresenter(AppPerformanceComponent mAppPerformanceComponent,
                                   UseCaseHandler useCaseHandler, ApiService service,
                                   CheckNotificationsCallback checkNotificationsCallback,
                                   NetworkErrorsCallback networkErrorsCallback, Context context,
                                   AddRemoveProductsToFavoritesTask addRemoveProductsToFavoritesTask,
                                   GetAllFavoriteProductPnksTask getAllFavoriteProductPnksTask,
                                   AddProductToCartTask addProductToCartTask,
                                   GetFirstInAppNotificationTask getFirstInAppNotificationsTask, SaveInAppNotificationToHistoryTask saveInAppNotificationToHistoryTask,
                                   RetrieveDeliveryLocationTask retrieveDeliveryLocationTask,
                                   GetListingCategoriesTask getListingCategoriesTask,
                                   AddRecentlyViewedCategoryTask addRecentlyViewedCategoryTask,
                                   CategoryNewEntityMapper categoryMapper, RemoteConfigAdapter remoteConfigAdapter) {
        this.mAppPerformanceComponent = mAppPerformanceComponent;
        this.mUseCaseHandler = Preconditions.checkNotNull(useCaseHandler);
        this.mApiService = Preconditions.checkNotNull(service);
        this.mContext = Preconditions.checkNotNull(context);
        this.mCheckNotificationsCallback = checkNotificationsCallback;
        this.mNetworkErrorsCallback = networkErrorsCallback;
        this.mAddRemoveProductsToFavoritesTask = addRemoveProductsToFavoritesTask;
        this.mGetAllFavoriteProductPnksTaskRx = Preconditions.checkNotNull(getAllFavoriteProductPnksTask);
        this.mAddProductToCartTask = Preconditions.checkNotNull(addProductToCartTask);
        this.mGetFirstInAppNotificationsTask = Preconditions.checkNotNull(getFirstInAppNotificationsTask);
        this.mSaveInAppNotificationToHistoryTask = Preconditions.checkNotNull(saveInAppNotificationToHistoryTask);
        this.mGetListingCategoriesTask = getListingCategoriesTask;
        this.mAddRecentlyViewedCategoryTask = addRecentlyViewedCategoryTask;
        this.mCategoryMapper = categoryMapper;
        this.mRetrieveDeliveryLocationTask = retrieveDeliveryLocationTask;

        this.listingPreloadThreshold = (int) remoteConfigAdapter.getLong("listing_preload_threshold");
        this.listingImageGalleryLimit = remoteConfigAdapter.getBoolean("is_listing_product_image_swipe_enabled") ? 2 : 1;
        this.isShowroomInListingAvailable = remoteConfigAdapter.getBoolean("is_showroom_in_listing_visible");
        // Checked by getRecommendationsForProduct before each recommendations request.
        this.atcRecAvailabilityModule = new FirebaseValueInListModule(
                "add_to_cart_recommendations_widget_areas",
                RemoteConfigAreas.Listing.toString(),
                remoteConfigAdapter
        );
        this.isAddToCartInAccessoriesRecEnabled = RecommendationsExtensionsKt.shouldBeDisplayed(
                AddToCartRecommendationsArea.RecommendationsAddToCart,
                remoteConfigAdapter.getString("add_to_cart_recommendations_areas")
        );
        this.noOfRecProducts = (int) remoteConfigAdapter.getLong("number_of_compatible_products");
        this.isUnfairPriceEnabled = remoteConfigAdapter.getBoolean("is_fair_price_enabled");
        this.isSiblingsViewEnabled = remoteConfigAdapter.getBoolean("is_new_categories_enabled");
        // Field initializers run before the constructor body, so this replaces the empty list
        // declared with the field.
        this.familyColorSprites = RemoteConfigUtilKt.mapToStringArray(remoteConfigAdapter.getString("new_fashion_listing_color_options"));
        // mRefererMap has no field initializer, so it must be created here before any response is
        // stored or any lookup runs.
        this.mRefererMap = new HashMap<>();

        this.screenWidth = Utils.getScreenWidth(mContext);

        // Registered last, so the done callback exists before any response can resolve the
        // promise.
        setupShortTitlePromise();
    }

    /**
     * The done callback runs when manageResponse resolves the promise with the first page that has
     * items. That happens at most once, because manageResponse checks isResolved first. The view
     * type is the user's saved one, or REGULAR, unless the response category enforces one. An
     * enforced type sets mDefaultViewTypeForced, which stops later toggles from being saved.
     */
    private void setupShortTitlePromise() {
        mFirstResultsPromise = new DeferredObject<>();
        mFirstResultsPromise.promise().done(new DoneCallback<ListingResponse>() {
            @Override
            public void onDone(ListingResponse result) {
                ListingProductGroupViewType viewType = getDefaultViewType();

                SubCategory category = null;
                if (result.getData() != null) {
                    category = result.getData().getCategory();
                }

                if (category != null) {
                    ListingProductGroupViewType enforcedViewType =
                            UtilsKt.getEnforcedViewTypeForCategory(category);
                    if (enforcedViewType != null) {
                        mDefaultViewTypeForced = true;
                        viewType = enforcedViewType;
                    }
                }

                int viewTypeId = viewType.getGroupId();
                // manageResponse sets mShortTitle before it resolves the promise, so the title is
                // available here. A null title skips tracking.
                tryTrackListingViewType(viewTypeId, mShortTitle);
                if (isViewAttached()) {
                    getMvpView().setViewType(viewType);
                }
            }
        });
    }

    /**
     * Passes a copy of filtersMap, which every getProducts call builds first through
     * fillSearchRequestParams.
     */
    public void onMoreCategoryClick() {
        getMvpView().displayExploringCategories(mFilterConditions, new HashMap<>(filtersMap));
    }

    /**
     * Reads the saved group id from Dao on the calling thread. With nothing saved, it returns
     * REGULAR.
     */
    public ListingProductGroupViewType getDefaultViewType() {
        Integer savedViewType = Dao.get(mContext).readListingType();

        if (savedViewType == null) return ListingProductGroupViewType.REGULAR;
        return ListingProductGroupViewType.from(savedViewType);
    }

    /**
     * Cycles to next(), shows that type, saves it unless the category forces the type, and tracks
     * the change against the short title.
     */
    public void changeListingViewType(ListingProductGroupViewType currentViewType) {
        ListingProductGroupViewType newViewType = currentViewType.next();

        int newViewTypeGroupId = newViewType.getGroupId();

        if (isViewAttached()) {
            getMvpView().setViewType(newViewType);
        }

        trySaveListingViewType(newViewTypeGroupId);
        tryTrackListingViewTypeChanged(newViewTypeGroupId, mShortTitle);
    }

    /**
     * The Dao write runs on ThreadRunner. It is skipped when the category enforced the type, so an
     * enforced type never replaces the saved choice.
     */
    private void trySaveListingViewType(final int viewTypeGroupId) {
        if (!mDefaultViewTypeForced) {
            ThreadRunner.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    Dao.get(mContext).saveListingType(viewTypeGroupId);
                }
            });
        }
    }

    /**
     * The group id is an index into LISTING_VIEW_TYPE_NAMES, so it must fall within that array.
     * Nothing is tracked until a short title exists.
     */
    private void tryTrackListingViewType(int viewTypeId, String shortTitle) {
        if (shortTitle != null) {
            TrackingManager.INSTANCE.trackListingViewType(
                    TrackingConstants.LISTING_VIEW_TYPE_NAMES[viewTypeId],
                    shortTitle
            );
        }
    }

    private void tryTrackListingViewTypeChanged(int newViewTypeId, String shortTitle) {
        if (shortTitle != null) {
            TrackingManager.INSTANCE.trackListingViewTypeChange(
                    TrackingConstants.LISTING_VIEW_TYPE_NAMES[newViewTypeId],
                    shortTitle
            );
        }
    }

    /**
     * Disposes the observer-based task subscriptions so their callbacks stop, and stops all
     * traces, before the base class detaches the view. Callbacks run through mUseCaseHandler are
     * not disposed here; they check isViewAttached instead.
     */
    @Override
    public void detachView() {
        mAddRemoveProductsToFavoritesTask.dispose();
        mGetAllFavoriteProductPnksTaskRx.dispose();
        mGetFirstInAppNotificationsTask.dispose();
        mSaveInAppNotificationToHistoryTask.dispose();
        mGetRecommendationsByZoneTask.dispose();
        mGetListingCategoriesTask.dispose();
        mAddRecentlyViewedCategoryTask.dispose();

        mAppPerformanceComponent.stopAllTracing();
        super.detachView();
    }

    /**
     * init from activity arguments.
     *
     * @param intent The {@link Intent} which was used to launch the activity.
     */
    public void initWithActivity(Intent intent) {
        // Must run before setupListingByType, which reads the isPromotion value set here. Without
        // a compare ref extra, compare_listing is used.
        if (intent.hasExtra("COMPARE_REF_KEY")) {
            mCompareRef = intent.getStringExtra("COMPARE_REF_KEY");
        } else {
            mCompareRef = "compare_listing";
        }

        if (intent.hasExtra("listingRef")) {
            mAddToCartAndListingRef = intent.getStringExtra("listingRef");
        }

        if (intent.hasExtra("listSource")) {
            mListSource = intent.getStringExtra("listSource");
        }

        // Only the presence of the extra matters here; loadPromo reads its value.
        isPromotion = intent.hasExtra("products_promo");

        mBannerTrackingData = (BannerTrackingData) intent.getSerializableExtra("url");
        refererReceived = intent.getStringExtra("referer");
        refReceived = intent.getStringExtra("ref");

        if (intent.hasExtra("nav_id"))
            navId = intent.getStringExtra("nav_id");

        // When this carries a recommendations tracker, storeDataFromResponse appends its info to
        // every stored referer URL.
        mTrackingData = (TrackingData) intent.getSerializableExtra("TrackingData");

    }

    boolean doesntHaveQueryValue() {
        return mQueryValue == null;
    }

    /**
     * init from activity arguments.
     *
     * @param intent The {@link Intent} which was used to launch the activity.
     */
    public void setupListingByType(Intent intent) {
        // Branch order matters. A promo extra wins over category extras, and a vendor id counts as
        // a category listing only without search criteria. With none of these extras, nothing is
        // requested.
        if (isPromotion) {
            // listing by promo
            mPageType = "listing";
            loadPromo(intent);
        } else if (intent.hasExtra("category") ||
                intent.hasExtra("category_filters") ||
                intent.hasExtra("sort") ||
                (intent.hasExtra("vendorId") && !intent.hasExtra("search_criteria"))) {
            // listing by category
            mPageType = "listing";
            categoryListing(intent);
        } else if (intent.hasExtra("search_criteria")) {
            // query listing
            mPageType = "search";
            queryListing(intent);
        }
    }

    /**
     * Refreshes the wishlist marks, then checks whether the delivery region changed while the
     * screen was away.
     */
    public void onResume() {
        getProductPnksFromWishlist();
        retrieveOfflineLocationAfterOnResume();
    }

    /**
     * Resets to the first page. The first-page path of addItemsToAdapter then replaces the rows
     * instead of appending.
     */
    private void resetPaginationData() {
        mCurrentOffset = 0;
        mNumberOfProductsPerPage = NO_OF_PRODUCTS;
    }

    /**
     * Promo loader.
     *
     * @param intent The {@link Intent} which was used to launch the activity.
     */
    private void loadPromo(Intent intent) {
        // The promo name becomes the title only when it is not blank. The promo id reaches
        // requests through fillSearchRequestParams.
        BannerGoto promo = (BannerGoto) intent.getSerializableExtra("products_promo");
        mPromotion = promo;
        if (promo != null && !Strings.isBlank(promo.getName())) {
            mTitleValue = mPromotion.getName();
        }

        getProducts();
    }

    /**
     * Category loader.
     *
     * @param intent The {@link Intent} which was used to launch the activity.
     */
    private void categoryListing(Intent intent) {
        // The category extra may be a SubCategory or a Category. Both give the rupture item, the
        // listing ref and, when the name is not blank, the title.
        RuptureItem ruptureCategoryItem = null;
        if (intent.getSerializableExtra("category") instanceof SubCategory) {
            SubCategory category = (SubCategory) intent.getSerializableExtra("category");
            if (category != null) {
                ruptureCategoryItem = new RuptureItem(category.getId());
                mOnlyListingRef = category.getRef();

                if (!Strings.isBlank(category.getName())) {
                    mTitleValue = category.getName();
                }
            }
        } else if (intent.getSerializableExtra("category") instanceof Category) {
            Category category = (Category) intent.getSerializableExtra("category");
            if (category != null) {
                ruptureCategoryItem = new RuptureItem(category.getId());
                mOnlyListingRef = category.getRef();

                if (!Strings.isBlank(category.getName())) {
                    mTitleValue = category.getName();
                }
            }
        }

        // Intent filters are merged into any filters already held.
        loadFiltersFromIntent(intent);

        if (intent.hasExtra("sort")) {
            mSortValue = (SortOption) intent.getSerializableExtra("sort");
        }

        if (intent.hasExtra("label")) {
            mLabelValue = intent.getStringExtra("label");
        }

        if (intent.hasExtra("vendorId")) {
            mVendorIds = intent.getStringArrayListExtra("vendorId");
        }

        // Siblings load only for non-search listings. The id comes from the category filter when
        // there is one, else from the intent category. A category filter with a null id yields no
        // siblings rather than falling back. Example: a category filter with id "42" loads
        // siblings for 42, even when the intent category differs.
        if (doesntHaveQueryValue()) {
            Integer categoryId = null;

            Item categoryFilter = FilterExtensionsKt.getCategoryFilter(mFilters);
            if (categoryFilter != null) {
                if (categoryFilter.getId() != null) {
                    categoryId = Integer.valueOf(categoryFilter.getId());
                }
            } else if (ruptureCategoryItem != null) {
                categoryId = ruptureCategoryItem.getId();
            }

            if (categoryId != null) {
                getSiblings(categoryId, refererReceived, navId);
            }
        }

        // The rupture item is passed on, so fillSearchRequestParams builds rupture values from it
        // instead of from mRuptureItems.
        getProducts(ruptureCategoryItem);
    }

    /**
     * A missing or null extra is ignored; otherwise the list is copied into a new list or appended
     * to the existing one.
     */
    private void loadFiltersFromIntent(Intent intent) {
        if (intent.hasExtra("category_filters")) {
            ArrayList<Filter> categoryFilters = ((ArrayList<Filter>) intent.getSerializableExtra("category_filters"));

            if (categoryFilters != null) {
                if (mFilters == null) {
                    mFilters = new ArrayList<>(categoryFilters);
                } else {
                    mFilters.addAll(categoryFilters);
                }
            }
        }
    }

    /**
     * Query loader.
     *
     * @param intent The {@link Intent} which was used to launch the activity.
     */
    private void queryListing(Intent intent) {
        // parseBannerGoTo resets the query state, then sets query, ref, title, filters, sort and
        // label from the criteria. Vendor ids are read from the intent afterwards, so they survive
        // that reset.
        BannerGoto bannerGoQueryResult = (BannerGoto) intent.getSerializableExtra("search_criteria");
        RuptureItem ruptureCategoryItem = parseBannerGoTo(bannerGoQueryResult);

        if (intent.hasExtra("vendorId")) {
            mVendorIds = intent.getStringArrayListExtra("vendorId");
        }

        getProducts(ruptureCategoryItem);
    }

    /**
     * Verify if response has a deeplink and open it.
     *
     * @param response listing response.
     * @return true if there is a deeplink, false otherwise.
     */
    private boolean checkResponseForDeeplink(ListingResponse response) {
        // Only the first page may redirect. open is called only when the deeplink is not blank,
        // and a true result makes manageResponse finish the screen without showing items.
        return isFirstPage() && !Strings.isBlank(response.getData().getDeeplink()) &&
                DeepLinkHandler.INSTANCE.open(mContext, response.getData().getDeeplink(), false, null, mBannerTrackingData, null, null, false);
    }

    /**
     * Runs after mCurrentOffset was advanced. Example: with itemsCount 50 and 24 per page, the
     * offset becomes 24, then 48, then 72. Only at 72 is 72 >= 50 true, so the end-of-listing
     * image shows and loading more stops.
     */
    private void managePaginationLogic(ListingResponse response) {
        mTotalItemCount = response.getData().getPagination().getItemsCount();
        if (isFinalPage()) {
            if (isViewAttached()) {
                getMvpView().showEOFListingImage(mEndOfListingImageUrl);
            }
            mShouldLoadMore = false;
        } else {
            mShouldLoadMore = true;
        }
    }

    /**
     * Turns a page's products into rows. On the first page it adds autocorrect and notification
     * rows at the top, shows the rupture menu unless siblings were requested, and picks the
     * fashion or grid layout from the response category.
     */
    private void addItemsToAdapter(ListingResponse response) {

        if (isViewAttached()) {
            getMvpView().toggleAdapterLoading(false);
        }

        ListingResponse.ListingData data = response.getData();
        final ArrayList<Product> currentListingItems = data.getItems();

        // Image and price UI models are attached to each product before it becomes a row.
        setUiModelsOnProductsList(currentListingItems);

        // items holds every row shown so far; later pages are appended by addMoreItems, while the
        // first page replaces the list through showItems.
        final List<DisplayableProductListingItem> pageItems = new ArrayList<>(currentListingItems);

        final boolean isFirstPage = isFirstPage();
        if (isFirstPage) {
            // True when the response carries autocorrect data.
            final boolean emptyAutocorrectSection = data.getAutocorrect() != null;

            if (emptyAutocorrectSection) {
                pageItems.add(0, new AutocorrectItem(data.getAutocorrect()));
            }

            // getSiblings sets hasSiblingId when it starts a request; the rupture menu is then not
            // shown.
            if (isViewAttached() && !hasSiblingId) {
                getMvpView().showCategoryRupturesMenu(mRuptureItems, isSingleDepartment(), hasMoreCategories());
            }

            // Inserted at index 0 after the autocorrect row, so the notification comes first and
            // autocorrect second.
            if (mInAppNotification != null) {
                pageItems.add(0, mInAppNotification);
            }
        }

        if (isFirstPage) {
            // The first page starts a new list; later pages only append to it.
            items.clear();
        }
        items.addAll(pageItems);

        if (isViewAttached()) {
            if (isFirstPage) {
                String displayType = data.getCategory() != null ? data.getCategory().getDisplayType() : null;
                // The layout is decided only on the first page and kept for later pages and for
                // redraws after a region change.
                showFashionInsteadOfGridViewType = showFashionViewType(displayType);

                getMvpView().showItems(items, showFashionInsteadOfGridViewType);
            } else {
                getMvpView().addMoreItems(pageItems);
            }
        }
    }

    /**
     * False while no response is cached or any part of the flags chain is null.
     */
    private boolean hasMoreCategories() {
        return cachedResponse != null && cachedResponse.getData() != null && cachedResponse.getData().getFlags() != null &&
                cachedResponse.getData().getFlags().getHasMoreRuptureCategories();
    }

    /**
     * Returns true if there is only 1 category in the rupture menu
     *
     * @return isSingleDepartment flag
     */
    private boolean isSingleDepartment() {
        return menu != null && menu.isSingleDepartment();
    }

    /**
     * A null or "default" display type keeps the regular grid; any other value switches to the
     * fashion layout.
     */
    private boolean showFashionViewType(String displayType) {
        return displayType != null && !CATEGORY_DISPLAY_TYPE_DEFAULT.equals(displayType);
    }

    /**
     * On success the pnks are kept in favPnk for family dialogs and sent to the view. On error the
     * view gets an empty list, while favPnk keeps its previous value.
     */
    private void getProductPnksFromWishlist() {
        mGetAllFavoriteProductPnksTaskRx.execute(new KtDisposableSingleObserver<List<? extends String>>() {
            @Override
            public void onSuccess(List<? extends String> pnks) {
                favPnk = new ArrayList<>(pnks);

                if (isViewAttached()) {
                    getMvpView().setProductPnksInWishlist(new ArrayList<>(pnks));
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    getMvpView().setProductPnksInWishlist(new ArrayList<>());
                }
            }
        }, null);
    }

    /**
     * A product with family characteristics first opens the family options dialog in the Favorite
     * flow; the choice comes back through onProductFamilySelected.
     */
    @Override
    public void onWishlistCheckedChange(Product product, boolean enable, ProductFamilyCharacteristicItem familyCharacteristicItem) {
        if (familyCharacteristicItem != null) {
            displayFamilyCharacteristicsDialog(
                    product,
                    familyCharacteristicItem.getCharacteristic(),
                    ProductFamilyFlow.Favorite,
                    null
            );
        } else {
            addProductToFavorites(product, enable, false);
        }
    }

    /**
     * Passes the current favPnk list and the flow to the dialog item, and forwards refInfo to the
     * view with the dialog.
     */
    private void displayFamilyCharacteristicsDialog(
            Product liteProduct,
            Characteristic characteristic,
            ProductFamilyFlow flow,
            RefererProd refInfo
    ) {
        ProductFamilyDialogItem familyOptionsItem = ProductFamilyDialogItem.Companion.create(
                liteProduct, flow, favPnk, characteristic, null, null
        );

        getMvpView().displayFamilyOptions(familyOptionsItem, refInfo);
    }

    /**
     * In the Favorite flow, the chosen family member may have no entry in mRefererMap. It gets the
     * value of findFirstNotNullEntry, or an empty string, before its favourite state is toggled
     * and the wishlist is reloaded. Any other flow adds the chosen product to the cart with a
     * toast.
     */
    public void onProductFamilySelected(ProductFamilyOptionsItem item, RefererProd refererInfo) {
        if (item.getFlow() == ProductFamilyFlow.Favorite) {
            Product liteProduct = item.getLiteProduct();

            boolean addToFavorite = !item.isFavorite();
            String referer = ProductFamilyUtilsKt.findFirstNotNullEntry(mRefererMap);
            mRefererMap.put(liteProduct.getPartNumberKey(), referer == null ? "" : referer);

            addProductToFavorites(liteProduct, addToFavorite, true);
        } else {
            addToCart(item.getLiteProduct(), true, null, refererInfo);
        }
    }

    /**
     * The referer link is built from the product's stored URL and refererReceived. On completion
     * the view tracks the change, and the wishlist is reloaded only when updateFavoriteList is
     * set, as for family selections.
     */
    private void addProductToFavorites(Product product, boolean checked, final boolean updateFavoriteList) {
        RefererProd info = new RefererProd.Builder().url(mRefererMap.get(product.getPartNumberKey())).paramsToKeep(refererReceived).build();

        AddRemoveProductsToFavoritesTask.Params params = new AddRemoveProductsToFavoritesTask.Params(
                checked,
                null,
                ProductUtilsKt.asList(product),
                info.getLink(),
                null
        );

        mAddRemoveProductsToFavoritesTask.execute(new KtDisposableCompletableObserver() {
            @Override
            public void onComplete() {
                if (updateFavoriteList) {
                    getProductPnksFromWishlist();
                }

                getMvpView().trackAddRemoveProductToFavorites(product, checked);
            }

            @Override
            public void onError(Throwable e) {
                // Reloading the wishlist restores the checked state shown for the product.
                getProductPnksFromWishlist();
            }
        }, params);
    }

    /**
     * For each product, picks listing image URLs for the screen width, with a null first URL
     * replaced by an empty string. It also builds the price UI model from the offer and attaches
     * it to the price holder returned by getPriceWithBundle.
     */
    private void setUiModelsOnProductsList(Iterable<Product> products) {
        for (Product product : products) {
            Pair<String, String> imageUrls = ProductImageUtil.getBestBundleImageUrls(
                    product, ProductImageType.LISTING, screenWidth
            );

            product.setProductImageUiModel(new ProductImageUiModel(
                    Strings.nullToEmpty(imageUrls.getFirst()), imageUrls.getSecond()
            ));

            PricesResult result = ProductPriceKt.extractProductPrices(
                    ProductUtilsKt.buildProductPrice(product, product.getOffer()), mContext, isUnfairPriceEnabled, true
            );
            ProductPriceUiModel model = new ProductPriceUiModel(result);
            ProductUtilsKt.getPriceWithBundle(product.getOffer()).setProductPriceUiModel(model);
        }
    }

    /**
     * Pnks in the wishlist, as of the last successful load.
     */
    private List<String> favPnk = new ArrayList<>();
    /**
     * Color options from remote config, applied to each response by preprocessFamilyColorSprites.
     */
    private List<String> familyColorSprites = new ArrayList<>();

    /**
     * Maps a part number key to its referer URL; rebuilt from each stored page.
     */
    private Map<String, String> mRefererMap;

    /**
     * Last response applied by manageResponse; restart, hasMoreCategories, setTitle and
     * addToCartFromRec read it.
     */
    private ListingResponse cachedResponse = null;

    /**
     * Saves what later actions need from the page. Every product in the page gets the same URL,
     * with recommendations tracking appended when the intent carried it. The map is cleared first,
     * so after a later page, products from earlier pages have no entry and lookups for them return
     * null.
     */
    private void storeDataFromResponse(ListingResponse response) {
        cachedResponse = response;

        mPickupPoints = response.getData().getPickupPoints();

        if (response.getData().getDisplayData().getEndOfListingImage() != null) {
            mEndOfListingImageUrl = ImageExtensionsKt.getOriginal(response.getData().getDisplayData().getEndOfListingImage());
        }

        if (response.getData().getCategory() != null && !Strings.isBlank(response.getData().getCategory().getName())) {
            mTitleValue = response.getData().getCategory().getName();
        }

        mLogger = response.getData().getLogger();
        mRuptureCategory = response.getData().getDisplayData().getRuptureCategory();
        mFilterConditions = response.getData().getConditions().getFilterConditions();
        mRuptureCategoryId = response.getData().getConditions().getRuptureCategoryId();

        mRefererMap.clear();
        for (Product product : response.getData().getItems()) {
            String urlFormat = null;
            if (response.getData().getUrl() != null) {
                urlFormat = response.getData().getUrl().getFormattedUrl();
            }
            if (mTrackingData != null && mTrackingData.getRecommendationsTracker() != null) {
                urlFormat = RecommendationsTrackerKt.appendTrackingInfoToUrl(mTrackingData.getRecommendationsTracker(), urlFormat);
            }
            mRefererMap.put(product.getPartNumberKey(), urlFormat != null ? urlFormat : "");
        }

        // Rebuilds the request params with the response's rupture category; manageResponse
        // rebuilds them once more with null at its end.
        if (mRuptureCategory != null) {
            fillSearchRequestParams(new RuptureItem(mRuptureCategory.getId()));
        }
    }
    /**
     * Retrieves the offline delivery region, then handles the listing response.
     */
    private void retrieveOfflineRegion(final ListingResponse listingResponse) {
        // Both outcomes set hasRetrievedOfflineRegion and call manageResponse again, so the lookup
        // never repeats. A failure only leaves cachedRegion as it was.
        UseCase.UseCaseCallback<RetrieveDeliveryLocationTask.ResponseValue> onResponse =
                new UseCase.UseCaseCallback<RetrieveDeliveryLocationTask.ResponseValue>() {
            @Override
            public void onSuccess(RetrieveDeliveryLocationTask.ResponseValue response) {
                cachedRegion = response.getLocation().getRegion();
                hasRetrievedOfflineRegion = true;
                manageResponse(listingResponse);
            }

            @Override
            public void onError(Throwable t) {
                hasRetrievedOfflineRegion = true;
                manageResponse(listingResponse);
            }
        };

        mUseCaseHandler.execute(mRetrieveDeliveryLocationTask, new RetrieveDeliveryLocationTask.RequestValues(), onResponse);
    }

    /**
     * Requests sibling categories for a category id. Nothing happens for a null or zero id, or
     * when the new categories feature is off. Empty or failed results clear the siblings and tell
     * the view to show none.
     */
    private void getSiblings(final Integer entityId,
                             final String ref,
                             final String navigationId) {

        if (entityId == null || entityId == 0 || !isSiblingsViewEnabled) return;

        hasSiblingId = true;
        GetListingCategoriesTask.Params params =
                new GetListingCategoriesTask.Params(entityId.toString(), navigationId, ref);
        KtDisposableSingleObserver<DataSourceResponse<GetListingCategoriesResponse>> observer =
                new KtDisposableSingleObserver<DataSourceResponse<GetListingCategoriesResponse>>() {
                    @Override
                    public void onSuccess(DataSourceResponse<GetListingCategoriesResponse> response) {
                        if (!isViewAttached()) return;

                        if (response == null ||
                                response.getData() == null ||
                                response.getData().getData() == null ||
                                response.getData().getData().getItems() == null) {

                            mCategoriesSiblings = null;
                            getMvpView().showSiblingsView(null);
                            return;
                        }

                        mCategoriesSiblings = mCategoryMapper.fromEntity(response.getData().getData().getItems());
                        getMvpView().showSiblingsView(mCategoriesSiblings);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mCategoriesSiblings = null;
                        getMvpView().showSiblingsView(null);
                    }
                };

        mGetListingCategoriesTask.execute(observer, params);
    }

    /**
     * Set once a sibling request starts and never cleared; it suppresses the rupture menu on first
     * pages.
     */
    boolean hasSiblingId = false;

    /**
     * Keeps the ref parameter of the old referer and points the referer at the chosen category,
     * then records the category as recently viewed. A CATEGORY widget reloads this listing in
     * place from its deeplink; the view opens any other type as a deeplink.
     */
    public void onSiblingSelected(CategoryNew parentCategory, CategoryNew categoryNew) {
        if (refererReceived != null) {
            refererReceived = new RefererProd.Builder()
                    .url(categoryNew.getUrl())
                    .refCode(TrackingUtilsKt.getQueryParameterFromUrl("ref", refererReceived))
                    .build().getLink();
        }

        KtDisposableCompletableObserver observer = new KtDisposableCompletableObserver();
        mAddRecentlyViewedCategoryTask.execute(observer, new AddRecentlyViewedCategoryTask.Params(parentCategory));

        if (parentCategory.getType() == CategoriesWidgetsTypes.CATEGORY) {
            resetPaginationData();
            if (isViewAttached()) {
                getMvpView().clearItems();
            }

            BannerGoto bannerGo = DeepLinkBundleKt.getBannerGoToFromDeepLink(Uri.parse(parentCategory.getDeeplink()));

            if (bannerGo != null) {
                RuptureItem ruptureItem = parseBannerGoTo(bannerGo);
                // Cleared so fillSearchRequestParams uses the parsed rupture item or the criteria
                // instead of the old menu.
                mRuptureItems = null;

                Integer favItemCategoryId = null;
                Item categoryFilter = FilterExtensionsKt.getCategoryFilter(bannerGo.getFilters());
                // Products are requested before siblings. The sibling id comes from the rupture
                // item, else from a non-empty category filter id, and the parent category id is
                // sent as the navigation id.
                getProducts(ruptureItem);

                if (ruptureItem != null) {
                    favItemCategoryId = ruptureItem.getId();
                } else if (categoryFilter != null && !TextUtils.isEmpty(categoryFilter.getId())) {
                    favItemCategoryId = Integer.valueOf(categoryFilter.getId());
                }

                getSiblings(favItemCategoryId, refererReceived, parentCategory.getId());
            }
        } else {
            if (isViewAttached()) {
                getMvpView().openDeeplink(parentCategory.getDeeplink(), refererReceived);
            }
        }
    }

    /**
     * Sets the title from the cached listing response.
     */
    private void setTitle() {
        // The title comes from cachedResponse through getDisplayTitle, not from mTitleValue.
        if (isViewAttached()) {
            getMvpView().setTitle(ResponseExtensionsKt.getDisplayTitle(cachedResponse));
        }
    }

    /**
     * Applies the search criteria of a Banner Goto.
     *
     * @param bg search criteria
     * @return rupture category item
     */
    private RuptureItem parseBannerGoTo(BannerGoto bg) {
        // Null criteria change nothing and return a null rupture item. Otherwise the query state
        // is reset, but the query is replaced only when the criteria carry one, so a null query
        // keeps the previous value. Example: a categoryId of "15" gives rupture item 15, while a
        // blank or non-integer id gives none.
        RuptureItem ruptureCategory = null;

        if (bg != null) {
            //reset query data
            mFilterConditions = null;
            mLabelValue = null;
            mVendorIds = null;
            mSortValue = null;

            if (bg.getQuery() != null) {
                mQueryValue = bg.getQuery().toLowerCase();
            }

            mOnlyListingRef = bg.getRef();
            mTitleValue = mQueryValue;

            if (!Strings.isBlank(bg.getCategoryId()) && NumberUtils.isInteger(bg.getCategoryId())) {
                ruptureCategory = new RuptureItem(Integer.parseInt(bg.getCategoryId()));
            }

            if (bg.getFilters() != null) {
                mFilters = new ArrayList<>(bg.getFilters());
            }

            if (bg.getSort() != null) {
                mSortValue = bg.getSort();
            }

            if (bg.getLabel() != null) {
                mLabelValue = bg.getLabel();
            }
        }

        return ruptureCategory;
    }

    /**
     * Replaces filters, rupture items and conditions with the filter screen result, drops vendor
     * ids, and reloads from the first page with the selected rupture item. The first-page path
     * then replaces the displayed rows.
     */
    public void applyFilters(FiltersResultData data) {
        shouldDisplayNumberOfFilters = true;
        resetPaginationData();
        mFilters = new ArrayList<>(data.getUpdatedFilters());
        mRuptureItems = data.getRuptureItems();
        mFilterConditions = data.getUpdatedFilterCondition();
        mVendorIds = null;
        getProducts(data.getSelectedRuptureItem());
    }

    /**
     * The list source comes from the response page type only when none came from the intent, and
     * once it is set this branch is not taken again.
     */
    private void updateTrackingInfo(ListingResponse response) {
        if (mListSource == null && response.getData().getConditions() != null
                && response.getData().getConditions().getFilterConditions() != null &&
                response.getData().getConditions().getFilterConditions().getPageType() != null) {
            mListSource = response.getData().getConditions().getFilterConditions().getPageType();
            getMvpView().updateListSource(mListSource);
        }
    }

    private void trackSearchResults(ListingResponse response) {
        TrackingManager.INSTANCE.trackSearchResults(mContext, mQueryValue, response.getData().getItems());
    }

    /**
     * Manages filters.
     *
     * @param response listing response.
     */
    private void manageFilters(ListingResponse response) {
        // An empty filter list hides the filter header and keeps mFilters unchanged. Otherwise
        // mFilters takes the response filters, so the next request sends them back.
        ListingResponse.ListingData listingData = response.getData();

        ArrayList<Filter> filters = listingData.getFilters();
        if (filters == null || filters.isEmpty()) {
            if (isViewAttached()) {
                getMvpView().hideFilters();
            }
        } else {
            mFilters = filters;
            int activeFiltersCount = 0;
            if (shouldDisplayNumberOfFilters) {
                activeFiltersCount = UtilsKt.getActiveFiltersNumber(filters);
            }
            int resultsCount = UtilsKt.getProductNumber(listingData);
            if (isViewAttached()) {
                getMvpView().showFilters(new ListingHeaderView.FilterModel(activeFiltersCount, resultsCount));
            }
        }
    }

    /**
     * Manages category rupture.
     *
     * @param response listing response.
     */
    private void manageRupture(ListingResponse response) {
        // A menu with a single selected department yields a one-item rupture list; otherwise the
        // menu items are used, which may be null. A null menu leaves all of this unchanged.
        menu = response.getData().getMenu();

        if (menu != null) {
            categoryWithoutNavigationTree = menu.getItems() == null;
            if (menu.getSingleSelectedDepartment() == null) {
                mRuptureItems = menu.getItems();
            } else {
                mRuptureItems = new ArrayList<>();
                mRuptureItems.add(menu.getSingleSelectedDepartment());
            }
        }
    }

    /**
     * The sort header shows only when the response has at least one sort option.
     */
    private void manageSort(ListingResponse response) {
        final List<SortOption> sortOptions = response.getData().getDisplayData().getSortOptions();
        if (isViewAttached()) {
            if (sortOptions != null && sortOptions.size() > 0) {
                getMvpView().showSortOptions(new ListingHeaderView.SortModel(sortOptions));
            } else {
                getMvpView().hideSortOptions();
            }
        }
    }

    /**
     * A selection equal by id and direction is ignored. Otherwise the sort is stored and the first
     * page is reloaded, but only while the view is attached.
     */
    public void onSortOptionSelected(SortOption sortOption) {
        if (!SortExtensionsKt.equalsByIdAndDirection(sortOption, mSortValue)) {
            mSortValue = sortOption;
            resetPaginationData();

            if (isViewAttached()) {
                getMvpView().clearItems();
                getProducts();
            }
        }
    }

    /**
     * Show Empty view with the query or with a VendorSearch string.
     */
    private void showEmptyView() {
        // Vendor searches get their own empty view. Otherwise the query, if any, is bolded inside
        // the localized message, from one character before the query to one character after it.
        // Example: query "tv" at index 10 bolds characters 9 to 12. With a blank query, the view
        // gets null.
        ArrayList<String> selectedVendors = mVendorIds;
        if (selectedVendors != null && !selectedVendors.isEmpty()) {
            if (isViewAttached()) {
                getMvpView().showVendorSearchEmptyView();
            }
        } else {
            SpannableStringBuilder ssb = null;
            if (!Strings.isBlank(mQueryValue)) {
                String emptyQuery = String.format(mContext.getResources().getString(ro.calmero.android.R.string.search_query_empty), mQueryValue);

                int index = emptyQuery.indexOf(mQueryValue);
                ssb = new SpannableStringBuilder(emptyQuery);
                ssb.setSpan(new StyleSpan(Typeface.BOLD), index - 1, index + mQueryValue.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if (isViewAttached()) {
                getMvpView().showSearchEmptyView(ssb);
            }
        }
    }

    /**
     * Filters a copy of items off the main thread and replaces items on the main thread; the
     * redraw is posted to the main looper after 1000 ms.
     */
    private void processAlreadyDisplayedItemsWithNewLocation(final Region offlineRegion) {
        // Filtering works on this snapshot on ThreadRunner. cachedRegion is updated there before
        // filtering, so later resume checks compare against the new region.
        final List<DisplayableProductListingItem> displayedItems = new ArrayList<>(items);
        ThreadRunner.getInstance().execute(() -> {
            cachedRegion = offlineRegion;
            final List<DisplayableProductListingItem> filteredItems = LocationUtilsKt.filterProductAvailabilityPickupPointsForRegion(
                    mPickupPoints,
                    displayedItems,
                    offlineRegion,
                    isShowroomInListingAvailable
            );

            new Handler(Looper.getMainLooper()).post(() -> {
                // items is swapped on the main thread, and the redraw is then scheduled from
                // there.
                items = filteredItems;
                updateItemsWithDelay();
            });
        });
    }

    /**
     * Redraws the whole list after 1000 ms if the view is still attached, using the layout chosen
     * for the first page.
     */
    private void updateItemsWithDelay() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            if (isViewAttached()) {
                getMvpView().showItems(items, showFashionInsteadOfGridViewType);
            }
        }, 1000);
    }

    /**
     * Only a non-null region that is a different object from cachedRegion triggers reprocessing.
     * The check compares references, so an equal but newly created Region also reprocesses. Errors
     * are ignored.
     */
    private void retrieveOfflineLocationAfterOnResume() {
        UseCase.UseCaseCallback<RetrieveDeliveryLocationTask.ResponseValue> onResponse =
                new UseCase.UseCaseCallback<RetrieveDeliveryLocationTask.ResponseValue>() {
            @Override
            public void onSuccess(RetrieveDeliveryLocationTask.ResponseValue response) {
                Region region = response.getLocation().getRegion();

                if (region != null && region != cachedRegion) {
                    processAlreadyDisplayedItemsWithNewLocation(region);
                }
            }

            @Override
            public void onError(Throwable t) { }
        };

        mUseCaseHandler.execute(mRetrieveDeliveryLocationTask, new RetrieveDeliveryLocationTask.RequestValues(), onResponse);
    }

    /**
     * Applies one page. The first call for a presenter fetches the offline region and returns; the
     * region callback re-enters this method with the same response. A null response or null data
     * stops here, and a detached view only has its request params refreshed.
     */
    private void manageResponse(ListingResponse response) {
        if (!hasRetrievedOfflineRegion) {
            retrieveOfflineRegion(response);
            return;
        }

        if (response == null) return;
        if (response.getData() == null) return;
        if (!isViewAttached()) {
            fillSearchRequestParams(null);
            return;
        }

        // deeplink
        boolean responseContainsDeeplink = checkResponseForDeeplink(response);

        // The screen closes when the first page redirected to a deeplink.
        if (responseContainsDeeplink) {
            if (isViewAttached()) {
                getMvpView().finishSelf();
            }

            return;
        }

        // category
        mListingResponseCategory = response.getData().getCategory();
        // tracker
        trackSearchResults(response);

        // result
        if (response.getData().getItems() != null && response.getData().getItems().size() > 0) {
            // mCurrentOffset is advanced only after the items are added, so isFirstPage still
            // sees an offset of 0 while the first page is handled.
            if (isFirstPage()) {
                // First page only: shows the header views, stores the short title before resolving
                // the view type promise, and sets tracking, filters, rupture menu and sort from
                // the response.
                if (isViewAttached()) {
                    getMvpView().showTopLevelViews();
                }

                mShortTitle = response.getData().getShortTitle();

                if (!mFirstResultsPromise.isResolved()) {
                    mFirstResultsPromise.resolve(response);
                }

                updateTrackingInfo(response);
                manageFilters(response);
                manageRupture(response);
                manageSort(response);
            }

            // Filters pickup point availability in the response for cachedRegion before the items
            // are stored and shown.
            LocationUtilsKt.filterProductAvailabilityPickupPointsForRegion(
                    response,
                    cachedRegion,
                    isShowroomInListingAvailable
            );

            UtilsKt.preprocessFamilyColorSprites(response, familyColorSprites);

            // Must run before addItemsToAdapter, which reads cachedResponse set here;
            // manageRupture has already set the mRuptureItems it reads.
            storeDataFromResponse(response);

            addItemsToAdapter(response);

            // Advanced by the server's items per page, not by the number of items received, and
            // later requests ask for that page size. Example: 24 per page moves the offset from 0
            // to 24, after which isFirstPage is false.
            mCurrentOffset += response.getData().getPagination().getItemsPerPage();
            mNumberOfProductsPerPage = response.getData().getPagination().getItemsPerPage();

            managePaginationLogic(response);

            setTitle();
        } else if (isFirstPage()) {
            showEmptyView();
        }

        // Rebuilt after each response. Once a page is applied the offset is past 0, so the stored
        // ref becomes null and later requests fall back to refReceived.
        fillSearchRequestParams(null);
    }

    /**
     * Restart the presenter.
     */
    public void restart() {
        // Re-applies the cached response to a reattached view without a network request; the rows
        // themselves are not sent again. It needs a cached response and an attached view.
        if (cachedResponse == null) return;
        if (!isViewAttached()) return;

        final boolean hasDataToDisplay = cachedResponse.getData().getItems() != null &&
                cachedResponse.getData().getItems().size() > 0;

        if (hasDataToDisplay) {
            getMvpView().showTopLevelViews();
            getMvpView().showCategoryRupturesMenu(mRuptureItems, isSingleDepartment(), hasMoreCategories());
            if (mCategoriesSiblings != null && !mCategoriesSiblings.isEmpty()) {
                getMvpView().showSiblingsView(mCategoriesSiblings);
            }

            setTitle();
            mShortTitle = cachedResponse.getData().getShortTitle();
            updateTrackingInfo(cachedResponse);
            manageFilters(cachedResponse);
            manageRupture(cachedResponse);
            manageSort(cachedResponse);
            LocationUtilsKt.filterProductAvailabilityPickupPointsForRegion(
                    cachedResponse,
                    cachedRegion,
                    isShowroomInListingAvailable
            );
            // Also restores mShouldLoadMore from the cached pagination and the current offset.
            managePaginationLogic(cachedResponse);
        } else if (isFirstPage()) {
            showEmptyView();
        }
    }

    /**
     * Clears the flag first, so scroll events during the request do not start another one.
     */
    private void loadMoreData() {
        mShouldLoadMore = false;
        getProducts();
    }

    /**
     * Example: at offset 0 the full-screen loader shows, and at 24 or more the list footer loader
     * shows. An offset from 1 to 23 also uses the full-screen loader.
     */
    private void beforeGetProductsRequest() {
        if (isViewAttached()) {
            if (mCurrentOffset < NO_OF_PRODUCTS) {
                getMvpView().showScreenLoadingIndicator();
            } else {
                getMvpView().toggleAdapterLoading(true);
            }
        }
    }

    private void afterGetProductsRequest() {
        if (isViewAttached()) {
            if (mCurrentOffset < NO_OF_PRODUCTS) {
                getMvpView().hideScreenLoadingIndicator();
            } else {
                getMvpView().toggleAdapterLoading(false);
            }
        }
    }

    /**
     * Clears the view and reloads from the first page for the chosen rupture item.
     */
    public void applyRuptureMenu(RuptureItem category) {
        resetPaginationData();

        if (isViewAttached()) {
            getMvpView().clearItems();
        }

        getProducts(category);
    }

    /**
     * get products.
     */
    public void getProducts() {
        // Requests the next window with the last known page size and no explicit rupture item, so
        // the stored rupture list applies.
        getProducts(mNumberOfProductsPerPage, null);
    }

    /**
     * get products.
     */
    public void getProducts(RuptureItem ruptureCategoryItem) {
        getProducts(mNumberOfProductsPerPage, ruptureCategoryItem);
    }

    /**
     * get products with a given number of items.
     *
     * @param numberOfProducts    no of products
     * @param ruptureCategoryItem category rupture item
     */
    public void getProducts(int numberOfProducts, final RuptureItem ruptureCategoryItem) {
        // Params are rebuilt from current state first. The request ref then comes from them on the
        // first page, else from the intent ref.
        fillSearchRequestParams(ruptureCategoryItem);

        beforeGetProductsRequest();

        String ref = mSearchRequestParams.getRef() != null ? mSearchRequestParams.getRef() : refReceived;

        EmagRestApiCallback<ListingResponse> callback = new EmagRestApiCallback<ListingResponse>(mCheckNotificationsCallback, mNetworkErrorsCallback) {
            @Override
            protected void onResponseCalled(EmagCall<ListingResponse> call, ListingResponse response) {
                // A first response waits for the in-app notification lookup, whose observer then
                // calls manageResponse; later pages are applied at once. afterGetProductsRequest
                // runs before that lookup finishes, while the offset is still 0.
                if (isFirstPage()) {
                    loadInAppNotification(response, ruptureCategoryItem);

                    mAppPerformanceComponent.stopTracing(FirebaseTrace.product_listing_load);
                } else {
                    manageResponse(response);
                }
                afterGetProductsRequest();
            }

            @Override
            protected void onFailureCalled(EmagCall<ListingResponse> call, Throwable throwable) {
                // A failed later page re-enables loading, so the next scroll retries it. A failed
                // first page only hides the loader.
                afterGetProductsRequest();
                if (!isFirstPage()) {
                    mShouldLoadMore = true;
                }
                mAppPerformanceComponent.stopTracing(FirebaseTrace.product_listing_load);
            }

            @Override
            public void checkForNotifications(Notifications notifications) {
                // Server notifications are passed on only for the first page of a listing with no
                // query and no vendor ids.
                if (Strings.isBlank(mQueryValue) && isFirstPage() && mVendorIds == null) {
                    super.checkForNotifications(notifications);
                }
            }
        };

        // Without filters, the active filter count is hidden again.
        if (mFilters == null) {
            shouldDisplayNumberOfFilters = false;
        }

        // The offset and numberOfProducts select the window. The sort, filter and rupture maps
        // come from the params just built, followed by the ref, the intent referer and the image
        // gallery limit.
        mApiService.getProductsUsingSearch(mCurrentOffset,
                numberOfProducts,
                mSearchRequestParams.getSortValues(),
                mSearchRequestParams.getFilterValues(),
                mSearchRequestParams.getRuptureValues(),
                null,
                ref,
                refererReceived,
                listingImageGalleryLimit,
                callback,
                true);
    }

    /**
     * Auto correct selected callback delegate.
     *
     * @param query query
     */
    @Override
    public void onAutoCorrectSelected(String query) {
        // Starts a new search screen with the corrected query instead of reloading this listing.
        makeNewSearch(query);
    }

    @Override
    public void onTutorialDismissed() {
        // Removes the row at position 0, the position the tutorial row is expected to hold, then
        // clears the flag in Dao.
        if (isViewAttached()) {
            getMvpView().removeItem(0);
        }

        Dao.get(mContext).writeFlag(false, SHOULD_DISPLAY_SAVED_SEARCHES_TUTORIAL_KEY);
    }

    /**
     * Example: with 24 items per page and 30 items in total, the offset after the second page is
     * 48, and 48 >= 30 ends the listing.
     */
    private boolean isFinalPage() {
        return mCurrentOffset >= mTotalItemCount;
    }

    /**
     * True while no page has been applied yet: the offset is 0 before the first request and until
     * the first response has been handled.
     */
    private boolean isFirstPage() {
        return mCurrentOffset == 0;
    }

    @Override
    public void onProductClicked(Product product, int position) {
        openProductDetails(product, position);
    }

    @Override
    public void onProductOptionSelected(Product product, int resultCode, Intent intent, int position) {
        // Only an OK result with data is handled. The selected extra chooses details, cart with
        // toast, or adding to favourites; any other value is ignored.
        if (resultCode == Activity.RESULT_OK && intent != null) {
            final String selected = intent.getStringExtra("selected");

            if (selected.equals("view_details")) {
                onProductClicked(product, position);
            } else if (selected.equals("add_to_cart")) {
                addToCart(product, true, null, null);
            } else if (selected.equals("add_to_favourite")) {
                onWishlistCheckedChange(product, true, null);
            }
        }
    }

    /**
     * Opens the compare screen
     *
     * @param displayableProductListingItems list of the items in the current products list
     */
    public void openCompareScreen(List<DisplayableProductListingItem> displayableProductListingItems, int listPosition) {
        // Only Product rows are passed to the compare controller; notification and autocorrect
        // rows are skipped. Nothing opens when no products remain.
        if (displayableProductListingItems == null || displayableProductListingItems.size() == 0)
            return;

        ArrayList<Product> products = new ArrayList<>();

        for (DisplayableProductListingItem item : displayableProductListingItems) {
            if (item instanceof Product)
                products.add(((Product) item));
        }

        if (products.size() > 0) {
            CompareController.getInstance(mContext).setCompareItems(products);
            SelectCompareProductActivity.launch(mContext, mTitleValue, listPosition, false, mCompareRef);
        }
    }

    @Override
    public void onIconScrolled() {
        // Expects mShortTitle to be set by the first page with items.
        Preconditions.checkNotNull(mShortTitle);
        TrackingManager.INSTANCE.trackListingNextImageScroll(mShortTitle);
    }

    /**
     * Handles the load more logic.
     *
     * @param firstVisibleItem    first visible item position.
     * @param totalItemsInAdapter total items in adapter count.
     * @param visibleItemCount    visible item count.
     */
    public void handleLoadMoreLogic(int firstVisibleItem, int totalItemsInAdapter, int visibleItemCount) {
        // Example: with the first visible row at 10, 6 rows visible, 24 rows and a threshold of 8,
        // 16 >= 16 is true, so the next page loads.
        if (mShouldLoadMore && firstVisibleItem + visibleItemCount >= totalItemsInAdapter - listingPreloadThreshold) {
            loadMoreData();
        }
    }

    public void showFilters(float x, float y) {
        // Sends the current query, label, rupture, filter, condition, menu and category state to
        // the filter screen.
        if (isViewAttached()) {
            getMvpView().showFiltersActivity(new FiltersStartData(mQueryValue, mLabelValue,mRuptureItems, mFilters, mRuptureCategory, mFilterConditions, menu, mListingResponseCategory, hasMoreCategories()));
        }
    }

    /**
     * Opens product details.
     *
     * @param product  product.
     * @param position position.
     */
    public void openProductDetails(Product product, int position) {
        // The listing ref overrides the product ref when set. Search tracking params exist only
        // when the response had a logger, and the search page is derived from the row position.
        // Example: position 30 gives 30 / 24 + 1 = page 2.
        if (!Strings.isBlank(mAddToCartAndListingRef)) {
            product.setRef(mAddToCartAndListingRef);
        }
        ProductTrackingQueryParams paramsObject = null;
        if (mLogger != null) {
            ProductTrackingQueryParams.Builder builder = new ProductTrackingQueryParams.Builder()
                    .withSearchId(mLogger.getSearchId())
                    .withProductId(product.getOfferId())
                    .withSearchPage(position / NO_OF_PRODUCTS + 1)
                    .withSearchPosition(position)
                    .withSearchAction("view");
            paramsObject = builder.build();
        }
        Category category = mListingResponseCategory;

        RefererProd refererInfo = buildRefererProd(product.getPartNumberKey());
        TrackingData trackingData = new TrackingData.Builder()
                .bannerTracker(mBannerTrackingData)
                .headerReferer(refererInfo)
                .trackingQueryParams(paramsObject)
                .build();

        // Resealed offers open the other offers screen and skip product selection tracking; all
        // other offers open product details and are tracked.
        if (ProductUtilsKt.isOfferResealed(product.getOffer())) {
            OtherOffersArgs args = new OtherOffersArgs(
                    product,
                    product.getOffer(),
                    refererInfo.getLink(),
                    true,
                    true,
                    OtherOffersType.Resealed
            );

            mContext.startActivity(ActivityOtherOffers.Companion.getStartIntent(mContext, args));
        } else {
            ProductArgs args = ProductArgs.create(
                    product,
                    null,
                    paramsObject,
                    null,
                    refererInfo.getLink(),
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    trackingData,
                    ProductDetailsDestinationType.BottomNavigation
            );
            ProductDetailsHelper.open(mContext, args);

            TrackingManager.INSTANCE.trackProductSelected(
                    mContext,
                    TrackableProduct.Companion.fromProduct(product),
                    position,
                    TrackingUtilsKt.getNonNullScreenListSource(mListSource),
                    mBannerTrackingData
            );
        }
    }

    /**
     * The URL comes from mRefererMap, so a product from an earlier page may have none; the intent
     * referer and ref code are always kept.
     */
    public RefererProd buildRefererProd(String partNumberKey) {
        return new RefererProd.Builder()
                .paramsToKeep(refererReceived)
                .url(mRefererMap.get(partNumberKey))
                .refCode(refReceived)
                .build();
    }

    /**
     * Hands the view a BannerGoto carrying only the query. Tracking happens only for a non-blank
     * query.
     */
    private void makeNewSearch(String queryParam) {
        BannerGoto bg = new BannerGoto();
        bg.setQuery(queryParam);

        if (isViewAttached()) {
            getMvpView().makeNewSearch(bg);
        }

        if (!Strings.isBlank(queryParam)) {
            TrackingManager.INSTANCE.trackSearchWithQueryString(mContext, queryParam, null);
        }
    }

    /**
     * Load in app notification (if any)
     *
     * @param ruptureCategoryItem category rupture item
     */
    private void loadInAppNotification(ListingResponse response, RuptureItem ruptureCategoryItem) {
        // Built from mSearchRequestParams, which getProducts filled just before the first-page
        // request. Success and failure both continue to manageResponse through the observer.
        Map<String, Object> requestData = RequestsUtils.optionsMap(
                new AppNotificationsRequestParams.Builder()
                        .setPageType("listing")
                        .setQuery(mSearchRequestParams.getQueryValue())
                        .setLabel(mSearchRequestParams.getLabelValue())
                        .setPromotionId(mSearchRequestParams.getPromotionId())
                        .setStock(mSearchRequestParams.getStockValue())
                        .setFilters(mFilters)
                        .setRuptureCategory(ruptureCategoryItem)
                        .setRuptureItems(mRuptureItems)
                        .build());

        mGetFirstInAppNotificationsTask.execute(
                new GetInAppNotificationObserver(response),
                new GetFirstInAppNotificationTask.Params(requestData)
        );
    }

    /**
     * Builds every request value from current state. The ref is sent only on the first page,
     * preferring the listing ref from the intent over the criteria ref.
     */
    private void fillSearchRequestParams(RuptureItem ruptureCategoryItem) {
        String ref = null;
        if (isFirstPage()) {
            ref = !Strings.isBlank(mAddToCartAndListingRef) ? mAddToCartAndListingRef : mOnlyListingRef;
        }

        String label = mLabelValue;
        String query = mQueryValue;
        String promoId = mPromotion != null ? mPromotion.getPromoId() : null;
        String stock = null;

        // values missing from the current state fall back to the last filter conditions
        if (mFilterConditions != null) {
            if (Strings.isBlank(label)) {
                label = mFilterConditions.getLabel();
            }

            if (Strings.isBlank(query)) {
                query = mFilterConditions.getQuery();
            }

            if (Strings.isBlank(promoId) && mFilterConditions.getPromotion() != null
                    && !mFilterConditions.getPromotion().isEmpty()) {
                promoId = mFilterConditions.getPromotion().get(0);
            }

            // Only the first stock and promotion condition values are used.
            if (mFilterConditions.getStock() != null && !mFilterConditions.getStock().isEmpty()) {
                // Only the first stock value is used. It is dropped when a selected filter
                // contains an item with that id which is itself not selected.
                stock = mFilterConditions.getStock().get(0);

                // drop the stock condition if its filter item was deselected
                if (mFilters != null) {
                    for (Filter filter : mFilters) {
                        if (filter.isSelected() && filter.getItems() != null) {
                            for (Item filterItem : filter.getItems()) {
                                if (filterItem.getId() != null && filterItem.getId().equals(stock) && !filterItem.isSelected()) {
                                    stock = null;
                                }
                            }
                        }
                    }
                }
            }
        }

        // The response's rupture category id is sent only when there is no rupture item, no
        // rupture list and no promo id. Example: with all three absent, a stored id of 7 is sent,
        // while any rupture item makes it null.
        Integer ruptureCategoryId = ruptureCategoryItem == null && mRuptureItems == null && Strings.isBlank(promoId)
                ? mRuptureCategoryId : null;

        Map<String, String> sortValues = RequestsUtils.sortOptionToMap(mSortValue);
        filtersMap = RequestsUtils.sapiListingFiltersToMap(query, label, promoId, stock, mVendorIds, mFilters,
                ruptureCategoryId);

        Map<String, Object> ruptureValues;
        // An explicit rupture item takes precedence over the stored rupture list.
        if (ruptureCategoryItem != null) {
            ruptureValues = RequestsUtils.sapiListingRuptureItemToMap(ruptureCategoryItem);
        } else {
            ruptureValues = RequestsUtils.sapiListingRuptureItemListToMap(mRuptureItems);
        }

        mSearchRequestParams.setFilterValues(filtersMap);
        mSearchRequestParams.setLabelValue(label);
        mSearchRequestParams.setQueryValue(query);
        mSearchRequestParams.setRuptureValues(ruptureValues);
        mSearchRequestParams.setSortValues(sortValues);
        mSearchRequestParams.setPromotionId(promoId);
        mSearchRequestParams.setStockValue(stock);
        mSearchRequestParams.setRef(ref);

        // When the category has no navigation tree and no rupture values were built, the response
        // category supplies them.
        if (categoryWithoutNavigationTree && ruptureValues.size() == 0 && mListingResponseCategory != null) {
            mSearchRequestParams.setRuptureValues(RequestsUtils.listingCategoryToMap(mListingResponseCategory));
        }
    }

    /**
     * On dismiss clicked for in app notification
     *
     * @param appNotification notification
     */
    @Override
    public void onDismiss(InAppNotificationItem appNotification) {
        // The notification row is removed only after the history save completes.
        mSaveInAppNotificationToHistoryTask.execute(
                new SaveInAppNotificationObserver(appNotification),
                new SaveInAppNotificationToHistoryTask.Params(appNotification.getId())
        );
    }

    /**
     * See details for in app notification
     *
     * @param appNotification notification
     */
    @Override
    public void seeDetails(InAppNotificationItem appNotification) {
        InAppNotificationsController.open(mContext, appNotification, appNotification.getRefParameter());
        // One-time notifications are dismissed right after opening, through the same history save.
        if (appNotification.isOneTimeNotification()) {
            onDismiss(appNotification);
        }
    }

    /**
     * Carries the first listing response through the notification lookup so it can be applied
     * afterwards. A failed lookup keeps any earlier mInAppNotification.
     */
    private class GetInAppNotificationObserver extends DisposableSingleObserver<DataSourceResponse<InAppNotificationItem>> {
        private final ListingResponse listingResponse;

        GetInAppNotificationObserver(ListingResponse listingResponse) {
            this.listingResponse = listingResponse;
        }

        @Override
        public void onSuccess(DataSourceResponse<InAppNotificationItem> response) {
            // Stored before manageResponse, so addItemsToAdapter places it at the top of the first
            // page.
            mInAppNotification = response.getData();
            processResponseOrError();
        }

        @Override
        public void onError(Throwable e) {
            processResponseOrError();
        }

        private void processResponseOrError() {
            // Hides the full-screen loader after the first page has been applied.
            manageResponse(listingResponse);
            if (isViewAttached()) {
                getMvpView().hideScreenLoadingIndicator();
            }
        }
    }

    class SaveInAppNotificationObserver extends DisposableCompletableObserver {
        private final InAppNotificationItem appNotification;

        SaveInAppNotificationObserver(InAppNotificationItem appNotification) {
            this.appNotification = appNotification;
        }

        @Override
        public void onComplete() {
            // Cleared so a later first page does not insert the notification again.
            mInAppNotification = null;
            if (isViewAttached()) {
                getMvpView().removeItem(appNotification);
            }
        }

        @Override
        public void onError(Throwable e) {
            // The row stays visible when the save fails.
            LogUtils.LOGW(TAG, "SaveInAppNotificationToHistory failed");
        }
    }

    /**
     * The referer URL is the cached listing URL, else the item's ref tracker value. The product is
     * tracked with the accessories modal source area. Success shows a toast and errors are
     * ignored.
     */
    public void addToCartFromRec(ProductRecommendationItem item) {
        Product product = item.getProduct();

        String urlFormat = null;
        if (cachedResponse != null && cachedResponse.getData().getUrl() != null) {
            urlFormat = cachedResponse.getData().getUrl().getFormattedUrl();
        }

        if (urlFormat == null) {
            urlFormat = item.getRefTracker().getValue();
        }

        RefererProd info = new RefererProd.Builder()
                .url(urlFormat)
                .provider(item.getProvider())
                .recId(item.getRecId())
                .refCode(product.getRefCode())
                .sourceArea(item.getSourceArea())
                .scenarioId(item.getScenarioId())
                .build();

        TrackableProduct trackableProduct = TrackableProduct.Companion.fromProduct(product);
        trackableProduct.setSourceArea(RefererProd.SourceArea.ACCESSORIES_MODAL_LISTING.toString().toLowerCase());
        TrackingData trackingData = new TrackingData.Builder()
                .trackableProduct(trackableProduct)
                .headerReferer(info)
                .sourceArea(RefererProd.SourceArea.ACCESSORIES_MODAL_LISTING)
                .recommendationsTracker(RecommendationsExtensionsKt.basicRecommendationTracker(item))
                .build();

        String promoPack = ProductUtils.getPromoPackFromProduct(product);
        AddProductToCartTask.RequestValues params =
                new AddProductToCartTask.RequestValues(promoPack, null, null, null, null, trackingData);

        UseCase.UseCaseCallback<UseCase.ResponseValue> onResponse = new UseCase.UseCaseCallback<UseCase.ResponseValue>() {
            @Override
            public void onSuccess(UseCase.ResponseValue response) {
                if (isViewAttached()) {
                    getMvpView().showToast(
                            mContext.getResources().getString(ro.calmero.android.R.string.product_add_success)
                    );
                }
            }

            @Override
            public void onError(Throwable t) { }
        };

        mUseCaseHandler.execute(mAddProductToCartTask, params, onResponse);
    }

    public void addToCart(Product product, final Boolean displayCartToast,
                          ProductFamilyCharacteristicItem characteristicItem,
                          RefererProd refInfo) {
        // Read from remote config on each call rather than once in the constructor.
        boolean addToCartFamilyModalEnabled = RemoteConfigInjection.provideRemoteConfigAdapter().getBoolean(
                "is_add_to_cart_family_modal_listing_enabled"
        );

        // Without referer info, it is built from the product's stored URL and the intent referer.
        if (refInfo == null) {
            refInfo = new RefererProd.Builder().url(mRefererMap.get(product.getPartNumberKey())).paramsToKeep(refererReceived).build();
        }

        // With the family modal enabled, a product with family characteristics opens the Cart flow
        // dialog instead of being added directly.
        if (addToCartFamilyModalEnabled && characteristicItem != null) {
            displayFamilyCharacteristicsDialog(
                    product,
                    characteristicItem.getCharacteristic(),
                    ProductFamilyFlow.Cart,
                    refInfo
            );
        } else {
            int offerId = product.getOfferId();

            String promoPack = ProductUtils.getPromoPackFromProduct(product);
            // Ref precedence: the product's own ref, then the listing ref from the intent, then a
            // generated ref for products whose bundle comes first; otherwise no ref.
            String refStr = null;
            if (!Strings.isBlank(product.getRef())) {
                refStr = product.getRef();
            } else if (!Strings.isBlank(mAddToCartAndListingRef)) {
                refStr = mAddToCartAndListingRef;
            } else if (ProductUtilsKt.getHasBundleFirst(product)) {
                refStr = UtilsKt.createAddToCartRef(
                        Utils.getContextName(mContext), String.valueOf(offerId), null, 1
                );
            }

            TrackableProduct trackableProduct = TrackableProduct.Companion.fromProduct(product);
            TrackingData trackingData = new TrackingData.Builder()
                    .trackableProduct(trackableProduct)
                    .headerReferer(refInfo)
                    .build();
            AddProductToCartTask.RequestValues params = new AddProductToCartTask.RequestValues(
                    promoPack,
                    null,
                    null,
                    null,
                    refStr,
                    trackingData
            );
            UseCase.UseCaseCallback<UseCase.ResponseValue> onResponse = new UseCase.UseCaseCallback<UseCase.ResponseValue>() {
                @Override
                public void onSuccess(UseCase.ResponseValue response) {
                    if (isViewAttached() && displayCartToast) {
                        getMvpView().showToast(
                                mContext.getResources().getString(ro.calmero.android.R.string.product_add_success)
                        );
                    }

                    // Recommendations are requested after each successful add, including when the
                    // toast is suppressed.
                    getRecommendationsForProduct(product);
                }

                @Override
                public void onError(Throwable t) { }
            };

            mUseCaseHandler.execute(mAddProductToCartTask, params, onResponse);
        }
    }

    private void getRecommendationsForProduct(final Product product) {
        // Skipped unless the listing area is in the remote-config list for add-to-cart
        // recommendations.
        if (!atcRecAvailabilityModule.isEnabled()) return;

        KtDisposableSingleObserver<Recommendations> observer = new KtDisposableSingleObserver<Recommendations>() {
            @Override
            public void onSuccess(Recommendations list) {
                super.onSuccess(list);
                if (isViewAttached()) {
                    // Set just before the view adds the accessories; it holds this product's
                    // stored referer URL, or null when the map has no entry for it.
                    productReferer = mRefererMap.get(product.getPartNumberKey());
                    getMvpView().addRecommendationsAccessories(list, product);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };

        GetRecommendationsByZoneTask.Params params = new GetRecommendationsByZoneTask.Params(
                String.valueOf(product.getId()),
                RecommendationZone.MATC,
                null,
                isAddToCartInAccessoriesRecEnabled,
                RefererProd.SourceArea.ACCESSORIES_MODAL_LISTING,
                DefaultViewType.ATC,
                false
        );

        mGetRecommendationsByZoneTask.execute(observer, params);
    }

    public void onPause() {
    }
}
