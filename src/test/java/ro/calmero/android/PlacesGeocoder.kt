package ro.calmero.android

import android.location.Address
import android.location.Geocoder
import java.util.Locale
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** The device's geocoder, as the host gives it: it finds the places it knows (Bucharest) by their locality's name. */
@Implements(Geocoder::class)
class PlacesGeocoder {
    @Implementation
    protected fun getFromLocationName(name: String, max: Int, lowerLeftLat: Double, lowerLeftLng: Double, upperRightLat: Double,
                                      upperRightLng: Double, listener: Geocoder.GeocodeListener) =
        listener.onGeocode(places.filter { name.contains(it.locality, ignoreCase = true) }.take(max))

    companion object {
        private val places = listOf(Address(Locale.US).apply { locality = "Bucharest"; latitude = 44.4268; longitude = 26.1025 })
    }
}
