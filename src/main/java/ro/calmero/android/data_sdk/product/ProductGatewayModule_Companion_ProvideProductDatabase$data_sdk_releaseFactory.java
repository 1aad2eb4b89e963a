/*
 * Supplies the ProductGatewayDB by passing a Context from its provider to
 * ProductGatewayModule.Companion's provide method and then rejecting a null result. get resolves
 * the Context on every call and delegates to the static method, so each call runs the module
 * method again. Callers that need a single database must wrap this factory in a provider that
 * caches its result.
 */
package ro.calmero.android.data_sdk.product;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductGatewayModule_Companion_ProvideProductDatabase$data_sdk_releaseFactory implements Factory<ProductGatewayDB> {
  private final Provider<Context> contextProvider;

  private ProductGatewayModule_Companion_ProvideProductDatabase$data_sdk_releaseFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ProductGatewayDB get() {
    return provideProductDatabase$data_sdk_release(contextProvider.get());
  }

  public static ProductGatewayModule_Companion_ProvideProductDatabase$data_sdk_releaseFactory create(
      Provider<Context> contextProvider) {
    return new ProductGatewayModule_Companion_ProvideProductDatabase$data_sdk_releaseFactory(contextProvider);
  }

  public static ProductGatewayDB provideProductDatabase$data_sdk_release(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a missing database fails here and not later in a consumer.
    return Preconditions.checkNotNullFromProvides(ProductGatewayModule.Companion.provideProductDatabase$data_sdk_release(context));
  }
}
