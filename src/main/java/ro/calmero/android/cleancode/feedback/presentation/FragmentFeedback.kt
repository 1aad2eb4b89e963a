/*
 * Shows a list of feedback options and reacts when one is tapped. A tap is routed by its type: two
 * types open help pages in a web view, while the feedback type asks the view model for the user.
 * That user comes back through the same state flow that delivers the list. The fragment collects
 * this flow only while started, and opens a mail app when a user arrives.
 */
package ro.calmero.android.cleancode.feedback.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ro.calmero.android.activities.WebViewActivity
import ro.calmero.android.cleancode._common._base.EmagFragment
import ro.calmero.android.cleancode._common.livedata.LiveAdapter
import ro.calmero.android.cleancode.feedback.domain.model.FeedbackItem
import ro.calmero.android.cleancode.feedback.domain.model.FeedbackType
import ro.calmero.android.cleancode.feedback.presentation.decoration.FeedbackDecoration
import ro.calmero.android.cleancode.feedback.presentation.viewHolder.FeedbackVH
import ro.calmero.android.databinding.FragmentFeedbackAppBinding
import ro.calmero.android.holders.User
import ro.calmero.android.utils.AccountUtils

class FragmentFeedback : EmagFragment() {

    private val viewModel by viewModel<FeedbackVM>()

    private var _binding: FragmentFeedbackAppBinding? = null
    /**
     * Non-null accessor that throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private val onClickItemListener: ((FeedbackType) -> Unit) = { feedbackType ->
        when (feedbackType) {
            // Opens nothing directly; the user arrives later as a FeedbackUser state, which
            // onViewCreated handles.
            FeedbackType.Feedback -> viewModel.getUser()

            FeedbackType.Support -> runWithContext { ctx ->
                WebViewActivity.launch(ctx, "https://www.shop.example/help/kapcsolat/")
            }

            FeedbackType.DeliveryInfo -> runWithContext { ctx ->
                WebViewActivity.launch(ctx, "https://www.shop.example/help/szallitasi-informaciok/")
            }
        }
    }

    /**
     * Created together with the fragment, before any view exists, and kept across view recreation;
     * the listener only touches viewModel when an item is clicked.
     */
    private val feedbackAdapter: LiveAdapter<FeedbackItem> =
        LiveAdapter<FeedbackItem>().withDelegator(FeedbackVH.Delegator(onClickItemListener))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = FragmentFeedbackAppBinding.inflate(inflater, container, false)
        .also { _binding = it }
        .let { super.onCreateView(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvFeedback.adapter = feedbackAdapter
        binding.rvFeedback.addItemDecoration(FeedbackDecoration())

        lifecycleScope.launch {
            // Collection stops on stop and restarts on start, so a FeedbackUser state can reach
            // the handler again; the handler reads the user through getContentIfNotHandled and
            // skips it when that gives null.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.feedbackState.collect { state ->
                        when (state) {
                            is FeedbackVM.FeedbackUiState.FeedbackListResult ->
                                feedbackAdapter.submitList(state.feedbackList)

                            is FeedbackVM.FeedbackUiState.FeedbackUser ->
                                state.user.getContentIfNotHandled()?.let { showFeedbackPage(it) }
                        }
                    }
                }
            }
        }
    }

    /**
     * The mail intent may be null, and it is dropped when no installed activity resolves it, so
     * the tap then does nothing.
     */
    private fun showFeedbackPage(user: User) = runWithContext { ctx ->
        AccountUtils.getFeedbackMailIntent(ctx, user, null)
            ?.takeIf { it.resolveActivity(ctx.packageManager) != null }
            ?.let { startActivity(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the binding so the destroyed view is not held; the adapter field outlives it.
        _binding = null
    }
}
