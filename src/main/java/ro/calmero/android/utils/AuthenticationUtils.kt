package ro.calmero.android.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.widget.TextView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.RemoteConfigInjection
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigKeys

/**
 * Shows the agreement line under the login and register forms: the terms and the privacy policy,
 * each a link to the page whose address the remote config holds. The same wording serves both
 * forms.
 */
fun setTermsAndPoliciesLabel(view: TextView, isRegister: Boolean) {
    val remoteConfig = RemoteConfigInjection.provideRemoteConfigAdapter()
    setTermsLabel(
        view = view,
        prefix = view.context.getString(R.string.label_external_auth_terms_prefix),
        termsUrl = remoteConfig.getString(RemoteConfigKeys.REMOTE_CONFIG_KEY_TERMS_AND_CONDITIONS),
        policyUrl = remoteConfig.getString(RemoteConfigKeys.REMOTE_CONFIG_KEY_PRIVACY_POLICY)
    )
}

/**
 * Shows the agreement line of an external app asking for access: its name, then its terms and its
 * data policy as links.
 */
fun setTermsAndConditionsLabelForExternalAuth(
    view: TextView,
    termsAndConditionsUrl: String?,
    gdprUrl: String?,
    authClientName: String?
) {
    setTermsLabel(
        view = view,
        prefix = listOfNotNull(
            view.context.getString(R.string.label_external_auth_terms_prefix),
            authClientName?.takeIf { it.isNotBlank() }
        ).joinToString(" "),
        termsUrl = termsAndConditionsUrl,
        policyUrl = gdprUrl
    )
}

private fun setTermsLabel(view: TextView, prefix: String, termsUrl: String?, policyUrl: String?) {
    val ctx = view.context
    view.text = SpannableStringBuilder()
        .append(prefix)
        .append(" ")
        .appendLink(ctx.getString(R.string.label_external_auth_terms), termsUrl)
        .append(" ")
        .appendLink(ctx.getString(R.string.label_external_auth_policy), policyUrl)
    view.movementMethod = LinkMovementMethod.getInstance()
}

/**
 * A blank url leaves the label as plain text.
 */
private fun SpannableStringBuilder.appendLink(label: String, url: String?): SpannableStringBuilder {
    val start = length
    append(label)
    if (!url.isNullOrBlank()) {
        setSpan(URLSpan(url), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return this
}
