/*
 * Shows the user's saved payment cards in a RecyclerView fed by UserCardsListingVM's cardsData,
 * and sends the user's actions to other screens. Adding a card opens a web view through
 * addCardResultLauncher, and its result either clears the view model's pay cache or shows an
 * error. When a remote config flag is on, swiping a card opens a delete confirmation screen. Its
 * result either removes the card at the remembered position or redraws the row. The view model's
 * loading, startLogin and showAddNewCardLayout values drive the refresh spinner, the login screen
 * and the bottom add-card bar.
 */
package ro.calmero.android.cleancode.user._payment_tokens.presentation.cards_listing

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import ro.calmero.android.R
import ro.calmero.android.activities.LoginActivity
import ro.calmero.android.activities.WebViewActivity
import ro.calmero.android.cleancode._common.RemoteConfigInjection
import ro.calmero.android.cleancode._common._base.EmagActivity
import ro.calmero.android.cleancode._common._base.EmagFragment
import ro.calmero.android.cleancode._common.error.AllAsGenericNotificationCallback
import ro.calmero.android.cleancode._common.error.DefaultErrorHandler
import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.error.dialog.showAlertDialog
import ro.calmero.android.cleancode._common.extensions.toPx
import ro.calmero.android.cleancode._common.livedata.LiveAdapter
import ro.calmero.android.cleancode.checkout.payment.data.model.DisplayablePaymentCard
import ro.calmero.android.cleancode.favorites.presentation.view.adapter.viewholder.WalletBudgetItemVH
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter
import ro.calmero.android.cleancode.user._payment_tokens.presentation.card_edit.ActivityCardEdit
import ro.calmero.android.cleancode.user._payment_tokens.presentation.card_edit.CardEditArgs
import ro.calmero.android.cleancode.user._payment_tokens.presentation.cards_listing.adapter.ItemDecorationCardListing
import ro.calmero.android.cleancode.user._payment_tokens.presentation.cards_listing.adapter.SwipeToDeleteCallback
import ro.calmero.android.cleancode.user._payment_tokens.presentation.cards_listing.adapter.viewholder.CardListItemVH
import ro.calmero.android.cleancode.user._payment_tokens.presentation.cards_listing.adapter.viewholder.UserCardsEmptyStateInfoVH
import ro.calmero.android.cleancode.user._payment_tokens.presentation.cards_listing.adapter.viewholder.UserCardsListingAddNewCardVH
import ro.calmero.android.cleancode.user._payment_tokens.presentation.cards_listing.adapter.viewholder.UserCardsListingFooterVH
import ro.calmero.android.cleancode.user._payment_tokens.presentation.cards_listing.adapter.viewholder.UserCardsListingHeaderVH
import ro.calmero.android.cleancode.user._payment_tokens.presentation.cards_listing.domain.DisplayableUserCard
import ro.calmero.android.cleancode.user._payment_tokens.presentation.delete_confirmation.ActivityDeleteCardConfirmation
import ro.calmero.android.cleancode.user._payment_tokens.presentation.delete_confirmation.DeleteCardConfirmationArgs
import ro.calmero.android.cleancode.vendor.presentation.model.TrackWalletLink
import ro.calmero.android.databinding.FragmentUserCardBinding
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.interfaces.WalletBudgetTrackingArea
import ro.calmero.android.utils.objects.tracking.utils.addQueryParameterToUrl

class FragmentUserCardsListing : EmagFragment() {

    private var _binding: FragmentUserCardBinding? = null

    private val remoteConfigAdapter: RemoteConfigAdapter by lazy {
        RemoteConfigInjection.provideRemoteConfigAdapter()
    }

    /**
     * Throws IllegalStateException if read while _binding is null, which is the case until
     * onCreateView has stored the inflated binding.
     */
    internal val binding get() = checkNotNull(_binding)

    override var shouldHandleDefaultInsets: Boolean = true

    /**
     * The view model gets errorHandler as a Koin parameter, so the lazy errorHandler is first
     * evaluated when model is first read.
     */
    internal val model: UserCardsListingVM by viewModel { parametersOf(errorHandler) }

