/*
 * Creates BottomNavigationVM instances for Dagger from five providers: the order gateway API, the
 * remote-config adapter, the destination-change flow and two CacheGuard values. create only stores
 * the providers. get resolves all five at call time and passes them to newInstance, which calls
 * the constructor. Each get call builds a new view model, so keeping a single instance is up to
 * whoever calls it.
 */
package ro.calmero.android.cleancode.navigation.bottom;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter;
import ro.calmero.android.data_sdk._common.CacheGuard;
import ro.calmero.android.data_sdk.order.OrderGatewayApi;

public final class BottomNavigationVM_Factory implements Factory<BottomNavigationVM> {
  private final Provider<OrderGatewayApi> orderGatewayApiProvider;

  private final Provider<RemoteConfigAdapter> remoteConfigAdapterProvider;

  private final Provider<NavDestinationChangedFlow> navDestinationChangedFlowProvider;

  /**
   * Both guard providers have the type CacheGuard, so only their position keeps them apart. The
   * popup guard comes before the pill guard in create, the constructor and newInstance. Swapping
   * the two arguments would still compile but would hand each guard to the wrong slot.
   */
  private final Provider<CacheGuard> coinsPopupCacheGuardProvider;

  private final Provider<CacheGuard> coinsPillCacheGuardProvider;

  private BottomNavigationVM_Factory(Provider<OrderGatewayApi> orderGatewayApiProvider,
      Provider<RemoteConfigAdapter> remoteConfigAdapterProvider,
      Provider<NavDestinationChangedFlow> navDestinationChangedFlowProvider,
      Provider<CacheGuard> coinsPopupCacheGuardProvider,
      Provider<CacheGuard> coinsPillCacheGuardProvider) {
    this.orderGatewayApiProvider = orderGatewayApiProvider;
    this.remoteConfigAdapterProvider = remoteConfigAdapterProvider;
    this.navDestinationChangedFlowProvider = navDestinationChangedFlowProvider;
    this.coinsPopupCacheGuardProvider = coinsPopupCacheGuardProvider;
    this.coinsPillCacheGuardProvider = coinsPillCacheGuardProvider;
  }

  @Override
  public BottomNavigationVM get() {
    // Java evaluates the arguments left to right, so if one provider throws, no later provider is
    // asked and no view model is built.
    return newInstance(orderGatewayApiProvider.get(), remoteConfigAdapterProvider.get(), navDestinationChangedFlowProvider.get(), coinsPopupCacheGuardProvider.get(), coinsPillCacheGuardProvider.get());
  }

  public static BottomNavigationVM_Factory create(
      Provider<OrderGatewayApi> orderGatewayApiProvider,
      Provider<RemoteConfigAdapter> remoteConfigAdapterProvider,
      Provider<NavDestinationChangedFlow> navDestinationChangedFlowProvider,
      Provider<CacheGuard> coinsPopupCacheGuardProvider,
      Provider<CacheGuard> coinsPillCacheGuardProvider) {
    return new BottomNavigationVM_Factory(orderGatewayApiProvider, remoteConfigAdapterProvider, navDestinationChangedFlowProvider, coinsPopupCacheGuardProvider, coinsPillCacheGuardProvider);
  }

  /**
   * Builds the view model from ready-made values without providers; the argument order must match
   * the BottomNavigationVM constructor exactly.
   */
  public static BottomNavigationVM newInstance(OrderGatewayApi orderGatewayApi,
      RemoteConfigAdapter remoteConfigAdapter, NavDestinationChangedFlow navDestinationChangedFlow,
      CacheGuard coinsPopupCacheGuard, CacheGuard coinsPillCacheGuard) {
    return new BottomNavigationVM(orderGatewayApi, remoteConfigAdapter, navDestinationChangedFlow, coinsPopupCacheGuard, coinsPillCacheGuard);
  }
}
