/*
 * Shows a product's accessories in a list filled in one of three ways: from results passed in the
 * arguments, from a single category shown as a flat product listing, or from a remote fetch by
 * part number. setData reads the arguments and picks the path, and every path calls initViews
 * before the list is built, because setupResultsList sets the adapter on recyclerView.
 * setupResultsList turns all result categories into sections and attaches either a sectioned
 * adapter or a flat product adapter, chosen by isFullListing. Product clicks open product details
 * and record tracking, while add-to-cart runs a use case through the inherited handler. The
 * referer, refCode, provider and recId fields are shared by these handlers, and product clicks and
 * add-to-cart both update them.
 */
package ro.calmero.android.fragments;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;

import ro.calmero.android.R;
import ro.calmero.android.activities.AccessoriesListingActivity;
import ro.calmero.android.adapters.RecyclerViewArrayAdapter;
import ro.calmero.android.cleancode._common.di.Injection;
import ro.calmero.android.cleancode._common.di.InjectionKt;
import ro.calmero.android.cleancode._common.usecase.UseCase;
import ro.calmero.android.cleancode._common.utils.DataSourceResponse;
import ro.calmero.android.cleancode._common.utils.RemoteFailureChecks;
import ro.calmero.android.cleancode._common.utils.RemoteResponseChecks;
import ro.calmero.android.cleancode.cart.domain.usecase.AddProductToCartTask;
import ro.calmero.android.cleancode.product.domain.usecase.GetProductAccessoriesTask;
import ro.calmero.android.cleancode.product.presentation.details._accessories.domain.model.AccessoriesSection;
import ro.calmero.android.cleancode.product.presentation.details._accessories.presentation.ui.AccessoriesCategoriesAdapter;
import ro.calmero.android.cleancode.product.presentation.details._accessories.presentation.ui.AccessoriesProductsAdapter;
import ro.calmero.android.cleancode.product.presentation.details._accessories.presentation.ui.ItemAdapterListener;
import ro.calmero.android.cleancode.product.presentation.details._accessories.presentation.ui.viewholder.AccessoriesProductVH;
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsDestinationType;
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsHelper;
import ro.calmero.android.cleancode.product.presentation.details.view.ProductArgs;
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigUtilKt;
import ro.calmero.android.holders.Product;
import ro.calmero.android.responses.GetProductAccessoriesResponse;
import ro.calmero.android.utils.ProductUtils;
import ro.calmero.android.utils.Strings;
import ro.calmero.android.utils.itemdecoration.ProductListingItemDecoration;
import ro.calmero.android.utils.objects.tracking.TrackableProduct;
import ro.calmero.android.utils.objects.tracking.TrackingManager;
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd;
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData;
import ro.calmero.android.x_base.BaseAddToCartProdDetailsFragment;

public class AccessoriesFragment extends BaseAddToCartProdDetailsFragment {

    private GetProductAccessoriesTask mGetAccessoriesTask;
    private AddProductToCartTask mAddToCartTask;
    private String partNoKey;
    private String referer = null;
    private RefererProd.SourceArea sourceArea = null;
    private String recId = null;
    private String provider = null;
    private String refCode = null;
    private String fromWhereIsOpened;
    /**
     * Holds the accessory results that setupResultsList reads; filled from the arguments, built
     * from a category, or replaced by a successful remote response.
     */
    private ArrayList<GetProductAccessoriesResponse.Result> results;
    private RecyclerView recyclerView;
    /**
     * Set to true only on the category path, where the list shows a flat product listing instead
     * of titled sections.
     */
    private boolean isFullListing = false;

    /**
     * Has no body; every input reaches the fragment through the argument bundle written by the
     * newInstance factories.
     */
    public AccessoriesFragment() {
    }

