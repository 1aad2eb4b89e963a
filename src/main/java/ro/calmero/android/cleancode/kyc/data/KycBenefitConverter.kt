/*
 * Converts a list of KycDialogBenefit to a JSON string and back, and a null list gives null.
 */
package ro.calmero.android.cleancode.kyc.data

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import ro.calmero.android.cleancode._common.extensions.toJson
import ro.calmero.android.holders.KycDialogBenefit

class KycBenefitConverter {
  fun fromList(data: List<KycDialogBenefit>?): String? = data?.toJson()

  fun toList(dataString: String?): List<KycDialogBenefit>? = try {
    // The TypeToken keeps the generic element type, so Gson builds KycDialogBenefit objects.
    val listType = object : TypeToken<List<KycDialogBenefit>>() {}.type
    Gson().fromJson(dataString, listType)
  } catch (e: Exception) {
    e.printStackTrace()
    null
  }
}
