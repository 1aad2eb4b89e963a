/*
 * Parameterless request taken by getLocalityByIpAndSetToFavorite, with infinite TTL.
 */
package ro.calmero.android.data_sdk.delivery.location.domain

import ro.calmero.android.data_sdk._common.TTL

data object GetLocalityByIdRequest : LocationRequest(TTL.Infinite)
