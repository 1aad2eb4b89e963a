/*
 * Runs the code-entry screen for a second verification step and connects it to a presenter. During
 * init the fragment builds the presenter from the navigation arguments and tasks that share one
 * pair of result and error checks. The presenter then drives the screen through the view
 * callbacks: showing the method, counting down, enabling resend, and finishing or navigating on
 * success. Button clicks and codes read from incoming SMS messages go back to the presenter. The
 * view binding is only valid between onCreateView and onDestroyView, while the SMS receiver stays
 * registered from startSMSRetriever until onDestroy.
 */
package ro.calmero.android.cleancode.login.presentation.view.mfa

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.EmagFragment
import ro.calmero.android.cleancode._common.di.provideGenerateMFACodeTask
import ro.calmero.android.cleancode._common.di.provideGetUserTaskRX
import ro.calmero.android.cleancode._common.di.provideLoginSocialTask
import ro.calmero.android.cleancode._common.di.provideLoginWithEmailTaskRX
import ro.calmero.android.cleancode._common.di.provideRegisterSocialTask
import ro.calmero.android.cleancode._common.di.provideRegisterWithEmailTaskRX
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.show
import ro.calmero.android.cleancode._common.log.log
import ro.calmero.android.cleancode._common.utils.RemoteFailureChecks
import ro.calmero.android.cleancode._common.utils.RemoteResponseChecks
import ro.calmero.android.cleancode.login.data.model.MFALabels
import ro.calmero.android.cleancode.login.domain.model.MFAMethod
import ro.calmero.android.cleancode.login.presentation.contract.ContractLoginMFACodeConfirmation
import ro.calmero.android.cleancode.login.presentation.presenter.PresenterMFACodeConfirmation
import ro.calmero.android.cleancode.login.util.getFormattedCooldownLabel
import ro.calmero.android.cleancode.navigation.util.BottomDestination
import ro.calmero.android.cleancode.navigation.util.NavUtil
import ro.calmero.android.databinding.FragmentMfaCodeConfirmationBinding
import ro.calmero.android.holders.User
import ro.calmero.android.utils.objects.tracking.setUserLoggedInProperties

/**
 * Handles the 2-step validation screen
 */
class FragmentMFACodeConfirmation : EmagFragment(), ContractLoginMFACodeConfirmation.View {

	/**
	 * Throws if read before onCreateView or after onDestroyView, so view callbacks must only
	 * arrive while the view exists.
	 */
	private val binding get() = _binding!!
	private var _binding: FragmentMfaCodeConfirmationBinding? = null
	private lateinit var presenter: ContractLoginMFACodeConfirmation.Presenter

