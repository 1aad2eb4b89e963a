/*
 * Shows a screen where a user arriving from a social sign-in confirms the password for the email
 * carried in SocialArgs. init fills the email field, then builds and starts
 * PresenterLoginConfirmPassword. The presenter's login task sends its notifications and network
 * failures through the fragment's callbacks. The authenticate button hands the typed password to
 * the presenter, which answers through this view with showLoadingView, onConfirmPasswordSuccess or
 * startMFAFlow. The success path and a RESULT_OK from the MFA activity both end by setting
 * RESULT_OK on the host activity and finishing it.
 */
package ro.calmero.android.cleancode.login.presentation.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ro.calmero.android.activities.AccountForgetPasswordActivity
import ro.calmero.android.cleancode._common._base.EmagFragment
import ro.calmero.android.cleancode._common.di.provideGetUserTaskRX
import ro.calmero.android.cleancode._common.di.provideLoginSocialTask
import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback
import ro.calmero.android.cleancode._common.utils.RemoteFailureChecks
import ro.calmero.android.cleancode._common.utils.RemoteResponseChecks
import ro.calmero.android.cleancode.login.domain.model.LoginType
import ro.calmero.android.cleancode.login.domain.model.MFAData
import ro.calmero.android.cleancode.login.presentation.contract.ContractLoginConfirmPassword
import ro.calmero.android.cleancode.login.presentation.presenter.PresenterLoginConfirmPassword
import ro.calmero.android.cleancode.login.presentation.view.mfa.ActivityMFA
import ro.calmero.android.cleancode.navigation.util.BottomDestination
import ro.calmero.android.cleancode.navigation.util.NavUtil
import ro.calmero.android.databinding.FragmentLoginConfirmPasswordBinding
import ro.calmero.android.holders.Notifications
import ro.calmero.android.holders.User
import ro.calmero.android.responses.BaseResponseEmag
import ro.calmero.android.utils.NotificationsMessagesUtils
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.setUserLoggedInProperties

class FragmentLoginConfirmPassword : EmagFragment(), ContractLoginConfirmPassword.View {

    /**
     * Parsed from the fragment arguments on first access and reused afterwards, so email,
     * socialProvider and shouldRedirectToMyAccount are always read from the same instance.
     */
    private val safeArgs : SocialArgs by lazy {
        SocialArgs.fromBundle(arguments)
    }

    private var _binding: FragmentLoginConfirmPasswordBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws a NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Assigned only through setPresenter; the authenticate listener and onDestroy read it, and
     * both throw if it was never set.
     */
    private lateinit var presenter: ContractLoginConfirmPassword.Presenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentLoginConfirmPasswordBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here releases the view hierarchy, while the fragment instance
        // itself can outlive its view.
        _binding = null
    }

    /**
     * Only a RESULT_OK for requestCodeMFA closes the host activity with success. Any other result
     * for that code leaves the screen as it is, and unrelated request codes go to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode){
            requestCodeMFA -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        runWithActivity {
                            it.setResult(Activity.RESULT_OK)
                            it.finish()
                        }
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun init() {
        super.init()

        populateUI()

        // Field keys mapped to their input layouts; the map is passed to
        // displayContextualErrorMsgs along with each error notification.
        val mapInputs = mapOf(
            "password" to binding.tilLoginConfirmPassword,
            "email" to binding.tilLoginConfirmEmail
        )

        runWithCallbacks { notificationCallback, errorCallback ->
            PresenterLoginConfirmPassword(
                view = this,
                socialArgs = safeArgs,
                loginSocialTask = provideLoginSocialTask(
                    responseChecks = RemoteResponseChecks(
                        checkNotificationsDelegate = object : CheckNotificationsCallback {
                            // Forwards to the shared notification callback first. Only when
                            // notifications.error is non-null does it also pass that error, with
                            // the input map, to displayContextualErrorMsgs.
                            override fun checkForNotifications(notifications: Notifications) {
                                notificationCallback.checkForNotifications(notifications)
                                notifications.error?.let { NotificationsMessagesUtils.displayContextualErrorMsgs(mapInputs, it) }
                            }

                            override fun checkForCriticalNotifications(response: BaseResponseEmag) {
                                notificationCallback.checkForCriticalNotifications(response)
                            }
                        }
                    ),
                    failureChecks = RemoteFailureChecks(networkErrorsDelegate = errorCallback)
                ),
                getUserTaskRX = provideGetUserTaskRX()
            ).start()
        }
    }

    override fun setListeners() {
        super.setListeners()
        with(binding){
            tvLoginConfirmForgotPassword.setOnClickListener {
                runWithContext {
                    startActivity(AccountForgetPasswordActivity.getStartIntent(it, safeArgs.email, null))
                }
            }

            btnLoginCheckAuth.btnAuthenticate.setOnClickListener {
                // The password is read from the field at click time rather than cached, so the
                // latest text is always what gets confirmed.
                presenter.confirmPassword(binding.etLoginConfirmPassword.text.toString())
            }
        }
    }

    private fun populateUI() {
        binding.etLoginConfirmEmail.setText(safeArgs.email)
    }

    override fun showLoadingView(show: Boolean) {
        binding.loadingView.loading.visibility = if(show) View.VISIBLE else View.GONE
    }

    override fun onConfirmPasswordSuccess(user: User) {
        runWithActivity { ctx ->
            TrackingManager.trackRegister(ctx, safeArgs.socialProvider, true, user.id.toString())
            setUserLoggedInProperties(ctx, user)

            // Navigation to the Account tab happens only when the caller asked for it; the
            // activity is given RESULT_OK and finished in either case.
            if (safeArgs.shouldRedirectToMyAccount) {
                findBottomNavigator().navigateUsing(ctx,
                    BottomDestination.Account, NavUtil.emptyArgs(),
                    true
                )
            }
            ctx.setResult(Activity.RESULT_OK)
            ctx.finish()
        }
    }

    override fun startMFAFlow(mfaData: MFAData, socialArgs: SocialArgs) {
        runWithActivity {
            // The password is read from the field again here and passed to the MFA activity
            // together with the socialArgs parameter. requestCodeMFA lets onActivityResult
            // recognise the returning result.
            it.startActivityForResult(
                ActivityMFA.getStartIntent(
                    it, ActivityMFA.Args(
                        data = mfaData,
                        loginType = LoginType.SocialLogin,
                        password = binding.etLoginConfirmPassword.text.toString(),
                        socialArgs = socialArgs,
                        shouldRedirectToMyAccount = socialArgs.shouldRedirectToMyAccount
                    )
                ),
                requestCodeMFA
            )
        }
    }

    override fun isActive(): Boolean {
        return isPresented()
    }

    override fun setPresenter(presenter: ContractLoginConfirmPassword.Presenter) {
        this.presenter = presenter
    }

    companion object {
        /**
         * Shared by startMFAFlow and onActivityResult; both must use the same value for the MFA
         * result to be recognised.
         */
        private const val requestCodeMFA = 1109
    }

    override fun onDestroy() {
        // The presenter is notified before the superclass tears the fragment down.
        presenter.onDestroy()
        super.onDestroy()
    }

}
