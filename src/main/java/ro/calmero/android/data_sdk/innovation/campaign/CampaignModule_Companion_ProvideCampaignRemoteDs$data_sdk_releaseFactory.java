/*
 * Supplies CampaignLocalDs to Dagger by passing a DataStoreHelper to
 * CampaignModule.Companion.provideCampaignRemoteDs$data_sdk_release. The helper is fetched from
 * its provider on every get(), and the factory caches neither the helper nor the result. A null
 * result from the module throws NullPointerException.
 */
package ro.calmero.android.data_sdk.innovation.campaign;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ro.calmero.android.core.datastore.DataStoreHelper;
import ro.calmero.android.data_sdk.innovation.campaign.local.CampaignLocalDs;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CampaignModule_Companion_ProvideCampaignRemoteDs$data_sdk_releaseFactory implements Factory<CampaignLocalDs> {
  private final Provider<DataStoreHelper> dataStoreHelperProvider;

  private CampaignModule_Companion_ProvideCampaignRemoteDs$data_sdk_releaseFactory(
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    this.dataStoreHelperProvider = dataStoreHelperProvider;
  }

  @Override
  public CampaignLocalDs get() {
    // The provider is read here, at call time, and not in the constructor. Building the factory
    // therefore does not build the helper.
    return provideCampaignRemoteDs$data_sdk_release(dataStoreHelperProvider.get());
  }

  public static CampaignModule_Companion_ProvideCampaignRemoteDs$data_sdk_releaseFactory create(
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    return new CampaignModule_Companion_ProvideCampaignRemoteDs$data_sdk_releaseFactory(dataStoreHelperProvider);
  }

  public static CampaignLocalDs provideCampaignRemoteDs$data_sdk_release(
      DataStoreHelper dataStoreHelper) {
    return Preconditions.checkNotNullFromProvides(CampaignModule.Companion.provideCampaignRemoteDs$data_sdk_release(dataStoreHelper));
  }
}
