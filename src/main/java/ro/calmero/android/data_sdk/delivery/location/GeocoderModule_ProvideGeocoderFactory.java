/*
 * Dagger factory that builds a Geocoder on every get() by passing the provided context to the
 * module's provideGeocoder, with no caching in this class.
 */
package ro.calmero.android.data_sdk.delivery.location;

import android.content.Context;
import android.location.Geocoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GeocoderModule_ProvideGeocoderFactory implements Factory<Geocoder> {
  private final Provider<Context> contextProvider;

  private GeocoderModule_ProvideGeocoderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Geocoder get() {
    return provideGeocoder(contextProvider.get());
  }

  public static GeocoderModule_ProvideGeocoderFactory create(Provider<Context> contextProvider) {
    return new GeocoderModule_ProvideGeocoderFactory(contextProvider);
  }

  public static Geocoder provideGeocoder(Context context) {
    // A null Geocoder from the module fails here at once instead of being injected.
    return Preconditions.checkNotNullFromProvides(GeocoderModule.INSTANCE.provideGeocoder(context));
  }
}
