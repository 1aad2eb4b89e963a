/*
 * Shows the card being deleted and asks the user to confirm. The args from the fragment arguments
 * and an error handler built from the host activity are handed to DeleteCardConfirmationVM through
 * Koin. Delete calls the view model, whose loading events toggle the spinner. Its finishFlow event
 * returns RESULT_OK with the same args, while keep just closes the activity.
 */
package ro.calmero.android.cleancode.user._payment_tokens.presentation.delete_confirmation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.text.HtmlCompat

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import ro.calmero.android.cleancode._common._base.EmagActivity
import ro.calmero.android.cleancode._common._base.EmagFragment
import ro.calmero.android.cleancode._common.error.AllAsGenericNotificationCallback
import ro.calmero.android.cleancode._common.error.DefaultErrorHandler
import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.show
import ro.calmero.android.cleancode._common.vm.EventObserver
import ro.calmero.android.databinding.FragmentDeleteCardConfirmationBinding

class DeleteCardConfirmationFragment : EmagFragment() {

//     ------------------------------------------------------------------------ FIELDS  -----------------------------------------

    companion object {

//     ------------------------------------------------------------------------ MAPPERS  -----------------------------------------

        fun newInstance(args: DeleteCardConfirmationArgs) =
            DeleteCardConfirmationFragment().also {
                it.arguments = args.toBundle()
            }

    }

    /**
     * Set in onCreateView; binding unwraps it with !!, so it must be read only after inflation.
     */
    private var _binding: FragmentDeleteCardConfirmationBinding? = null
    override var shouldHandleDefaultInsets: Boolean = true

//     ------------------------------------------------------------------------ POJOS (3) -----------------------------------------

    private val binding get() = _binding!!

    /**
     * Stays null when the host is not an EmagActivity, so the view model may receive a null
     * handler.
     */
    private val errorHandler: ErrorHandler? by lazy {
        (activity as? EmagActivity)?.let { DefaultErrorHandler(AllAsGenericNotificationCallback(it, it), it) }
    }
    private val args: DeleteCardConfirmationArgs by lazy { DeleteCardConfirmationArgs.fromBundle(arguments) }
    /**
     * The order args, then errorHandler, must match the parameters the Koin definition of the view
     * model expects.
     */
    private val model: DeleteCardConfirmationVM by viewModel { parametersOf(args, errorHandler) }

//     ------------------------------------------------------------------------ INHERITED FUNCTIONS (2) -----------------------------------------

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDeleteCardConfirmationBinding.inflate(inflater, container, false)
        return super.onCreateView(binding)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnKeepCard.setOnClickListener {
            // Finishing without setResult leaves the caller with the default RESULT_CANCELED,
            // meaning the card is kept.
            requireActivity().finish()
        }

        binding.btnDeleteCard.setOnClickListener {
            model.deleteCard()
        }

        model.loading.observe(viewLifecycleOwner, EventObserver { isLoading ->
            binding.loading.loading.visibility = if (isLoading) View.VISIBLE else View.GONE
        })

        model.finishFlow.observe(viewLifecycleOwner, EventObserver {
            // Echoing the args back lets the caller read which card was deleted by using
            // DeleteCardConfirmationArgs.fromBundle on the result extras.
            requireActivity().setResult(Activity.RESULT_OK, Intent().also { it.putExtras(args.toBundle()) })
            requireActivity().finish()
        })

        // The message is shown as legacy-mode HTML only when the card, its subscription and its
        // notice are all non-null; any null in the chain hides the view.
        args.cardToDelete?.geniusCardSubscription?.noticeMessage?.let { message ->
            binding.tvSubscriptionMessage.apply {
                text = HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
                show()
            }
        } ?: binding.tvSubscriptionMessage.hide()


        // Without a card there is nothing to show or delete, so the host activity closes;
        // otherwise the details view is bound to that card.
        args.cardToDelete?.let {
            binding.viewCardDetails.bind(it)
        } ?: activity?.finish()
    }

//     ------------------------------------------------------------------------ EMAG FUNCTIONS (0) -----------------------------------------
}
