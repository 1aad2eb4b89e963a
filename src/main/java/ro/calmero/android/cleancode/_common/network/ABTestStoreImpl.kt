/*
 * Keeps A/B test entries as "key=value" strings in one SharedPreferences string set. store merges
 * the saved entries with the active ones, drops the expired keys, saves the result and returns it.
 * The other methods read that saved set: they join it into a header string or look up one key.
 */
package ro.calmero.android.cleancode._common.network

import android.content.SharedPreferences
import ro.calmero.android.cleancode._common.extensions.transformToMap
import ro.calmero.android.core.network.ABTestStore

class ABTestStoreImpl constructor(

    private val sharedPref: SharedPreferences

) : ABTestStore {



    override fun store(activeCookiesString: String?,
                       expiredCookiesString: String?): Set<String>{

        val expiredABTest: Map<String, String> =
            expiredCookiesString?.split(cookieSeparator)?.toSet().transformToMap(valueSeparator)
        // saved values overridden by the active ones, minus the expired keys
        val localABTest: MutableMap<String, String> = (getSaved().transformToMap(valueSeparator) +
                activeCookiesString?.split(cookieSeparator)?.toSet().transformToMap(valueSeparator))
            .toMutableMap()
        // Removing from the keys view also removes the map entries. Example: saved {a=1, b=2},
        // active {a=3}, expired {b} gives {a=3}.
        localABTest.keys.removeAll(expiredABTest.keys)
        // Entries are rebuilt as key=value so that the saved strings keep the same format that
        // transformToMap(valueSeparator) reads back.
        val newABTest = localABTest.map{
            it.key + valueSeparator + it.value
        }.toSet()
        saveLocally(newABTest)
        return newABTest

    }

    override fun getAsHeaderString(): String {
        // Example: saved {a=1, c=4} gives "a=1;c=4", in the set's iteration order.
        return getSaved().joinToString(separator = cookieSeparator)
    }

    override fun getValue(key: String): String? {
        return getSaved().transformToMap()[key]
    }


    private fun saveLocally(set: Set<String>) {
        with (sharedPref.edit()) {
            putStringSet(Companion.key, set)
            // apply writes to disk asynchronously, while reads see the new set at once.
            apply()
        }

    }

    override fun getSaved(): Set<String> {
        // The elvis fallback returns an empty set whenever getStringSet yields null.
        return sharedPref.getStringSet(
            Companion.key,
            mutableSetOf<String>()
        ) ?: emptySet()
    }

    companion object{

        private const val key: String = "keyABTestFromServerKey"
        const val cookieSeparator = ";"
        const val valueSeparator = "="
    }
}
