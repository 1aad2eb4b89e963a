package ro.calmero.android.cleancode.localities.data.model

import java.io.Serializable

import ro.calmero.android.responses.BaseResponseEmag

/**
 * Answer to the request that saves the favourite pickup point; callers read only the status.
 */
class FavoritePickupPointResponse : Serializable, BaseResponseEmag()
