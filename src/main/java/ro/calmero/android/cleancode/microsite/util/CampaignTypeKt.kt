/*
 * Predicate extensions on CampaignType, each true only for its one constant. The JVM name makes
 * them reachable from Java as static methods of CampaignTypeKt.
 */
@file:JvmName("CampaignTypeKt")

package ro.calmero.android.cleancode.microsite.util

fun CampaignType.isResealed(): Boolean {
    return this == CampaignType.RESEALED
}

fun CampaignType.isInstallments(): Boolean {
    return this == CampaignType.INSTALLMENTS
}

fun CampaignType.isDefault(): Boolean {
    return this == CampaignType.DEFAULT
}
