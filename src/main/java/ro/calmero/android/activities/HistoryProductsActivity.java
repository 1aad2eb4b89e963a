/*
 * Lists the user's navigation-history products and handles each item's actions: add to cart, add
 * to favorites, delete, and open details, plus a toolbar action that clears everything. init
 * creates the use-case tasks, reads remote config and builds the adapter. onResume then refreshes
 * the compare button icon and refetches history each time the screen comes back to the foreground.
 * A successful fetch is mapped into HistoryProducts, which replaces the adapter items and sets the
 * referer that the favorite and detail actions pass on. onDestroy disposes the Rx-based tasks,
 * while the cart task runs through the inherited use-case handler.
 */
package ro.calmero.android.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ro.calmero.android.R;
import ro.calmero.android.adapters.product.listing.HistoryProductListingAdapter;
import ro.calmero.android.adapters.product.listing.ProductListener;
import ro.calmero.android.cleancode._common.di.Injection;
import ro.calmero.android.cleancode._common.di.InjectionKt;
import ro.calmero.android.cleancode._common.extensions.ProductUtilsKt;
import ro.calmero.android.cleancode._common.extensions.ResponseExtensionsKt;
import ro.calmero.android.cleancode._common.rx.KtDisposableCompletableObserver;
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver;
import ro.calmero.android.cleancode._common.usecase.UseCase;
import ro.calmero.android.cleancode._common.utils.DataSourceResponse;
import ro.calmero.android.cleancode._common.utils.RemoteFailureChecks;
import ro.calmero.android.cleancode._common.utils.RemoteResponseChecks;
import ro.calmero.android.cleancode.cart.domain.usecase.AddProductToCartTask;
import ro.calmero.android.cleancode.compare.util.CompareProductHolder;
import ro.calmero.android.cleancode.favorites.domain.usecase.AddRemoveProductsToFavoritesTask;
import ro.calmero.android.cleancode.favorites.domain.usecase.IsProductFavoriteTask;
import ro.calmero.android.cleancode.history.data.model.HistoryResponseEntity;
import ro.calmero.android.cleancode.history.domain.model.HistoryProducts;
import ro.calmero.android.cleancode.history.domain.usecase.ClearNavigationHistoryTask;
import ro.calmero.android.cleancode.history.domain.usecase.DeleteProductFromHistoryTask;
import ro.calmero.android.cleancode.history.domain.usecase.GetNavigationHistoryTask;
import ro.calmero.android.cleancode.product.presentation.details._othervendors.domain.model.OtherOffersType;
import ro.calmero.android.cleancode.product.presentation.details._othervendors.presentation.ActivityOtherOffers;
import ro.calmero.android.cleancode.product.presentation.details._othervendors.presentation.OtherOffersArgs;
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.view.ActivityReserveInShowroom;
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.view.ArgsReserveInShowroom;
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsDestinationType;
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsHelper;
import ro.calmero.android.cleancode.product.presentation.details.view.ProductArgs;
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter;
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigUtilKt;
import ro.calmero.android.controllers.CompareController;
import ro.calmero.android.holders.Product;
import ro.calmero.android.responses.BaseResponseEmag;
import ro.calmero.android.utils.CompareUtils;
import ro.calmero.android.utils.ProductUtils;
import ro.calmero.android.utils.Utils;
import ro.calmero.android.utils.itemdecoration.ProductListingItemDecoration;
import ro.calmero.android.utils.objects.tracking.TrackableProduct;
import ro.calmero.android.utils.objects.tracking.TrackingManager;
import ro.calmero.android.utils.objects.tracking.constants.RefererTrackerLinks;
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd;
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData;
import ro.calmero.android.views.CompareFab;
import ro.calmero.android.x_base.BaseToolbarActivity;

