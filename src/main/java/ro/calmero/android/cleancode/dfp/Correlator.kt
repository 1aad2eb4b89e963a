/*
 * Makes a random digit string once per instance and adds it to an Ad Manager request as an AdMob
 * extras bundle under the key correlator, so requests sharing one Correlator carry the same value.
 */
package ro.calmero.android.cleancode.dfp

import android.os.Bundle
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.admanager.AdManagerAdRequest

class Correlator private constructor() {

    private val uuid = getRandomStringOfDigits(correlatorLength)

    fun toBundle() = Bundle().apply {
        putString(keyCorrelator, uuid)
    }

    companion object {

        private const val correlatorLength = 16
        private const val keyCorrelator = "correlator"

        fun create(): Correlator {
            return Correlator()
        }
    }
}

/**
 * A null correlator leaves the builder unchanged and returns it.
 */
fun AdManagerAdRequest.Builder.addCorrelator(correlator: Correlator?): AdManagerAdRequest.Builder {
    return correlator?.let {
        val bundle = it.toBundle()
        addNetworkExtrasBundle(AdMobAdapter::class.java, bundle)
    } ?: this
}
