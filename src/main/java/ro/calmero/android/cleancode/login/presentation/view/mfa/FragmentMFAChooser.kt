/*
 * Shows a screen where the user picks email or SMS as the second login factor and passes the
 * choice to a presenter, which `init` builds and starts. The presenter reports back through the
 * view methods: loading state, the addresses to show, navigation to code confirmation on success,
 * or closing the flow. The `binding` property only works between `onCreateView` and
 * `onDestroyView`.
 */
package ro.calmero.android.cleancode.login.presentation.view.mfa

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.EmagFragment
import ro.calmero.android.cleancode._common.di.provideGenerateMFACodeTask
import ro.calmero.android.cleancode._common.extensions.toVisibility
import ro.calmero.android.cleancode._common.utils.RemoteFailureChecks
import ro.calmero.android.cleancode._common.utils.RemoteResponseChecks
import ro.calmero.android.cleancode.login.domain.model.MFAType
import ro.calmero.android.cleancode.login.presentation.contract.ContractLoginMFAChooser
import ro.calmero.android.cleancode.login.presentation.presenter.PresenterMFAChooser
import ro.calmero.android.databinding.FragmentMfaChooserBinding

class FragmentMFAChooser : EmagFragment(), ContractLoginMFAChooser.View {
    /**
     * Parsed from the fragment arguments on first use, which is when `init` builds the presenter.
     */
    private val safeArgs by lazy { ActivityMFA.Args.fromBundle(arguments) }
    private lateinit var presenter: ContractLoginMFAChooser.Presenter
    private var _binding: FragmentMfaChooserBinding? = null
    /**
     * Throws a NullPointerException if used before `onCreateView` or after `onDestroyView`.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMfaChooserBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment keeps no references to destroyed views.
        _binding = null
    }

    override fun init() {
        super.init()
        // The callbacks are wrapped in response and failure checks for the code-generation task,
        // and `start()` runs right after the presenter is built.
        runWithCallbacks { notificationCallback, errorCallback ->
            PresenterMFAChooser(
                this, safeArgs, provideGenerateMFACodeTask(
                    RemoteResponseChecks(notificationCallback),
                    RemoteFailureChecks(errorCallback)
                )
            ).start()
        }
    }

    override fun setListeners() {
        super.setListeners()
        // Because `presenter` is lateinit, a click before `setPresenter` has run throws
        // UninitializedPropertyAccessException.
        binding.btnConfirmEmail.setOnClickListener {
            presenter.chooseMethod(MFAType.Email)
        }
        binding.btnConfirmSMS.setOnClickListener {
            presenter.chooseMethod(MFAType.SMS)
        }
    }

    override fun showLoadingView(show: Boolean) {
        binding.loadingView.loading.visibility = show.toVisibility()
    }

    override fun onSuccess(args: ActivityMFA.Args) {
        findNavController().navigate(
            R.id.action_destinationMFAChooser_to_destinationMFACodeConfirmation,
            args.toBundle()
        )
    }

    override fun displayMethods(email: String, sms: String) {
        runWithContext {
            binding.tvTitleEmail.text = it.getString(MFAType.Email.validationLabel) + " " + email
            // An empty address hides the whole group. For example, email "" with sms "0712" leaves
            // only the SMS option visible.
            binding.groupEmail.visibility = email.isNotEmpty().toVisibility()

            binding.tvTitleSMS.text = it.getString(MFAType.SMS.validationLabel) + " " + sms
            binding.groupSMS.visibility = sms.isNotEmpty().toVisibility()
        }
    }

    override fun closeMFAFlow() {
        runWithActivity { activity ->
            activity.setResult(Activity.RESULT_CANCELED)
            activity.finish()
        }
    }

    override fun isActive(): Boolean {
        return isPresented()
    }

    override fun setPresenter(presenter: ContractLoginMFAChooser.Presenter) {
        this.presenter = presenter
    }

    override fun onDestroy() {
        // Skips the presenter if `setPresenter` was never called, so there is nothing to release.
        if (::presenter.isInitialized) {
            presenter.onDestroy()
        }
        super.onDestroy()
    }
}
