/*
 * Gson type token whose subclassing captures GetHomeLayoutResponse as the target type for
 * deserialization.
 */
package ro.calmero.android.cleancode.cart_new

import com.google.gson.reflect.TypeToken
import ro.calmero.android.cleancode.home.data.model.response.GetHomeLayoutResponse

class GetHomeLayoutTypeToken1 : TypeToken<GetHomeLayoutResponse>()
