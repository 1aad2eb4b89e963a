/*
 * Supplies ProductReviewsApiService with no inputs. get calls the static provide method, which
 * asks ProductReviewsModule.Companion for the service and rejects null. The factory holds no
 * state, so create hands back one shared instance instead of allocating a new one.
 */
package ro.calmero.android.data_sdk.product.productreviews;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ro.calmero.android.data_sdk.product.productreviews.remote.ProductReviewsApiService;

/**
 * KotlinInternal and KotlinInternalInJava silence warnings about Java code using Kotlin internal
 * declarations, such as the Companion call below.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProductReviewsModule_Companion_ProvideProductReviewsApiService$data_sdk_releaseFactory implements Factory<ProductReviewsApiService> {
  @Override
  public ProductReviewsApiService get() {
    return provideProductReviewsApiService$data_sdk_release();
  }

  public static ProductReviewsModule_Companion_ProvideProductReviewsApiService$data_sdk_releaseFactory create(
      ) {
    // InstanceHolder is loaded only on first access, so INSTANCE is built lazily and exactly once,
    // even if create is called from several threads.
    return InstanceHolder.INSTANCE;
  }

  public static ProductReviewsApiService provideProductReviewsApiService$data_sdk_release() {
    // A null from the module method throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ProductReviewsModule.Companion.provideProductReviewsApiService$data_sdk_release());
  }

  private static final class InstanceHolder {
    static final ProductReviewsModule_Companion_ProvideProductReviewsApiService$data_sdk_releaseFactory INSTANCE = new ProductReviewsModule_Companion_ProvideProductReviewsApiService$data_sdk_releaseFactory();
  }
}
