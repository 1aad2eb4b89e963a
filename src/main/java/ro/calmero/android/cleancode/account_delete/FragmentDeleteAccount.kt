/*
 * Gets its texts and state from DeleteAccountVM, which Koin provides, and collects uiState while
 * the view is at least started. Loading states toggle the spinner; data states fill title, content
 * and button label and decide whether the button shows. The only user action sends a confirmed
 * delete request back to the view model.
 */
package ro.calmero.android.cleancode.account_delete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.NavigatingEmagFragment
import ro.calmero.android.databinding.FragmentDeleteAccountBinding

/**
 * The account settings' delete screen: the server's texts about deleting the account, and its button,
 * which asks again with the confirmation. Once the deletion is confirmed, or a request is already
 * registered, the texts stay and the button goes.
 */
class FragmentDeleteAccount : NavigatingEmagFragment() {

    private var _binding: FragmentDeleteAccountBinding? = null
    private val binding get() = _binding!!

    private val model: DeleteAccountVM by viewModel()

    override fun toolbarTitle(): String = getString(R.string.label_settings)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentDeleteAccountBinding.inflate(inflater, container, false)
        return super.onCreateView(binding)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tap is itself the confirmation, so the request is sent with confirmDelete set.
        binding.btnDeleteAccount.setOnClickListener { model.deleteAccountData(confirmDelete = true) }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and begins again on return, so no
            // updates reach the binding while the screen is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                model.uiState.collect { state ->
                    when (state) {
                        is DeleteAccountUiState.Loading ->
                            binding.llLoading.root.visibility = if (state.isLoading) View.VISIBLE else View.GONE
                        is DeleteAccountUiState.DeleteAccountData -> {
                            binding.tvTitle.text = state.title
                            binding.tvContent.text = state.description
                            binding.btnDeleteAccount.text = state.btnLabel
                            // isDeleteReqRegistered may be null, which counts as not registered:
                            // confirmDelete false with null keeps the button, with true hides it.
                            val done = state.confirmDelete || state.isDeleteReqRegistered == true
                            // A missing label also hides the button, so no blank button is shown.
                            binding.btnDeleteAccount.visibility = if (done || state.btnLabel == null) View.GONE else View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
