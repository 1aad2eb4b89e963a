/*
 * Injects the EmagApp dataSdkCleaner field with a Lazy wrapper around the provider given to
 * create. The cleaner is therefore built only on the first get and then reused.
 */
package ro.calmero.android.cleancode.app;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import ro.calmero.android.data_sdk.DataSdkCleaner;

public final class EmagApp_MembersInjector implements MembersInjector<EmagApp> {
  private final Provider<DataSdkCleaner> dataSdkCleanerProvider;

  private EmagApp_MembersInjector(Provider<DataSdkCleaner> dataSdkCleanerProvider) {
    this.dataSdkCleanerProvider = dataSdkCleanerProvider;
  }

  @Override
  public void injectMembers(EmagApp instance) {
    // A new DoubleCheck.lazy is made on each call, so each injected EmagApp gets its own memoized
    // cleaner.
    injectDataSdkCleaner(instance, DoubleCheck.lazy(dataSdkCleanerProvider));
  }

  public static MembersInjector<EmagApp> create(
      Provider<DataSdkCleaner> dataSdkCleanerProvider) {
    return new EmagApp_MembersInjector(dataSdkCleanerProvider);
  }

  public static void injectDataSdkCleaner(EmagApp instance, Lazy<DataSdkCleaner> dataSdkCleaner) {
    instance.dataSdkCleaner = dataSdkCleaner;
  }
}
