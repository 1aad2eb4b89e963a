package ro.calmero.android.data_sdk.user.address.local.data

// coordonate GPS
data class AddressLocationLocalEntity(
    val addressId: Int = -1,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val provider: Int = -1
)
