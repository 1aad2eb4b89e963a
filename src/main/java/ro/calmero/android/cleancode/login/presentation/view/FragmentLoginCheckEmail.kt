/*
 * Asks for the user's email during social login, checks it for uniqueness through a presenter, and
 * then navigates to registration or password confirmation. init builds the presenter with a
 * uniqueness task whose response checks show server field errors under the email input. The button
 * click passes the typed text to the presenter, which answers through onSuccess and showLoading.
 * The presenter field is filled only through setPresenter, which is why onDestroy checks that it
 * was initialized.
 */
package ro.calmero.android.cleancode.login.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.EmagFragment
import ro.calmero.android.cleancode._common.di.provideUserUniqueEmailTask
import ro.calmero.android.cleancode._common.extensions.clearErrorOnInput
import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback
import ro.calmero.android.cleancode._common.utils.RemoteFailureChecks
import ro.calmero.android.cleancode._common.utils.RemoteResponseChecks
import ro.calmero.android.cleancode.login.presentation.contract.ContractLoginCheckEmail
import ro.calmero.android.cleancode.login.presentation.presenter.PresenterLoginCheckEmail
import ro.calmero.android.databinding.FragmentLoginCheckEmailBinding
import ro.calmero.android.holders.Notifications
import ro.calmero.android.responses.BaseResponseEmag
import ro.calmero.android.utils.NotificationsMessagesUtils

class FragmentLoginCheckEmail : EmagFragment(), ContractLoginCheckEmail.View {

    private var _binding: FragmentLoginCheckEmailBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding: FragmentLoginCheckEmailBinding get() = _binding!!

    private val safeArgs: SocialArgs by lazy { SocialArgs.fromBundle(arguments) }
    private lateinit var presenter: ContractLoginCheckEmail.Presenter

    override fun isActive() = isPresented()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLoginCheckEmailBinding.inflate(inflater, container, false)

        return binding.root
    }

    @Suppress("DEPRECATION")
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops view references, because the fragment can outlive its view.
        _binding = null
    }

    override fun init() {
        super.init()
        // Server errors keyed "email" are routed to this input layout so the message appears under
        // the field.
        val errorHandler = mapOf("email" to binding.tilLoginCheckEmail)
        binding.etLoginCheckEmail.clearErrorOnInput(binding.tilLoginCheckEmail)
        // The lambda's successCallback and failureLogic are wired into the task's response checks
        // and failure checks.
        runWithCallbacks { successCallback, failureLogic ->
            PresenterLoginCheckEmail(
                    view = this,
                    safeArgs = safeArgs,
                    checkUniqueEmailTask = provideUserUniqueEmailTask(responseChecks = RemoteResponseChecks(object : CheckNotificationsCallback {
                        // The shared notification handling runs first, and then any error
                        // notifications are shown on the matching input fields.
                        override fun checkForNotifications(notifications: Notifications) {
                            successCallback.checkForNotifications(notifications)
                            notifications.error?.let { NotificationsMessagesUtils.displayContextualErrorMsgs(errorHandler, it) }
                        }

                        // Critical notifications skip the field mapping and go straight to the
                        // shared callback.
                        override fun checkForCriticalNotifications(response: BaseResponseEmag) =
                                successCallback.checkForCriticalNotifications(response)
                    }), failureChecks = RemoteFailureChecks(failureLogic))
            ).start()
        }
    }

    override fun setListeners() {
        super.setListeners()

        binding.btnLoginCheckAuth.btnAuthenticate.setOnClickListener {
            // The raw field text is sent without trimming, so surrounding spaces reach the check.
            presenter.checkUniqueEmail(binding.etLoginCheckEmail.text.toString())
        }
    }

    /**
     * isUnique true leads to social registration and false to password confirmation, and in both
     * cases the args returned by the presenter are forwarded.
     */
    override fun onSuccess(isUnique: Boolean, args: SocialArgs) {
        findNavController().navigate(
                if (isUnique) {
                    // email is unique, go to social register
                    R.id.action_destinationCheckEmail_to_destinationRegisterSocial
                } else {
                    // email already exists, go to confirm password
                    R.id.action_destinationCheckEmail_to_destinationConfirmPassword
                },
                args.toBundle()
        )
    }

    override fun showLoading(show: Boolean) {
        binding.loadingView.loading.isVisible = show
    }

    override fun setPresenter(presenter: ContractLoginCheckEmail.Presenter) {
        this.presenter = presenter
    }

    override fun onDestroy() {
        // Skipped when the presenter was never set, because reading an unset lateinit would throw.
        if (::presenter.isInitialized) {
            presenter.onDestroy()
        }
        super.onDestroy()
    }
}
