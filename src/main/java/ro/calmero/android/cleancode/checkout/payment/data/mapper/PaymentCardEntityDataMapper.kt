package ro.calmero.android.cleancode.checkout.payment.data.mapper

import ro.calmero.android.cleancode._common.data.DataDomainMapper
import ro.calmero.android.cleancode.checkout.payment.data.model.DisplayablePaymentCard
import ro.calmero.android.cleancode.checkout.payment.data.model.PaymentCardEntity

/**
 * Maps saved payment cards to their displayable form. The mapping is one way: a displayable card
 * holds too little to rebuild the entity.
 */
object PaymentCardEntityDataMapper : DataDomainMapper<PaymentCardEntity, DisplayablePaymentCard> {

    override fun fromEntity(type: PaymentCardEntity?): DisplayablePaymentCard? = type?.let { DisplayablePaymentCard.create(it) }

    override fun toEntity(type: DisplayablePaymentCard?): PaymentCardEntity {
        throw IllegalAccessException("A displayable card can not be mapped back to its entity.")
    }

    override fun fromEntity(typeList: Collection<PaymentCardEntity>): List<DisplayablePaymentCard> = typeList.mapNotNull { fromEntity(it) }

    override fun toEntity(typeList: Collection<DisplayablePaymentCard>): List<PaymentCardEntity> {
        throw IllegalAccessException("A displayable card can not be mapped back to its entity.")
    }
}
