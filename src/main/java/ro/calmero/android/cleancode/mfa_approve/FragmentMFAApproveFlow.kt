/*
 * Shows a push authorisation request and lets the user confirm or deny it before it expires. While
 * the view is at least STARTED, the fragment collects the view model's uiState. A loading state
 * shows a spinner. A data state fills in the texts, picks the expired or active controls and
 * starts a countdown. ActionSent, or an Error that asks to dismiss, finishes the host activity.
 * Each countdown tick updates a circular progress bar and a seconds label, and the screen switches
 * to the expired layout when the countdown finishes.
 */
package ro.calmero.android.cleancode.mfa_approve

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.EmagFragment
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.utils.SpecificFutureCountDownTimer
import ro.calmero.android.cleancode.user_v2.data.model.PushAuthorisationAction
import ro.calmero.android.databinding.FragmentMfaApproveFlowBinding
import ro.calmero.android.utils.formatSeconds
import ro.calmero.android.utils.parseStringAsDate
import java.util.Date

class FragmentMFAApproveFlow : EmagFragment() {

    companion object {
        val layout = R.layout.fragment_mfa_approve_flow
        /**
         * Packs the args into the fragment's arguments bundle, which safeArgs reads back later.
         */
        fun newInstance(args: ActivityMFAApproveFlow.Args): FragmentMFAApproveFlow {
            val fragment = FragmentMFAApproveFlow()
            fragment.arguments = args.toBundle()
            return fragment
        }
    }

    private var _binding: FragmentMfaApproveFlowBinding? = null
    /**
     * Lazy, so the arguments bundle is only parsed on first use, after the fragment has its
     * arguments.
     */
    private val safeArgs: ActivityMFAApproveFlow.Args by lazy { ActivityMFAApproveFlow.Args.fromBundle(arguments) }
    /**
     * The view model receives safeArgs as its Koin construction parameter.
     */
    private val viewModel: MFAApproveFlowVM by viewModel { parametersOf(safeArgs) }
    private var timerUpdater: SpecificFutureCountDownTimer? = null

    /**
     * Throws unless it is read between onCreateView and onDestroyView, since _binding is null
     * outside that window.
     */
    private val binding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMfaApproveFlowBinding.inflate(inflater, container, false)
        return super.onCreateView(binding)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleErrors(viewModel.errorsFlow)

