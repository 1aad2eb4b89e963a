/*
 * Gson model for a card disclaimer shown in checkout payment, Serializable together with its
 * nested types. It holds the disclaimer texts, a saved-card entry and a visibility flag. The two
 * label getters return the texts only while can_be_displayed is true.
 */
package ro.calmero.android.cleancode.checkout.payment.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CardGeniusDisclaimer(

        @field:SerializedName("texts")
        private val texts: Texts? = null,

        @field:SerializedName("card_saved")
        val cardSaved: CardSaved? = null,

        @field:SerializedName("can_be_displayed")
        val isVisible: Boolean = false,

        @field:SerializedName("notification")
        val notification: String? = null

) : Serializable {

    /**
     * Gives null whenever isVisible is false, even if texts has a label; for example,
     * can_be_displayed false with card_saved "X" gives null. newCardLabel keeps the same rule.
     */
    val savedCardLabel: String?
        get() = texts?.savedCardLabel?.takeIf { isVisible }

    val newCardLabel: String?
        get() = texts?.newCardLabel?.takeIf { isVisible }

    data class Texts(

            @field:SerializedName("card_saved")
            val savedCardLabel: String? = null,

            @field:SerializedName("card_new")
            val newCardLabel: String? = null

    ) : Serializable

    data class CardSaved(

            @field:SerializedName("type")
            val type: String? = null,

            @field:SerializedName("title")
            val title: String? = null,

            @field:SerializedName("subtitle")
            val subtitle: String? = null,

            @field:SerializedName("details")
            val details: String? = null,

            @field:SerializedName("trial_card_id")
            val trialCardId: String? = null

    ) : Serializable
}
