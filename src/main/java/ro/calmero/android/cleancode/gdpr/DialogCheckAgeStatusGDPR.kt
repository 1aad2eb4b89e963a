/*
 * Shows a dialog that can't be cancelled and asks whether the user is over 16. Each answer first
 * saves its code through ParseCoreFields. It then fetches the user, and if the response says the
 * user is logged in, it runs the age-status update through the use case handler. The dialog
 * dismisses itself after the fetch succeeds or fails, so it stays open until then. The view
 * binding exists only between onCreateView and onDestroyView.
 */
package ro.calmero.android.cleancode.gdpr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.di.Injection
import ro.calmero.android.cleancode._common.di.provideGetUserTaskRX
import ro.calmero.android.cleancode._common.extensions.isLoggedIn
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode._common.utils.EmptyUseCaseCallback
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTaskRX
import ro.calmero.android.cleancode.user.domain.usecase.UpdateAgeStatusGDPRTask
import ro.calmero.android.databinding.DialogCheckAgeStatusGdprBinding
import ro.calmero.android.holders.ParseCoreFields
import ro.calmero.android.responses.UserDetailsResponse

class DialogCheckAgeStatusGDPR : DialogFragment() {

    companion object {
        const val TAG = "DialogCheckAgeStatusGDPR"

        fun newInstance(): DialogCheckAgeStatusGDPR {
            return DialogCheckAgeStatusGDPR()
        }
    }

    /**
     * Lazy, so the provider runs only when a button is first clicked.
     */
    private val getUserTaskRX: GetUserTaskRX by lazy { provideGetUserTaskRX() }

    private var _binding: DialogCheckAgeStatusGdprBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding: DialogCheckAgeStatusGdprBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(STYLE_NO_TITLE, R.style.Theme_eMAG_Dialog_GDPR)
        super.onCreate(savedInstanceState)
        // Back presses and taps outside the dialog don't close it, so the only way out is through
        // the buttons.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogCheckAgeStatusGdprBinding.inflate(LayoutInflater.from(inflater.context),
            container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setActions()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding means the fragment doesn't keep the old view hierarchy after it is
        // gone.
        _binding = null
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // A FragmentManager that refuses the transaction, for example after its state is saved,
        // throws IllegalStateException. The exception is swallowed, so the dialog is simply not
        // shown.
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) { /* no-op */
        }
    }

    private fun setActions() {
        binding.btnDialogOver16.setOnClickListener {
            // The code is saved locally before any network call, whether or not the user turns out
            // to be logged in.
            ParseCoreFields.setKeyInstallationGDPR(GDPR_OVER_16)
            checkIfLoggedInThenUpdateGDPR(GDPR_OVER_16)
        }

        binding.tvDialogUnder16.setOnClickListener {
            ParseCoreFields.setKeyInstallationGDPR(GDPR_UNDER_16)
            checkIfLoggedInThenUpdateGDPR(GDPR_UNDER_16)
        }
    }

    private fun checkIfLoggedInThenUpdateGDPR(ageStatusGDPR: Int) {
        // Both the success and error callbacks dismiss the dialog. A user who is not logged in
        // only keeps the locally saved code.
        getUserTaskRX.execute(
            KtDisposableSingleObserver<UserDetailsResponse>(
                { user ->
                    if (user.data.isLoggedIn) {
                        updateAgeStatusGDPR(ageStatusGDPR)
                    }
                    dismiss()
                },
                { dismiss() }
            ),
            GetUserTaskRX.Params(false),
        )
    }

    private fun updateAgeStatusGDPR(ageStatusGDPR: Int) {
        // The update is fire-and-forget with an empty callback, and dismiss runs right after it
        // without waiting for a result.
        with(Injection.provideUpdateAgeStatusGDPRTask()) {
            Injection.provideUseCaseHandler().execute(
                this,
                UpdateAgeStatusGDPRTask.RequestValues(ageStatusGDPR),
                EmptyUseCaseCallback()
            )
        }
    }
}
