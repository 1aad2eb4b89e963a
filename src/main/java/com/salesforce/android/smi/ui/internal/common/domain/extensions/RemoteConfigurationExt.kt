package com.salesforce.android.smi.ui.internal.common.domain.extensions

import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration

/**
 * Returns `true` if pre-chat is enabled in [com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration],
 * otherwise returns `false`.
 */
internal fun RemoteConfiguration.isPreChatEnabled() = this.forms.isNotEmpty()

/**
 * Returns `true` if there are visible form fields in the form view,
 * otherwise returns `false`.
 */
internal fun RemoteConfiguration.isVisiblePreChatEnabled() = run {
    // Only the first form is consulted and later forms are ignored. With no forms this is null,
    // and comparing against true turns null into false.
    val config = this.forms.firstOrNull()
    if (this.isPreChatEnabled() && config?.formFields?.isNotEmpty() == true) {
        return@run true
    }

    return@run false
}

/**
 * Returns `true` if there are pre-chat fields which will be hidden from form view,
 * otherwise returns `false`.
 */
internal fun RemoteConfiguration.isHiddenPreChatEnabled() = run {
    // Same rule as the visible check: only the first form counts, and a missing form or null
    // hiddenFormFields gives false.
    val config = this.forms.firstOrNull()
    if (this.isPreChatEnabled() && config?.hiddenFormFields?.isNotEmpty() == true) {
        return@run true
    }

    return@run false
}

/**
 * Returns `true` if terms and conditions are enabled in [com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration],
 * otherwise returns `false`.
 */
internal fun RemoteConfiguration.isTermsAndConditionsEnabled() = this.termsAndConditions?.isTermsAndConditionsEnabled ?: false

/**
 * Returns visibility of pre-chat form.
 *
 * Returns `true` when terms and conditions is enabled in [com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration].
 * Or when there are any pre chat fields defined to show to the customer.
 * Otherwise returns `false`.
 */
internal fun RemoteConfiguration.isVisiblePreChatFormEnabled() = this.isTermsAndConditionsEnabled() || (this.isPreChatEnabled() && this.isVisiblePreChatEnabled())

/**
 * Returns `true` when there are only hidden pre chat fields defined for the customer
 * and the terms and condition is disabled.
 * Otherwise returns `false`.
 */
internal fun RemoteConfiguration.isOnlyHiddenPreChatEnabled() = this.isVisiblePreChatFormEnabled().not() && this.isHiddenPreChatEnabled()
