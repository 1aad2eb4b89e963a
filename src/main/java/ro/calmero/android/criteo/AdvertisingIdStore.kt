package ro.calmero.android.criteo

/**
 * An interface defining how the Advertising ID should be stored.
 * */
interface AdvertisingIdStore {
    /**
     * Stores the advertising id.
     * */
    fun store(advertisingId: String)

    /**
     * Reads the stored advertising id.
     * @return The advertising id.
     * */
    fun read(): String
}
