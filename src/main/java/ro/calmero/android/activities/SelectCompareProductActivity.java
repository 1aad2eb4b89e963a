/*
 * Shows a two-column grid from which the user picks a product to compare. The grid is filled with
 * the compare items taken over from the shared compare controller or, when there are none, with
 * navigation-history products minus those already held for comparison. An optional first row
 * offers category browsing, built from the controller's existing category or from a categories
 * request. onCreate reads the launch extras and builds the adapter before anything is added to it,
 * and onResume rebinds the controller and subscribes to the event bus, which onPause undoes.
 * Selection events refresh the grid when it is selectable and close the screen otherwise.
 */
package ro.calmero.android.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ro.calmero.android.R;
import ro.calmero.android.cleancode._common.di.InjectionKt;
import ro.calmero.android.cleancode._common.extensions.ResponseExtensionsKt;
import ro.calmero.android.cleancode._common.utils.DataSourceResponse;
import ro.calmero.android.cleancode._common.utils.RemoteFailureChecks;
import ro.calmero.android.cleancode._common.utils.RemoteResponseChecks;
import ro.calmero.android.cleancode.compare.data.model.CompareBrowseCategoriesItem;
import ro.calmero.android.cleancode.compare.presentation.view.adapter.CompareListingAdapter;
import ro.calmero.android.cleancode.compare.util.CompareProductHolder;
import ro.calmero.android.cleancode.history.data.model.HistoryResponseEntity;
import ro.calmero.android.cleancode.history.domain.model.HistoryProducts;
import ro.calmero.android.cleancode.history.domain.usecase.GetNavigationHistoryTask;
import ro.calmero.android.cleancode.network.EmagCall;
import ro.calmero.android.cleancode.network.callback.EmagRestApiCallback;
import ro.calmero.android.controllers.CompareController;
import ro.calmero.android.holders.Category;
import ro.calmero.android.holders.Product;
import ro.calmero.android.responses.CategoryResponse;
import ro.calmero.android.utils.Utils;
import ro.calmero.android.utils.itemdecoration.ProductListingItemDecoration;
import ro.calmero.android.utils.objects.CompareListener;
import ro.calmero.android.utils.objects.events.CompareProductSelectedEvent;
import ro.calmero.android.x_base.BaseToolbarActivity;

public class SelectCompareProductActivity extends BaseToolbarActivity implements CompareListener {

    /**
     * Intent extra keys written by launch and read back in onCreate.
     */
    private static final String TOOLBAR_TITLE_KEY = "TOOLBAR_TITLE_EXTRA_KEY";
    private static final String PRODUCTS_TITLE_KEY = "PRODUCTS_TITLE_KEY";
    private static final String VIEW_TYPE_KEY = "VIEW_TYPE_KEY";
    private static final String SHOW_CATEGORY_BROWSING_KEY = "SHOW_CATEGORY_BROWSING_KEY";
    private static final String REF_KEY = "REF_KEY";

    /**
     * Header text for the category-browsing row placed at adapter position 0.
     */
    private String productsTitle;
    private String toolbarTitle;
    /**
     * Last category row placed at position 0; addCategoriesToAdapter uses it to choose between
     * inserting and replacing that row.
     */
    private CompareBrowseCategoriesItem categoriesItem;
    private List<Product> products;
    /**
     * True only when compare items were taken from the controller in onCreate; the adapter gets it
     * at construction, and it also decides the heads-up view and how selection events are handled.
     */
    private boolean selectable;
    private boolean showCategoryBrowsing;
    /**
     * Taken from the launch extra, replaced by "compare_browsing" when the list falls back to
     * history, and handed to the controller on every resume.
     */
    private String ref;

    private View headsUpCompareView;
    private RecyclerView mRecyclerView;
    private CompareListingAdapter adapterCompare;