    /**
     * Passes no results and no category, so setData takes the remote path and fetches accessories
     * for partNo.
     */
    public static AccessoriesFragment newInstance(String partNo,
                                                  String fromWhere,
                                                  String referer,
                                                  RefererProd.SourceArea sourceArea,
                                                  String provider,
                                                  String recId) {

        final AccessoriesFragment fragment = new AccessoriesFragment();

        final Bundle args = new Bundle();
        args.putString("part_no_key", partNo);
        args.putString("fromWhereIsOpened", fromWhere);
        args.putString("referer", referer);
        args.putSerializable("source_area", sourceArea);
        args.putString("provider", provider);
        args.putString("recid", recId);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Passes one category; setData wraps it in a single Result and switches to the flat
     * full-listing mode.
     */
    public static AccessoriesFragment newInstance(String partNo,
                                                  GetProductAccessoriesResponse.Category category,
                                                  String fromWhere,
                                                  String referer,
                                                  RefererProd.SourceArea sourceArea,
                                                  String provider,
                                                  String recId) {

        final AccessoriesFragment fragment = new AccessoriesFragment();

        final Bundle args = new Bundle();
        args.putSerializable("category_extra", category);
        args.putString("part_no_key", partNo);
        args.putString("fromWhereIsOpened", fromWhere);
        args.putString("referer", referer);
        args.putSerializable("source_area", sourceArea);
        args.putString("provider", provider);
        args.putString("recid", recId);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Passes ready-made results, so setData shows them directly with no network call.
     */
    public static AccessoriesFragment newInstance(String partNo,
                                                  ArrayList<GetProductAccessoriesResponse.Result> results,
                                                  String fromWhere,
                                                  String referer,
                                                  RefererProd.SourceArea sourceArea,
                                                  String provider,
                                                  String recId) {

        final AccessoriesFragment fragment = new AccessoriesFragment();

        final Bundle args = new Bundle();
        args.putSerializable("result_extra", results);
        args.putString("part_no_key", partNo);
        args.putString("fromWhereIsOpened", fromWhere);
        args.putString("referer", referer);
        args.putSerializable("source_area", sourceArea);
        args.putString("provider", provider);
        args.putString("recid", recId);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        // The base setup runs first, then the two tasks are built from the callbacks the base
        // class provides.
        super.init();
        initTasks();
    }

    private void initTasks() {
        // Both tasks share the same response checks and failure notifier, so their remote errors
        // are reported through the same base-class callbacks.
        final RemoteResponseChecks checks = new RemoteResponseChecks(mCheckNotificationsCallback);
        final RemoteFailureChecks notifier = new RemoteFailureChecks(mNetworkErrorsCallback);
        mGetAccessoriesTask = InjectionKt.provideGetProductAccessoriesTask(checks, notifier);
        mAddToCartTask = Injection.provideAddProductToCartTask(this, checks, notifier);
    }

    @Override
    protected void setData() {
        // Each key below is read only when present, so a missing key leaves its field at the
        // default, for example referer, sourceArea, provider and recId stay null.
        super.setData();
        final Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("part_no_key")) {
                partNoKey = args.getString("part_no_key");
            }
            if (args.containsKey("referer")) {
                referer = args.getString("referer");
            }
            if (args.containsKey("fromWhereIsOpened")) {
                fromWhereIsOpened = args.getString("fromWhereIsOpened");
            }
            if (args.containsKey("source_area")) {
                sourceArea = (RefererProd.SourceArea) args.getSerializable("source_area");
            }
            if (args.containsKey("provider")) {
                provider = args.getString("provider");
            }
            if (args.containsKey("recid")) {
                recId = args.getString("recid");
            }
            // The argument keys are checked in priority order: "result_extra" wins over
            // "category_extra", and the remote fetch is used only when neither is present.
            if (args.containsKey("result_extra")) {
                // A raw cast: the bundle value is taken to be a list of Result objects as written
                // by the matching factory.
                results = (ArrayList) args.getSerializable("result_extra");

                initViews();
                setupResultsList();
            } else if (args.containsKey("category_extra")) {
                isFullListing = true;
                // The single category is wrapped in one Result so that setupResultsList can
                // flatten it like any other response; this always yields exactly one section.
                GetProductAccessoriesResponse.Category category = (GetProductAccessoriesResponse.Category) args.getSerializable("category_extra");
                this.results = new ArrayList<>();
                GetProductAccessoriesResponse.Result result = new GetProductAccessoriesResponse.Result();
                result.setCategories(Collections.singletonList(category));
                this.results.add(result);

                initViews();
                setupResultsList();
            } else {
                // The views are set up before the fetch starts, because the observer's success
                // path calls setupResultsList, which needs recyclerView.
                initViews();
                getAccessories(partNoKey, fromWhereIsOpened);
            }
        } else {
            // With no arguments at all there is nothing to show, so the hosting activity is
            // closed.
            getActivity().finish();
        }

    }

