/*
 * Supplies the UserGatewayDB by passing a Context from its provider to
 * UserGatewayModule.Companion's provide method. It then rejects a null result. Each get resolves
 * the Context and runs the module method again. Keeping a single database therefore needs a
 * caching provider around this factory.
 */
package ro.calmero.android.data_sdk.user;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserGatewayModule_Companion_ProvideUserDatabase$data_sdk_releaseFactory implements Factory<UserGatewayDB> {
  private final Provider<Context> contextProvider;

  private UserGatewayModule_Companion_ProvideUserDatabase$data_sdk_releaseFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserGatewayDB get() {
    // The Context is fetched on every call, not stored at create time.
    return provideUserDatabase$data_sdk_release(contextProvider.get());
  }

  public static UserGatewayModule_Companion_ProvideUserDatabase$data_sdk_releaseFactory create(
      Provider<Context> contextProvider) {
    return new UserGatewayModule_Companion_ProvideUserDatabase$data_sdk_releaseFactory(contextProvider);
  }

  public static UserGatewayDB provideUserDatabase$data_sdk_release(Context context) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so the failure appears here and not in a repository later.
    return Preconditions.checkNotNullFromProvides(UserGatewayModule.Companion.provideUserDatabase$data_sdk_release(context));
  }
}
