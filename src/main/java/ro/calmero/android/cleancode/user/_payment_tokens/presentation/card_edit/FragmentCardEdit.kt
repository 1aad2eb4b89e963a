/*
 * Lets the user edit one saved payment card at a time, chosen by swiping through all of the user's
 * cards in a horizontal pager. Each page change calls the view model's populate with the page
 * index; the model's selected card then fills the name field and the main-card switch. Name edits
 * go to the model, which decides whether Save is enabled; Save sends the typed name, and success
 * shows a toast and finishes the activity. Delete opens a confirmation activity, and a confirmed
 * deletion also closes the host activity.
 */
package ro.calmero.android.cleancode.user._payment_tokens.presentation.card_edit

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ro.calmero.android.cleancode._common._base.EmagActivity
import ro.calmero.android.cleancode._common._base.EmagFragment
import ro.calmero.android.cleancode._common.error.AllAsGenericNotificationCallback
import ro.calmero.android.cleancode._common.error.DefaultErrorHandler
import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.extensions.debounceTextChangedListener
import ro.calmero.android.cleancode._common.extensions.hideIme
import ro.calmero.android.cleancode._common.extensions.toPx
import ro.calmero.android.cleancode._common.extensions.toast
import ro.calmero.android.cleancode._common.livedata.LiveAdapter
import ro.calmero.android.cleancode._common.vm.EventObserver
import ro.calmero.android.cleancode.checkout.payment.data.model.DisplayablePaymentCard
import ro.calmero.android.cleancode.edgetoedge.applySystemBarInsetsMargin
import ro.calmero.android.cleancode.user._payment_tokens.presentation.card_edit.adapter.viewholder.CardEditDetailsVH
import ro.calmero.android.cleancode.user._payment_tokens.presentation.card_edit.adapter.viewholder.CardsDiffUtils
import ro.calmero.android.cleancode.user._payment_tokens.presentation.delete_confirmation.ActivityDeleteCardConfirmation
import ro.calmero.android.cleancode.user._payment_tokens.presentation.delete_confirmation.DeleteCardConfirmationArgs
import ro.calmero.android.databinding.FragmentCardEditBinding

class FragmentCardEdit : EmagFragment() {

    companion object {

        /**
         * Arguments travel in the bundle so they survive recreation; args reads them back lazily
         * on first use.
         */
        fun newInstance(args: CardEditArgs): FragmentCardEdit =
            FragmentCardEdit().apply { arguments = args.toBundle() }
    }

    private var _binding: FragmentCardEditBinding? = null
    /**
     * Valid only after onCreateView assigns _binding; any earlier access throws a
     * NullPointerException.
     */
    private val binding: FragmentCardEditBinding get() = _binding!!

    private val args by lazy { CardEditArgs.fromBundle(arguments) }
    /**
     * The model is built with args and errorHandler, so both lazy values are resolved when the
     * model is first used.
     */
    private val model: CardEditVM by viewModel { parametersOf(args, errorHandler) }
    /**
     * Null when the host is not an EmagActivity; the model then receives a null handler.
     */
    private val errorHandler: ErrorHandler? by lazy {

        (activity as? EmagActivity)?.let { DefaultErrorHandler(AllAsGenericNotificationCallback(it, it), it) }
    }

    private val cardsAdapter: LiveAdapter<DisplayablePaymentCard> =
        LiveAdapter(CardsDiffUtils.diffCallback)
            .withDelegator(CardEditDetailsVH.Delegator())

    /**
     * Registered as a field initializer, so the launcher exists before the fragment is created, as
     * the Activity Result API requires.
     */
    private val cardDeleteConfirmationLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            val extras = activityResult.data?.extras
            // A result counts only when the confirmation returned RESULT_OK; cancellation leaves
            // the screen open.
            val result = DeleteCardConfirmationArgs.fromBundle(extras)
            if (result.cardToDelete != null) {
                // the card was deleted, so this screen is closed
                activity?.finish()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding =
            FragmentCardEditBinding.inflate(inflater, container, false)
        return super.onCreateView(binding)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        // Asks the model to load the cards that fill the pager.
        model.getUserCards()
    }

    override fun setupView(view: View) {

        super.setupView(view)

        binding.etCardName
            .debounceTextChangedListener { model.onCardNameChanged(it) }

        model.isSaveButtonEnabled.observe(viewLifecycleOwner) { isEnabled ->
            binding.btnSave.isEnabled = isEnabled
        }

        model.selectedCard.observe(viewLifecycleOwner) { card ->

            binding.switchMainCard.apply {
                // For a default card, the switch stays checked but is not clickable, so tapping
                // cannot unset it. Expired or inactive cards get a disabled switch; an expired
                // default card is therefore checked and disabled.
                isChecked = card.isDefault
                isClickable = !card.isDefault
                isEnabled = card.isExpired.not() && card.isActive
            }
            binding.etCardName.apply {
                // A card with no name clears the field instead of keeping the previous card's
                // text.
                setText(card.cardName ?: "")
            }
        }

        model.successUpdateCardNameEvent.observe(viewLifecycleOwner){
            // Reads the message with peekContent rather than through an EventObserver like
            // finishActivity below.
            val msgRes = it.peekContent()
            hideKeyboard()
            toast(msgRes)
            activity?.finish()
        }

        // Deleting the last card leaves nothing to edit, so the screen closes.
        model.finishActivity.observe(viewLifecycleOwner, EventObserver {
            activity?.finish()
        })

        binding.btnSave.setOnClickListener {
            // Sends the field's current text directly, not the debounced value.
            model.updateCardNameRemote(binding.etCardName.text.toString())
        }

        binding.switchMainCard.setOnClickListener {
            // A click has already toggled the switch, so isChecked holds the new state.
            model.updateMainCard(binding.switchMainCard.isChecked)
        }

        binding.btnDeleteCard.setOnClickListener {
            cardDeleteConfirmationLauncher.launch(
                ActivityDeleteCardConfirmation.getStartIntent(
                    requireActivity(),
                    DeleteCardConfirmationArgs(model.selectedCard.value)
                )
            )
        }

        with(binding.viewPagerUserCards) {

            // Turning off clipping lets neighbouring pages show inside the padding. Three
            // offscreen pages are kept on each side, and pages are separated by a 16 dp margin
            // converted to pixels.
            clipToPadding = false
            clipChildren = false
            offscreenPageLimit = 3
            setPageTransformer(MarginPageTransformer(16.toPx()))

            adapter = cardsAdapter

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // The page index selects which card the model exposes as selectedCard.
                    model.populate(position)
                    // Hiding the keyboard stops a half-typed name from staying focused after
                    // switching to another card.
                    hideKeyboard()
                }
            })
        }
        // Ties adapter updates to the view lifecycle, so the list stops updating once the view is
        // destroyed.
        cardsAdapter.bind(model.cardsData, this.viewLifecycleOwner)

        binding.clRoot.applySystemBarInsetsMargin(
            applyBottom = true
        )
    }

    /**
     * Clearing focus as well keeps the field from reopening the keyboard.
     */
    private fun hideKeyboard() = with(binding.etCardName) {
        hideIme()
        clearFocus()
    }
}
