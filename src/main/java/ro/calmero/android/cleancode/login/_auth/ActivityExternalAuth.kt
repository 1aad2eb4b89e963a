/*
 * Runs an authorization flow for an external app: it reads an app id and scope list from the
 * launching intent, checks blackout status, then loads the current user. A logged-in user goes to
 * authorizeApp; otherwise LoginActivity is started, and its result, like that of the phone
 * validation screen, calls loadUser again. The server reply either requests phone validation,
 * returns an authorization code that finishes with RESULT_OK, or opens a permissions dialog whose
 * confirmation repeats authorizeApp with explicitConsent set. Every other exit finishes with
 * RESULT_CANCELED and an AuthErrorCode.
 */
package ro.calmero.android.cleancode.login._auth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.get
import ro.calmero.android.R
import ro.calmero.android.activities.LoginActivity
import ro.calmero.android.cleancode._common._base.EmagActivity
import ro.calmero.android.cleancode._common.di.provideGetUserTaskRX
import ro.calmero.android.cleancode._common.extensions.isLoggedIn
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.blackout.data.BlackoutDataSource
import ro.calmero.android.cleancode.login.data.model.MFALabels
import ro.calmero.android.cleancode.login.data.model.response.ExternalAuthorizationResponse
import ro.calmero.android.cleancode.login.domain.model.LoginType
import ro.calmero.android.cleancode.login.domain.model.MFAFlow
import ro.calmero.android.cleancode.login.domain.usecase.ExternalAuthTask
import ro.calmero.android.cleancode.login.presentation.view.mfa.ActivityMFA
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTaskRX
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.holders.User
import ro.calmero.android.responses.UserDetailsResponse
import kotlin.LazyThreadSafetyMode

/**
 * Implements the dialog listener so that confirming or declining the permissions dialog comes back
 * into this activity.
 */
class ActivityExternalAuth : EmagActivity(), FragmentExternalAuthPermissions.Listener {

    /**
     * Intent extra keys: app_id and auth_scope are read from the caller, while result_code and
     * error_code are written back to it.
     */
    companion object {
        private const val keyAppId = "app_id"
        private const val keyScope = "auth_scope"
        private const val keyResultCode = "result_code"
        private const val keyErrorCode = "error_code"
        private const val requestCodeLogin = 1445
    }

    /**
     * Assigned in onCreate and disposed in onDestroy, so onDestroy relies on onCreate having run
     * first.
     */
    private lateinit var externalAuthTask: ExternalAuthTask
    private val getUserTaskRX = provideGetUserTaskRX()
    /**
     * Resolved from Koin on first use; the NONE mode does no locking, so it must only be touched
     * from one thread.
     */
    private val blackoutRepo: BlackoutDataSource by lazy(LazyThreadSafetyMode.NONE) { get<BlackoutDataSource>() }

    /**
     * Missing extras become an empty string or empty array, which authFlow rejects with
     * InvalidInputData.
     */
    private val externalAppId by lazy { intent?.getStringExtra(keyAppId) ?: "" }
    private val authScopes by lazy { intent?.getStringArrayExtra(keyScope) ?: emptyArray() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState, R.layout.activity_external_login)

        externalAuthTask = getKoin().get<ExternalAuthTask>()

