package ro.calmero.android.data_sdk.user.user.remote.data

/**
 * Same rule as the local entity: only an id of -1 marks an invalid user.
 */
fun UserRemoteEntity.isValid(): Boolean {
    return id != -1L
}