    /**
     * Null when the host activity is not an EmagActivity; otherwise that one activity fills both
     * arguments of the notification callback.
     */
    private val errorHandler: ErrorHandler? by lazy {
        (activity as? EmagActivity)?.let { activity ->
            DefaultErrorHandler(AllAsGenericNotificationCallback(activity, activity), activity)
        }
    }

    /**
     * Adds the ref query parameter to the relative add-card path and opens the result in the web
     * view; both the list's add row and the bottom button call this.
     */
    private val onAddNewCardClick = {
        val ref: String = "ref"
        val refValue: String = "mapp_uaccount"
        val savedCardsUrl = "/user/authorizetoken"

        openWebView(addQueryParameterToUrl(savedCardsUrl, ref, refValue))
    }

    private fun openWebView(url: String?) {
        runWithContext { context ->
            if (url != null) {
                val intent = WebViewActivity.getStartIntent(context, url)
                // The same url is passed both as the start url and as the "next" extra.
                intent.putExtra("next", url)
                addCardResultLauncher.launch(intent)
            }
        }
    }

    /**
     * Registered as a property initializer because activity result launchers must exist before the
     * fragment starts. RESULT_ERROR shows an alert whose callback finishes the host activity,
     * RESULT_OK clears the pay cache, and any other code, such as a cancel, does nothing.
     */
    private val addCardResultLauncher = registerForActivityResult(StartActivityForResult()) {
        // Adding the card failed
        if (it.resultCode == WebViewActivity.RESULT_ERROR) {
            this@FragmentUserCardsListing.showAlertDialog(
                R.string.message_error_adding_card
            ) {
                activity?.finish()
            }
        } else if (it.resultCode == Activity.RESULT_OK) {
            model.clearEmagPayCacheTask()
        }
    }

    /**
     * Set in onSwiped just before the confirmation screen opens, and read when its result comes
     * back; the launcher returns early if it is still null.
     */
    internal var cardToDeletePosition: Int? = null
    internal val deleteCardResultLauncher = registerForActivityResult(StartActivityForResult()) {
        val pos = cardToDeletePosition ?: return@registerForActivityResult

        // On RESULT_OK the view model drops the card. Any other result re-binds the row so the
        // swiped item comes back into view instead of staying swiped away.
        when (it.resultCode) {
            Activity.RESULT_OK -> {
                model.removeCardAtPos(cardToDeletePosition)
            }
            else -> cardsAdapter.notifyItemChanged(pos)
        }
    }


    /**
     * Opens the edit screen for the tapped card with a plain startActivity, so no result comes
     * back to this fragment.
     */
    private val fnOnCardSelected: (DisplayablePaymentCard) -> Unit = {
        startActivity(
            ActivityCardEdit.getStartIntent(
                requireContext(),
                CardEditArgs(
                    it
                )
            )
        )
    }

    /**
     * Only reports a tracking event with the link's isWithoutCard flag and the MyCard area value;
     * no navigation happens here.
     */
    private val onBudgetWidgetClickFn: (TrackWalletLink) -> Unit = { trackLinkModel ->
        TrackingManager.trackClickWalletByArea(
            trackLinkModel.isWithoutCard,
            WalletBudgetTrackingArea.MyCard.value
        )
    }


    /**
     * Registers the row types the list can show, and wires the add-card click, the budget widget
     * click and the card tap callbacks into their view holders.
     */
    private val cardsAdapter: LiveAdapter<DisplayableUserCard> =
        LiveAdapter<DisplayableUserCard>()
            .withDelegator(
                UserCardsListingAddNewCardVH.Delegator(
                    onAddNewCardClick = onAddNewCardClick
                )
            )
            .withDelegator(
                UserCardsListingFooterVH.Delegator()
            )
            .withDelegator(
                UserCardsListingHeaderVH.Delegator()
            )
            .withDelegator(
                UserCardsEmptyStateInfoVH.Delegator()
            )
            .withDelegator(
                UserCardsListingFooterVH.Delegator()
            )
            .withDelegator(
                WalletBudgetItemVH.Delegator(
                    onBudgetWidgetClickFn = onBudgetWidgetClickFn
                )
            )
            .withDelegator(
                CardListItemVH.Delegator(
                    fnOnCardSelected = fnOnCardSelected
                )
            )

