/*
 * Shows a side-by-side comparison of the two products held by CompareProductHolder. onCreate reads
 * that pair, looks up the header views and requests comparison data. A successful response
 * replaces both products while keeping their earlier ids, sets the referer and starts favourite
 * checks. It then flattens the characteristic groups into the adapter's list and fills the header.
 * Header buttons add a product to the cart or toggle it in favourites, and isFirstProductFav and
 * isSecondProductFav keep the favourite state between taps. After any pause, the next resume
 * re-reads the holder and restarts the screen, or closes it if the pair is incomplete.
 */
package ro.calmero.android.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ro.calmero.android.R;
import ro.calmero.android.adapters.CompareCharacteristicsAdapter;
import ro.calmero.android.cleancode._common.di.Injection;
import ro.calmero.android.cleancode._common.di.InjectionKt;
import ro.calmero.android.cleancode._common.extensions.ProductUtilsKt;
import ro.calmero.android.cleancode._common.rx.KtDisposableCompletableObserver;
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver;
import ro.calmero.android.cleancode._common.usecase.UseCase;
import ro.calmero.android.cleancode._common.utils.RemoteFailureChecks;
import ro.calmero.android.cleancode._common.utils.RemoteResponseChecks;
import ro.calmero.android.cleancode._common.viewcomponent.TextViewComponent;
import ro.calmero.android.cleancode.cart.domain.usecase.AddProductToCartTask;
import ro.calmero.android.cleancode.compare.util.CompareProductHolder;
import ro.calmero.android.cleancode.favorites.domain.usecase.AddRemoveProductsToFavoritesTask;
import ro.calmero.android.cleancode.favorites.domain.usecase.IsProductFavoriteTask;
import ro.calmero.android.cleancode.network.EmagCall;
import ro.calmero.android.cleancode.network.callback.EmagRestApiCallback;
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsDestinationType;
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsHelper;
import ro.calmero.android.cleancode.product.presentation.details.view.ProductArgs;
import ro.calmero.android.cleancode.product.presentation.listing.bindablecomponent.ProductPricesBindableComponent;
import ro.calmero.android.cleancode.ui.CheckableImageButton;
import ro.calmero.android.cleancode.ui.ListingAddToCartView;
import ro.calmero.android.holders.Product;
import ro.calmero.android.holders.product.characteristic.CharacteristicsObject;
import ro.calmero.android.holders.product.characteristic.CompareCharacteristic;
import ro.calmero.android.responses.CompareProductsResponse;
import ro.calmero.android.utils.CompareUtils;
import ro.calmero.android.utils.RequestsUtils;
import ro.calmero.android.utils.Utils;
import ro.calmero.android.utils.objects.tracking.TrackableProduct;
import ro.calmero.android.utils.objects.tracking.TrackingManager;
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd;
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData;
import ro.calmero.android.views.CompareHeaderView;
import ro.calmero.android.x_base.BaseToolbarActivity;

@SuppressWarnings({"Convert2Lambda", "Anonymous2MethodRef", "Convert2MethodRef", "SimplifyStreamApiCallChains"})
public class CompareActivity extends BaseToolbarActivity {

    // These flags mirror the checked state of the two favourite buttons and decide whether the
    // next tap adds or removes.
    private boolean isFirstProductFav = false;
    private boolean isSecondProductFav = false;

    // Stays null until a response carries a URL; it is passed to the favourites task and to
    // product-details navigation.
    private String referer = null;

    private CompareHeaderView mHeader;
    private Product firstProduct;
    private Product secondProduct;

    private ListingAddToCartView firstProductAddToCart;
    private CheckableImageButton firstProductFavButton;
    private ListingAddToCartView secondProductAddToCart;
    private CheckableImageButton secondProductFavButton;
    private int headerHeight;

    private RecyclerView mRecyclerView;
    private List<CharacteristicsObject> characteristicsGroup;
    private ArrayList<CompareCharacteristic> characteristics;

    // initValues sets this to false and every onPause sets it to true, so the first onResume after
    // onCreate never restarts, but any later one does.
    private boolean shouldRestartActivity;
    private AddRemoveProductsToFavoritesTask mAddRemoveProductsToFavoritesTask;

    // No extras are passed because the products come from the CompareProductHolder singleton,
    // which must already hold the pair.
    public static void launch(final Context context) {
        context.startActivity(new Intent(context, CompareActivity.class));
    }

