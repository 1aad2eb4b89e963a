/*
 * A flow may open only when its flag is set and the translations hold both a title and an activate
 * text; null translations mean false.
 */
@file:JvmName("MFARecommendEntityKt")

package ro.calmero.android.cleancode.login.data.model

fun MFARecommendEntity.shouldOpenMfaFlow(): Boolean = if (isMfaRecommendEnabled)
    translations?.title != null && translations.activateText != null
else
    false

fun MFARecommendEntity.shouldOpenVerifiedFlow(): Boolean = if (isVerifiedPhoneOpt)
    translations?.title != null && translations.activateText != null
else
    false
