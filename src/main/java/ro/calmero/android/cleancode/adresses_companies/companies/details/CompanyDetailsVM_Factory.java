/*
 * Builds CompanyDetailsVM instances that need a CompaniesArgs value at runtime alongside two
 * gateway dependencies from the graph. create captures the two providers, get combines the
 * caller's args with a lookup from each provider, and newInstance performs the constructor call,
 * so the args never pass through the dependency graph itself.
 */
package ro.calmero.android.cleancode.adresses_companies.companies.details;

import dagger.internal.Provider;

import ro.calmero.android.cleancode.adresses_companies.companies.CompaniesArgs;
import ro.calmero.android.data_sdk.delivery.DeliveryGatewayApi;
import ro.calmero.android.data_sdk.user.UserGatewayApi;

public final class CompanyDetailsVM_Factory {
  private final Provider<UserGatewayApi> userGatewayApiProvider;

  private final Provider<DeliveryGatewayApi> deliveryGatewayApiProvider;

  private CompanyDetailsVM_Factory(Provider<UserGatewayApi> userGatewayApiProvider,
      Provider<DeliveryGatewayApi> deliveryGatewayApiProvider) {
    this.userGatewayApiProvider = userGatewayApiProvider;
    this.deliveryGatewayApiProvider = deliveryGatewayApiProvider;
  }

  /**
   * Each call invokes both providers' get, so whether the gateways are shared or recreated is
   * decided by those providers, not here.
   */
  public CompanyDetailsVM get(CompaniesArgs args) {
    return newInstance(args, userGatewayApiProvider.get(), deliveryGatewayApiProvider.get());
  }

  public static CompanyDetailsVM_Factory create(
      Provider<UserGatewayApi> userGatewayApiProvider,
      Provider<DeliveryGatewayApi> deliveryGatewayApiProvider) {
    return new CompanyDetailsVM_Factory(userGatewayApiProvider, deliveryGatewayApiProvider);
  }

  /**
   * Static so callers holding ready gateway instances can build the view model without any
   * providers.
   */
  public static CompanyDetailsVM newInstance(CompaniesArgs args, UserGatewayApi userGatewayApi,
      DeliveryGatewayApi deliveryGatewayApi) {
    return new CompanyDetailsVM(args, userGatewayApi, deliveryGatewayApi);
  }
}
