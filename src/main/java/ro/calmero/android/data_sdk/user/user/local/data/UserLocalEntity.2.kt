package ro.calmero.android.data_sdk.user.user.local.data

/**
 * An id of -1 marks an entity with no real user behind it; any other id, including 0, counts as
 * valid.
 */
fun UserLocalEntity.isValid(): Boolean {
    return id != -1L
}
