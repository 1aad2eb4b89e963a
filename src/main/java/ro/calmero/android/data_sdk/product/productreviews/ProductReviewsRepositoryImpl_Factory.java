/*
 * Builds ProductReviewsRepositoryImpl from a local and a remote review data source. create keeps a
 * provider for each. get resolves them, local first, and passes them to newInstance, which calls
 * the constructor directly. Every get yields a new repository, with whatever local and remote
 * instances the providers return at that moment.
 */
package ro.calmero.android.data_sdk.product.productreviews;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ro.calmero.android.data_sdk.product.productreviews.local.ProductReviewsLocalDS;
import ro.calmero.android.data_sdk.product.productreviews.remote.ProductReviewsRemoteDS;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductReviewsRepositoryImpl_Factory implements Factory<ProductReviewsRepositoryImpl> {
  private final Provider<ProductReviewsLocalDS> localDSProvider;

  private final Provider<ProductReviewsRemoteDS> remoteDSProvider;

  private ProductReviewsRepositoryImpl_Factory(Provider<ProductReviewsLocalDS> localDSProvider,
      Provider<ProductReviewsRemoteDS> remoteDSProvider) {
    this.localDSProvider = localDSProvider;
    this.remoteDSProvider = remoteDSProvider;
  }

  @Override
  public ProductReviewsRepositoryImpl get() {
    // localDSProvider is resolved before remoteDSProvider. An exception from the first stops the
    // second from being requested.
    return newInstance(localDSProvider.get(), remoteDSProvider.get());
  }

  public static ProductReviewsRepositoryImpl_Factory create(
      Provider<ProductReviewsLocalDS> localDSProvider,
      Provider<ProductReviewsRemoteDS> remoteDSProvider) {
    return new ProductReviewsRepositoryImpl_Factory(localDSProvider, remoteDSProvider);
  }

  public static ProductReviewsRepositoryImpl newInstance(ProductReviewsLocalDS localDS,
      ProductReviewsRemoteDS remoteDS) {
    // The constructor takes local, then remote. The two parameter types differ, so swapped
    // arguments would not compile.
    return new ProductReviewsRepositoryImpl(localDS, remoteDS);
  }
}
