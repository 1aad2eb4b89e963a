/*
 * Shows an opt-in screen for a trial subscription, driven by the view model's UI state flow. Each
 * details state fills in logos, a title, benefit rows, a checkbox and a continue button whose
 * colour, label and action follow the checkbox. The view model gets the navigation arguments and a
 * lazy error handler as Koin parameters. Opting out, a back press and a Close state all end in
 * closeGeniusTrialSubscription, which may open the account tab before finishing the host activity
 * with RESULT_OK.
 */
package ro.calmero.android.cleancode.login.presentation.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.EmagFragment
import ro.calmero.android.cleancode._common.extensions.setImageAndVisibility
import ro.calmero.android.cleancode.edgetoedge.EdgeToEdge
import ro.calmero.android.cleancode.login.presentation.view.mfa.ActivityMFA
import ro.calmero.android.cleancode.login.presentation.vm.GeniusPlatform
import ro.calmero.android.cleancode.login.presentation.vm.RegisterGeniusTrialUIState
import ro.calmero.android.cleancode.login.presentation.vm.RegisterGeniusTrialVM
import ro.calmero.android.cleancode.navigation.util.BottomDestination
import ro.calmero.android.cleancode.navigation.util.NavUtil
import ro.calmero.android.cleancode.ui.GeniusBenefitDetailsView
import ro.calmero.android.databinding.FragmentRegisterGeniusTrialBinding
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.interfaces.RegisterGeniusTrialAction

class FragmentRegisterGeniusTrial : EmagFragment() {

    /**
     * Parsed from the fragment arguments on first access and then reused, both by the view model
     * factory and by the close logic.
     */
    private val safeArgs: ActivityMFA.Args by lazy { ActivityMFA.Args.fromBundle(arguments) }

    /**
     * The parameters are passed in this order when Koin builds the view model.
     */
    internal val viewModel: RegisterGeniusTrialVM by viewModel {
        parametersOf(safeArgs, lazyErrorHandler)
    }

    private var _binding: FragmentRegisterGeniusTrialBinding? = null
    /**
     * Throws if read outside the onCreateView to onDestroyView window, so view access from
     * callbacks must stay within that window.
     */
    internal val binding get() = _binding!!

    /**
     * Set in init so the base class routes back presses to the onBackPressed override below.
     */
    init {
        setBackListeningActive(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRegisterGeniusTrialBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleErrors(viewModel.errorsFlow)

        TrackingManager.trackRegisterGeniusTrial(RegisterGeniusTrialAction.DISPLAY_SCREEN)

        // repeatOnLifecycle restarts collection on each STARTED and cancels it on stop, so no
        // state reaches a destroyed binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { uiState ->
                    when (uiState) {
                        is RegisterGeniusTrialUIState.RegisterGeniusTrialDetailsData -> {
                            showData(uiState)
                            binding.loadingLayout.loading.visibility = View.GONE
                        }
                        RegisterGeniusTrialUIState.Loading -> binding.loadingLayout.loading.visibility = View.VISIBLE
                        RegisterGeniusTrialUIState.Error -> {
                            binding.loadingLayout.loading.visibility = View.GONE
                            Toast.makeText(
                                context,
                                R.string.message_userDetails_error,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        RegisterGeniusTrialUIState.Close -> {
                            binding.loadingLayout.loading.visibility = View.GONE
                            closeGeniusTrialSubscription()
                        }
                        // A null state leaves the screen as it is, spinner included.
                        null -> Unit
                    }
                }
            }
        }

        // Adds top and bottom system bar insets as margins on the root for edge-to-edge display.
        EdgeToEdge.applySystemBarInsetsMargin(binding.clRoot, applyTopInsets = true)
    }

