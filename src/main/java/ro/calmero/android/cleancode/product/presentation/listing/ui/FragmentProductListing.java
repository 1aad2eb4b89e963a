/*
 * Runs a product listing screen as the view side of a presenter, showing products in a two-column
 * grid with a header for sort, filters, view type and compare. The static getArgs overloads pack
 * search or category criteria plus tracking values into a Bundle, which getIntent later wraps as
 * an Intent for the presenter to read. initViewHelpers builds the presenter and adapter, setupView
 * binds views and the grid, and initModel starts the load trace and attaches the view; the
 * presenter then drives the screen through the view callbacks for items, loading, menus and empty
 * states. User actions from the header, grid, category bars, popups and dialogs are handed back to
 * the presenter, except add-to-cart taps, which may open the other offers or showroom reservation
 * screens instead. An end-of-list image is faded and slid in as a trailing spacer item scrolls
 * into view.
 */
package ro.calmero.android.cleancode.product.presentation.listing.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import ro.calmero.android.adapters.product.listing.DisplayableProductListingItem;
import ro.calmero.android.adapters.product.listing.ListingProductGroupViewType;
import ro.calmero.android.adapters.product.listing.ProductListingAdapter;
import ro.calmero.android.adapters.product.listing.SpaceAdapterDelegate;
import ro.calmero.android.cleancode._common._base.NavigatingEmagFragment;
import ro.calmero.android.cleancode._common.di.Injection;
import ro.calmero.android.cleancode._common.di.InjectionKt;
import ro.calmero.android.cleancode._common.di.KoinJavaExposure;
import ro.calmero.android.cleancode._common.extensions.ActivityExtensionsKt;
import ro.calmero.android.cleancode._common.extensions.ProductUtilsKt;
import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback;
import ro.calmero.android.cleancode._common.utils.NetworkErrorsCallback;
import ro.calmero.android.cleancode._common.utils.RemoteFailureChecks;
import ro.calmero.android.cleancode._common.utils.RemoteResponseChecks;
import ro.calmero.android.cleancode.categories_new.data.mapper.CategoryNewEntityMapper;
import ro.calmero.android.cleancode.categories_new.domain.model.CategoryNew;
import ro.calmero.android.cleancode.categories_new.domain.usecase.AddRecentlyViewedCategoryTask;
import ro.calmero.android.cleancode.categories_new.domain.usecase.GetListingCategoriesTask;
import ro.calmero.android.cleancode.categories_new.presentation.categories.view.CategoriesSiblingsListingView;
import ro.calmero.android.cleancode.compare.util.CompareProductHolder;
import ro.calmero.android.cleancode.familyoptions.ProductFamilyOptionsDialog;
import ro.calmero.android.cleancode.familyoptions.domain.model.ProductFamilyCharacteristicItem;
import ro.calmero.android.cleancode.familyoptions.domain.model.ProductFamilyDialogItem;
import ro.calmero.android.cleancode.inappnotification.domain.usecase.GetFirstInAppNotificationTask;
import ro.calmero.android.cleancode.inappnotification.domain.usecase.SaveInAppNotificationToHistoryTask;
import ro.calmero.android.cleancode.navigation.util.NavUtil;
import ro.calmero.android.cleancode.network.ApiService;
import ro.calmero.android.cleancode.network.NetworkBaseInjection;
import ro.calmero.android.cleancode.product.presentation.details._othervendors.domain.model.OtherOffersType;
import ro.calmero.android.cleancode.product.presentation.details._othervendors.presentation.ActivityOtherOffers;
import ro.calmero.android.cleancode.product.presentation.details._othervendors.presentation.OtherOffersArgs;
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.view.ActivityReserveInShowroom;
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.view.ArgsReserveInShowroom;
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsDestinationType;
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsHelper;
import ro.calmero.android.cleancode.product.presentation.details.view.ProductArgs;
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.ListingHeaderView;
import ro.calmero.android.cleancode.product.presentation.listing.util.ConstantsKt;
import ro.calmero.android.cleancode.products.filters.presentation.ActivityFilters;
import ro.calmero.android.cleancode.products.filters.presentation.ExploringCategoriesBottomSheet;
import ro.calmero.android.cleancode.products.filters.presentation.model.ArgsExploringCategories;
import ro.calmero.android.cleancode.products.filters.presentation.model.ExploringCategoriesListener;
import ro.calmero.android.cleancode.products.filters.presentation.model.FiltersResultData;
import ro.calmero.android.cleancode.products.filters.presentation.model.FiltersStartData;
import ro.calmero.android.cleancode.products.filters.presentation.view.RuptureMenuCategoryListingView;
import ro.calmero.android.cleancode.recommendations_v2.domain.model.ProductRecommendationItem;
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations;
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.DefaultRecTrackingImpl;
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.ProductRecommendationListener;
import ro.calmero.android.cleancode.recommendations_v2.utils.RecommendationsExtensionsKt;
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter;
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigUtilKt;
import ro.calmero.android.deeplinks.DeepLinkHandler;
import ro.calmero.android.holders.BannerGoto;
import ro.calmero.android.holders.Category;
import ro.calmero.android.holders.Filter;
import ro.calmero.android.holders.Product;
import ro.calmero.android.holders.RuptureItem;
import ro.calmero.android.holders.SortOption;
import ro.calmero.android.holders.SubCategory;
import ro.calmero.android.holders.UserSearchData;
import ro.calmero.android.interfaces.ProductListingMvpView;
import ro.calmero.android.popups.SortPopup;
import ro.calmero.android.presenters.ProductListingPresenter;
import ro.calmero.android.responses.FilterConditions;
import ro.calmero.android.utils.CompareUtils;
import ro.calmero.android.utils.itemdecoration.ProductListingItemDecoration;
import ro.calmero.android.utils.objects.SpaceItem;
import ro.calmero.android.utils.objects.tracking.TrackableProduct;
import ro.calmero.android.utils.objects.tracking.TrackingManager;
import ro.calmero.android.utils.objects.tracking.constants.RefererTrackerLinks;
import ro.calmero.android.utils.objects.tracking.constants.ScreenName;
import ro.calmero.android.utils.objects.tracking.firebase.performance.AppPerformanceComponent;
import ro.calmero.android.utils.objects.tracking.firebase.performance.FirebaseTrace;
import ro.calmero.android.utils.objects.tracking.interfaces.CartTracker;
import ro.calmero.android.utils.objects.tracking.trackingData.BannerTrackingData;
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd;
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData;
import ro.calmero.android.utils.objects.tracking.utils.TrackingUtilsKt;
import ro.calmero.android.x_base.OnResultListener;

