/*
 * Pairs two boolean flags for a company form: whether the fiscal-code attribute is visible and
 * whether the location widget accepts interaction.
 */
package ro.calmero.android.data_sdk.user.formfield.domain

data class CompanyFormVisibilityOverride(
    val isFiscalCodeAttributeVisible: Boolean,
    val allowLocationWidgetInteraction: Boolean
)