    companion object {
        fun newInstance(): FragmentUserCardsListing {
            return FragmentUserCardsListing()
        }
    }

    /**
     * Inflates the binding and stores it in _binding before handing it to the base class's
     * onCreateView, whose return value becomes the fragment's view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentUserCardBinding
        .inflate(inflater, container, false)
        .also { _binding = it }
        .run { super.onCreateView(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs only after super.onViewCreated, so the base class's view setup comes before the
        // view model's first work.
        model.init()
    }

    override fun setupView(view: View) {
        super.setupView(view)

        // Swipe-to-delete is attached only when this remote config flag is true; otherwise cards
        // cannot be removed from this list.
        if (remoteConfigAdapter.getBoolean("is_swipe_delete_cards_enabled")) {
            addSwipeToDeleteFunctionality()
        }

        // Eight is converted to pixels with toPx for the spacing of the item decoration.
        val itemDecoration = ItemDecorationCardListing(
            8.toPx()
        )

        binding.rvUserCards.apply {
            adapter = cardsAdapter
            addItemDecoration(itemDecoration)
        }

        // The adapter follows cardsData only while the view's lifecycle is active, so updates stop
        // once the view is destroyed.
        cardsAdapter.bind(model.cardsData, viewLifecycleOwner)


        model.loading.observe(viewLifecycleOwner) { loading ->
            binding.swipeRefresh.isRefreshing = loading

        }

        // Each startLogin emission opens LoginActivity with fromCart set to true.
        model.startLogin.observe(viewLifecycleOwner) {
            val intent = Intent(requireContext(), LoginActivity::class.java)
            intent.putExtra("fromCart", true)
            startActivity(intent)
        }

        model.showAddNewCardLayout.observe(viewLifecycleOwner) {
            // GONE rather than INVISIBLE, so the hidden bar takes no space in the layout.
            binding.cvBottom.visibility = if (it) View.VISIBLE else View.GONE
        }

        // Pull-to-refresh reloads the cards; the spinner stops when the loading observer above
        // receives false.
        binding.swipeRefresh.setOnRefreshListener {
            model.getUserCards()
        }

        binding.btnAddNewCard.setOnClickListener {
            onAddNewCardClick()
        }
    }

    private fun addSwipeToDeleteFunctionality() {
        val swipeToDeleteHandler =
            object : SwipeToDeleteCallback(context = binding.rvUserCards.context) {
                override fun onSwiped(
                    viewHolder: RecyclerView.ViewHolder,
                    direction: Int
                ) {
                    // The position is saved before the launch, because the result callback needs
                    // it to remove or restore the row.
                    cardToDeletePosition = viewHolder.adapterPosition
                    val card = model.cardsData.value?.get(viewHolder.adapterPosition)

                    // Only DisplayablePaymentCard items open the confirmation screen; for any
                    // other item nothing is launched.
                    if (card is DisplayablePaymentCard) {
                        deleteCardResultLauncher.launch(
                            ActivityDeleteCardConfirmation.getStartIntent(
                                ctx = binding.rvUserCards.context,
                                args = DeleteCardConfirmationArgs(
                                    card,
                                )
                            )
                        )
                    }
                }
            }

        // ItemTouchHelper routes swipe gestures on rvUserCards to the callback above.
        ItemTouchHelper(swipeToDeleteHandler).attachToRecyclerView(binding.rvUserCards)
    }

    override fun onResume() {
        // The wallet budget is fetched again on every resume, before the base onResume runs.
        model.getWalletBudget()
        super.onResume()
    }

    override fun onRestart() {
        super.onRestart()
        // Reloads the cards after the base onRestart has run.
        model.getUserCards()
    }
}
