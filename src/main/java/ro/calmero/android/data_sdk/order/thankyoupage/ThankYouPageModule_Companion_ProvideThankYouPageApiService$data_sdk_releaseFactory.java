/*
 * Hands out ThankYouPageApiService instances for Dagger: get() forwards to the static provide
 * method, which calls ThankYouPageModule's companion and rejects a null result.
 */
package ro.calmero.android.data_sdk.order.thankyoupage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ro.calmero.android.data_sdk.order.thankyoupage.remote.ThankYouPageApiService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ThankYouPageModule_Companion_ProvideThankYouPageApiService$data_sdk_releaseFactory implements Factory<ThankYouPageApiService> {
  @Override
  public ThankYouPageApiService get() {
    // Nothing is cached, so each get() runs the module method again. Whether callers share one
    // service depends on the module or the binding's scope, not on this factory.
    return provideThankYouPageApiService$data_sdk_release();
  }

  public static ThankYouPageModule_Companion_ProvideThankYouPageApiService$data_sdk_releaseFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static ThankYouPageApiService provideThankYouPageApiService$data_sdk_release() {
    return Preconditions.checkNotNullFromProvides(ThankYouPageModule.Companion.provideThankYouPageApiService$data_sdk_release());
  }

  private static final class InstanceHolder {
    static final ThankYouPageModule_Companion_ProvideThankYouPageApiService$data_sdk_releaseFactory INSTANCE = new ThankYouPageModule_Companion_ProvideThankYouPageApiService$data_sdk_releaseFactory();
  }
}
