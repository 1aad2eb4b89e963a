/*
 * Returns CompanyApiService instances for Dagger by calling CompanyModule's companion provide
 * method. It throws via checkNotNullFromProvides if that method yields null.
 */
package ro.calmero.android.data_sdk.user.company;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ro.calmero.android.data_sdk.user.company.remote.CompanyApiService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CompanyModule_Companion_ProvideCompanyApiService$data_sdk_releaseFactory implements Factory<CompanyApiService> {
  @Override
  public CompanyApiService get() {
    // Delegates to the static method rather than repeating the call, so get() and direct callers
    // go through the same null check. No result is cached.
    return provideCompanyApiService$data_sdk_release();
  }

  public static CompanyModule_Companion_ProvideCompanyApiService$data_sdk_releaseFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static CompanyApiService provideCompanyApiService$data_sdk_release() {
    return Preconditions.checkNotNullFromProvides(CompanyModule.Companion.provideCompanyApiService$data_sdk_release());
  }

  private static final class InstanceHolder {
    static final CompanyModule_Companion_ProvideCompanyApiService$data_sdk_releaseFactory INSTANCE = new CompanyModule_Companion_ProvideCompanyApiService$data_sdk_releaseFactory();
  }
}
