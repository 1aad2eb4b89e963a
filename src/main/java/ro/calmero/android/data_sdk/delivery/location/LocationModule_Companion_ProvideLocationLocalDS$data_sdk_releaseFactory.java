/*
 * Dagger factory that assembles LocationLocalDS from three pairs of inputs: a DAO and a
 * DataStoreHelper each for localities, regions and postal codes. create() only stores the six
 * providers. Every get() calls all six in turn and passes the results, in the same order, to the
 * module companion, which rejects a null result. Nothing is cached here, so any reuse comes from
 * the providers themselves.
 */
package ro.calmero.android.data_sdk.delivery.location;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ro.calmero.android.core.datastore.DataStoreHelper;
import ro.calmero.android.data_sdk.delivery.location.local.LocalityDao;
import ro.calmero.android.data_sdk.delivery.location.local.LocationLocalDS;
import ro.calmero.android.data_sdk.delivery.location.local.PostalCodeDao;
import ro.calmero.android.data_sdk.delivery.location.local.RegionDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocationModule_Companion_ProvideLocationLocalDS$data_sdk_releaseFactory implements Factory<LocationLocalDS> {
  private final Provider<LocalityDao> localityDaoProvider;

  // The three DataStoreHelper providers share one type, so the compiler cannot catch them being
  // swapped. Their position alone decides which store serves localities, regions or postal codes.
  private final Provider<DataStoreHelper> localityDataStoreHelperProvider;

  private final Provider<RegionDao> regionDaoProvider;

  private final Provider<DataStoreHelper> regionDataStoreHelperProvider;

  private final Provider<PostalCodeDao> postalCodeDaoProvider;

  private final Provider<DataStoreHelper> postalCodeDataStoreHelperProvider;

  // Parameter order here, in create() and in the static provide method must stay the same, with
  // each helper right after its DAO.
  private LocationModule_Companion_ProvideLocationLocalDS$data_sdk_releaseFactory(
      Provider<LocalityDao> localityDaoProvider,
      Provider<DataStoreHelper> localityDataStoreHelperProvider,
      Provider<RegionDao> regionDaoProvider,
      Provider<DataStoreHelper> regionDataStoreHelperProvider,
      Provider<PostalCodeDao> postalCodeDaoProvider,
      Provider<DataStoreHelper> postalCodeDataStoreHelperProvider) {
    this.localityDaoProvider = localityDaoProvider;
    this.localityDataStoreHelperProvider = localityDataStoreHelperProvider;
    this.regionDaoProvider = regionDaoProvider;
    this.regionDataStoreHelperProvider = regionDataStoreHelperProvider;
    this.postalCodeDaoProvider = postalCodeDaoProvider;
    this.postalCodeDataStoreHelperProvider = postalCodeDataStoreHelperProvider;
  }

  @Override
  public LocationLocalDS get() {
    // Each get() asks every provider anew, in locality, region and postal code order.
    return provideLocationLocalDS$data_sdk_release(localityDaoProvider.get(), localityDataStoreHelperProvider.get(), regionDaoProvider.get(), regionDataStoreHelperProvider.get(), postalCodeDaoProvider.get(), postalCodeDataStoreHelperProvider.get());
  }

  public static LocationModule_Companion_ProvideLocationLocalDS$data_sdk_releaseFactory create(
      Provider<LocalityDao> localityDaoProvider,
      Provider<DataStoreHelper> localityDataStoreHelperProvider,
      Provider<RegionDao> regionDaoProvider,
      Provider<DataStoreHelper> regionDataStoreHelperProvider,
      Provider<PostalCodeDao> postalCodeDaoProvider,
      Provider<DataStoreHelper> postalCodeDataStoreHelperProvider) {
    return new LocationModule_Companion_ProvideLocationLocalDS$data_sdk_releaseFactory(localityDaoProvider, localityDataStoreHelperProvider, regionDaoProvider, regionDataStoreHelperProvider, postalCodeDaoProvider, postalCodeDataStoreHelperProvider);
  }

  public static LocationLocalDS provideLocationLocalDS$data_sdk_release(
      LocalityDao localityDao, DataStoreHelper localityDataStoreHelper, RegionDao regionDao, DataStoreHelper regionDataStoreHelper, PostalCodeDao postalCodeDao, DataStoreHelper postalCodeDataStoreHelper) {
    // A null from the module fails here instead of reaching an injection site.
    return Preconditions.checkNotNullFromProvides(LocationModule.Companion.provideLocationLocalDS$data_sdk_release(localityDao, localityDataStoreHelper, regionDao, regionDataStoreHelper, postalCodeDao, postalCodeDataStoreHelper));
  }
}
