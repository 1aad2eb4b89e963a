/*
 * Builds ProductReviewsRemoteDsImpl around a ProductReviewsApiService. get resolves the service
 * provider and constructs a new data source each time. If the API service factory is the provider
 * passed in, its own lack of caching means each get also asks the module for a service again.
 */
package ro.calmero.android.data_sdk.product.productreviews.remote;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * The Kotlin warnings are suppressed because this Java code reaches Kotlin internal declarations.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProductReviewsRemoteDsImpl_Factory implements Factory<ProductReviewsRemoteDsImpl> {
  private final Provider<ProductReviewsApiService> productReviewsApiServiceProvider;

  private ProductReviewsRemoteDsImpl_Factory(
      Provider<ProductReviewsApiService> productReviewsApiServiceProvider) {
    this.productReviewsApiServiceProvider = productReviewsApiServiceProvider;
  }

  @Override
  public ProductReviewsRemoteDsImpl get() {
    return newInstance(productReviewsApiServiceProvider.get());
  }

  public static ProductReviewsRemoteDsImpl_Factory create(
      Provider<ProductReviewsApiService> productReviewsApiServiceProvider) {
    return new ProductReviewsRemoteDsImpl_Factory(productReviewsApiServiceProvider);
  }

  public static ProductReviewsRemoteDsImpl newInstance(
      ProductReviewsApiService productReviewsApiService) {
    // No null check is applied, unlike the module-backed factories; the constructor receives
    // whatever the provider returned.
    return new ProductReviewsRemoteDsImpl(productReviewsApiService);
  }
}
