/*
 * States of the register-genius-trial screen as a sealed set, so a when over them can be
 * exhaustive without an else branch.
 */
package ro.calmero.android.cleancode.login.presentation.vm

import ro.calmero.android.cleancode.login.data.model.response.GeniusTrialAuthDetailsItem

internal sealed class RegisterGeniusTrialUIState {

    /**
     * Loading, Error and Close carry no data, so each is one shared instance.
     */
    data object Loading : RegisterGeniusTrialUIState()

    data object Error : RegisterGeniusTrialUIState()

    data object Close : RegisterGeniusTrialUIState()

    /**
     * Every field defaults to null, so consumers must handle absent values, including null
     * platform keys.
     */
    data class RegisterGeniusTrialDetailsData(
        val title: String? = null,
        val geniusLogo: String? = null,
        val platforms: Map<GeniusPlatform?, String>? = null,
        val geniusBenefitsItems: List<GeniusTrialAuthDetailsItem>? = null,
        val continueButtonTitle: String? = null,
        val abortButtonTitle: String? = null,
        val toggleButtonTitle: String? = null,
        val toggleButtonChecked: Boolean? = null,
        val displayToggle: Boolean? = null,
    ) : RegisterGeniusTrialUIState()

}