/**
 * Acts as the presenter's view and also as the callback for the rupture menu and for exploring
 * categories; both of those selections end in the presenter's applyRuptureMenu.
 */
public class FragmentProductListing extends NavigatingEmagFragment implements ProductListingMvpView,
        RuptureMenuCategoryListingView.MenuCategoryListingCallback,
        ExploringCategoriesListener
{


    /**
     * Pairs startActivityForResult in showFiltersActivity with onActivityResult, which applies a
     * result only when it carries this code, RESULT_OK and extras.
     */
    public static final int REQUEST_CODE_FILTERS = 1203;

    private TextView emptyViewQueryTextView;
    private TextView emptySuggestionTextView;
    private RecyclerView mRecyclerView;
    private View mEmptyView;
    private ViewGroup flLoadingViewContainer;
    /**
     * One shared instance so the same Runnable can be posted by hideScreenLoadingIndicator and
     * cancelled by showScreenLoadingIndicator; removeCallbacks matches by reference.
     */
    private final Runnable mHideLoadingRunnable = () -> flLoadingViewContainer.setVisibility(View.GONE);
    private Toolbar mToolbar;
    private ListingHeaderView mHeaderView;

    private ProductListingPresenter mPresenter;
    private ProductListingAdapter mAdapter;
    private RuptureMenuCategoryListingView ruptureMenuCategoryListingView;
    private CategoriesSiblingsListingView mCategoriesSiblingsListingView;
    /**
     * Source label passed to the wishlist add and remove tracking calls in
     * trackAddRemoveProductToFavorites.
     */
    public static final String LISTING = "listing";
    public static final String PRODUCTS_PROMO = "products_promo";

    private ImageView endOfListImageView;
    /**
     * Half the measured height of the end-of-list image in pixels; stays 0 until
     * showEOFListingImage measures it, and translateEOFImage skips its animation branch while it
     * is 0, which also keeps that branch from dividing by zero.
     */
    private int heightEndOfListingImage = 0;
    /**
     * Screen height in pixels, set in initViewHelpers; a trailing spacer at this window y marks
     * the start of the end image fade-in.
     */
    private int beginAlphaAnimationY;

    /**
     * Read for the display_badges list given to the adapter and for the is_fair_price_enabled flag
     * checked on every add-to-cart tap.
     */
    private RemoteConfigAdapter remoteConfigAdapter = Injection.provideRemoteConfigAdapter();

    /**
     * Given to the add-to-cart task; each callback reports only while the fragment has a context,
     * so a callback arriving after detach is dropped.
     */
    final CartTracker mCartTracker = new CartTracker() {
        @Override
        public void trackAddToCartWithProduct(TrackingData trackingData) {
            Context context = getContext();
            if (context != null) {
                TrackingManager.INSTANCE.trackAddToCartWithProduct(context, trackingData);
            }
        }

        @Override
        public void trackRemoveFromCartWithProduct(TrackableProduct trackableProduct) {
            Context context = getContext();
            if (context != null) {
                TrackingManager.INSTANCE.trackRemoveFromCartWithProduct(context, trackableProduct);
            }
        }
    };

    /**
     * Holds the single product_listing_load trace; tracing starts in initModel and the same
     * component is passed to the presenter.
     */
    final AppPerformanceComponent appPerformanceComponent = new AppPerformanceComponent(Arrays.asList(
            FirebaseTrace.product_listing_load
    ));

    /**
     * Converts a saved search item: a non-empty query routes through the BannerGoto overload,
     * stored as search_criteria, otherwise a SubCategory built from the item's category id and
     * name goes through the category overload with no label. A null item yields an empty Bundle
     * without any tracking data.
     */
    public static Bundle getArgs(UserSearchData.UserSearchItem args, String sourceArea,String listSource, BannerTrackingData urlTrackingData
            , String screenListSource, TrackingData productListTrackingData) {
        Bundle arguments = new Bundle();
        if (args != null) {
            if (!TextUtils.isEmpty(args.getQ())) {
                BannerGoto bannerGoto = new BannerGoto();
                // Concatenating with an empty string turns the category id into the String the
                // setter takes.
                bannerGoto.setCategoryId(args.getCategory_id() + "");
                bannerGoto.setFilters(args.getFilters());
                bannerGoto.setSort(args.getSort());
                bannerGoto.setLabel(args.getLabel());
                bannerGoto.setQuery(args.getQ());
                arguments = getArgs(bannerGoto, sourceArea,listSource, urlTrackingData, screenListSource, productListTrackingData);
            } else {
                SubCategory category = new SubCategory();
                category.setId(args.getCategory_id());
                category.setName(args.getCategory_name());
                arguments = getArgs(category,
                        new ArrayList<Filter>(args.getFilters()),
                        args.getSort(),
                        null,
                        sourceArea,
                        listSource,
                        urlTrackingData,
                        screenListSource,
                        productListTrackingData);
            }
        }
        return arguments;
    }

    /**
     * Same as the full category overload with no vendor ids; the value passed here as label ends
     * up under the label key.
     */
    public static Bundle getArgs(Category category, ArrayList<Filter> filters, SortOption sortOption,
                                 String label, String sourceArea,String listSource, BannerTrackingData urlTrackingData,
                                 String screenListSource, TrackingData productListTrackingData) {
        return getArgs(category, filters, sortOption, label, sourceArea,listSource, null, urlTrackingData, screenListSource, productListTrackingData);
    }

    /**
     * Packs a search criteria object; a null vendor stores nothing at all, not even tracking data.
     * sourceArea is written under both listingRef and ref, and empty strings are skipped, so
     * readers see missing keys rather than empty values.
     */
    public static Bundle getArgs(BannerGoto vendor, String sourceArea,String listSource, BannerTrackingData urlTrackingData
            , String screenListSource, TrackingData productListTrackingData) {
        Bundle arguments = new Bundle();
        if (vendor != null) {
            arguments.putSerializable("search_criteria", vendor);
            if (!TextUtils.isEmpty(sourceArea)) {
                arguments.putString("listingRef", sourceArea);
            }
            if (!TextUtils.isEmpty(listSource)) {
                arguments.putString("listSource", listSource);
            }
            if (!TextUtils.isEmpty(screenListSource)) {
                arguments.putString("referer", screenListSource);
            }
            if (!TextUtils.isEmpty(sourceArea)) {
                arguments.putString("ref", sourceArea);
            }
            arguments.putSerializable("url", urlTrackingData);
            arguments.putSerializable("TrackingData", productListTrackingData);
        }

        return arguments;
    }

    /**
     * Each optional value is stored only when non-null or non-empty, and vendor ids go under
     * vendorId only for a non-empty list. The url and TrackingData keys are always written,
     * possibly as null, so readers get null either way.
     */
    public static Bundle getArgs(Category category, ArrayList<Filter> filters, SortOption sortOption,
                                 String query, String sourceArea,String listSource, ArrayList<String> vendorsIds, BannerTrackingData urlTrackingData
            , String screenListSource,
                                 TrackingData productListTrackingData) {
        Bundle arguments = new Bundle();
        if (category != null) {
            arguments.putSerializable("category", category);
        }
        if (filters != null) {
            arguments.putSerializable("category_filters", filters);
        }
        if (sortOption != null) {
            arguments.putSerializable("sort", sortOption);
        }

        if (!TextUtils.isEmpty(query)) {
            arguments.putString("label", query);
        }

        if (!TextUtils.isEmpty(sourceArea)) {
            arguments.putString("listingRef", sourceArea);
        }

        if (!TextUtils.isEmpty(listSource)) {
            arguments.putString("listSource", listSource);
        }

        if (!TextUtils.isEmpty(screenListSource)) {
            arguments.putString("referer", screenListSource);
        }
        if (vendorsIds != null && !vendorsIds.isEmpty()) {
            arguments.putSerializable("vendorId", vendorsIds);
        }
        arguments.putSerializable("url", urlTrackingData);
        arguments.putSerializable("TrackingData", productListTrackingData);

        return arguments;
    }

    /**
     * Wraps the fragment arguments in a new Intent so the presenter can read them through the
     * Intent API; each call builds a fresh Intent, and with no arguments it carries no extras.
     */
    private Intent getIntent() {
        Intent intent = new Intent();

        Bundle argsBundle = getArguments();
        if (argsBundle != null) {
            intent.putExtras(argsBundle);
        }

        return intent;
    }

    public FragmentProductListing newInstance() {
        return new FragmentProductListing();
    }

    /**
     * The screen name is set at construction, before any lifecycle callback runs.
     */
    public FragmentProductListing() {
        super.setScreenName(ScreenName.ProductListing);
    }

    @Override
    protected boolean displayOptionsMenu() {
        return true;
    }

    /**
     * Creates the presenter and adapter; setupView, initModel and onResume all use both, so they
     * depend on this having run with an attached activity.
     */
    @Override
    protected void initViewHelpers() {
        super.initViewHelpers();
        final ApiService service = NetworkBaseInjection.provideApiService();


        final Activity activity = getActivity();

        // Without an activity nothing below runs, so presenter and adapter stay unset.
        if(activity == null) {
            return;
        }

        if (getIntent().getExtras() != null) {
            getIntent().getExtras().getString("referer");
        }

        CheckNotificationsCallback checkNotificationsCallback = null;
        NetworkErrorsCallback callback = null;
        RemoteResponseChecks remoteResponseChecks = null;
        RemoteFailureChecks remoteFailureChecks = null;
        // The response and failure checks exist only when the activity implements both callback
        // interfaces; otherwise null is handed to the tasks and presenter for them.
        if (activity instanceof CheckNotificationsCallback && activity instanceof NetworkErrorsCallback) {
            checkNotificationsCallback = (CheckNotificationsCallback) activity;
            callback =  (NetworkErrorsCallback) activity;
            remoteResponseChecks = new RemoteResponseChecks(checkNotificationsCallback);
            remoteFailureChecks = new RemoteFailureChecks(callback);
        }
        GetFirstInAppNotificationTask getFirstInAppNotificationTask = InjectionKt
                .provideGetFirstInAppNotificationTask(
                        remoteResponseChecks,
                        remoteFailureChecks,
                        AndroidSchedulers.mainThread());
        SaveInAppNotificationToHistoryTask saveNotificationTask = InjectionKt
                .provideSaveInAppNotificationToHistoryTask();

        GetListingCategoriesTask getListingCategoriesTask = KoinJavaExposure.INSTANCE.getGetListingCategoriesTask();
        AddRecentlyViewedCategoryTask addRecentlyViewedCategoryTask =
                KoinJavaExposure.INSTANCE.getAddRecentlyViewedCategoriesTask();
        CategoryNewEntityMapper mapper = new CategoryNewEntityMapper();

        // The presenter gets the cart tracker through the add-to-cart task and the same
        // performance component whose trace initModel starts.
        mPresenter = new ProductListingPresenter(
                appPerformanceComponent,
                Injection.provideUseCaseHandler(),
                service,
                checkNotificationsCallback,
                callback,
                activity,
                InjectionKt.provideAddRemoveProductsToFavorites(),
                InjectionKt.provideGetAllFavoritesPnks(null, remoteFailureChecks),
                Injection.provideAddProductToCartTask(mCartTracker, remoteResponseChecks, remoteFailureChecks),
                getFirstInAppNotificationTask,
                saveNotificationTask,
                Injection.provideRetrieveLocationTask(),
                getListingCategoriesTask,
                addRecentlyViewedCategoryTask,
                mapper,
                remoteConfigAdapter
        );

        // Screen height becomes the window y at which the end-of-list fade begins;
        // translateEOFImage uses it as the zero point of the fade.
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        beginAlphaAnimationY = displayMetrics.heightPixels;

        BannerTrackingData urlTrackingData = (BannerTrackingData) getIntent().getSerializableExtra("url");
        String sourceListString = TrackingUtilsKt.getNonNullScreenListSource(getIntent().getStringExtra("listSource"));
        // The remote display_badges value is turned into a list of strings for the adapter.
        List<String> displayBadges = RemoteConfigUtilKt.mapToStringArray(remoteConfigAdapter.getString("display_badges"));
        // Tracking for recommendation rows, tagged with the listing referer link.
        DefaultRecTrackingImpl recommendationsTracking = new DefaultRecTrackingImpl(
                getContext(),
                "frequently_bought_atcm",
                "frequently_bought_atcm",
                RefererTrackerLinks.LISTING.getValue()
        );
        // mProductRecommendationListener is declared further down, but field initializers run
        // during construction, so it is already set when passed here.
        mAdapter = new ProductListingAdapter(
                mPresenter,
                sourceListString,
                urlTrackingData,
                displayBadges,
                onAddToCartClick(),
                mProductRecommendationListener,
                recommendationsTracking,
                mOnCloseAccessoriesListener()
                );

    }

    /**
     * Binds views and wires callbacks; header and recycler setup read mAdapter and mPresenter, so
     * initViewHelpers must have created them.
     */
    @Override
    protected void setupView(View root) {
        super.setupView(root);
        mToolbar = root.findViewById(hu.emag.android.R.id.toolbar);
        mHeaderView = root.findViewById(ro.calmero.android.R.id.customListingHeader);
        mEmptyView = root.findViewById(hu.emag.android.R.id.llEmptyView);
        emptyViewQueryTextView = root.findViewById(ro.calmero.android.R.id.tvSearchQuery);
        emptySuggestionTextView = root.findViewById(ro.calmero.android.R.id.tvEmptySuggestion);
        endOfListImageView = root.findViewById(ro.calmero.android.R.id.customFinalList);
        mRecyclerView = root.findViewById(hu.emag.android.R.id.rvProducts);
        flLoadingViewContainer = root.findViewById(ro.calmero.android.R.id.flLoadingViewContainer);

        ruptureMenuCategoryListingView = root.findViewById(ro.calmero.android.R.id.customRuptureMenu);
        mCategoriesSiblingsListingView = root.findViewById(ro.calmero.android.R.id.customSiblingsView);
        ruptureMenuCategoryListingView.setCallback(this);
        // Sibling taps go straight to the presenter with both the category and the chosen item.
        mCategoriesSiblingsListingView.setCallback((category, categoryNewItem) -> {
            mPresenter.onSiblingSelected(category, categoryNewItem);
        });


        setupHeaderView();
        setupRecyclerView();

        // The header toggle and loading placeholder start from the presenter's default view type.
        ListingProductGroupViewType productGroupViewType = mPresenter.getDefaultViewType();
        changeListViewButton(productGroupViewType);

        setStatusBarConfiguration(NavUtil.getBottomNavDefaultStatusBarConfiguration());
    }

    @Override
    protected void initModel() {
        super.initModel();
        // Tracing starts before the view is attached and the arguments are parsed, so the trace
        // covers initial setup.
        appPerformanceComponent.startTracing();
        mPresenter.attachView(this);
        // The presenter reads the argument bundle through the Intent built by getIntent.
        mPresenter.initWithActivity(getIntent());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState, ro.calmero.android.R.layout.fragment_product_listing);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Restart is forwarded only when a presenter exists.
        if (mPresenter != null) {
            mPresenter.restart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.onResume();
        syncCompareButton();

        // An empty adapter means nothing is loaded yet or the items were cleared, so the listing
        // is set up again from the arguments; resuming with items keeps the current list and
        // scroll state.
        if (mAdapter.getItemCount() == 0) {
            mPresenter.setupListingByType(getIntent());
        }
    }

    @Override
    public void onPause() {
        // The presenter pauses before the base class does.
        mPresenter.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }

    /**
     * The returned callback lets the adapter drop a recommendation row when its close action
     * fires.
     */
    private Function1<Recommendations, Unit> mOnCloseAccessoriesListener() {
        return recommendations -> {
            removeItem(recommendations);
            return Unit.INSTANCE;
        };
    }

    @Override
    public void makeNewSearch(BannerGoto vendor) {
    }


    private void setupHeaderView() {
        mHeaderView.setHeaderListener(new ListingHeaderView.ListingHeaderListener() {
            @Override
            public void onCompareClick(View anchor) {
                // Compare uses the adapter's current items and the group id of the active view
                // type.
                List items = mAdapter.getItems();
                mPresenter.openCompareScreen(items, mAdapter.getProductGroupViewType().getGroupId());
            }

            @Override
            public void onFilterClick(float x, float y) {
                mPresenter.showFilters(x, y);
            }

            @Override
            public void onSortClick(View anchor, List<SortOption> sortOptions) {
                // The popup reports the choice as a selected extra; a null result or missing extra
                // leaves sorting unchanged.
                new SortPopup(anchor, sortOptions, new OnResultListener() {
                    @Override
                    public void onResult(int resultCode, Intent result) {
                        if (result != null) {
                            SortOption selectedSortOption = (SortOption) result.getSerializableExtra("selected");
                            if (selectedSortOption != null) {
                                mPresenter.onSortOptionSelected(selectedSortOption);
                            }
                        }
                    }
                }).show();
            }

            @Override
            public void onChangeViewTypeClick() {
                // The adapter's current type is sent so the presenter works from what is on
                // screen.
                mPresenter.changeListingViewType(mAdapter.getProductGroupViewType());
            }
        });
    }

    @Override
    public void showScreenLoadingIndicator() {
        flLoadingViewContainer.removeCallbacks(mHideLoadingRunnable);
        flLoadingViewContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideScreenLoadingIndicator() {
        // Hiding is delayed by 250 ms; showing the loading indicator again within that window
        // cancels the pending hide.
        flLoadingViewContainer.postDelayed(mHideLoadingRunnable, 250);
    }

    @Override
    public void toggleAdapterLoading(boolean isLoading) {
        mAdapter.toggleLoading(isLoading);
    }

    @Override
    public void showFilters(ListingHeaderView.FilterModel filterModel) {
        mHeaderView.showFilters(filterModel);
    }

    @Override
    public void hideFilters() {
        mHeaderView.hideFilters();
    }

    @Override
    public void showSortOptions(ListingHeaderView.SortModel sortModel) {
        mHeaderView.showSort(sortModel);
    }

    @Override
    public void hideSortOptions() {
        mHeaderView.hideSort();
    }

    /**
     * The rupture menu appears only with two or more items and when not told to hide; one item or
     * none hides it. The siblings bar is always hidden here, so at most one of the two bars is
     * visible.
     */
    @Override
    public void showCategoryRupturesMenu(List<RuptureItem> items, boolean shouldHideRupturesMenu,
                                         boolean useNewStyle) {

        if (items != null && items.size() > 1 && !shouldHideRupturesMenu) {
            ruptureMenuCategoryListingView.setVisibility(View.VISIBLE);
            ruptureMenuCategoryListingView.bind(items, useNewStyle, false);
        } else {
            ruptureMenuCategoryListingView.setVisibility(View.GONE);
        }

        mCategoriesSiblingsListingView.setVisibility(View.GONE);
    }

    @Override
    public void showSiblingsView(List<CategoryNew> siblings) {
        // Siblings likewise need at least two entries, and this always hides the rupture menu.
        if (siblings != null && siblings.size() > 1) {
            mCategoriesSiblingsListingView.setVisibility(View.VISIBLE);
            mCategoriesSiblingsListingView.bind(siblings);
        } else {
            mCategoriesSiblingsListingView.setVisibility(View.GONE);
        }

        ruptureMenuCategoryListingView.setVisibility(View.GONE);
    }

    @Override
    public void openDeeplink(String link, String ref) {
        // Opens the link through the deep-link handler with the caller's referer; with no context
        // the call is dropped.
        Context context = getContext();
        if (context != null) {
            DeepLinkHandler.INSTANCE.open(
                    context,
                    link,
                    false,
                    null,
                    null,
                    ref,
                    null,
                    false
            );
        }
    }

    @Override
    public void showTopLevelViews() {
        mHeaderView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setProductPnksInWishlist(List<String> items) {
        mAdapter.setProductPnksInWishlist(items);
    }

    @Override
    public void showItems(List<DisplayableProductListingItem> items, boolean isAdded) {
        mAdapter.setNewItems(items, isAdded);
    }

    @Override
    public void addMoreItems(List<DisplayableProductListingItem> items) {
        mAdapter.addItems(items);
    }

    /**
     * Inserts a recommendation row under the product it was based on. Nothing is inserted unless
     * that product's row is currently laid out and has a view holder.
     */
    @Override
    public void addRecommendationsAccessories(DisplayableProductListingItem recommendationsPair, Product basedOnProduct) {
        int basedOnProductIndex = mAdapter.getItems().indexOf(basedOnProduct);
        RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(basedOnProductIndex);
        if (viewHolder != null) {
            // A full-width card gets the row right after it. In the two-column grid a left-column
            // card, span index 0, skips its right neighbour so the row lands below both: a product
            // at 4 in the left column gives slot 6, in the right column slot 5.
            int insertRecPosition = basedOnProductIndex + 1;
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) viewHolder.itemView.getLayoutParams();
            if (params.getSpanSize() == 1) {
                int spanPosition = params.getSpanIndex();
                insertRecPosition = spanPosition == 0 ? insertRecPosition + 1 : insertRecPosition;
            }

            // The view type at the insert slot; VIEW_TYPE_ACCESSORIES_REC marks a
            // recommendation row already shown there.
            int existingViewType = mAdapter.getItemViewType(insertRecPosition);
            if (existingViewType != ConstantsKt.VIEW_TYPE_ACCESSORIES_REC) {
                mAdapter.addItem(recommendationsPair, insertRecPosition);
                // Scroll failures are printed rather than thrown, so the inserted row stays in the
                // list either way.
                try {
                    mRecyclerView.smoothScrollToPosition(insertRecPosition);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // The same recommendations at the slot leave the list unchanged. Different ones:
                // the old row is removed now and the new one added one second later, but only if
                // the activity is still alive and the views still exist.
                Object existingRecItemPair = mAdapter.getItems().get(insertRecPosition);
                if (!existingRecItemPair.equals(recommendationsPair)) {
                    mAdapter.removeItem(insertRecPosition);
                    final int delayedInsertPosition = insertRecPosition;
                    new Handler().postDelayed(() -> {
                        if (ActivityExtensionsKt.isAlive((AppCompatActivity) getActivity()) &&
                                mRecyclerView != null && mAdapter != null) {
                            mAdapter.addItem(recommendationsPair, delayedInsertPosition);
                            try {
                                mRecyclerView.smoothScrollToPosition(delayedInsertPosition);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 1000);
                }
            }
        }
    }

    @Override
    public void clearItems() {
        mAdapter.clearAllItems();
    }

    @Override
    public void updateListSource(String listSource) {
        mAdapter.setListSource(listSource);
    }

    @Override
    public void showSearchEmptyView(SpannableStringBuilder query) {
        // A null query leaves the empty view as it was, but the header is hidden in either case.
        if (query != null) {
            mEmptyView.setVisibility(View.VISIBLE);
            emptySuggestionTextView.setVisibility(View.VISIBLE);
            emptyViewQueryTextView.setText(query);
        }
        mHeaderView.setVisibility(View.GONE);
    }

    /**
     * Shows a fixed vendor message and hides the suggestion with INVISIBLE, so it keeps its space
     * in the layout.
     */
    @Override
    public void showVendorSearchEmptyView() {
        mEmptyView.setVisibility(View.VISIBLE);
        emptyViewQueryTextView.setText(getString(ro.calmero.android.R.string.vendor_search_query_empty));
        emptySuggestionTextView.setVisibility(View.INVISIBLE);
        mHeaderView.setVisibility(View.GONE);
    }

    @Override
    public void showToast(String text) {
        Context context = getContext();
        if (context != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showEOFListingImage(String url) {
        Context context = getContext();
        if (context != null) {
            // Loads through the application context, so the load is tied to the application rather
            // than this fragment.
            Glide.with(context.getApplicationContext())
                    .load(url)
                    .into(endOfListImageView);

            // Visible but fully transparent until scrolling reveals it through translateEOFImage.
            endOfListImageView.setVisibility(View.VISIBLE);
            endOfListImageView.setImageAlpha(0);
            // Runs on each layout pass until the image has a measured height above 10 px; then
            // half that height becomes a trailing SpaceItem and the listener removes itself.
            // Example: 600 px measured gives a 300 px spacer and heightEndOfListingImage of 300.
            endOfListImageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    List<?> items = mAdapter.getItems();
                    // An empty adapter list skips measuring, so the spacer is not added as the
                    // only item.
                    if (items == null || items.size() > 0) {
                        heightEndOfListingImage = endOfListImageView.getHeight();

                        if (heightEndOfListingImage > 10) {
                            heightEndOfListingImage = heightEndOfListingImage / 2;
                            mAdapter.addItem(new SpaceItem(heightEndOfListingImage));
                            endOfListImageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void removeItem(int position) {
        mAdapter.removeItem(position);
    }

    @Override
    public void removeItem(DisplayableProductListingItem item) {
        mAdapter.removeItem(item);
    }

    @Override
    public void trackAddRemoveProductToFavorites(Product product, boolean isAddingToFavorites) {
        // Converts the product to a trackable one and reports it under the listing source; no
        // context means nothing is tracked.
        Context context = getContext();
        if (context != null) {
            TrackableProduct trackableProduct = TrackableProduct.Companion.fromProduct(product);
            if (isAddingToFavorites) {
                TrackingManager.INSTANCE.trackAddToWishlistWithProduct(context, trackableProduct, LISTING);
            } else {
                TrackingManager.INSTANCE.trackRemoveFromWishlistWithProduct(context, trackableProduct, LISTING);
            }
        }
    }

    @Override
    public void showFiltersActivity(FiltersStartData filtersStartData) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The filters result comes back in onActivityResult under REQUEST_CODE_FILTERS.
            Intent filtersActivityIntent = ActivityFilters.getStartIntent(activity, filtersStartData.toFiltersArgs());
            startActivityForResult(filtersActivityIntent, REQUEST_CODE_FILTERS);
        }
    }

    @Override
    public void finishSelf() {
        final Activity activity = getActivity();
        if (activity != null) {
            // Closes the screen through the activity's back handling.
            activity.onBackPressed();
        }
    }

    /**
     * Keeps the header toggle and the loading placeholder in step with the given view type.
     */
    public void changeListViewButton(ListingProductGroupViewType productGroupViewType) {
        mHeaderView.bindViewType(productGroupViewType);
        inflateLoadingViewForListingViewType(productGroupViewType);
    }

    /**
     * The placeholder matches the card style: BIG and GRID have their own layouts and every other
     * type uses the regular one. Old placeholder views are removed first so only one is shown.
     */
    private void inflateLoadingViewForListingViewType(ListingProductGroupViewType productGroupViewType) {
        int layoutIdRes;
        switch (productGroupViewType) {
            case BIG:
                layoutIdRes = ro.calmero.android.R.layout.listing_loading_view_item_big;
                break;
            case GRID:
                layoutIdRes = ro.calmero.android.R.layout.listing_loading_view_item_grid;
                break;
            default:
                layoutIdRes = ro.calmero.android.R.layout.listing_loading_view_item_regular;
                break;
        }

        View loadingView = getLayoutInflater().inflate(layoutIdRes, flLoadingViewContainer, false);
        flLoadingViewContainer.removeAllViews();
        flLoadingViewContainer.addView(loadingView);
    }

    /**
     * Sets up a two-column grid; with no activity nothing is set up.
     */
    private void setupRecyclerView() {
        if (getActivity() == null) {
            return;
        }

        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // product cards take half of the row, everything else spans the full width
                switch (mAdapter.getItemViewType(position)) {
                    // With span count 2, size 1 puts two of these types side by side;
                    // addRecommendationsAccessories relies on this span size and on the span index
                    // to pick its insert slot.
                    case 30:
                    case 31:
                    case 32:
                        return 1;
                    default:
                        return 2;
                }
            }
        });

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // The decoration gets the default spacing and a smaller one reduced by the discount
        // badge's extra left margin.
        int defaultSpacing = getResources().getDimensionPixelSize(ro.calmero.android.R.dimen.listing_items_space_default);
        int smallSpacing = defaultSpacing - getResources().getDimensionPixelSize(ro.calmero.android.R.dimen.listing_item_badge_discount_extra_margin_left);
        mRecyclerView.addItemDecoration(new ProductListingItemDecoration(smallSpacing, defaultSpacing));
        // Caches span indexes computed from getSpanSize instead of recomputing them from position
        // 0 on each lookup.
        layoutManager.getSpanSizeLookup().setSpanIndexCacheEnabled(true);

        // The empty view starts hidden; the empty-search methods reveal it.
        mEmptyView.setVisibility(View.GONE);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int totalItemCount = layoutManager.getItemCount();
                int lastPosition = layoutManager.findLastVisibleItemPosition();

                // Only downward scrolls can trigger loading more; the presenter gets the child
                // count, total count and first visible position to decide.
                if (dy > 0) {
                    mPresenter.handleLoadMoreLogic(
                            layoutManager.getChildCount(),
                            totalItemCount,
                            layoutManager.findFirstVisibleItemPosition()
                    );
                }

                // When the trailing SpaceItem added by showEOFListingImage is the last visible
                // position, its window y drives the end image; any other state passes 0, which
                // hides the image again.
                if (totalItemCount > 0 && lastPosition == totalItemCount - 1
                        && mAdapter.getItems().get(lastPosition) instanceof SpaceItem) {
                    SpaceAdapterDelegate.SpaceViewHolder vh = (SpaceAdapterDelegate.SpaceViewHolder) recyclerView.findViewHolderForAdapterPosition(lastPosition);
                    int[] locationInWindow = new int[2];
                    vh.itemView.getLocationInWindow(locationInWindow);
                    translateEOFImage(locationInWindow[1]);
                } else {
                    translateEOFImage(0);
                }
            }
        });
    }

    /**
     * Add-to-cart routing: with the fair-price flag on, an unfair offer opens the other offers
     * screen; otherwise a showroom-only product opens reservation; only then does the presenter
     * add to cart. A product matching both goes to other offers while the flag is on.
     */
    private Function3<Product, Boolean, ProductFamilyCharacteristicItem, Unit> onAddToCartClick() {
        return (product, preferCredit, pnkSelectedFromFamilyOptions) -> {
            if (remoteConfigAdapter.getBoolean("is_fair_price_enabled") && ProductUtilsKt.hasUnfairPrice(product.getOffer())) {
                openOtherOffers(product);
            } else if (ProductUtilsKt.hasOnlyInShowroomFlag(product)) {
                openReserveInShowroom(product);
            } else {
                mPresenter.addToCart(product, preferCredit, pnkSelectedFromFamilyOptions, null);
            }

            return Unit.INSTANCE;
        };
    }

    private void openReserveInShowroom(Product product) {
        // Starts reservation with the product and a null second argument; requireActivity throws
        // if the fragment is detached.
        startActivity(ActivityReserveInShowroom.Companion.getStartIntent(requireActivity(),
                new ArgsReserveInShowroom(product , null)));
    }

    @Override
    public void displayFamilyOptions(ProductFamilyDialogItem optionsData, RefererProd link) {
        ProductFamilyOptionsDialog dialog = ProductFamilyOptionsDialog.Companion.newInstance(optionsData);

        dialog.setOnActionSubmittedFn((selectedProductOption) -> {
            // The chosen family option is forwarded with the referer link this dialog was opened
            // with.
            mPresenter.onProductFamilySelected(selectedProductOption, link);
            return Unit.INSTANCE;
        });

        dialog.show(getParentFragmentManager());
    }

    @Override
    public void setTitle(String title) {
        // A null title or missing toolbar leaves the title unchanged.
        if (title != null && mToolbar != null) {
            mToolbar.setTitle(title);
        }
    }

    @Override
    public void displayExploringCategories(FilterConditions conditions, HashMap<String, Object> baseParams) {
        // Built from the base params and filter conditions and shown in the child fragment manager
        // under a fixed tag.
        ArgsExploringCategories args = new ArgsExploringCategories(baseParams, conditions, null);
        ExploringCategoriesBottomSheet bottomSheet = ExploringCategoriesBottomSheet.Companion.newInstance(args);
        bottomSheet.show(getChildFragmentManager(), "ExploringCategoriesSheet");
    }

    private void openOtherOffers(Product product) {
        // The other offers screen gets the product, its offer and a referer link built from its
        // part number key, opened as the offer type.
        OtherOffersArgs args = new OtherOffersArgs(product,
                product.getOffer(),
                mPresenter.buildRefererProd(product.getPartNumberKey()).getLink(),
                true,
                true,
                OtherOffersType.Offer);

        startActivity(ActivityOtherOffers.Companion.getStartIntent(getContext(), args));
    }

    /**
     * The compare button shows only when comparing is enabled for this activity, and showCompare
     * is told whether the compare holder already has products.
     */
    private void syncCompareButton() {
        if (getActivity() != null) {
            if (CompareUtils.shouldEnableCompare(requireActivity())) {
                boolean hasAny = CompareProductHolder.getInstance().hasAny();
                mHeaderView.showCompare(hasAny);
            } else {
                mHeaderView.hideCompare();
            }
        }
    }

    /**
     * A y of 0 parks the image above by its height and clears alpha. Otherwise alpha grows
     * linearly as the spacer rises above the screen bottom, plus 20, clamped to 0..255, and
     * translation is a fifth of the height not yet revealed. Example: screen 2000, height 300, y
     * 1850 gives alpha 255*150/300+20 = 147 and translation (300-150)/5 = 30; at y 1600 alpha
     * clamps to 255 and translation is -20.
     */
    private void translateEOFImage(int yPosition) {
        if (yPosition == 0) {
            endOfListImageView.setTranslationY(-heightEndOfListingImage);
            endOfListImageView.setImageAlpha(0);

        } else if (beginAlphaAnimationY != 0 && heightEndOfListingImage != 0) {
            int alpha = 255 * (beginAlphaAnimationY - yPosition) / heightEndOfListingImage;
            alpha += 20;
            //check for max value
            alpha = alpha > 255 ? 255 : alpha;

            //check for min
            alpha = alpha < 0 ? 0 : alpha;

            int remainingHeight = heightEndOfListingImage - (beginAlphaAnimationY - yPosition);
            // The division is done on ints before widening to float, so translation moves in whole
            // pixels.
            float translationY = remainingHeight / 5;
            endOfListImageView.setTranslationY(translationY);
            endOfListImageView.setImageAlpha(alpha);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_FILTERS && resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
            // A missing or null filter_response leaves the current filters unchanged.
            FiltersResultData resultData = (FiltersResultData) data.getExtras().getSerializable("filter_response");
            if (resultData != null) {
                mPresenter.applyFilters(resultData);
            }
        }
    }

    @Override
    public void setViewType(ListingProductGroupViewType productGroupViewType) {
        // Recommendation rows are removed before switching, since they were placed using the
        // previous layout's span positions; then adapter and header take the new type.
        mAdapter.removeAllItemsForType(Recommendations.class);

        mAdapter.setProductGroupViewType(productGroupViewType);
        changeListViewButton(productGroupViewType);
    }

    @Override
    public void onCategorySelected(RuptureItem category) {
        // Rupture menu taps and exploring category picks both go to applyRuptureMenu.
        mPresenter.applyRuptureMenu(category);
    }

    @Override
    public void onMoreCategorySelected() {
        mPresenter.onMoreCategoryClick();
    }

    @Override
    public void onExploringCategorySelected(RuptureItem item) {
        mPresenter.applyRuptureMenu(item);
    }

    private final ProductRecommendationListener mProductRecommendationListener = new ProductRecommendationListener() {
        @Override
        public void onProductRecommendationsClick(ProductRecommendationItem itemRecommendation, int sortBannerPosition) {
            final Context context = getContext();
            if (context != null) {
                // The referer combines the presenter's product referer with the recommendation's
                // provider, rec id, product ref code and scenario, and is not marked refreshed.
                RefererProd refererProd = new RefererProd.Builder()
                        .url(mPresenter.productReferer)
                        .provider(itemRecommendation.getProvider())
                        .recId(itemRecommendation.getRecId())
                        .refCode(itemRecommendation.getProduct().getRefCode())
                        .scenarioId(itemRecommendation.getScenarioId())
                        .isRefreshed(false)
                        .build();

                TrackableProduct trackableProduct = TrackableProduct.Companion.fromProduct(itemRecommendation.getProduct());
                // Tracking uses HOME as the source area and the referer built above as header
                // referer.
                TrackingData trackingData = new TrackingData.Builder()
                        .trackableProduct(trackableProduct)
                        .recommendationsTracker(RecommendationsExtensionsKt.basicRecommendationTracker(itemRecommendation))
                        .sourceArea(RefererProd.SourceArea.HOME)
                        .headerReferer(refererProd)
                        .build();

                // Opens product details in bottom navigation mode with the referer link and the
                // recommendation's provider, rec id and ref code.
                ProductDetailsHelper.open(context, ProductArgs.create(
                        itemRecommendation.getProduct(),
                        null,
                        null,
                        null,
                        refererProd.getLink(),
                        itemRecommendation.getProvider(),
                        itemRecommendation.getRecId(),
                        itemRecommendation.getProduct().getRefCode(),
                        null,
                        false,
                        null,
                        trackingData,
                        ProductDetailsDestinationType.BottomNavigation));
            }
        }

        @Override
        public void onAddToCartRecommendationsClick(ProductRecommendationItem itemRecommendation) {
            Product product = itemRecommendation.getProduct();
            // Same routing as onAddToCartClick; the plain case hands the whole recommendation item
            // to addToCartFromRec.
            if (remoteConfigAdapter.getBoolean("is_fair_price_enabled") && ProductUtilsKt.hasUnfairPrice(product.getOffer())) {
                openOtherOffers(product);
            } else if (ProductUtilsKt.hasOnlyInShowroomFlag(itemRecommendation.getProduct())) {
                openReserveInShowroom(itemRecommendation.getProduct());
            } else {
                mPresenter.addToCartFromRec(itemRecommendation);
            }
        }

        @Override
        public void onFavoriteRecommendationsClick(boolean isFavorite, ProductRecommendationItem itemRecommendation, int position) {

        }
    };
}
