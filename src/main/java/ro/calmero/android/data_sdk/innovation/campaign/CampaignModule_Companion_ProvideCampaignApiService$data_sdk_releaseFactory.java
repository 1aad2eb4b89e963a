/*
 * Supplies CampaignApiService to Dagger from CampaignModule.Companion, which takes no
 * dependencies. Each get() calls the module method again and throws NullPointerException if it
 * returns null. This factory keeps no instance of the service.
 */
package ro.calmero.android.data_sdk.innovation.campaign;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ro.calmero.android.data_sdk.innovation.campaign.remote.CampaignApiService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CampaignModule_Companion_ProvideCampaignApiService$data_sdk_releaseFactory implements Factory<CampaignApiService> {
  @Override
  public CampaignApiService get() {
    return provideCampaignApiService$data_sdk_release();
  }

  public static CampaignModule_Companion_ProvideCampaignApiService$data_sdk_releaseFactory create(
      ) {
    // The factory has no state, so one shared instance is returned. InstanceHolder creates that
    // instance on first use.
    return InstanceHolder.INSTANCE;
  }

  public static CampaignApiService provideCampaignApiService$data_sdk_release() {
    return Preconditions.checkNotNullFromProvides(CampaignModule.Companion.provideCampaignApiService$data_sdk_release());
  }

  private static final class InstanceHolder {
    static final CampaignModule_Companion_ProvideCampaignApiService$data_sdk_releaseFactory INSTANCE = new CampaignModule_Companion_ProvideCampaignApiService$data_sdk_releaseFactory();
  }
}
