/*
 * Lists three campaign kinds, each tested by a matching extension: isResealed, isInstallments or
 * isDefault.
 */
package ro.calmero.android.cleancode.microsite.util

enum class CampaignType {
    DEFAULT,
    RESEALED,
    INSTALLMENTS
}
