/*
 * Maps each step of the Genius trial registration screen to its prepared GeniusTracker parameter
 * map, from showing the screen through opt-in or opt-out and submit.
 */
package ro.calmero.android.utils.objects.tracking.interfaces

enum class RegisterGeniusTrialAction(val params: Map<String, String>) {
    DISPLAY_SCREEN(GeniusTracker.viewGeniusTrialScreenParams),
    CLICK_OPT_IN(GeniusTracker.clickOptInGeniusTrialParams),
    CLICK_OPT_OUT(GeniusTracker.clickOptOutGeniusTrialParams),
    CLICK_SUBMIT_WITH_OPT_IN(GeniusTracker.clickSubmitOptInGeniusTrialParams),
    CLICK_SUBMIT_WITH_OPT_OUT(GeniusTracker.clickSubmitOptOutGeniusTrialParams),
}
