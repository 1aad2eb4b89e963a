/*
 * Holds per-vendor weekend delivery flags from two sources, mapi and sapi, in separate maps keyed
 * by vendor id, and turns them into request parameters. The params methods drop null flags and
 * name each key weekend_delivery_by_vendor[id]. The fallback method merges the sapi params with
 * the mapi params.
 */
package ro.calmero.android.cleancode.delivery_v2.utils

import java.io.Serializable
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.putIfValueIsAbsent
import ro.calmero.android.cleancode._common.extensions.toInt

class WeekendDelivery : Serializable {

    /**
     * A null flag can be stored, and the getters return null both for it and for a vendor that was
     * never set.
     */
    private val mapiValues: MutableMap<Int, Boolean?> = mutableMapOf()
    private val sapiValues: MutableMap<Int, Boolean?> = mutableMapOf()

    fun setMapiValue(vendorId: Int, weekendDelivery: Boolean?) {
        mapiValues[vendorId] = weekendDelivery
    }

    fun getMapiValue(vendorId: Int): Boolean? = mapiValues[vendorId]

    fun setSapiValue(vendorId: Int, weekendDelivery: Boolean?) {
        sapiValues[vendorId] = weekendDelivery
    }

    fun getSapiValue(vendorId: Int): Boolean? = sapiValues[vendorId]

    /**
     * For vendor 7 set to true the key is weekend_delivery_by_vendor[7]. Vendors set to null are
     * left out, so they send no parameter.
     */
    fun getMapiValuesAsParams(): Map<String, String> {
        val params = mapiValues.filterValues {
            it != null
        }
        val paramsMapped = params.mapKeys { entry ->
            "weekend_delivery_by_vendor[${entry.key}]"
        }
        return paramsMapped.mapValues { entry ->
            entry.value.normalize().toInt().toString()
        }
    }

    fun getSapiValuesAsParams(): Map<String, String> {
        val params = sapiValues.filterValues {
            it != null
        }
        val paramsMapped = params.mapKeys { entry ->
            "weekend_delivery_by_vendor[${entry.key}]"
        }
        return paramsMapped.mapValues { entry ->
            entry.value.normalize().toInt().toString()
        }
    }

    /**
     * In case weekend delivery options were not loaded from sapi, we use the options loaded from mapi
     * instead.
     */
    fun getSapiValuesAsParamsWithFallbackOnMapi(): Map<String, String> {
        // Both param maps use the same key format, so a vendor present in both sources lands on
        // one key and putIfValueIsAbsent decides which value stays.
        val finalOptions = getSapiValuesAsParams().toMutableMap()
        val mapiOptions = getMapiValuesAsParams()
        mapiOptions.forEach {
            finalOptions.putIfValueIsAbsent(it.key, it.value)
        }
        return finalOptions
    }

    fun clear() {
        mapiValues.clear()
        sapiValues.clear()
    }

    override fun equals(other: Any?): Boolean {
        // Only the sapi maps are compared, so mapi values never affect equality.
        return (other as? WeekendDelivery)?.sapiValues == this.sapiValues
    }

}