	/**
	 * Parsed once, on first use, and reused for the presenter and for every outgoing navigation
	 * bundle.
	 */
	private val safeArgs by lazy { ActivityMFA.Args.fromBundle(arguments) }

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		_binding = FragmentMfaCodeConfirmationBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Dropping the binding releases the destroyed view hierarchy; any later binding access
		// fails fast instead of touching stale views.
		_binding = null
	}

	override fun init() {
		super.init()

		// Both callbacks are wrapped once, and every task below shares the same responseChecks and
		// failureChecks instances.
		runWithCallbacks { resultHandlerCallback, errorHandlerCallback ->
			val responseChecks = RemoteResponseChecks(resultHandlerCallback)
			val failureChecks = RemoteFailureChecks(errorHandlerCallback)
			// The new presenter is not kept here; the lateinit field is filled only through
			// setPresenter, so the presenter must call it before getLabels below, or that call
			// throws.
			PresenterMFACodeConfirmation(
					this,
					safeArgs,
					lazyErrorHandler,
					provideGenerateMFACodeTask(
							responseChecks,
							failureChecks
					),
					provideLoginWithEmailTaskRX(
							responseChecks,
							failureChecks
					),
					provideLoginSocialTask(
							responseChecks,
							failureChecks
					),
					provideRegisterSocialTask(
							responseChecks,
							failureChecks
					),
					provideRegisterWithEmailTaskRX(
							responseChecks,
							failureChecks
					),
					provideGetUserTaskRX()
			).start()

			// When there are no labels, the toolbar title and both button texts keep their layout
			// defaults.
			presenter.getLabels()?.let {
				runWithActivity { activity ->
					activity.supportActionBar?.title = it.title
				}
				binding.btnConfirmEmail.setText(it.validate)
				binding.btnRetry.setText(it.notReceived)
			}

			binding.viewCodeImput.focusOnFirst()
		}
	}

	override fun setListeners() {
		super.setListeners()

		binding.btnConfirmEmail.setOnClickListener {
			// A null code sends nothing, so a click with no usable code is ignored.
			binding.viewCodeImput.getCode()?.let {
				presenter.confirmCode(it)
			}
		}

		binding.btnRetry.setOnClickListener {
			presenter.regenerateCode()
		}

		binding.btnRetryOtherMethod.setOnClickListener {
			// The same call as the retry button, but the true argument marks the request as coming
			// from the other-method button.
			presenter.regenerateCode(true)
		}
	}

	override fun showLoadingView(show: Boolean) {
		binding.loadingView.loading.visibility = if (show) View.VISIBLE else View.GONE
	}

	override fun onSuccess(user: User?, shouldRedirectToMyAccount: Boolean, shouldAskForGeniusTrial: Boolean) {
		runWithActivity { activity ->
			val ctx = activity as Context
			//analytics
			setUserLoggedInProperties(ctx, user)

			// The trial branch navigates inside this activity and leaves it open; every other case
			// finishes with RESULT_OK, first switching the bottom navigator to Account when asked.
			if (shouldAskForGeniusTrial) {
				findNavController().navigate(R.id.action_destinationMFACodeConfirmation_to_destinationRegisterGeniusTrial, safeArgs.toBundle())
			} else {
				if (shouldRedirectToMyAccount) {
					findBottomNavigator().navigateUsing(ctx, BottomDestination.Account, NavUtil.emptyArgs(), true)
				}

				activity.setResult(Activity.RESULT_OK)
				activity.finish()
			}
		}
	}

    override fun displayMethod(mfaMethod: MFAMethod) {
        val labels = presenter.getLabels()
        // Server labels win over resources. For example, a subtitle "Code sent to" and display
        // "07xx" give "Code sent to 07xx", and without labels the method type's string resource is
        // used.
        binding.tvTitle.text = "${labels?.subtitle ?: binding.tvTitle.context.getString(mfaMethod.type.codeConfirmationLabel)} ${mfaMethod.display}"
        binding.tvMFAHeader.text = labels?.phoneInputHint ?: binding.tvMFAHeader.context.getString(R.string.mfa_enter_code)
        binding.btnRetry.text = labels?.notReceived ?: binding.btnRetry.context.getString(mfaMethod.type.btnRetryLabel)
        binding.btnRetryOtherMethod.text = labels?.modify ?: binding.btnRetryOtherMethod.context.getString(mfaMethod.type.btnAlternateSendLabel)

        // Each shown method starts in the cooldown state; the resend buttons stay hidden until
        // enableCodeRegeneration.
        binding.tvTimerLabel.show()
        binding.btnRetry.hide()
        binding.btnRetryOtherMethod.hide()

    }

    override fun updateTimer(seconds: Long) {
        val labels = presenter.getLabels()
        // The prefix and the formatted seconds are joined with no separator, so any spacing must
        // come from the label text or the formatter.
        binding.tvTimerLabel.text = (labels?.generateNewCode
                ?: binding.tvTimerLabel.context.getString(R.string.mfa_cooldown_label)) + getFormattedCooldownLabel(
                        binding.tvTimerLabel.context,
                        seconds
                )
    }

    override fun enableCodeRegeneration(activeMFAMethod: MFAMethod, alternativeMFAMethod: MFAMethod?) {
        binding.tvTimerLabel.hide()
        binding.btnRetry.show()

        // With no alternative, the other-method button stays hidden because displayMethod hid it.
        if (alternativeMFAMethod != null) {
            binding.btnRetryOtherMethod.show()
        }
    }

    /**
     * Created on the first start or stop call; isRegistered prevents registering twice or
     * unregistering a receiver that was never registered.
     */
    private val smsBroadcastReceiver by lazy {
		object : BroadcastReceiver() {
			var isRegistered = false

			override fun onReceive(context: Context, intent: Intent?) {
				"SMS - onReceive".log()
				// Drops any intent that is not an SMS-retrieved broadcast.
				if (SmsRetriever.SMS_RETRIEVED_ACTION != intent?.action) return

				val extras = intent.extras ?: return
				// Returns silently when extras or a Status are missing, so the user can still type
				// the code by hand.
				val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
				
				when (status.statusCode) {
					CommonStatusCodes.SUCCESS -> {
						// Get SMS message contents
						val message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE)

						// The broadcast can arrive before setPresenter has run; this check avoids
						// the lateinit exception.
						if (this@FragmentMFACodeConfirmation::presenter.isInitialized)
							presenter.autoCompleteCodeFromSms(message)
					}

					else -> { /*ignore*/ }
				}
			}
		}
	}

	override fun startSMSRetriever() {
        try {
            runWithActivity { activity ->
                if (!smsBroadcastReceiver.isRegistered) {
                    smsBroadcastReceiver.isRegistered = true
                    // Registered as exported but limited to senders holding the SMS retriever
                    // permission, so the Play services broadcast can reach it.
                    ContextCompat.registerReceiver(
                        activity,
                        smsBroadcastReceiver,
                        IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                        SmsRetriever.SEND_PERMISSION,
                        null,
                        ContextCompat.RECEIVER_EXPORTED
                    )
                }


                // Start success or failure is only logged; the code itself arrives later through
                // the receiver.
                val client = SmsRetriever.getClient(activity)

                client.startSmsRetriever().addOnSuccessListener {
                    // Successfully started retriever, expect broadcast intent
                    "SMS Success".log()

                }.addOnFailureListener {
                    // Failed to start retriever
                    "SMS Failure".log()
                }

            }
        } catch (e: Exception) {
            // Any failure is only printed, so the screen continues with manual entry.
            e.printStackTrace()
       }
    }

    private fun stopSMSRetriever() {
        try {
            // The flag is checked first because unregistering a receiver that is not registered
            // throws IllegalArgumentException.
            runWithContext { ctx ->
                if (smsBroadcastReceiver.isRegistered) {
                    smsBroadcastReceiver.isRegistered = false
                    ctx.unregisterReceiver(smsBroadcastReceiver)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
       }
    }

	override fun autoCompleteCode(code: String) {
		// Fills the input view with the code the presenter extracted from the SMS.
		binding.viewCodeImput.autoCompleteCode(code)
	}

    /**
     * Ends the flow as cancelled, unlike closeFlowWithoutConfirmation, which reports RESULT_OK.
     */
    override fun closeMFAFlow() {
        runWithActivity { activity ->
            activity.setResult(Activity.RESULT_CANCELED)
            activity.finish()
        }
    }

	override fun closeFlowWithoutConfirmation() {
		runWithActivity { activity ->
			activity.setResult(Activity.RESULT_OK)
			activity.finish()
		}
	}

	override fun openSuccessScreen(labels: MFALabels?) {
		// Passes the original arguments with only the labels replaced by the given value, which
		// may be null.
		findNavController().navigate(
			R.id.action_destinationMFACodeConfirmation_to_destinationMFAOptInSuccess,
			(safeArgs.copy(labels = labels)).toBundle()
		)
	}

	override fun isActive(): Boolean {
		return isPresented()
	}

	override fun setPresenter(presenter: ContractLoginMFACodeConfirmation.Presenter) {
		this.presenter = presenter
	}

	/**
	 * The presenter is torn down before the SMS receiver is unregistered; both happen only when
	 * the fragment is destroyed, not when its view is.
	 */
	override fun onDestroy() {
		presenter.onDestroy()
		stopSMSRetriever()
		super.onDestroy()
	}
}