/**
 * An activity that shows the navigation history products and can delete each item
 * or all at once if the action is triggered from the toolbar menu.
 * <p>
 * In setupRecyclerView() we prepare the recycler view and in getProducts() we fetch the
 * products from the server and populate the recycler view. If one item is deleted, it is
 * removed from the adapter and the screen closes once no items are left.
 */
public class HistoryProductsActivity extends BaseToolbarActivity {
    private RecyclerView mHistoryRecyclerView;
    private HistoryProductListingAdapter mAdapter;
    private GetNavigationHistoryTask mGetHistoryProductsTask;
    private DeleteProductFromHistoryTask mDeleteProductFromHistoryTask;
    private AddProductToCartTask mAddProductToCartTask;
    private ClearNavigationHistoryTask mClearHistoryTask;
    private AddRemoveProductsToFavoritesTask mAddRemoveProductsToFavoritesTask;
    /**
     * Stays null until the first successful history load, when manageProducts sets it from the
     * response URL. Favorites or details opened before that send a null referer.
     */
    private String referer = null;
    /**
     * Assigned in initData, which init runs before setupRecyclerView reads it, so that order must
     * be kept.
     */
    private RemoteConfigAdapter remoteConfigAdapter = null;
    private IsProductFavoriteTask mIsProductFavoriteTask;

