/*
 * Supplies the ProductReviewsDao by giving the ProductGatewayDB from its provider to
 * ProductReviewsModule.Companion's provide method. It checks that the result is not null. The DAO
 * therefore depends on the same database the database factory produces, and that database is
 * resolved on each get.
 */
package ro.calmero.android.data_sdk.product.productreviews;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ro.calmero.android.data_sdk.product.ProductGatewayDB;
import ro.calmero.android.data_sdk.product.productreviews.local.ProductReviewsDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductReviewsModule_Companion_ProvideProductReviewsDao$data_sdk_releaseFactory implements Factory<ProductReviewsDao> {
  // Read anew on every get. Whether the same database is returned each time depends on this
  // provider.
  private final Provider<ProductGatewayDB> dbProvider;

  private ProductReviewsModule_Companion_ProvideProductReviewsDao$data_sdk_releaseFactory(
      Provider<ProductGatewayDB> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public ProductReviewsDao get() {
    return provideProductReviewsDao$data_sdk_release(dbProvider.get());
  }

  public static ProductReviewsModule_Companion_ProvideProductReviewsDao$data_sdk_releaseFactory create(
      Provider<ProductGatewayDB> dbProvider) {
    return new ProductReviewsModule_Companion_ProvideProductReviewsDao$data_sdk_releaseFactory(dbProvider);
  }

  public static ProductReviewsDao provideProductReviewsDao$data_sdk_release(ProductGatewayDB db) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns a null DAO, so
    // consumers never receive null from this factory.
    return Preconditions.checkNotNullFromProvides(ProductReviewsModule.Companion.provideProductReviewsDao$data_sdk_release(db));
  }
}
