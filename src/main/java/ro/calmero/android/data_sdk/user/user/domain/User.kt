package ro.calmero.android.data_sdk.user.user.domain

/**
 * A user whose id is -1 counts as invalid, while any other id, including 0, counts as valid.
 */
val User.isValid
    get() = id != -1L
