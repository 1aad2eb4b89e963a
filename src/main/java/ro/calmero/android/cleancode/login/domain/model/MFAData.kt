/*
 * Holds the multi-factor methods (push, SMS and email) built from server data and tracks which one
 * is active. Instances come only from the three companion factories, which pick methods from the
 * entity list by type string and fill in cooldown and customerId. After that, activateMethod sets
 * the isActive flags, and getActiveMethod and getAlternateMethod read them back. The flags live on
 * the MFAMethod objects themselves, so anyone holding those objects sees the changes.
 */
package ro.calmero.android.cleancode.login.domain.model

import java.io.Serializable
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.login.data.model.MFADataEntity
import ro.calmero.android.cleancode.login.data.model.MFALabels
import ro.calmero.android.cleancode.login.data.model.response.SetMfaPhoneResponse
import ro.calmero.android.cleancode.login.util.formatCooldown
import ro.calmero.android.cleancode.login.util.getFormattedCooldown

data class MFAData private constructor(val emailMethod: MFAMethod?,
                                       val smsMethod: MFAMethod?,
                                       val pushMethod: MFAMethod?,
                                       var cooldown: Long,
                                       val customerId: Int,
                                       val labels: MFALabels? = null): Serializable {

    companion object {
        /**
         * A fixed serialVersionUID keeps previously serialized instances readable after compatible
         * edits to the class.
         */
        private const val serialVersionUID = 626292391480183268L

        @JvmStatic
        fun create(entity: MFADataEntity?) : MFAData? {
            entity?.methods?.let { methods ->
                val smsMethod = methods.find { it.type == "sms" }?.let { MFAMethod.create(it, true) }
                // email is the active method only when there is no sms method
                val emailMethod = methods.find { it.type == "email" }?.let { MFAMethod.create(it, smsMethod == null) }

                // A list holding only push or unrecognised types yields null, because this factory
                // ignores push.
                if (emailMethod == null && smsMethod == null) return null

                val cooldown = getFormattedCooldown(entity)
                val customerId = entity.customerId ?: -1

                return MFAData(emailMethod, smsMethod, null, cooldown, customerId)
            }

            return null
        }

        @JvmStatic
        fun createForPushValidation(entity: MFADataEntity?): MFAData? {
            entity?.methods?.let { methods ->
                val pushMethod = methods.find { it.type == "push" }?.let { MFAMethod.create(it, true) }
                // Push is created with true, as sms is in the first factory, while sms and email
                // here use the one-argument MFAMethod.create.
                val smsMethod = methods.find { it.type == "sms" }?.let { MFAMethod.create(it) }
                val emailMethod = methods.find { it.type == "email" }?.let { MFAMethod.create(it) }
                // Without a push method the result is null, even when sms or email exist.
                pushMethod?.let {
                    val cooldown = getFormattedCooldown(entity)
                    val customerId = entity.customerId ?: -1

                    return MFAData(emailMethod, smsMethod, pushMethod, cooldown, customerId)
                }
            }

            return null
        }

        /**
         * Builds SMS-only data after a phone is set. customerId is always -1, and labels are
         * copied from the response, making this the only factory that sets them.
         */
        fun create(entity: SetMfaPhoneResponse.Data): MFAData {
            val smsMethod = MFAMethod.create(entity)
            val cooldown = formatCooldown(entity.cooldown)

            return MFAData(
                emailMethod = null,
                smsMethod = smsMethod,
                pushMethod = null,
                cooldown = cooldown,
                customerId = -1,
                labels = entity.labels
            )
        }
    }

    fun getMethodForType(type: MFAType): MFAMethod? {
        return when (type) {
            MFAType.Push -> pushMethod
            MFAType.Email -> emailMethod
            MFAType.SMS -> smsMethod
        }
    }

    /**
     * Afterwards only the chosen method, if present, is active. Choosing a missing method, for
     * example Push when pushMethod is null, leaves every present method inactive.
     */
    fun activateMethod(type: MFAType) {
        when (type) {
            MFAType.Push -> {
                pushMethod?.isActive = true
                smsMethod?.isActive = false
                emailMethod?.isActive = false
            }
            MFAType.Email -> {
                pushMethod?.isActive = false
                emailMethod?.isActive = true
                smsMethod?.isActive = false
            }
            MFAType.SMS -> {
                pushMethod?.isActive = false
                emailMethod?.isActive = false
                smsMethod?.isActive = true
            }
        }
    }

    fun getActiveMethod(): MFAMethod? {
        // Checks push, then sms, then email, so when several flags are set the earliest one wins.
        // Each nullable flag is reduced to a Boolean by normalize().
        return when {
            (pushMethod?.isActive).normalize() -> pushMethod
            (smsMethod?.isActive).normalize() -> smsMethod
            (emailMethod?.isActive).normalize() -> emailMethod
            else -> null
        }
    }

    fun getAlternateMethod(): MFAMethod? {

        // If push is active this returns sms, and if sms is active it returns email. With no
        // active method and no push method, null equals null in the first comparison, so smsMethod
        // is returned.
        val activeMethod = getActiveMethod()
        if (activeMethod == pushMethod) {
            return smsMethod
        } else if (activeMethod == smsMethod) {
            return emailMethod
        }

        return null
    }
}