    private GetNavigationHistoryTask mGetHistoryProductsTask;
    /**
     * Kept so onDestroy can dispose a history request that is still pending.
     */
    private DisposableSingleObserver<DataSourceResponse<HistoryResponseEntity>> mHistoryObserver;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_select_compare_product;
    }

    @Override
    protected void init() {
        // super.init runs first, then views are looked up before tasks are built; onCreate calls
        // this before setupRecyclerView, which needs mRecyclerView.
        super.init();

        initViews();
        initTasks();
    }

    private void initViews() {
        headsUpCompareView = findViewById(R.id.compare_heads_up_layout);
        mRecyclerView = findViewById(R.id.compare_products_recycler_view);

        setDefaultFinishLoading();
    }

    private void initTasks() {
        // Results are delivered on the main thread, so onSuccess can touch the adapter directly.
        mGetHistoryProductsTask = InjectionKt.provideGetNavigationHistoryTask(
                new RemoteResponseChecks(this),
                new RemoteFailureChecks(this),
                AndroidSchedulers.mainThread()
        );
    }

    public static void launch(final Context context, final String toolbarTitle) {
        // Shorthand with view type 1, category browsing shown and no ref; the toolbar title
        // argument becomes productsTitle.
        launch(context, toolbarTitle, 1, true, null);
    }

    /**
     * Launch activity
     * @param ref - reference passed on to the compare controller
     * @param productsTitle - Title for the menu that allows browsing categories of products to compare
     */
    public static void launch(final Context context, String productsTitle, final int viewType,
                              boolean showCategoryBrowsing, final String ref) {
            // An empty ref is not written, so onCreate's hasExtra check leaves ref null; a blank
            // productsTitle falls back to the recent-products string, and the toolbar title is
            // always the select-product string.
            Intent intent = new Intent(context, SelectCompareProductActivity.class);

            if (TextUtils.isEmpty(productsTitle))
                productsTitle = context.getResources().getString(R.string.recent_products);
            if (!TextUtils.isEmpty(ref))
                intent.putExtra(REF_KEY, ref);

            intent.putExtra(PRODUCTS_TITLE_KEY, productsTitle);
            intent.putExtra(TOOLBAR_TITLE_KEY, context.getResources().getString(R.string.select_product));
            intent.putExtra(VIEW_TYPE_KEY, viewType);
            intent.putExtra(SHOW_CATEGORY_BROWSING_KEY, showCategoryBrowsing);
            context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();

        //compare will be accessible from this Activity, so we save temporarily the products
        if (CompareController.getInstance(this).getCompareItems() != null) {
            products = new ArrayList<>();
            products.addAll(CompareController.getInstance(this).getCompareItems());
            CompareController.getInstance(this).setCompareItems(null);
        }

        // Must be decided before setupRecyclerView, because the adapter takes selectable in its
        // constructor.
        if (products != null && products.size() > 0)
            selectable = true;

        if (getIntent().hasExtra(REF_KEY))
            ref = getIntent().getStringExtra(REF_KEY);

        // getExtras is read without a null check; launch always puts extras, and a missing view
        // type falls back to -1.
        toolbarTitle = getIntent().getExtras().getString(TOOLBAR_TITLE_KEY);
        productsTitle = getIntent().getExtras().getString(PRODUCTS_TITLE_KEY);
        showCategoryBrowsing = getIntent().getExtras().getBoolean(SHOW_CATEGORY_BROWSING_KEY, true);

        setupRecyclerView(getIntent().getExtras().getInt(VIEW_TYPE_KEY, -1));

        // With no compare items the history loads asynchronously, and products stays null until it
        // returns.
        if (products == null || products.size() == 0) {
            getHistoryProducts();
            ref = "compare_browsing";
        } else {
            adapterCompare.addItems(products);
        }

        setToolbarTitle();
        enableCategories();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The controller is bound again on each resume because onPause unbinds it; ref is set
        // before syncState so the sync uses it.
        CompareController.getInstance(this).initWithActivity(this);
        CompareController.getInstance(this).setCompareListener(this);
        CompareController.getInstance(this).setRef(ref);
        CompareController.getInstance(this).syncState();

        setupHeadsUpCompareView();

        if (adapterCompare != null) {
            adapterCompare.notifyDataSetChanged();

            // A category the controller already holds is placed again on resume;
            // addCategoriesToAdapter replaces row 0 rather than stacking a second category row.
            Category existingCategory = CompareController.getInstance(this).getExistingCategory();
            if (showCategoryBrowsing && existingCategory != null)
                addCategoryToAdapter(existingCategory);
        }

        registerToEvents();
    }

    @Override
    protected void onPause() {
        // Unsubscribing comes before unbinding the controller, so no selection event reaches this
        // screen while it is detached.
        unregisterFromEvents();
        CompareController.getInstance(this).unbind();

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops a pending history result from reaching the adapter after the screen is gone.
        if (mHistoryObserver != null)
            mHistoryObserver.dispose();
        super.onDestroy();
    }

    private void setupHeadsUpCompareView() {
        if (selectable) {
            headsUpCompareView.setVisibility(View.VISIBLE);
            // The controller attaches to the heads-up view and then syncs so the view shows the
            // current state.
            CompareController.getInstance(this).initSelectProductView(headsUpCompareView);
            CompareController.getInstance(this).syncState();
        } else {
            headsUpCompareView.setVisibility(View.GONE);
        }
    }

    private void setToolbarTitle() {
        if (getToolbar() != null) {
            getToolbar().setTitle(toolbarTitle);
        }
    }

    private void getCategories() {
        // Only a non-empty category list adds a row; failures are ignored, so the row is simply
        // not shown.
        EmagRestApiCallback callback = new EmagRestApiCallback<CategoryResponse>(this, this) {

            @Override
            protected void onResponseCalled(EmagCall<CategoryResponse> request, CategoryResponse response) {
                if (response != null && response.getData() != null && response.getData().size() > 0)
                    addCategoriesToAdapter(response.getData());
            }

            @Override
            protected void onFailureCalled(EmagCall<CategoryResponse> request, Throwable t) {
            }
        };

        mApiService.getCategories(null, callback, true);
    }

    private void enableCategories() {
        // With browsing off, no category row is ever added from here.
        if (!showCategoryBrowsing)
            return;

        Category existingCategory = CompareController.getInstance(this).getExistingCategory();
        if (existingCategory != null) {
            // Only the existing-category path checks the adapter; onCreate calls this after
            // setupRecyclerView, so the adapter exists there.
            if (adapterCompare != null) {
                addCategoryToAdapter(existingCategory);
            }
        } else {
            getCategories();
        }
    }

    private void addCategoryToAdapter(Category category) {
        List<Category> categories = new ArrayList<>();
        categories.add(category);
        addCategoriesToAdapter(categories);
    }

    private void addCategoriesToAdapter(List<Category> list) {
        CompareBrowseCategoriesItem item = new CompareBrowseCategoriesItem(productsTitle, list);
        // Inserts when no row was placed yet or when position 0 holds a product (the row was
        // removed in removeCategoriesFromAdapter); otherwise replaces. Example: onCreate inserts
        // the row, and a later resume with an existing category replaces it.
        if (categoriesItem == null || adapterCompare.isProductType(0)) {
            adapterCompare.addItem(0, item);
        } else {
            adapterCompare.setItem(0, item);
        }

        categoriesItem = item;
    }

    private void setupRecyclerView(final int viewType) {
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        // There are two spans: when viewType is 2, product items take one span so two sit side by
        // side, while every other item, and all items for other view types, span both columns.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (viewType == 2) {
                    boolean isFullWidth = (adapterCompare.isProductType(position));
                    if (isFullWidth) {
                        return 1;
                    }
                }
                return 2;
            }
        });
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // The adapter starts with a null list and is assigned here; the span lookup reads
        // adapterCompare only when asked, so it sees this instance.
        mRecyclerView.setAdapter(adapterCompare = new CompareListingAdapter(null, selectable, viewType));

        // 8dp spacing converted to pixels for the item decoration.
        ProductListingItemDecoration itemDecoration = new ProductListingItemDecoration((int) Utils.convertDpToPixel(8.0F, this));
        mRecyclerView.addItemDecoration(itemDecoration);
        // Caches span indices, which is valid only while the span sizes stay stable for a given
        // position.
        gridLayoutManager.getSpanSizeLookup().setSpanIndexCacheEnabled(true);
    }

    private void getHistoryProducts() {
        // The observer is stored for disposal in onDestroy; the second argument to execute is
        // null.
        mGetHistoryProductsTask.execute(mHistoryObserver = new DisposableSingleObserver<DataSourceResponse<HistoryResponseEntity>>() {
            @Override
            public void onSuccess(DataSourceResponse<HistoryResponseEntity> historyResponseEntityDataSourceResponse) {
                HistoryResponseEntity remoteStorage = historyResponseEntityDataSourceResponse.getData();

                // Only a successful response is mapped; onError is empty, so on failure the grid
                // stays empty apart from any category row.
                if (ResponseExtensionsKt.isRequestSuccessful(remoteStorage)) {
                    HistoryProducts historyProducts = InjectionKt.provideHistoryProductsEntityDataMapper()
                            .fromEntity(historyResponseEntityDataSourceResponse
                                    .getData()
                                    .getHistoryResponse());

                    // An empty history adds nothing, leaving products null.
                    if (historyProducts != null && !historyProducts.getProducts().isEmpty())
                        addProductsFromHistory(historyProducts.getProducts());

                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, null);
    }

    private void addProductsFromHistory(List<Product> historyProducts) {
        // Replaces products with a copy of the history list, filtered before it reaches the
        // adapter.
        products = new ArrayList<>();
        products.addAll(historyProducts);

        if (CompareProductHolder.getInstance().hasAny()) {
            //remove products already added to compare
            Iterator<Product> iterator = products.iterator();
            while (iterator.hasNext()) {
                Product p = iterator.next();
                // Drops history products already held for comparison, so they can't be picked
                // twice.
                if (CompareProductHolder.getInstance().containsProduct(p))
                    iterator.remove();
            }
        }

        adapterCompare.addItems(products);
    }

    private void registerToEvents() {
        // The check keeps repeated onResume calls from registering twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void unregisterFromEvents() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Some product has been selected to compare!
     */
    @Subscribe
    public void onEventMainThread(final CompareProductSelectedEvent event) {
        // Selectable screens stay open and refresh to reflect the selection; otherwise the chosen
        // product ends this screen.
        if (selectable) {
            if (adapterCompare != null) {
                adapterCompare.notifyDataSetChanged();
            }
        } else {
            finish();
        }
    }


    @Override
    public void onItemRemoved(int pos) {
        if (adapterCompare != null) {
            // Once nothing is held for comparison, the category row is dropped as well.
            adapterCompare.notifyDataSetChanged();

            if (!CompareProductHolder.getInstance().hasAny()) {
                removeCategoriesFromAdapter();
            }
        }
    }

    private void removeCategoriesFromAdapter() {
        // Removes only a non-product row at position 0, that is, the category row; categoriesItem
        // is kept, and addCategoriesToAdapter reinserts when position 0 is a product.
        if (!adapterCompare.isProductType(0)) {
            adapterCompare.removeItem(0);
        }
    }

    @Override
    public void onItemAdded(int pos) {

    }
}
