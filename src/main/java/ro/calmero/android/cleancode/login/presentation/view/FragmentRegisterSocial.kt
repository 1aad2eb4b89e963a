/*
 * Shows a social registration screen that prefills the email from SocialArgs and asks the user to
 * choose a password. init builds PresenterRegisterSocial with a registration task, a user task and
 * a password validation task, then starts it. The registration task's notifications and network
 * failures go through the fragment's callbacks. While the user types, debounced password text goes
 * to the presenter, which can show rules through bindPasswordRules and showHidePasswordTooltip.
 * The register button sends the final password, and completion returns as onRegisterSuccess or
 * startMFAFlow. Both paths end with RESULT_OK on the host activity, which is then finished.
 */
package ro.calmero.android.cleancode.login.presentation.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import ro.calmero.android.cleancode._common._base.EmagFragment
import ro.calmero.android.cleancode._common.di.provideGetUserTaskRX
import ro.calmero.android.cleancode._common.di.providePasswordValidationTask
import ro.calmero.android.cleancode._common.di.provideRegisterSocialTask
import ro.calmero.android.cleancode._common.extensions.clearErrorOnInput
import ro.calmero.android.cleancode._common.extensions.toVisibility
import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback
import ro.calmero.android.cleancode._common.utils.RemoteFailureChecks
import ro.calmero.android.cleancode._common.utils.RemoteResponseChecks
import ro.calmero.android.cleancode.login.domain.model.LoginType
import ro.calmero.android.cleancode.login.domain.model.MFAData
import ro.calmero.android.cleancode.login.presentation.contract.ContractRegisterSocial
import ro.calmero.android.cleancode.login.presentation.presenter.PresenterRegisterSocial
import ro.calmero.android.cleancode.login.presentation.view.mfa.ActivityMFA
import ro.calmero.android.cleancode.navigation.util.BottomDestination
import ro.calmero.android.cleancode.navigation.util.NavUtil
import ro.calmero.android.cleancode.user.data.model.response.ValidationPasswordData
import ro.calmero.android.databinding.FragmentRegisterSocialBinding
import ro.calmero.android.holders.Notifications
import ro.calmero.android.holders.User
import ro.calmero.android.responses.BaseResponseEmag
import ro.calmero.android.utils.NotificationsMessagesUtils
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.setUserLoggedInProperties
import java.util.concurrent.TimeUnit

class FragmentRegisterSocial : EmagFragment(), ContractRegisterSocial.View {

    /**
     * Parsed from the fragment arguments on first access and reused, so every later read sees the
     * same email, socialProvider and redirect flag.
     */
    private val safeArgs : SocialArgs by lazy {
        SocialArgs.fromBundle(arguments)
    }

    private var _binding: FragmentRegisterSocialBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; any access outside that window,
     * including from a late presenter callback, throws.
     */
    private val binding get() = _binding!!

    /**
     * Assigned only through setPresenter; the register listener, the password stream and onDestroy
     * all read it and throw if it was never set.
     */
    private lateinit var presenter: ContractRegisterSocial.Presenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentRegisterSocialBinding.inflate(inflater, container, false)
        return binding.root

    }

    /**
     * Only a RESULT_OK for requestCodeMFA finishes the host activity with success. Other results
     * for that code leave the screen open, and unrelated request codes go to the superclass.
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
            "password" to binding.tilPassword,
            "email" to binding.tilEmail
        )

        // Each edit text is paired with the same layout that mapInputs uses for its key, email
        // with tilEmail and password with tilPassword.
        binding.etEmail.clearErrorOnInput(binding.tilEmail)
        binding.etPassword.clearErrorOnInput(binding.tilPassword)

        runWithCallbacks { notificationCallback, errorCallback ->
            PresenterRegisterSocial(
                view = this,
                socialArgs = safeArgs,
                registerSocialTask = provideRegisterSocialTask(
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
                getUserTaskRX = provideGetUserTaskRX(),
                validatePasswordTask = providePasswordValidationTask(null, null)
            ).start()
        }
    }

    override fun setListeners() {
        super.setListeners()
        with(binding){
            btnRegister.setOnClickListener {
                // The password is read at click time, independently of the debounced validation
                // stream, so a click can arrive before the last validation has run.
                presenter.register(password = binding.etPassword.text.toString())
            }

            // textChanges emits the current text on subscription and then each edit. debounce
            // passes a value on only after 200 ms without a further change, so typing a, ab and
            // abc within that time yields one validatePassword call with abc. debounce emits on a
            // background scheduler, hence the switch to the main thread before calling the
            // presenter.
            RxTextView.textChanges(etPassword)
                .map { it.toString() }
                .debounce(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    presenter.validatePassword(password = it)
                }
        }
    }

    override fun onStop() {
        super.onStop()

    }

    private fun populateUI() {
        binding.etEmail.setText(safeArgs.email)
    }

    override fun showLoadingView(show: Boolean) {
        binding.loadingView.loading.visibility = if(show) View.VISIBLE else View.GONE
    }

    /**
     * Tracking and user properties need only a context. The nested runWithActivity then navigates
     * to the Account tab only when requested, and always sets RESULT_OK and finishes the activity.
     */
    override fun onRegisterSuccess(user: User) {
        runWithContext { ctx ->
            TrackingManager.trackRegister(ctx, safeArgs.socialProvider, true, user.id.toString())
            setUserLoggedInProperties(ctx, user)
            runWithActivity {
                if (safeArgs.shouldRedirectToMyAccount) {
                    findBottomNavigator().navigateUsing(it,
                        BottomDestination.Account, NavUtil.emptyArgs(),
                        true
                    )
                }
                it.setResult(Activity.RESULT_OK)
                it.finish()
            }
        }
    }

    /**
     * Same hand-off as the login screen but tagged LoginType.SocialRegister. The password is read
     * from the field at call time, and requestCodeMFA routes the result back to onActivityResult.
     */
    override fun startMFAFlow(mfaData: MFAData, socialArgs: SocialArgs) {
        runWithActivity {
            it.startActivityForResult(
                ActivityMFA.getStartIntent(
                    it, ActivityMFA.Args(
                        data = mfaData,
                        loginType = LoginType.SocialRegister,
                        password = binding.etPassword.text.toString(),
                        socialArgs = socialArgs,
                        shouldRedirectToMyAccount = socialArgs.shouldRedirectToMyAccount
                )
                ),
                requestCodeMFA
            )
        }
    }

    /**
     * The tooltip is made visible before its rules are bound, so every rules update also shows it.
     */
    override fun bindPasswordRules(validationPasswordData: ValidationPasswordData) {
        showHidePasswordTooltip(true)
        binding.passwordTooltip.bindRules(validationPasswordData)
    }

    override fun showHidePasswordTooltip(show: Boolean) {
        binding.passwordTooltip.visibility = show.toVisibility()
    }

    override fun isActive(): Boolean {
        return isPresented()
    }

    override fun setPresenter(presenter: ContractRegisterSocial.Presenter) {
        this.presenter = presenter
    }

    companion object {
        /**
         * Shared by startMFAFlow and onActivityResult; both must use the same value for the MFA
         * result to be recognised.
         */
        private const val requestCodeMFA = 1109
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here releases the view hierarchy, while the fragment instance
        // itself can outlive its view.
        _binding = null
    }

    override fun onDestroy() {
        // The presenter is notified before the superclass tears the fragment down.
        presenter.onDestroy()
        super.onDestroy()
    }


}