    protected void initViews() {
        recyclerView = (RecyclerView) views.get(R.id.accessories_results_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The side spacing is the default item space minus the extra left margin reserved for the
        // discount badge; for example, 16px default and 4px extra give 12px sides and 16px between
        // items.
        int defaultSpace = getResources().getDimensionPixelSize(R.dimen.listing_items_space_default);
        int sideSpace = defaultSpace - getResources().getDimensionPixelSize(R.dimen.listing_item_badge_discount_extra_margin_left);
        // Each call adds one more decoration; every setData path calls initViews exactly once.
        recyclerView.addItemDecoration(new ProductListingItemDecoration(sideSpace, defaultSpace));
    }

    private void setupResultsList() {
        // The list of badges to display is read from the remote config string "display_badges" and
        // turned into a list of strings.
        List<String> displayBadges = RemoteConfigUtilKt.mapToStringArray(
                Injection.provideRemoteConfigAdapter().getString("display_badges"));

        // Categories from all results are flattened in order; for example, results with 2 and 1
        // categories give 3 sections at positions 0, 1 and 2.
        List<GetProductAccessoriesResponse.Category> categories = new ArrayList<>();
        for (GetProductAccessoriesResponse.Result result : results) {
            List<GetProductAccessoriesResponse.Category> resultCategories = result.getCategories();
            categories.addAll(resultCategories);
        }

        List<AccessoriesSection> sectionsCategories = new ArrayList<>();
        for (GetProductAccessoriesResponse.Category category : categories) {
            // Each section keeps the category title and products; the third argument is always
            // null here.
            sectionsCategories.add(new AccessoriesSection(category.getTitle(), category.getProducts(), null));
        }

        // A section's "more" action rebuilds a Category from that section and opens the
        // accessories listing activity with the same part number, origin and tracking values.
        AccessoriesCategoriesAdapter.SectionAdapterListener sectionListener = new AccessoriesCategoriesAdapter.SectionAdapterListener() {
            @Override
            public void onMoreClick(int sectionPosition) {
                Context context = getContext();
                if (context == null) {
                    return;
                }

                // getOrNull returns null for a position outside the list, so a stale or invalid
                // index does nothing instead of throwing.
                AccessoriesSection section = CollectionsKt.getOrNull(sectionsCategories, sectionPosition);
                if (section != null) {
                    GetProductAccessoriesResponse.Category category = new GetProductAccessoriesResponse.Category();
                    category.setTitle(section.getTitle());
                    category.setProducts(section.getProducts());

                    AccessoriesListingActivity.launch(partNoKey, context, category, fromWhereIsOpened, referer, sourceArea, provider, recId);
                }
            }
        };


        // Handles taps on single products inside either adapter.
        ItemAdapterListener productListener = new ItemAdapterListener() {
            @Override
            public void onProductClick(Product product, int itemPosition) {
                Context context = getContext();
                if (context == null) return;

                // The product's ref is set to the opening origin only when a non-blank part number
                // was given.
                if (!Strings.isBlank(partNoKey)) {
                    product.setRef(fromWhereIsOpened);
                }

                // setReferer must run before the arguments are built, because it updates the
                // referer and refCode fields passed below.
                setReferer(product, false);

                // The tracking data carries the referer just updated by setReferer and a fixed
                // ACCESSORIES source area.
                TrackingData trackingData = new TrackingData.Builder()
                        .trackableProduct(TrackableProduct.Companion.fromProduct(product))
                        .stringReferer(referer)
                        .sourceArea(RefererProd.SourceArea.ACCESSORIES)
                        .build();

                ProductDetailsHelper.open(
                        context,
                        ProductArgs.create(
                                product,
                                null,
                                null,
                                null,
                                referer,
                                provider,
                                recId,
                                refCode,
                                null,
                                false,
                                null,
                                trackingData,
                                ProductDetailsDestinationType.Standalone
                        )
                );

                // Records the selection with the tapped position and the list name "accessories"
                // after the details screen has been opened.
                TrackingManager.INSTANCE.trackProductSelected(
                        context,
                        TrackableProduct.Companion.fromProduct(product),
                        itemPosition,
                        "accessories",
                        null
                );
            }

            @Override
            public void onProductAddToCart(Product product, RecyclerView.ViewHolder viewHolder, int itemPosition) {
                // Delegates to addProductToCart, which also manages the row's add-to-cart button
                // state.
                addProductToCart(product, viewHolder);
            }
        };

        RecyclerViewArrayAdapter adapter;
        // Sectioned mode gets every section, each with its own "more" action; full-listing mode
        // gets only a flat product list.
        if (!isFullListing) {
            adapter = new AccessoriesCategoriesAdapter(productListener, sectionListener, displayBadges);
            ((AccessoriesCategoriesAdapter) adapter).setCategories(sectionsCategories);
        } else {
            adapter = new AccessoriesProductsAdapter(productListener, displayBadges);
            // Only the first section's products are shown; the category path always produces one
            // section, and a missing section leaves the adapter empty.
            AccessoriesSection section = CollectionsKt.firstOrNull(sectionsCategories);
            if (section != null) {
                ((AccessoriesProductsAdapter) adapter).setNewItems(section.getProducts());
            }
        }

        recyclerView.setAdapter(adapter);
    }

    /**
     * Saves the product's refCode in the field, then rebuilds referer using the current referer as
     * its url. Each call therefore builds on the value left by the call before it, and the result
     * is shared with later clicks and add-to-cart actions.
     */
    private void setReferer(Product product, Boolean isRefreshed) {
        refCode = product.getRefCode();
        referer = new RefererProd.Builder()
                .url(referer)
                .isRefreshed(isRefreshed)
                .sourceArea(sourceArea)
                .provider(provider)
                .recId(recId)
                .refCode(refCode)
                .build()
                .getLink();
    }

    private void addProductToCart(Product product, RecyclerView.ViewHolder viewHolder) {
        // Updates refCode and referer with isRefreshed set to null; the request below does not
        // read them, but later product clicks do.
        setReferer(product, null);
        String promoPack = ProductUtils.getPromoPackFromProduct(product);

        TrackableProduct trackableProduct = TrackableProduct.Companion.fromProduct(product);
        TrackingData trackingData = new TrackingData.Builder()
                .trackableProduct(trackableProduct)
                .sourceArea(RefererProd.SourceArea.ACCESSORIES)
                .build();

        // The request carries the promo pack taken from the product, the opening origin and the
        // tracking data; the three other fields are passed as null.
        AddProductToCartTask.RequestValues requestValues = new AddProductToCartTask.RequestValues(
                promoPack,
                null,
                null,
                null,
                fromWhereIsOpened,
                trackingData
        );

        // Both outcomes hide the loader and then need a context; if the fragment has no context,
        // they stop there, with no toast and with the button left disabled.
        UseCase.UseCaseCallback<UseCase.ResponseValue> callback = new UseCase.UseCaseCallback<UseCase.ResponseValue>() {
            @Override
            public void onSuccess(UseCase.ResponseValue response) {
                hideLoadingIndicator();

                Context context = getContext();
                if (context == null) return;

                Toast.makeText(context, R.string.product_add_success, Toast.LENGTH_SHORT).show();
                // Turns the button back on only for accessory product rows, matching the disable
                // done before the task starts.
                if (viewHolder instanceof AccessoriesProductVH) {
                    ((AccessoriesProductVH) viewHolder).setAddToCartEnabled(true);
                }

                // An add-to-cart event is tracked only on success, using the same tracking data
                // sent with the request.
                TrackingManager.INSTANCE.trackAddToCartWithProduct(context, trackingData);
            }

            @Override
            public void onError(Throwable error) {
                hideLoadingIndicator();

                Context context = getContext();
                if (context == null) return;

                Toast.makeText(context, R.string.product_add_error, Toast.LENGTH_SHORT).show();
                // On failure the button is turned back on so the user can try again.
                if (viewHolder instanceof AccessoriesProductVH) {
                    ((AccessoriesProductVH) viewHolder).setAddToCartEnabled(true);
                }
            }
        };

        // The button is disabled before the task runs to block repeated taps until a callback
        // arrives; other view holder types are left unchanged.
        if (viewHolder instanceof AccessoriesProductVH) {
            ((AccessoriesProductVH) viewHolder).setAddToCartEnabled(false);
        }
        showLoadingIndicator();
        mUseCaseHandler.execute(mAddToCartTask, requestValues, callback);
    }

    private void getAccessories(String partNoKey, String fromWhereIsOpened) {
        // The loader stays visible until one of the observer's two callbacks hides it.
        showLoadingIndicator();

        DisposableSingleObserver<DataSourceResponse<GetProductAccessoriesResponse>> observer = new DisposableSingleObserver<DataSourceResponse<GetProductAccessoriesResponse>>() {
            @Override
            public void onSuccess(DataSourceResponse<GetProductAccessoriesResponse> response) {
                hideLoadingIndicator();
                // A null response at any level, or an empty result list, ends here with the loader
                // hidden and no adapter set, so the screen stays empty.
                if (response == null || response.getData() == null ||
                        response.getData().getData() == null || response.getData().getData().getResults() == null ||
                        response.getData().getData().getResults().size() <= 0)
                    return;

                // A successful response replaces results, provider and recId, and these new
                // provider and recId values feed later clicks and section launches.
                results = response.getData().getData().getResults();
                provider = response.getData().getData().getProvider();
                recId = response.getData().getData().getRecId();
                setupResultsList();
            }

            @Override
            public void onError(Throwable e) {
                // Errors only hide the loader; reporting goes through the notifier the task was
                // built with.
                hideLoadingIndicator();
            }
        };

        // The part number and opening origin come from the arguments; the last parameter is always
        // false here.
        GetProductAccessoriesTask.Params params = new GetProductAccessoriesTask.Params(partNoKey, fromWhereIsOpened, false);
        mGetAccessoriesTask.execute(observer, params);
    }

    @Override
    protected String getLogTag() {
        return AccessoriesFragment.class.getSimpleName();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_accessories_groups_listing;
    }

    /**
     * This screen never shows the cart button.
     */
    @Override
    public boolean shouldDisplayCartBtn() {
        return false;
    }

    /**
     * Asks the base class to apply its default window inset handling.
     */
    @Override
    protected boolean shouldHandleDefaultInsets() {
        return true;
    }
}
