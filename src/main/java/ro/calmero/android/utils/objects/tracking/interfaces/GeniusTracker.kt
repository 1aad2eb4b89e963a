/*
 * Declares Genius trial and subscription tracking. Every method has an empty default body, so an
 * implementer overrides only the calls it needs. The companion holds fixed header maps that each
 * pair an X-Action-UA value with an X-PHP-Self value. They cover the trial screen impression, the
 * checkbox being checked or unchecked, and submitting with or without the trial.
 */
package ro.calmero.android.utils.objects.tracking.interfaces

import android.content.Context

interface GeniusTracker : Tracker {

    fun trackRegisterGeniusTrial(action: RegisterGeniusTrialAction) {}
    fun trackGeniusProductUpsaleClick(ctx: Context, hasSavings: Boolean) {}
    fun trackGeniusUpsaleClick(ctx: Context, title: String?) {}

    fun trackGeniusFreeTrial() {}
    fun trackGeniusPaidSubscription() {}

    companion object {
        /**
         * Each X-Action-UA value is its X-PHP-Self value with an ignore_ prefix added.
         */
        val viewGeniusTrialScreenParams = mapOf(
            "X-Action-UA" to "ignore_register_genius_trial_impression",
            "X-PHP-Self" to "register_genius_trial_impression"
        )

        val clickOptInGeniusTrialParams = mapOf(
            "X-Action-UA" to "ignore_register_genius_trial_click_check",
            "X-PHP-Self" to "register_genius_trial_click_check"
        )
        val clickOptOutGeniusTrialParams = mapOf(
            "X-Action-UA" to "ignore_register_genius_trial_click_unchecked",
            "X-PHP-Self" to "register_genius_trial_click_unchecked"
        )
        val clickSubmitOptInGeniusTrialParams = mapOf(
            "X-Action-UA" to "ignore_register_genius_trial_submit_with",
            "X-PHP-Self" to "register_genius_trial_submit_with"
        )
        val clickSubmitOptOutGeniusTrialParams = mapOf(
            "X-Action-UA" to "ignore_register_genius_trial_submit_without",
            "X-PHP-Self" to "register_genius_trial_submit_without"
        )

    }
}
