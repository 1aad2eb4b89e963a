/*
 * Formats the title and expiry lines of saved payment cards with Phrase templates, for both
 * PaymentCardEntity and DisplayablePaymentCard. The title builders fill the card_name, card_mask
 * and card_number placeholders. The expiry builders choose a template by card state and fill
 * expire_date with a yyyy-MM-dd date rewritten as full month name and year in the app locale.
 */
package ro.calmero.android.cleancode.checkout.payment.utils

import com.squareup.phrase.Phrase
import ro.calmero.android.cleancode.checkout.payment.data.model.DisplayablePaymentCard
import ro.calmero.android.cleancode.checkout.payment.data.model.PaymentCardEntity
import ro.calmero.android.utils.DateUtils

fun PaymentCardEntity.buildCardTitle(
    maskPlaceHolder: String,
    wrongMaskPlaceHolder: String,
    defaultCardName: String,
    cardDetails: String
): CharSequence {
    // A null or empty cardType falls back to defaultCardName. card_number keeps the last four
    // characters of the mask, so "411111******1234" gives "1234". A null mask, or one shorter than
    // four characters, uses wrongMaskPlaceHolder instead.
    return Phrase.from(cardDetails)
        .put("card_name", cardType?.takeIf { it.isNotEmpty() } ?: defaultCardName)
        .put("card_mask", maskPlaceHolder)
        .put(
            "card_number", cardNumberMask
                ?.takeIf { it.length >= 4 }
                ?.substring(cardNumberMask.length - 4) ?: wrongMaskPlaceHolder
        )
        .format()
}

fun PaymentCardEntity.buildCardExpirationDate(
    expirationDate: String,
    expireDate: String
): CharSequence {
    // A card that is not expired uses the expireDate template, and an expired one uses
    // expirationDate. Both are filled with the formatted tokenExpireDate.
    return Phrase.from(if (!isExpired) expireDate else expirationDate)
        .put("expire_date", DateUtils.getFormattedDate(tokenExpireDate, "yyyy-MM-dd", "MMMM yyyy", DateUtils.getAppLocale()))
        .format()
}

fun DisplayablePaymentCard.buildCardTitle(
    maskPlaceHolder: String,
    wrongMaskPlaceHolder: String,
    defaultCardName: String,
    cardDetails: String
): CharSequence {
    return Phrase.from(cardDetails)
        .put("card_name", cardType?.takeIf { it.isNotEmpty() } ?: defaultCardName)
        .put("card_mask", maskPlaceHolder)
        .put(
            "card_number", cardNumberMask
                ?.takeIf { it.length >= 4 }
                ?.substring(cardNumberMask.length - 4) ?: wrongMaskPlaceHolder
        )
        .format()
}

fun DisplayablePaymentCard.buildCardExpirationDate(
    expirationDate: String,
    expireDate: String,
    inactiveText: String
): CharSequence {

    // Expiry is checked first, so an expired card gets the expiration template even if isActive is
    // true. A card that is neither expired nor active gets inactiveText as is. Inside,
    // this.expireDate is the card's date, not the template parameter of the same name.
    return when {
        isExpired -> Phrase.from(expirationDate)
            .put("expire_date", DateUtils.getFormattedDate(this.expireDate, "yyyy-MM-dd", "MMMM yyyy", DateUtils.getAppLocale()))
            .format()
        isActive -> Phrase.from(expireDate)
            .put("expire_date", DateUtils.getFormattedDate(this.expireDate, "yyyy-MM-dd", "MMMM yyyy", DateUtils.getAppLocale()))
            .format()
        else -> inactiveText
    }
}