    @Override
    protected boolean shouldShowAgeCheckerGDPR() {
        return false;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The favourites task must exist before any favourite tap, and getCompareProducts needs
        // the products that initValues loads.
        initTasks();
        initValues();
        initViews();
        getCompareProducts();
    }

    private void initTasks() {
        mAddRemoveProductsToFavoritesTask = InjectionKt.provideAddRemoveProductsToFavorites();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_compare;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any pause, for example opening a product's details from the header, leads here on
        // return. The holder is re-read so that a changed pair is shown. If either product is
        // missing the screen simply closes.
        if (shouldRestartActivity) {
            firstProduct = CompareProductHolder.getInstance().getPair().getFirst();
            secondProduct = CompareProductHolder.getInstance().getPair().getSecond();

            if (firstProduct != null && secondProduct != null) {
                Intent intent = getIntent();
                // Restart the screen without a transition animation
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                // The restarted instance runs onCreate again, where initValues resets the flag to
                // false, so it does not restart in a loop.
                finish();
                startActivity(intent);
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        shouldRestartActivity = true;
    }

    private void initValues() {
        firstProduct = CompareProductHolder.getInstance().getPair().getFirst();
        secondProduct = CompareProductHolder.getInstance().getPair().getSecond();
        headerHeight = (int) Utils.convertDpToPixel(200, this);
        shouldRestartActivity = false;
    }

    private void initViews() {
        mRecyclerView = findViewById(R.id.compare_characteristics_recycler_view);
        mHeader = findViewById(R.id.recycler_view_header);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        firstProductAddToCart = mHeader.findViewById(R.id.avAddToCart);
        firstProductFavButton = mHeader.findViewById(R.id.ibFavoriteFirst);

        secondProductAddToCart = mHeader.findViewById(R.id.avAddToCartSecond);
        secondProductFavButton = mHeader.findViewById(R.id.ibFavoriteSecond);
    }

    // This is only called from a successful response, after createCharacteristicsArray has built a
    // non-null list for the adapter.
    private void setupRecyclerView() {
        if (mRecyclerView != null) {
            CompareCharacteristicsAdapter adapter = new CompareCharacteristicsAdapter(this, characteristics);
            mRecyclerView.setAdapter(adapter);
            mHeader.attachTo(mRecyclerView, true);
        }
    }

    // Created once per activity; populateUI binds them to the header's price TextViews each time
    // it runs.
    private final TextViewComponent firstProdInitialPriceTextViewComponent = new TextViewComponent();
    private final TextViewComponent firstProdCurrentPriceTextViewComponent = new TextViewComponent();
    private final TextViewComponent secondProdInitialPriceTextViewComponent = new TextViewComponent();
    private final TextViewComponent secondProdCurrentPriceTextViewComponent = new TextViewComponent();

    // This runs only from a successful response. Both products were non-null when the request was
    // sent and can only be replaced by entries from the response list, so the direct dereferences
    // below rely on that.
    private void populateUI() {
        ImageView productImage = mHeader.findViewById(R.id.product_image);
        TextView productDescription = mHeader.findViewById(R.id.product_description);
        TextView productCollapsedDescription = mHeader.findViewById(R.id.product_collapsed_description);
        TextView newPrice = mHeader.findViewById(R.id.new_price);
        TextView oldPrice = mHeader.findViewById(R.id.old_price);

        firstProdInitialPriceTextViewComponent.instantiate(oldPrice);
        firstProdCurrentPriceTextViewComponent.instantiate(newPrice);

        // The current price is bound into new_price and the initial price into old_price. The
        // old-price view is then hidden, so only the current price shows.
        new ProductPricesBindableComponent(
                this, firstProdInitialPriceTextViewComponent, null, firstProdCurrentPriceTextViewComponent,
                null, null, null, false, false)
                .bind(ProductUtilsKt.buildProductPrice(
                        firstProduct, null));

        firstProdInitialPriceTextViewComponent.hide();

        TextView availability = mHeader.findViewById(R.id.availability);
        View itemClickArea = mHeader.findViewById(R.id.item_click_area);

        if (firstProduct != null) {
            // The impression positions 1 and 2 match the left and right columns.
            TrackingManager.INSTANCE.trackProductImpression(this,
                    TrackableProduct.Companion.fromProduct(firstProduct),
                    1,
                    "compare",
                    null);
        }

        Glide.with(this.getApplicationContext())
                .load(firstProduct.getFirstImageUrl())
                .error(R.drawable.cutie_list_view)
                .into(productImage);

        productDescription.setText(firstProduct.getName());

        // Availability text is set only when the offer has it; otherwise the layout's own text
        // stays in place.
        if (firstProduct.getOffer().getAvailability() != null && firstProduct.getOffer().getAvailability().getText() != null) {
            availability.setText(firstProduct.getOffer().getAvailability().getText());
        }

        productCollapsedDescription.setText(firstProduct.getName());

        boolean onlyInShowroom = ProductUtilsKt.hasOnlyInShowroomFlag(firstProduct);
        // if you can add to cart, show the cart icon
        boolean addToCartVisible = firstProduct.getOffer().getFlags().getMayBeOrdered() && !onlyInShowroom;
        firstProductAddToCart.setVisibility(addToCartVisible ? View.VISIBLE : View.INVISIBLE);

        firstProductFavButton.setChecked(isFirstProductFav);

        firstProductAddToCart.setOnClickListener(__ -> addToCart(firstProduct, firstProductAddToCart));
        // The lambda reads isFirstProductFav when it is tapped, not when it is set up. If the flag
        // is true, the tap sends a remove request, and if false, an add.
        firstProductFavButton.setOnClickListener(__ -> addRemoveProductToFavorites(!isFirstProductFav, firstProduct, firstProductFavButton));

        TrackableProduct trackableProduct = TrackableProduct.Companion.fromProduct(firstProduct);
        TrackingData trackingData = new TrackingData.Builder()
                .trackableProduct(trackableProduct)
                .sourceArea(RefererProd.SourceArea.COMPARE)
                .stringReferer(referer)
                .build();

        // The tracking data and referer are captured when populateUI runs, so a later change to
        // referer does not reach this listener.
        itemClickArea.setOnClickListener(__ -> ProductDetailsHelper.open(this, ProductArgs.create(firstProduct, null, null, null, referer, null, null, null, null, false, null, trackingData, ProductDetailsDestinationType.Standalone)));


        ImageView productImageSecond = mHeader.findViewById(R.id.product_image_second);
        TextView productDescriptionSecond = mHeader.findViewById(R.id.product_description_second);
        TextView productCollapsedDescriptionSecond = mHeader.findViewById(R.id.product_collapsed_description_second);
        TextView newPriceSecond = mHeader.findViewById(R.id.new_price_second);
        TextView oldPriceSecond = mHeader.findViewById(R.id.old_price_second);
        TextView availabilitySecond = mHeader.findViewById(R.id.availability_second);
        View itemClickAreaSecond = mHeader.findViewById(R.id.item_click_area_second);

        secondProdInitialPriceTextViewComponent.instantiate(oldPriceSecond);
        secondProdCurrentPriceTextViewComponent.instantiate(newPriceSecond);

        new ProductPricesBindableComponent(
                this, secondProdInitialPriceTextViewComponent, null, secondProdCurrentPriceTextViewComponent,
                null, null, null, false, false)
                .bind(ProductUtilsKt.buildProductPrice(
                        secondProduct, null));

        secondProdInitialPriceTextViewComponent.hide();

        if(secondProduct != null) {
            TrackingManager.INSTANCE.trackProductImpression(this,
                    TrackableProduct.Companion.fromProduct(secondProduct),
                    2,
                    "compare",
                    null);
        }

        Glide.with(this.getApplicationContext())
                .load(secondProduct.getFirstImageUrl())
                .error(R.drawable.cutie_list_view)
                .into(productImageSecond);

        productDescriptionSecond.setText(secondProduct.getName());

        if (secondProduct.getOffer().getAvailability() != null && secondProduct.getOffer().getAvailability().getText() != null) {
            availabilitySecond.setText(secondProduct.getOffer().getAvailability().getText());
        }

        productCollapsedDescriptionSecond.setText(secondProduct.getName());

        onlyInShowroom = ProductUtilsKt.hasOnlyInShowroomFlag(secondProduct);
        // if you can add to cart, show the cart icon
        addToCartVisible = secondProduct.getOffer().getFlags().getMayBeOrdered() && !onlyInShowroom;
        secondProductAddToCart.setVisibility(addToCartVisible ? View.VISIBLE : View.INVISIBLE);

        secondProductFavButton.setChecked(isSecondProductFav);

        secondProductAddToCart.setOnClickListener(__ -> addToCart(secondProduct, secondProductAddToCart));
        secondProductFavButton.setOnClickListener(__ -> addRemoveProductToFavorites(!isSecondProductFav, secondProduct, secondProductFavButton));

        TrackableProduct trackableProductSecond = TrackableProduct.Companion.fromProduct(secondProduct);
        TrackingData trackingDataSecond = new TrackingData.Builder()
                .trackableProduct(trackableProductSecond)
                .sourceArea(RefererProd.SourceArea.COMPARE)
                .stringReferer(referer)
                .build();

        itemClickAreaSecond.setOnClickListener(__ -> ProductDetailsHelper.open(this, ProductArgs.create(secondProduct, null, null, null, referer, null, null, null, null, false, null, trackingDataSecond, ProductDetailsDestinationType.Standalone)));

        TextView specifications = mHeader.findViewById(R.id.specifications);

        // The specifications label is moved to the vertical position the collapsed description has
        // at this moment.
        specifications.setY(productCollapsedDescription.getY());
    }

    private void addToCart(Product product, final ListingAddToCartView addToCartButton) {
        // The button stays disabled while the request runs, which stops repeated taps from sending
        // duplicate adds. Both callbacks re-enable it only if the activity can still be used.
        addToCartButton.setEnabled(false);

        AddProductToCartTask addProductToCartTask = Injection.provideAddProductToCartTask(this, new RemoteResponseChecks(this), new RemoteFailureChecks(this));

        TrackableProduct trackableProduct = TrackableProduct.Companion.fromProduct(product);
        TrackingData trackingData = new TrackingData.Builder()
                .trackableProduct(trackableProduct)
                .sourceArea(RefererProd.SourceArea.COMPARE)
                .build();

        // The four leading fields are null; the product reaches the request only through
        // trackingData, along with the "compare" string.
        AddProductToCartTask.RequestValues requestValues = new AddProductToCartTask.RequestValues(
                null,
                null,
                null,
                null,
                "compare",
                trackingData);

        UseCase.UseCaseCallback addToCartCallback = new UseCase.UseCaseCallback<UseCase.ResponseValue>() {
            @Override
            public void onSuccess(UseCase.ResponseValue response) {
                if (Utils.canUseActivity(CompareActivity.this)) {
                    addToCartButton.setEnabled(true);
                    Toast.makeText(CompareActivity.this, R.string.product_add_success, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable reason) {
                if (Utils.canUseActivity(CompareActivity.this))
                    addToCartButton.setEnabled(true);
            }
        };

        mUseCaseHandler.execute(addProductToCartTask, requestValues, addToCartCallback);
    }

    private void addRemoveProductToFavorites(final boolean shouldAdd, final Product product, final CheckableImageButton favButton) {
        // The button is disabled until a result arrives, and onAddRemoveProductToFavoritesResponse
        // re-enables it on success and on error alike.
        favButton.setEnabled(false);

        // The single product is wrapped in a one-element list, because the task takes a list of
        // products.
        AddRemoveProductsToFavoritesTask.Params params = new AddRemoveProductsToFavoritesTask.Params(shouldAdd, null, ProductUtilsKt.asList(product), referer, null);

        mAddRemoveProductsToFavoritesTask.execute(new KtDisposableCompletableObserver() {
            @Override
            public void onComplete() {
                onAddRemoveProductToFavoritesResponse(shouldAdd, true, favButton, product);
            }

            @Override
            public void onError(Throwable e) {
                onAddRemoveProductToFavoritesResponse(shouldAdd, false, favButton, product);
            }
        }, params);
    }

    private void onAddRemoveProductToFavoritesResponse(boolean shouldAdd, boolean success, final CheckableImageButton favButton, final Product product) {
        favButton.setEnabled(true);

        if (success) {
            favButton.setChecked(shouldAdd);

            // Any product that does not equal firstProduct updates the second flag.
            if (product.equals(firstProduct))
                isFirstProductFav = shouldAdd;
            else
                isSecondProductFav = shouldAdd;

            if (shouldAdd) {
                TrackingManager.INSTANCE.trackAddToWishlistWithProduct(this,
                        TrackableProduct.Companion.fromProduct(product),
                        "compare");
            } else {
                TrackingManager.INSTANCE.trackRemoveFromWishlistWithProduct(this,
                        TrackableProduct.Companion.fromProduct(product),
                        "compare");
            }

        } else {
            // On failure the button's checked state and the flags are left unchanged, so the next
            // tap tries the same action again.
            Toast.makeText(this, R.string.error, Toast.LENGTH_SHORT).show();
        }
    }

    // Flattens the groups into one list that the adapter shows. For groups A with 3 entries, B
    // with null entries and C with 2 entries, the list gets 5 items in A-then-C order. A null
    // group list yields an empty list rather than null.
    private void createCharacteristicsArray() {
        characteristics = new ArrayList<>();

        if (characteristicsGroup != null) {
            for (CharacteristicsObject characteristicsObj : characteristicsGroup) {
                if (characteristicsObj.getCharacteristics() != null)
                    characteristics.addAll(characteristicsObj.getCharacteristics());
            }
        }
    }

    private void getCompareProducts() {
        // With either product missing, or the activity unusable, no request is sent, no loading
        // indicator is shown and the header stays unfilled.
        if (firstProduct != null && secondProduct != null && Utils.canUseActivity(this)) {
            // The same two part number keys are sent in two forms, as a single string and as a
            // map.
            String pnks = RequestsUtils.productsPnksVarargsToString(firstProduct.getPartNumberKey(), secondProduct.getPartNumberKey());
            Map<String, String> pnksMap = RequestsUtils.productsPnksVarargsToMap(firstProduct.getPartNumberKey(), secondProduct.getPartNumberKey());
            String img = CompareUtils.getImageSize(this);

            EmagRestApiCallback<CompareProductsResponse> callback = new EmagRestApiCallback<CompareProductsResponse>(this, this) {

                @Override
                protected void onResponseCalled(EmagCall<CompareProductsResponse> request, CompareProductsResponse response) {
                    // The indicator is lowered on both the response and failure paths, which
                    // balances the single increase made before the call.
                    hideLoadingIndicatorOrDecreaseStack();
                    if (response != null && response.getCode() == 200 && response.getData() != null) {
                        // If fewer than two products come back, the products from the holder are
                        // kept, but the URL, favourites, characteristics and UI are still
                        // processed.
                        if (response.getData().getProducts() != null && response.getData().getProducts().size() >= 2) {

                            // keep the ids of the products held before the refresh
                            int firstId = firstProduct.getId();
                            int secondId = secondProduct.getId();

                            firstProduct = response.getData().getProducts().get(0);
                            secondProduct = response.getData().getProducts().get(1);
                            // Whatever ids the response products carry are overwritten with the
                            // ids of the products held before the refresh.
                            firstProduct.setId(firstId);
                            secondProduct.setId(secondId);
                        }

                        if(response.getData().getUrl() != null)
                            referer = response.getData().getUrl().getFormattedUrl();

                        // The favourite checks run asynchronously and can finish before or after
                        // populateUI. populateUI sets the buttons from the flags, while the check
                        // results set both the flags and the buttons, so either order ends in the
                        // same state.
                        checkIfProductsAreInFavs();

                        characteristicsGroup = response.getData().getCharacteristics();
                        createCharacteristicsArray();

                        // The adapter is attached before populateUI fills the header that is
                        // attached to this recycler view.
                        setupRecyclerView();
                        populateUI();
                    }
                }

                @Override
                protected void onFailureCalled(EmagCall<CompareProductsResponse> request, Throwable exception) {
                    hideLoadingIndicatorOrDecreaseStack();
                }
            };

            showLoadingIndicatorOrIncreaseStack();

            mApiService.compareProducts(pnks, pnksMap, img, callback, true);
        }
    }

    private void checkIfProductsAreInFavs() {
        if (firstProduct != null) {
            checkIfProductIsFavourite(firstProduct);
        }
        if (secondProduct != null) {
            checkIfProductIsFavourite(secondProduct);
        }
    }

    private void checkIfProductIsFavourite(final Product product) {
        // A new task instance is used for each product. A failed lookup is treated as not
        // favourite, which unchecks the button.
        InjectionKt.provideIsProductFavoriteTask().execute(new KtDisposableSingleObserver<Boolean>() {

            @Override
            public void onSuccess(Boolean isFav) {
                onCheckIfProductIsFavouriteResponse(product, isFav);
            }

            @Override
            public void onError(Throwable error) {
                onCheckIfProductIsFavouriteResponse(product, false);
            }

        }, new IsProductFavoriteTask.Params(product.getPartNumberKey()));
    }

    private void onCheckIfProductIsFavouriteResponse(final Product product, final boolean isFav) {
        // Results are matched with equals against the products held now. A product equal to both
        // would update both columns.
        if (firstProduct != null && firstProduct.equals(product)) {
            isFirstProductFav = isFav;
            firstProductFavButton.setChecked(isFav);
        }

        if (secondProduct != null && secondProduct.equals(product)) {
            isSecondProductFav = isFav;
            secondProductFavButton.setChecked(isFav);
        }
    }

}
