/*
 * Supplies ProductReviewsLocalDS by combining the ProductReviewsDao and a DataStoreHelper through
 * ProductReviewsModule.Companion. It rejects a null result. create stores both providers. Each get
 * resolves both of them and delegates to the static provide method, which can also be called
 * directly with ready objects.
 */
package ro.calmero.android.data_sdk.product.productreviews;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ro.calmero.android.core.datastore.DataStoreHelper;
import ro.calmero.android.data_sdk.product.productreviews.local.ProductReviewsDao;
import ro.calmero.android.data_sdk.product.productreviews.local.ProductReviewsLocalDS;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductReviewsModule_Companion_ProvideProductReviewsLocalDS$data_sdk_releaseFactory implements Factory<ProductReviewsLocalDS> {
  // DAO source; it is resolved before the DataStoreHelper in get.
  private final Provider<ProductReviewsDao> productreviewsDaoProvider;

  // DataStoreHelper source, passed as the second argument to the module method.
  private final Provider<DataStoreHelper> dataStoreHelperProvider;

  private ProductReviewsModule_Companion_ProvideProductReviewsLocalDS$data_sdk_releaseFactory(
      Provider<ProductReviewsDao> productreviewsDaoProvider,
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    this.productreviewsDaoProvider = productreviewsDaoProvider;
    this.dataStoreHelperProvider = dataStoreHelperProvider;
  }

  @Override
  public ProductReviewsLocalDS get() {
    // Java evaluates the arguments left to right, so the DAO is requested first. If that provider
    // throws, the DataStoreHelper provider is never asked and no data source is built.
    return provideProductReviewsLocalDS$data_sdk_release(productreviewsDaoProvider.get(), dataStoreHelperProvider.get());
  }

  public static ProductReviewsModule_Companion_ProvideProductReviewsLocalDS$data_sdk_releaseFactory create(
      Provider<ProductReviewsDao> productreviewsDaoProvider,
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    return new ProductReviewsModule_Companion_ProvideProductReviewsLocalDS$data_sdk_releaseFactory(productreviewsDaoProvider, dataStoreHelperProvider);
  }

  public static ProductReviewsLocalDS provideProductReviewsLocalDS$data_sdk_release(
      ProductReviewsDao productreviewsDao, DataStoreHelper dataStoreHelper) {
    // The arguments go to the module method in the order DAO, then DataStoreHelper. A null return
    // throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ProductReviewsModule.Companion.provideProductReviewsLocalDS$data_sdk_release(productreviewsDao, dataStoreHelper));
  }
}