        // Any non-Success blackout result cancels with BlackoutError before the intent input is
        // even checked.
        lifecycleScope.launchWhenCreated {
            if (blackoutRepo.getBlackout() is ApiResult.Success) {
                authFlow()
            } else {
                cancelAuthFlow(AuthErrorCode.BlackoutError)
            }
        }
    }

    private fun authFlow() {
        if (externalAppId.isEmpty() || authScopes.isEmpty()) {
            cancelAuthFlow(AuthErrorCode.InvalidInputData)
            return
        }

        loadUser()
    }

    override fun onDestroy() {
        getUserTaskRX.dispose()
        externalAuthTask.dispose()
        super.onDestroy()
    }

    /**
     * Both a not-logged-in response and an error lead to login, so failing to load the user never
     * ends the flow by itself.
     */
    private fun loadUser() {
        getUserTaskRX.execute(KtDisposableSingleObserver<UserDetailsResponse>(
            onSuccess = {
                if (it.data?.isLoggedIn.normalize()) {
                    authorizeApp(it.data, authScopes = authScopes.toList())
                } else {
                    login()
                }
            },
            onError = {
                login()
            }
        ), GetUserTaskRX.Params(true))
    }

    /**
     * Called first from loadUser with explicitConsent false and no optional scopes, and again from
     * onAuthorizationConfirmed with explicitConsent true and the scopes the user picked.
     */
    private fun authorizeApp(
        user: User,
        explicitConsent: Boolean = false,
        authScopes: List<String>,
        optionalScopes: List<String>? = null
    ) {
        externalAuthTask.execute(
            KtDisposableSingleObserver<DataSourceResponse<ExternalAuthorizationResponse>>(
                onSuccess = {
                    when {
                        // Branch order matters: a phone validation request wins even if the same
                        // reply also carries an authorization code.
                        it.data.data?.showPhoneValidation.normalize() -> startPhoneValidationFlow(it.data.data?.mfaLabels)
                        it.data.data?.authorizationCode != null -> finishAuthFlowWith(it.data.data!!.authorizationCode!!)
                        else -> {
                            val permissionInfo =
                                ExternalAuthPermissionInfo.from(it.data.data?.authScopes)
                            // The dialog is shown only on the first pass, so a second reply that
                            // still has no code cancels instead of reopening the dialog.
                            if (!explicitConsent && permissionInfo != null) {
                                FragmentExternalAuthPermissions.newInstance(permissionInfo, user)
                                    .show(
                                        supportFragmentManager,
                                        "FragmentExternalAuthPermissions"
                                    )
                            } else {
                                // consent was already given or there is nothing left to confirm
                                cancelAuthFlow(AuthErrorCode.InternalServerError)
                            }
                        }
                    }
                },
                onError = {
                    cancelAuthFlow(AuthErrorCode.InternalServerError)
                }
            ),
            ExternalAuthTask.Params(
                externalAppId,
                authScopes,
                optionalScopes,
                explicitConsent
            )
        )
    }

    /**
     * Request code 1298 is matched in onActivityResult, where a successful validation reloads the
     * user and repeats the authorization.
     */
    private fun startPhoneValidationFlow(labels: MFALabels?) {
        startActivityForResult(
            ActivityMFA.getStartIntent(
                this,
                ActivityMFA.Args(
                    loginType = LoginType.PhoneValidation,
                    mfaFlow = MFAFlow.PhoneValidationExternalLogin,
                    labels = labels,
                    externalAppId = externalAppId
                )
            ), 1298
        )
    }

    /**
     * The result is set before finish so the caller receives the error code in its own result
     * callback.
     */
    private fun cancelAuthFlow(errorCode: Int) {
        Intent().run {
            putExtra(keyErrorCode, errorCode)
            setResult(
                Activity.RESULT_CANCELED, this
            )
        }
        finish()
    }

    private fun finishAuthFlowWith(code: String) {
        Intent().run {
            putExtra(keyResultCode, code)
            setResult(
                Activity.RESULT_OK, this
            )
        }
        finish()
    }

    /**
     * The login result comes back through onActivityResult under requestCodeLogin.
     */
    private fun login() {
        startActivityForResult(Intent(this, LoginActivity::class.java).apply {
            putExtra("fromCart", true)
            putExtra("mandatory_phone_validation_flow_external_login", true)
            putExtra("external_app_id", externalAppId)
        }, requestCodeLogin)
    }

    /**
     * On cancel, the request code chooses the error: login gives UserCancelled, while phone
     * validation gives NotValidatedPhoneNumber.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1298 || requestCode == requestCodeLogin) {
            if (resultCode == Activity.RESULT_OK) {
                loadUser()
            } else {
                cancelAuthFlow(if (requestCode == requestCodeLogin) AuthErrorCode.UserCancelled else AuthErrorCode.NotValidatedPhoneNumber)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Does not call super, so a back press always ends with a cancelled result carrying
     * UserCancelled.
     */
    override fun onBackPressed() {
        cancelAuthFlow(AuthErrorCode.UserCancelled)
    }

    override fun onAuthorizationConfirmed(user: User, optionalScopeNames: List<String>) {
        authorizeApp(user, true, authScopes.toList(), optionalScopeNames)
    }

    /**
     * UserDeclined tells the caller the permissions dialog was refused, unlike a back press, which
     * reports UserCancelled.
     */
    override fun onCancel() {
        cancelAuthFlow(AuthErrorCode.UserDeclined)
    }
}
