/*
 * Rewrites social login responses to chosen outcomes and injects a token from the mock settings.
 * Both functions read a fresh MockConfigItemLogin on each call.
 */
package ro.calmero.android.cleancode.mock.config.login

import ro.calmero.android.cleancode._common.di.provideGetUserTaskRX
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode.mock.util.isMockDisabled
import ro.calmero.android.cleancode.network.NetworkBaseInjection
import ro.calmero.android.cleancode.user.data.model.response.SocialLoginResponse
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTaskRX

fun mockSocialLoginResponse(base: SocialLoginResponse?): SocialLoginResponse? {
    if (isMockDisabled()) {
        return base
    }
    // A null base becomes a default response, so the mock can still set code. If data is null, the
    // data?.copy calls leave it null.
    var mockSocialLoginResponse = base ?: SocialLoginResponse()
    val loginConfig = MockConfigItemLogin.get()

    // Both the general login switch and the social login switch must be on for any state to apply.
    if (loginConfig.mockLoginData && loginConfig.mockSocialLoginData) {

        when (loginConfig.mockSociaLoginState) {
            "1" -> {
                // code is assigned after copy, so it sits on the instance that is returned. State
                // 1 gives success with code 200.
                mockSocialLoginResponse =
                        mockSocialLoginResponse.copy(data = mockSocialLoginResponse.data?.copy(isSuccessful = true))
                mockSocialLoginResponse.code = 200
            }
            "2" -> {
                // State 2 gives a failure with an email and code 422. State 3 gives the same
                // failure code with a null email.
                mockSocialLoginResponse =
                        mockSocialLoginResponse.copy(data = mockSocialLoginResponse.data?.copy(isSuccessful = false, email = "test.user@mail.example"))
                mockSocialLoginResponse.code = 422
            }
            "3" -> {
                mockSocialLoginResponse =
                        mockSocialLoginResponse.copy(data = mockSocialLoginResponse.data?.copy(isSuccessful = false, email = null))
                mockSocialLoginResponse.code = 422
            }
        }
    }

    return mockSocialLoginResponse
}

/**
 * Does nothing unless overrideToken is on. It saves the stored token value, which can be empty,
 * then refreshes the user with it.
 */
fun overrideTokenValue() {
    val loginConfig = MockConfigItemLogin.get()
    if (loginConfig.overrideToken) {
        NetworkBaseInjection.provideTokensCacheProvider().saveTokens(loginConfig.overrideTokenValue)
        // The observer's result is not used here, so the refresh only triggers the task with
        // Params(true).
        provideGetUserTaskRX().execute(KtDisposableSingleObserver(), GetUserTaskRX.Params(true))
    }}