        // Shows a placeholder until the first timer tick writes real seconds.
        binding.remainingTimeText.setTextAndVisibility("-")
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view stops and restarts from the current state when
            // it starts again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    when (state) {
                        is PushAuthorisationUIState.Loading -> {
                            binding.loadingLayout.loading.visibility = View.VISIBLE
                        }
                        is PushAuthorisationUIState.PushAuthorisationData -> {
                            binding.loadingLayout.loading.visibility = View.GONE
                            showPushAuthorisationData(state)
                            startUpdatingTimer(parseStringAsDate(state.expireTimestamp))
                        }
                        is PushAuthorisationUIState.ActionSent -> {
                            binding.loadingLayout.loading.visibility = View.GONE
                            activity?.finish()
                        }
                        is PushAuthorisationUIState.Error -> {
                            binding.loadingLayout.loading.visibility = View.GONE
                            // Errors without shouldDismiss only hide the spinner and leave the
                            // screen open.
                            if (state.shouldDismiss) {
                                activity?.finish()
                            }
                        }
                        // A null state leaves the view unchanged.
                        null -> Unit
                    }
                }
            }
        }

        setButtonClickListeners()
    }

    /**
     * Expects progressPercentage as a fraction from 0 to 1 and scales it to 0–100 for the progress
     * bar.
     */
    private fun updateRemainingTime(progressPercentage: Float, numberOfSeconds: Int) {
        binding.circularProgressBar.setProgress(progressPercentage * 100)
        binding.remainingTimeText.setTextAndVisibility(formatSeconds(numberOfSeconds))
        binding.expiredTimeIcon.visibility = View.GONE
    }

    private fun showPushAuthorisationData(data: PushAuthorisationUIState.PushAuthorisationData) {
        activity?.title = data.title
        binding.authorisationTitle.text = data.subtitle
        binding.expiredSubtitle.text = data.expiredSubtitle
        binding.descriptionTitle.text = data.descriptionTitle
        binding.descriptionText.text = data.description
        binding.deviceTitle.text = data.deviceTitle
        binding.deviceText.text = data.device
        binding.locationTitle.text = data.locationTitle
        binding.locationText.text = data.location
        binding.btnAuthorize.text = data.confirmButtonTitle
        binding.btnDeny.text = data.denyButtonTitle
        binding.btnClose.text = data.closeButtonTitle
        // Compares with true, so a null isExpired is treated as still active.
        if (data.isExpired == true) {
            showExpiredState()
        } else {
            binding.expiredSubtitle.visibility = View.GONE
            binding.btnAuthorize.visibility = View.VISIBLE
            binding.btnDeny.visibility = View.VISIBLE
            binding.btnClose.visibility = View.GONE
        }
    }

    /**
     * Reached both from data already marked expired and from the countdown's onFinish. The title
     * comes from viewModel.pushAuthData and replaces the subtitle set in
     * showPushAuthorisationData.
     */
    private fun showExpiredState() {
        binding.circularProgressBar.setProgressComplete()
        binding.remainingTimeText.visibility = View.GONE
        binding.expiredTimeIcon.visibility = View.VISIBLE
        binding.expiredSubtitle.visibility = View.VISIBLE
        binding.btnAuthorize.visibility = View.GONE
        binding.btnDeny.visibility = View.GONE
        binding.btnClose.visibility = View.VISIBLE
        binding.authorisationTitle.text = viewModel.pushAuthData?.expiredTitle
    }

    private fun setButtonClickListeners() {
        binding.btnAuthorize.setOnClickListener {
            viewModel.sendAction(PushAuthorisationAction.CONFIRM)
        }

        binding.btnDeny.setOnClickListener {
            viewModel.sendAction(PushAuthorisationAction.DENY)
        }

        binding.btnClose.setOnClickListener {
            activity?.finish()
        }
    }

    /**
     * Starts no timer if the parsed stop date or maxWaitingTimeSeconds is null, so the label keeps
     * its placeholder.
     */
    private fun startUpdatingTimer(futureStopTimeDate: Date?) {
        val maxWaitingTimeSeconds = viewModel.pushAuthData?.maxWaitingTimeSeconds
        if (futureStopTimeDate != null && maxWaitingTimeSeconds != null) {
            // A re-collected state would otherwise leave the previous timer running
            timerUpdater?.cancelTimer()
            // Created with the stop date and a 1000 ms tick interval.
            timerUpdater = object : SpecificFutureCountDownTimer(futureStopTimeDate, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division truncates, so 29,999 ms left shows as 29 seconds.
                    val seconds = millisUntilFinished / 1000L
                    // Float division gives the remaining fraction, e.g. 30 s left of a 120 s
                    // maximum gives 0.25, which becomes 25 on the bar.
                    val percentageRemaining = seconds.toFloat() / maxWaitingTimeSeconds
                    updateRemainingTime(percentageRemaining, seconds.toInt())
                }

                override fun onFinish() {
                    // Switches to the expired layout once the stop time is reached.
                    showExpiredState()
                }
            }.apply { startTimer() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Cancelling stops onTick and onFinish, which both use binding, from running after the
        // view is gone.
        timerUpdater?.cancelTimer()
    }

    override fun onDetach() {
        super.onDetach()
        // This clears every view model held by the hosting activity, not just this fragment's,
        // unless the activity is only being recreated for a configuration change.
        if (activity?.isChangingConfigurations != true) {
            activity?.viewModelStore?.clear()
        }
    }
}