    public static void launch(Context context) {
        Intent intent = new Intent(context, HistoryProductsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // With compare disabled the button is hidden. Otherwise its icon shows whether
        // CompareProductHolder already holds any product.
        if (!CompareUtils.shouldEnableCompare(this)) {
            views.get(R.id.fab_compare).setVisibility(View.GONE);
        } else {
            if (CompareProductHolder.getInstance().hasAny()) {
                ((CompareFab) views.get(R.id.fab_compare)).setImageResource(R.drawable.balance_press_white);
            } else {
                ((CompareFab) views.get(R.id.fab_compare)).setImageResource(R.drawable.balance_unpress_white);
            }
        }

        // Fetching here rather than in init reloads the list every time the screen resumes, for
        // example after returning from product details.
        getProducts();
    }

    @Override
    protected void init() {
        super.init();
        // The tasks and remote config must exist before setupRecyclerView, which reads
        // remoteConfigAdapter and builds the adapter the callbacks use. It also needs
        // mHistoryRecyclerView, which linkUI assigns.
        initTasks();
        initData();
        setupRecyclerView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.history_products_activity;
    }

    @Override
    protected void linkUI() {
        super.linkUI();

        mHistoryRecyclerView = findViewById(R.id.rcv_history_products);
    }

    @Override
    protected void setActions() {
        super.setActions();

        views.get(R.id.fab_compare).setOnClickListener(view -> {
            // Passes the items currently listed to the compare controller before opening the
            // product selector, starting at 1 with no preselected product.
            CompareController.getInstance(HistoryProductsActivity.this).setCompareItems(mAdapter.getItems());
            SelectCompareProductActivity.launch(HistoryProductsActivity.this, null, 1, false, null);
        });
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();

        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            toolbar.inflateMenu(R.menu.menu_history_toolbar);
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    // Only the delete-all item is consumed. Returning false lets any other menu
                    // item fall through to default handling.
                    if (menuItem != null && menuItem.getItemId() == R.id.action_deleteAll) {
                        deleteAllHistory();
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // mAddProductToCartTask is not disposed here; the cart task
        // runs through mUseCaseHandler.
        mIsProductFavoriteTask.dispose();
        // Each Rx task is disposed with the activity so that its pending observers are released.
        mGetHistoryProductsTask.dispose();
        mDeleteProductFromHistoryTask.dispose();
        mClearHistoryTask.dispose();
        mAddRemoveProductsToFavoritesTask.dispose();
        super.onDestroy();
    }

    private void initTasks() {
        // A single pair of check objects, bound to this activity, is shared by every remote task
        // created below.
        RemoteResponseChecks remoteResponseChecks = new RemoteResponseChecks(this);
        RemoteFailureChecks remoteFailureChecks = new RemoteFailureChecks(this);
        // Only the history fetch is given the main-thread scheduler, and its observer relies on
        // that when it updates the adapter.
        mGetHistoryProductsTask = InjectionKt.provideGetNavigationHistoryTask(remoteResponseChecks, remoteFailureChecks, AndroidSchedulers.mainThread());
        mAddProductToCartTask = Injection.provideAddProductToCartTask(this, remoteResponseChecks, remoteFailureChecks);
        mIsProductFavoriteTask = InjectionKt.provideIsProductFavoriteTask();
        mAddRemoveProductsToFavoritesTask = InjectionKt.provideAddRemoveProductsToFavorites();
        mDeleteProductFromHistoryTask = InjectionKt.provideDeleteProductFromHistoryTask(remoteResponseChecks, remoteFailureChecks);
        mClearHistoryTask = InjectionKt.provideClearNavigationHistoryTask(remoteResponseChecks, remoteFailureChecks);
    }

    private void initData() {
        remoteConfigAdapter = Injection.provideRemoteConfigAdapter();
    }

    private void setupRecyclerView() {
        ProductListener productListener = new ProductListener() {
            @Override
            public void onProductClicked(Product product, int position) {
                trackAndOpenProductDetailsScreen(product, position);
            }

            @Override
            public void onProductOptionSelected(Product product, int requestCode, Intent data, int position) {
                // Nothing happens unless requestCode equals RESULT_OK and an intent came back. The
                // chosen action is the string extra "selected", and any unrecognized value is
                // ignored.
                if (requestCode != RESULT_OK || data == null)
                    return;
                String action = data.getStringExtra("selected");
                if (action.equals("add_to_cart")) {
                    addToCart(product);
                } else if (action.equals("add_to_favourite")) {
                    addToFavIfNotExist(product);
                } else if (action.equals("delete_from_history")) {
                    deleteFromHistory(product);
                } else if (action.equals("view_details")) {
                    trackAndOpenProductDetailsScreen(product, position);
                }
            }
        };

        // The badge list and the two flags are read once here and fixed into the adapter, so a
        // later config change only takes effect when the adapter is rebuilt.
        List<String> displayBadges = RemoteConfigUtilKt.mapToStringArray(Injection.provideRemoteConfigAdapter().getString("display_badges"));
        boolean isSellerRatingEnabled = remoteConfigAdapter.getBoolean("is_seller_rating_enabled");
        boolean isFairPriceEnabled = remoteConfigAdapter.getBoolean("is_fair_price_enabled");
        mAdapter = new HistoryProductListingAdapter(
                productListener,
                displayBadges,
                isSellerRatingEnabled,
                isFairPriceEnabled,
                onAddToCartClick()
        );

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        mHistoryRecyclerView.setLayoutManager(layoutManager);

        int regularItemsSpace = getResources().getDimensionPixelSize(R.dimen.listing_items_space_default);
        // The left inset for badge items is the default spacing minus the badge's extra left
        // margin. For example, 16px spacing and a 4px extra margin give the decoration 12px.
        int badgesMarginLeft = regularItemsSpace - getResources().getDimensionPixelSize(R.dimen.listing_item_badge_discount_extra_margin_left);
        mHistoryRecyclerView.addItemDecoration(new ProductListingItemDecoration(badgesMarginLeft, regularItemsSpace));

        mHistoryRecyclerView.setAdapter(mAdapter);
    }

    private Function1<Product, Unit> onAddToCartClick() {
        // Wraps addToCart as a Kotlin Function1, and returning Unit.INSTANCE satisfies its return
        // type.
        return  product -> {
            addToCart(product);
            return Unit.INSTANCE;
        };
    }

    private void addToCart(Product product) {
        // Routing order matters. An unfair price, checked only when the fair-price flag is on,
        // opens other offers. Otherwise a showroom-only offer opens the reservation screen, and
        // only the remaining products are actually added to the cart. The flag is read again here,
        // not taken from the value cached in setupRecyclerView.
        if (remoteConfigAdapter.getBoolean("is_fair_price_enabled") && ProductUtilsKt.hasUnfairPrice(product.getOffer())) {
            openOtherOffers(product, OtherOffersType.Offer);
        } else if (ProductUtilsKt.hasOnlyInShowroomFlag(product.getOffer())) {
            openReserveInShowroom(product);
        } else {
            String promoPack = ProductUtils.getPromoPackFromProduct(product);
            TrackableProduct trackableProduct = TrackableProduct.Companion.fromProduct(product);
            TrackingData trackingData = new TrackingData.Builder()
                    .trackableProduct(trackableProduct)
                    .sourceArea(RefererProd.SourceArea.HISTORY)
                    .build();

            // The request carries the promo pack and tracking data tagged with the HISTORY source
            // area, and the four nulls leave the other request fields unset.
            AddProductToCartTask.RequestValues requestValues = new AddProductToCartTask.RequestValues(
                    promoPack,
                    null,
                    null,
                    null,
                    null,
                    trackingData
            );
            UseCase.UseCaseCallback addToCartCallback = new UseCase.UseCaseCallback<UseCase.ResponseValue>() {
                @Override
                public void onSuccess(UseCase.ResponseValue response) {
                    // The success toast is shown only if the activity is still usable when the
                    // result arrives. Failures are ignored without a message.
                    if (Utils.canUseActivity(HistoryProductsActivity.this)) {
                        Toast.makeText(HistoryProductsActivity.this, R.string.product_add_success, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(Throwable throwable) {

                }
            };
            // This runs through the inherited mUseCaseHandler rather than the Rx execute used by
            // the other tasks.
            mUseCaseHandler.execute(mAddProductToCartTask, requestValues, addToCartCallback);
        }
    }

    private void addToFavIfNotExist(Product product) {
        // Checks favorite status by part number key first. A true result only shows a toast, while
        // false or an error both go on to add, so a failed check still attempts the add.
        mIsProductFavoriteTask.execute(new KtDisposableSingleObserver<Boolean>() {
            @Override
            public void onSuccess(@NonNull Boolean isFav) {
                if (!isFav) {
                    addToFavorites(product);
                } else {
                    Toast.makeText(HistoryProductsActivity.this, getString(R.string.product_already_favorite), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(@NonNull Throwable throwable) {
                addToFavorites(product);
            }
        }, new IsProductFavoriteTask.Params(product.getPartNumberKey()));
    }

    private void addToFavorites(@NonNull Product product) {
        boolean action = true;
        // Passing true selects the add direction of the add/remove task. The product is sent as a
        // one-item list together with the current referer.
        AddRemoveProductsToFavoritesTask.Params params = new AddRemoveProductsToFavoritesTask.Params(action, null, ProductUtilsKt.asList(product), referer,null);

        mAddRemoveProductsToFavoritesTask.execute(new KtDisposableCompletableObserver() {
            @Override
            public void onComplete() {
                if (HistoryProductsActivity.this != null) {
                    // The wishlist addition is tracked with the "navigation_history" source before
                    // the success toast.
                    TrackingManager.INSTANCE.trackAddToWishlistWithProduct(HistoryProductsActivity.this, TrackableProduct.Companion.fromProduct(product), "navigation_history");
                }
                Toast.makeText(HistoryProductsActivity.this, R.string.product_add_to_wishlist_success, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // A failed add shows only the generic error toast, and nothing is retried.
                Toast.makeText(HistoryProductsActivity.this, R.string.error, Toast.LENGTH_SHORT).show();
            }
        }, params);
    }

    private void deleteFromHistory(Product product) {
        final DeleteProductFromHistoryTask.Params params = new DeleteProductFromHistoryTask.Params(product.getPartNumberKey());
        mDeleteProductFromHistoryTask.execute(new DisposableSingleObserver<DataSourceResponse<BaseResponseEmag>>() {
            @Override
            public void onSuccess(DataSourceResponse<BaseResponseEmag> response) {
                // The item leaves the adapter only after the server confirms the delete, and
                // removing the last one closes the screen. An error leaves the list unchanged.
                mAdapter.remove(product);
                if (mAdapter.getItemCount() == 0) {
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        }, params);
    }

    private void openReserveInShowroom(Product product) {
        startActivity(ActivityReserveInShowroom.Companion.getStartIntent(
                this,
                new ArgsReserveInShowroom(product, null)
        ));
    }

    private void openOtherOffers(Product product, OtherOffersType type) {
        // Passes the product, its offer, the HISTORY referer link, two true flags and the type.
        // The type is Offer when coming from addToCart and Resealed when coming from the details
        // path.
        OtherOffersArgs args = new OtherOffersArgs(
                product,
                product.getOffer(),
                RefererTrackerLinks.HISTORY.getValue(),
                true,
                true,
                type
        );

        startActivity(ActivityOtherOffers.Companion.getStartIntent(HistoryProductsActivity.this, args));
    }

    private void trackAndOpenProductDetailsScreen(Product product, int position) {
        // The selection is tracked with its list position and the "history" source before the
        // destination is chosen.
        TrackingManager.INSTANCE.trackProductSelected(
                this, TrackableProduct.Companion.fromProduct(product), position, "history", null
        );

        TrackingData trackingData = new TrackingData.Builder()
                .stringReferer(referer)
                .build();

        // Resealed offers go to the other-offers screen instead of details. Every other product
        // opens standalone details, with the referer given both directly and inside the tracking
        // data.
        if (ProductUtilsKt.isOfferResealed(product.getOffer())) {
            openOtherOffers(product, OtherOffersType.Resealed);
        } else {
            ProductDetailsHelper.open(this, ProductArgs.create(
                    product, null, null, null, referer, null, null, null,
                    null, false, null, trackingData,
                    ProductDetailsDestinationType.Standalone));
        }
    }

    private void deleteAllHistory() {
        // Runs with null params. Success closes the screen since nothing is left to show, and
        // failure keeps it open without a message.
        mClearHistoryTask.execute(new DisposableSingleObserver<DataSourceResponse<BaseResponseEmag>>() {
            @Override
            public void onSuccess(DataSourceResponse<BaseResponseEmag> response) {
                finish();
            }

            @Override
            public void onError(Throwable e) {
            }
        }, null);
    }

    @SuppressLint("RestrictedApi")
    private void manageProducts(HistoryProducts historyProducts) {
        // Uses the formatted form of the response URL, or null when the response has none. It is
        // set before the items so that any later action sees it.
        referer = historyProducts.getUrl() != null ? historyProducts.getUrl().getFormattedUrl() : null;
        mAdapter.setNewItems(historyProducts.getProducts());

        ((CompareFab) views.get(R.id.fab_compare)).show();
        views.get(R.id.fab_compare).setEnabled(true);
        views.get(R.id.fab_compare).setClickable(true);
    }

    private void getProducts() {
        mGetHistoryProductsTask.execute(new DisposableSingleObserver<DataSourceResponse<HistoryResponseEntity>>() {
            @Override
            public void onSuccess(DataSourceResponse<HistoryResponseEntity> response) {
                // Only a successful response with data is mapped. A null or empty result returns
                // early, leaving the current adapter items and the compare button as they were,
                // and errors are ignored.
                if (ResponseExtensionsKt.isRequestSuccessful(response.getData()) && response.getData() != null) {
                    HistoryProducts historyProducts = InjectionKt.provideHistoryProductsEntityDataMapper()
                            .fromEntity(response.getData().getHistoryResponse());
                    if (historyProducts == null || historyProducts.getProducts().isEmpty()) {
                        return;
                    }
                    manageProducts(historyProducts);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        }, null);
    }
}
