/*
 * Shows the MFA step where the user confirms or enters a phone number, prefilled from the
 * navigation args. The entered number goes to the view model, whose live data drives the on-screen
 * labels and loading overlay. Its navigation event opens the code-confirmation screen. The "not
 * now" button instead closes the whole activity. The view binding exists only between onCreateView
 * and onDestroyView.
 */
package ro.calmero.android.cleancode.login.presentation.view.mfa

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.EmagFragment
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.vm.EventObserver
import ro.calmero.android.cleancode.login.presentation.vm.MFAPhoneValidationVM
import ro.calmero.android.databinding.FragmentMfaValidatePhoneNumberBinding

class FragmentMFAValidatePhoneNumber: EmagFragment() {
    private var _binding: FragmentMfaValidatePhoneNumberBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so it is only safe in view
     * callbacks.
     */
    private val binding get() = _binding!!

    /**
     * Lazy, so the arguments bundle is parsed once, on first use, not when the fragment is
     * constructed.
     */
    private val safeArgs: ActivityMFA.Args by lazy { ActivityMFA.Args.fromBundle(arguments) }
    /**
     * Koin passes the parsed args and lazyErrorHandler into the view model's constructor.
     */
    private val model by viewModel<MFAPhoneValidationVM> { parametersOf(safeArgs, lazyErrorHandler) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMfaValidatePhoneNumberBinding.inflate(inflater, container, false)
        return super.onCreateView(binding)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding stops it holding a destroyed
        // view hierarchy.
        _binding = null
    }

    override fun setupView(view: View) {
        super.setupView(view)
        binding.etPhoneNumber.setText(safeArgs.phoneNumber ?: "")
        // The text is trimmed so leading or trailing spaces never reach saveNumber.
        binding.btnValidate.setOnClickListener { model.saveNumber("${binding.etPhoneNumber.text}".trim()) }
        binding.btnPostpone.setTextAndVisibility(safeArgs.labels?.notNow)
        binding.btnPostpone.setOnClickListener {
            activity?.apply {
                // Postponing reports RESULT_OK to the calling activity, the same code a success
                // would use, then closes it.
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

        model.mfaLabels.observe(viewLifecycleOwner) { labels ->
            runWithActivity { activity ->
                activity.supportActionBar?.title = labels.title
            }
            binding.tvTitle.text = labels.title
            binding.tvHeader.text = labels.subtitle
            binding.tvInputHint.text = labels.phoneInputHint
            // Unlike the other texts, this hint comes from a local string resource rather than the
            // labels.
            binding.tilPhoneNumber.hint = getString(R.string.template_phone_number)
            binding.btnValidate.text = labels.sendSms
        }
        model.loading.observe(viewLifecycleOwner) {
            binding.loadingView.loading.isVisible = it
        }
        model.destinationValidateCodeEvent.observe(viewLifecycleOwner, EventObserver {
            // The event payload's toBundle() becomes the argument bundle of the code-confirmation
            // destination.
            findNavController().navigate(R.id.action_destinationMFAValidatePhoneNumber_to_destinationMFACodeConfirmation, it.toBundle())
        })
    }
}
