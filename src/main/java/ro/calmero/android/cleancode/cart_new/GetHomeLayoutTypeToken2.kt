/*
 * Declared identically to GetHomeLayoutTypeToken1, a Gson token for the GetHomeLayoutResponse
 * type.
 */
package ro.calmero.android.cleancode.cart_new

import com.google.gson.reflect.TypeToken
import ro.calmero.android.cleancode.home.data.model.response.GetHomeLayoutResponse

class GetHomeLayoutTypeToken2 : TypeToken<GetHomeLayoutResponse>()
