/*
 * Shows the wait while a sign-in is approved by push, driven by the uiState and
 * countDownRemainingTime flows of MFAPushValidationVM. Both flows are collected only while the
 * view is started. Waiting and expired looks take their texts and images from the push method's
 * translations in the arguments. Success records the logged-in user, may open the account tab and
 * finishes the activity with RESULT_OK, while CloseFlow finishes it with RESULT_CANCELED. Try
 * again asks for a new push and stays hidden while the cooldown counts down.
 */
package ro.calmero.android.cleancode.login.presentation.view.mfa

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.EmagFragment
import ro.calmero.android.cleancode._common.extensions.setImageAndVisibility
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode.login.presentation.vm.MFAPushValidationVM
import ro.calmero.android.cleancode.login.presentation.vm.PushAwaitAuthorisationUIState
import ro.calmero.android.cleancode.navigation.util.BottomDestination
import ro.calmero.android.cleancode.navigation.util.NavUtil
import ro.calmero.android.databinding.FragmentMfaPushValidationBinding
import ro.calmero.android.utils.objects.tracking.setUserLoggedInProperties

/**
 * Waits while the user approves the sign-in on another device of theirs: the view model polls the
 * push's state, logs in once it is confirmed, and offers a new push once it expired or was denied,
 * or the code by the other method.
 */
class FragmentMFAPushValidation : EmagFragment() {
    private var _binding: FragmentMfaPushValidationBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!

    /**
     * Parsed from the arguments once, on first use, then shared by the view model parameters and
     * every label lookup.
     */
    private val safeArgs: ActivityMFA.Args by lazy { ActivityMFA.Args.fromBundle(arguments) }
    private val model by viewModel<MFAPushValidationVM> { parametersOf(safeArgs, lazyErrorHandler) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMfaPushValidationBinding.inflate(inflater, container, false)
        return super.onCreateView(binding)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun setupView(view: View) {
        super.setupView(view)
        // The waiting look is shown before any state arrives.
        showWaiting()
        binding.btnTryAgain.setOnClickListener { model.regeneratePush() }
        // the code confirmation screen switches an active push to its alternate method (SMS)
        binding.btnTryOtherMethod.setTextAndVisibility(safeArgs.data?.getAlternateMethod()?.let { getString(it.type.validationLabel) })
        binding.btnTryOtherMethod.setOnClickListener {
            // Timers are cancelled before the same arguments go on to the code confirmation
            // screen.
            model.cancelTimers()
            findNavController().navigate(R.id.destinationMFACodeConfirmation, safeArgs.toBundle())
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels both collectors when the view drops below STARTED and
            // relaunches them when it starts again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A null state is skipped and leaves the current look in place.
                launch { model.uiState.collect { state -> state?.let { showState(it) } } }
                launch {
                    model.countDownRemainingTime.collect { seconds ->
                        val labels = safeArgs.data?.pushMethod?.translations
                        // A non-null count shows the disabled button with timerText formatted with
                        // the seconds, so 30 fills it with "30"; a null count hides that button.
                        binding.btnTryAgainDisabled.setTextAndVisibility(seconds?.let { labels?.timerText?.format("$it") })
                        // The enabled button appears only once the count is null and the try again
                        // layout is visible, which happens only in the expired look.
                        binding.btnTryAgain.isVisible = seconds == null && binding.layTryAgainBtn.isVisible
                    }
                }
            }
        }
    }

    private fun showState(state: PushAwaitAuthorisationUIState) {
        // The spinner shows for Loading only; every other state hides it.
        binding.loadingLayout.loading.isVisible = state == PushAwaitAuthorisationUIState.Loading
        when (state) {
            is PushAwaitAuthorisationUIState.Refresh -> {
                // A refreshed push restarts the cooldown, so try again stays hidden until the
                // count ends, and the screen returns to the waiting look.
                model.cancelTimers()
                model.startCoolDownTimer()
                showWaiting()
            }
            is PushAwaitAuthorisationUIState.Success -> runWithActivity { activity ->
                setUserLoggedInProperties(activity, state.user)
                if (safeArgs.shouldRedirectToMyAccount) {
                    findBottomNavigator().navigateUsing(activity, BottomDestination.Account, NavUtil.emptyArgs(), true)
                }
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            PushAwaitAuthorisationUIState.CloseFlow -> runWithActivity { activity ->
                activity.setResult(Activity.RESULT_CANCELED)
                activity.finish()
            }
            PushAwaitAuthorisationUIState.Expired, PushAwaitAuthorisationUIState.Denied, PushAwaitAuthorisationUIState.Error -> showExpired()
            PushAwaitAuthorisationUIState.Loading -> Unit
        }
    }

    private fun showWaiting() {
        val labels = safeArgs.data?.pushMethod?.translations
        runWithActivity { it.supportActionBar?.title = labels?.title }
        binding.pushValidationSubtitle.setTextAndVisibility(labels?.subtitle)
        binding.pushValidationDescription.setTextAndVisibility(labels?.description)
        binding.pushValidationStateImage.setImageAndVisibility(labels?.image, View.GONE)
        // Both try again views are hidden while waiting, and the expired look brings them back.
        binding.layTryAgainBtn.isVisible = false
        binding.btnTryAgain.isVisible = false
    }

    private fun showExpired() {
        val labels = safeArgs.data?.pushMethod?.translations
        binding.pushValidationSubtitle.setTextAndVisibility(labels?.expiredSubtitle)
        binding.pushValidationDescription.setTextAndVisibility(labels?.expiredDescription)
        binding.pushValidationStateImage.setImageAndVisibility(labels?.expiredImage, View.GONE)
        binding.layTryAgainBtn.isVisible = true
        binding.btnTryAgain.text = labels?.tryAgain
        // Shows try again at once only if no cooldown is running; otherwise the countdown
        // collector shows it when the count turns null.
        binding.btnTryAgain.isVisible = model.countDownRemainingTime.value == null
    }
}
