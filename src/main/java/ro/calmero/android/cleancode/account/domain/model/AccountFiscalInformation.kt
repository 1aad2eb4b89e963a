/*
 * Account list item holding a required suffix, plus optional prefix, link text and link uri.
 */
package ro.calmero.android.cleancode.account.domain.model

data class AccountFiscalInformation(
    val suffix: String,
    val prefix: String?,
    val linkText: String?,
    val linkUri: String?
) : DisplayableAccountItem
