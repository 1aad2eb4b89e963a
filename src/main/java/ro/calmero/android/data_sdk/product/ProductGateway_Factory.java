/*
 * Creates ProductGateway objects, each around a ProductReviewsRepository. create stores the
 * repository provider. Each get resolves that provider and passes the result through newInstance,
 * which only calls the constructor.
 */
package ro.calmero.android.data_sdk.product;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ro.calmero.android.data_sdk.product.productreviews.ProductReviewsRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductGateway_Factory implements Factory<ProductGateway> {
  private final Provider<ProductReviewsRepository> productReviewsRepositoryProvider;

  private ProductGateway_Factory(Provider<ProductReviewsRepository> productReviewsRepositoryProvider) {
    this.productReviewsRepositoryProvider = productReviewsRepositoryProvider;
  }

  @Override
  public ProductGateway get() {
    // The repository, and anything it depends on, is obtained at this moment on each get, not when
    // the factory is created.
    return newInstance(productReviewsRepositoryProvider.get());
  }

  public static ProductGateway_Factory create(
      Provider<ProductReviewsRepository> productReviewsRepositoryProvider) {
    return new ProductGateway_Factory(productReviewsRepositoryProvider);
  }

  public static ProductGateway newInstance(ProductReviewsRepository productReviewsRepository) {
    return new ProductGateway(productReviewsRepository);
  }
}
