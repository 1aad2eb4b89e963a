/*
 * Parcelable display model for a saved payment card, built from a PaymentCardEntity by create and
 * also exposed as a DisplayableUserCard. writeToParcel and CREATOR.createFromParcel form a pair
 * that writes and reads every field in one fixed sequence. Booleans travel as ints, the
 * subscription as a Serializable, and the nested card category as an int presence flag followed by
 * its own tag and title. Adding, removing or reordering a field in one method needs the same
 * change in the other, or every later read picks up the wrong value.
 */
package ro.calmero.android.cleancode.checkout.payment.data.model

import android.os.Parcel
import android.os.Parcelable
import ro.calmero.android.cleancode.user._payment_tokens.data.model.GeniusCardSubscription
import ro.calmero.android.cleancode.user._payment_tokens.presentation.cards_listing.domain.DisplayableUserCard

data class DisplayablePaymentCard(
    var cardName: String? = null,
    val cardNumberMask: String? = null,
    val isExpired: Boolean = false,
    val hasInstallments: Boolean = false,
    val logo: String? = null,
    val secondaryLogo: String? = null,
    val expireDate: String? = null,
    val cardType: String? = null,
    var cardId: Int = -1,
    var isDefault: Boolean = false,
    val isUsedInFuturePayments: Boolean = false,
    val geniusCardSubscription: GeniusCardSubscription? = null,
    val type: DisplayableCrdType? = null,
    val isActive: Boolean = false
) : Parcelable, DisplayableUserCard {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardName)
        parcel.writeString(cardNumberMask)
        // Each boolean is written as 1 for true and 0 for false; the reader treats any nonzero int
        // as true.
        parcel.writeInt(if (isExpired) 1 else 0)
        parcel.writeInt(if (hasInstallments) 1 else 0)
        parcel.writeString(logo)
        parcel.writeString(secondaryLogo)
        parcel.writeString(expireDate)
        parcel.writeString(cardType)
        // Written as is, including the default -1 when no id was supplied.
        parcel.writeInt(cardId)
        parcel.writeInt(if (isDefault) 1 else 0)
        parcel.writeInt(if (isUsedInFuturePayments) 1 else 0)
        // Null is written as a null serializable.
        parcel.writeSerializable(geniusCardSubscription)
        // presence flag for the nullable type, followed by its own parcel data
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // After the flag 1, the nested type appends its tag and then its title;
            // createFromParcel reads them through DisplayableCrdType.CREATOR at the same position.
            type.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isActive) 1 else 0)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<DisplayablePaymentCard> = object : Parcelable.Creator<DisplayablePaymentCard> {
            // Each read advances the parcel position, so these locals must follow exactly the
            // order in which writeToParcel wrote the values.
            override fun createFromParcel(p0: Parcel): DisplayablePaymentCard {
                val cardName = p0.readString()
                val cardNumberMask = p0.readString()
                val isExpired = p0.readInt() != 0
                val hasInstallments = p0.readInt() != 0
                val logo = p0.readString()
                val secondaryLogo = p0.readString()
                val expireDate = p0.readString()
                val cardType = p0.readString()
                val cardId = p0.readInt()
                val isDefault = p0.readInt() != 0
                val isUsedInFuturePayments = p0.readInt() != 0
                // The cast to a nullable type accepts the null written when there is no
                // subscription; an object of another class would throw ClassCastException.
                val geniusCardSubscription = p0.readSerializable() as GeniusCardSubscription?
                val type = if (p0.readInt() == 0) {
                    null
                } else {
                    // Reached only after the flag 1, so the next two strings are the type's tag
                    // and title.
                    DisplayableCrdType.CREATOR.createFromParcel(p0)
                }
                val isActive = p0.readInt() != 0
                return DisplayablePaymentCard(
                    cardName = cardName,
                    cardNumberMask = cardNumberMask,
                    isExpired = isExpired,
                    hasInstallments = hasInstallments,
                    logo = logo,
                    secondaryLogo = secondaryLogo,
                    expireDate = expireDate,
                    cardType = cardType,
                    cardId = cardId,
                    isDefault = isDefault,
                    isUsedInFuturePayments = isUsedInFuturePayments,
                    geniusCardSubscription = geniusCardSubscription,
                    type = type,
                    isActive = isActive
                )
            }

            override fun newArray(p0: Int): Array<DisplayablePaymentCard?> {
                return arrayOfNulls(p0)
            }
        }

        /**
         * Maps the entity fields one to one, renaming primaryLogo to logo, tokenExpireDate to
         * expireDate and id to cardId. The type is never null here because
         * DisplayableCrdType.create always returns an instance, so cards built this way always
         * write the presence flag 1.
         */
        @JvmStatic
        fun create(card: PaymentCardEntity): DisplayablePaymentCard {
            return DisplayablePaymentCard(
                cardName = card.cardName,
                cardNumberMask = card.cardNumberMask,
                isExpired = card.isExpired,
                hasInstallments = card.hasInstallments,
                logo = card.primaryLogo,
                secondaryLogo = card.secondaryLogo,
                expireDate = card.tokenExpireDate,
                cardType = card.cardType,
                cardId = card.id,
                isDefault = card.isDefault,
                isUsedInFuturePayments = card.isUsedInFuturePayments,
                geniusCardSubscription = card.geniusCardSubscription,
                type = DisplayableCrdType.create(card.type),
                isActive = card.isActive
            )
        }
    }
}
