/*
 * Runs the MFA opt-in screen for a user, driven by MFAOptInVM, which Koin builds from this
 * screen's ActivityMFA arguments and the base class's lazyErrorHandler. Taps on the two buttons go
 * to the view model, and its LiveData streams fill the texts, toggle the loading overlay and
 * trigger navigation: on to phone validation, back out of the flow, or into LoginActivity. The
 * login result comes back through onActivityResult. On success the fragment asks the view model
 * for the MFA status again; on any other result it finishes the host activity.
 */
package ro.calmero.android.cleancode.login.presentation.view.mfa

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ro.calmero.android.R
import ro.calmero.android.activities.LoginActivity
import ro.calmero.android.cleancode._common._base.EmagFragment
import ro.calmero.android.cleancode._common.extensions.getStyled
import ro.calmero.android.cleancode._common.extensions.show
import ro.calmero.android.cleancode._common.vm.EventObserver
import ro.calmero.android.cleancode.login.presentation.vm.MFAOptInVM
import ro.calmero.android.databinding.FragmentMfaOptInBinding

class FragmentMFAOptIn : EmagFragment() {

    companion object {
        /**
         * Request code that links the login launch in openLoginEvent to its check in
         * onActivityResult, so both places must use this same value.
         */
        private val reqCodeLogin = 100
    }

    /**
     * Parsed from the fragment arguments on first access, which happens when the view model is
     * first created.
     */
    private val safeArgs by lazy { ActivityMFA.Args.fromBundle(arguments) }

    private var _binding: FragmentMfaOptInBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Created lazily on first use of model, with safeArgs and lazyErrorHandler passed to Koin as
     * constructor parameters.
     */
    private val model by viewModel<MFAOptInVM> {
        parametersOf(safeArgs, lazyErrorHandler)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMfaOptInBinding.inflate(inflater, container, false)
        return super.onCreateView(binding)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment does not keep the destroyed view hierarchy alive while the
        // fragment itself stays around.
        _binding = null
    }

    override fun setupView(view: View) {
        super.setupView(view)

        binding.btnModifyNumber.setOnClickListener {
            model.modifyPhone()
        }

        binding.btnDeactivate.setOnClickListener {
            model.deletePhone()
        }

        model.openLoginEvent.observe(viewLifecycleOwner, EventObserver {
            // Starts LoginActivity with the fromCart extra set to true; its result comes back to
            // onActivityResult under reqCodeLogin.
            runWithContext { ctx ->
                val intent = Intent(ctx, LoginActivity::class.java)
                intent.putExtra("fromCart", true)
                startActivityForResult(intent, reqCodeLogin)
            }
        })

        model.loading.observe(viewLifecycleOwner, Observer {
            // True shows the loading overlay; false sets it to GONE, so it also takes up no space
            // in the layout.
            binding.loadingView.loading.visibility = if (it) View.VISIBLE else View.GONE
        })

        model.destinationPhoneValidationEvent.observe(viewLifecycleOwner, EventObserver {
            // The event payload becomes the arguments bundle of the phone-validation destination.
            findNavController().navigate(R.id.action_destinationMFAOptIn_to_destinationMFAValidatePhoneNumber, it.toBundle())
        })
        model.closeflowEvent.observe(viewLifecycleOwner, EventObserver {
            // Leaves the flow through the host activity's back handling, not by finishing the
            // activity directly.
            activity?.onBackPressed()
        })


        // Resets tvPhoneNumber to the bare label, which clears any phone appended earlier. Observed
        // before mfaPhone, so a new view gets the label back before the phone is appended.
        model.mfaLabels.observe(viewLifecycleOwner, Observer {
            runWithActivity { act ->
                act.supportActionBar?.title = it.title
            }

            binding.tvTitle.setText(it.title)
            binding.tvHeader.setText(it.titleSecured)
            binding.tvPhoneNumber.setText(it.currentPhone)
            binding.btnModifyNumber.setText(it.modify)
            binding.btnDeactivate.setText(it.deactivate)
        })

        // Appends the bold phone to the label's current text, so it must run after mfaLabels has
        // set currentPhone, and is observed after it. A repeated emission would append the phone a
        // second time.
        model.mfaPhone.observe(viewLifecycleOwner, Observer {
            binding.content.show()
            binding.tvPhoneNumber.setText(
                SpannableStringBuilder()
                    .append(binding.tvPhoneNumber.text)
                    .append(" ")
                    .append(it.getStyled(Typeface.BOLD))
                    .trim()
            )
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            reqCodeLogin -> when (resultCode) {
                // A successful login refreshes the MFA status. Any other result code, including a
                // cancel, finishes the activity and ends the flow.
                Activity.RESULT_OK -> model.getMFAStatus()
                else -> activity?.finish()
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
