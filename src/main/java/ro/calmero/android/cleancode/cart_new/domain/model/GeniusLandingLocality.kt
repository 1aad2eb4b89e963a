/*
 * Builds a serializable landing message for one locality. It finds the entry in the localities
 * response whose id matches the locality, passes that entry's platforms to a group lookup and
 * keeps the formatted group name as the message.
 */
package ro.calmero.android.cleancode.cart_new.domain.model

import java.io.Serializable

import ro.calmero.android.cleancode.cart_new.data.response.GeniusLocalitiesResponse
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality

data class GeniusLandingLocality(val message: String) : Serializable {
    companion object {
        fun create(
            geniusLocalitiesResponse: GeniusLocalitiesResponse?,
            locality: Locality?
        ): GeniusLandingLocality {
            // The lookup gets null platforms when the response, its localities or a matching entry
            // is missing.
            val message = (
                GeniusEmagGroup.getFrom(
                    geniusLocalitiesResponse?.localities?.firstOrNull {
                        // Ids are compared as strings, so a null locality turns into the text
                        // "null" and matches only an entry with that id.
                        it.id == locality?.id.toString()
                    }?.platforms
                )
            ).formatGeniusEmagGroupName()


            return GeniusLandingLocality(message = message)
        }
    }
}
