/*
 * Creates CompaniesListingVM from a single UserGatewayApi provider. It needs no runtime arguments,
 * unlike the details factory, so it implements the plain Factory interface and the graph can call
 * get directly.
 */
package ro.calmero.android.cleancode.adresses_companies.companies.listing;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ro.calmero.android.data_sdk.user.UserGatewayApi;

public final class CompaniesListingVM_Factory implements Factory<CompaniesListingVM> {
  private final Provider<UserGatewayApi> userGatewayApiProvider;

  private CompaniesListingVM_Factory(Provider<UserGatewayApi> userGatewayApiProvider) {
    this.userGatewayApiProvider = userGatewayApiProvider;
  }

  @Override
  public CompaniesListingVM get() {
    return newInstance(userGatewayApiProvider.get());
  }

  public static CompaniesListingVM_Factory create(
      Provider<UserGatewayApi> userGatewayApiProvider) {
    return new CompaniesListingVM_Factory(userGatewayApiProvider);
  }

  public static CompaniesListingVM newInstance(UserGatewayApi userGatewayApi) {
    return new CompaniesListingVM(userGatewayApi);
  }
}
