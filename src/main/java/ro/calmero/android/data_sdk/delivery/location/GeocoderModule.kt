/*
 * Provides one app-wide Android Geocoder; Locale.getDefault() is read once at creation, so later
 * changes to the device locale are not picked up.
 */
package ro.calmero.android.data_sdk.delivery.location

import android.content.Context
import android.location.Geocoder
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Singleton

@Module
object GeocoderModule {

    @Provides
    @Singleton
    fun provideGeocoder(@ApplicationContext context: Context): Geocoder {
        return Geocoder(context, Locale.getDefault())
    }
}
