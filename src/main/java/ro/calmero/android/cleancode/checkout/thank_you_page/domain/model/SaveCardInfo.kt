/*
 * Builds a Serializable summary of a saved-card result from a possibly null
 * SavePaymentTokenResponse, with an upsell flag supplied by the caller.
 */
package ro.calmero.android.cleancode.checkout.thank_you_page.domain.model

import java.io.Serializable
import ro.calmero.android.cleancode._common.extensions.isRequestSuccessful
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.responses.SavePaymentTokenResponse

data class SaveCardInfo(
                        val cardSuccessfullySaved: Boolean,
                        val hasUpsell: Boolean,
                        val isEligibleForTrial: Boolean
): Serializable {

    companion object {
        /**
         * Success comes from isRequestSuccessful on the nullable response. Trial eligibility comes
         * from normalize on the nullable flag, which is reached through safe calls.
         */
        fun create(data: SavePaymentTokenResponse?, hasUpsell: Boolean = false) =
            SaveCardInfo(
                data.isRequestSuccessful(),
                hasUpsell,
                data?.data?.eligibleForTrial.normalize()
            )

        /**
         * The same as create(null, false).
         */
        fun empty() = create(null)
    }
}