    /**
     * Called again for every details state, so it resets listeners, benefit rows and button
     * styling each time.
     */
    internal fun showData(geniusTrialData: RegisterGeniusTrialUIState.RegisterGeniusTrialDetailsData) {
        updateScreenTitle()
        binding.ivGeniusLogo.setImageAndVisibility(geniusTrialData.geniusLogo, View.GONE)
        binding.tvTitle.text = geniusTrialData.title

        // Each platform key shows its logo view, or hides it through the View.GONE fallback passed
        // to setImageAndVisibility. A null map hides the whole platform row instead.
        geniusTrialData.platforms?.forEach {
            when (it.key) {
                GeniusPlatform.EMAG -> binding.ivLogoEmag.setImageAndVisibility(it.value, View.GONE)
                GeniusPlatform.TAZZ -> binding.ivLogoWolt.setImageAndVisibility(it.value, View.GONE)
                GeniusPlatform.FASHION_DAYS -> binding.ivLogoFashionDays.setImageAndVisibility(it.value, View.GONE)
                GeniusPlatform.FRESHFUL -> binding.ivLogoFreshful.setImageAndVisibility(it.value, View.GONE)
                null -> Unit
            }
        } ?: kotlin.run {
            binding.llPlatforms.visibility = View.GONE
        }

        // Clearing first keeps repeated details states from stacking duplicate benefit rows.
        binding.llBenefits.removeAllViews()
        geniusTrialData.geniusBenefitsItems?.forEach { geniusBenefit ->

            val view = with(binding.llBenefits) {
                GeniusBenefitDetailsView(context).also { view ->
                    view.bind(
                        geniusBenefit.icon,
                        geniusBenefit.title,
                        geniusBenefit.description
                    )
                }
            }
            binding.llBenefits.addView(view)
        }

        // Checking gives the pink continue style with the continue title, unchecking gives the
        // blue style with the abort title, and each logs its tracking action.
        binding.cbAcceptGeniusTrial.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                TrackingManager.trackRegisterGeniusTrial(RegisterGeniusTrialAction.CLICK_OPT_IN)
                setPinkContinueButton(geniusTrialData.continueButtonTitle)
            } else {
                TrackingManager.trackRegisterGeniusTrial(RegisterGeniusTrialAction.CLICK_OPT_OUT)
                setBlueContinueButton(geniusTrialData.abortButtonTitle)
            }
        }

        // With the toggle shown, the initial style follows toggleButtonChecked. Without it, the
        // button is always pink and the action bar gets a close icon in place of the checkbox.
        if (geniusTrialData.displayToggle == true) {
            if (geniusTrialData.toggleButtonChecked == true) {
                setPinkContinueButton(geniusTrialData.continueButtonTitle)
            } else {
                setBlueContinueButton(geniusTrialData.abortButtonTitle)
            }
        } else {
            setPinkContinueButton(geniusTrialData.continueButtonTitle)
            showCloseButton()
        }


        // The listener is already attached, so setting isChecked to a different value here calls
        // it, re-applying the same style and logging an opt-in or opt-out event.
        binding.cbAcceptGeniusTrial.apply {
            visibility = if (geniusTrialData.displayToggle ?: false) View.VISIBLE else View.GONE
            text = geniusTrialData.toggleButtonTitle
            isChecked = geniusTrialData.toggleButtonChecked ?: false
        }

        binding.btnContinue.setOnClickListener {
            // Example: displayToggle true and unchecked closes the screen, while false always
            // continues. A null displayToggle hides the checkbox, yet the condition still holds,
            // so with toggleButtonChecked null or false the click closes.
            if (geniusTrialData.displayToggle != false && !binding.cbAcceptGeniusTrial.isChecked) {
                closeGeniusTrialSubscription()
            } else {
                viewModel.onContinueClicked()
            }
            // Tracked after the action, reading the checkbox state at click time.
            trackContinueButtonClick()
        }
    }

    /**
     * Opt-in is logged only when the checkbox is both checked and visible, so a hidden checkbox
     * counts as opt-out.
     */
    private fun trackContinueButtonClick() {
        if (binding.cbAcceptGeniusTrial.isChecked && binding.cbAcceptGeniusTrial.visibility == View.VISIBLE) {
            TrackingManager.trackRegisterGeniusTrial(RegisterGeniusTrialAction.CLICK_SUBMIT_WITH_OPT_IN)
        } else {
            TrackingManager.trackRegisterGeniusTrial(RegisterGeniusTrialAction.CLICK_SUBMIT_WITH_OPT_OUT)
        }
    }

    /**
     * The colour resources differ between the two styles, and a null text clears the label.
     */
    private fun setPinkContinueButton(text: String?) {
        with(binding) {
            btnContinue.text = text
            btnContinue.backgroundTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.progress_complete_color
            )
        }
    }

    private fun setBlueContinueButton(text: String?) {
        with(binding) {
            btnContinue.text = text
            btnContinue.backgroundTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.primary
            )
        }
    }

    /**
     * Hides the up arrow and sets a fixed title. showCloseButton may turn the arrow back on
     * afterwards with a close icon.
     */
    private fun updateScreenTitle() {
        runWithActivity { activity ->
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(false)
            activity.supportActionBar?.title = getString(R.string.label_emag_genius)
        }
    }

    private fun showCloseButton() {
        runWithActivity { activity ->
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            activity.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_black_24dp)
        }
    }

    /**
     * Back never pops the fragment, so leaving the screen always finishes the host activity.
     */
    override fun onBackPressed() {
        closeGeniusTrialSubscription()
    }

    internal fun closeGeniusTrialSubscription() {
        runWithActivity { activity ->
            if (safeArgs.shouldRedirectToMyAccount) {
                findBottomNavigator().navigateUsing(
                    activity,
                    BottomDestination.Account,
                    NavUtil.emptyArgs(),
                    true
                )
            }
            // RESULT_OK is set on every exit path, including opting out.
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding so the fragment does not hold views past their lifecycle.
        _binding = null
    }


}
