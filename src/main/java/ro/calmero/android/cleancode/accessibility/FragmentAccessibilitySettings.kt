/*
 * Shows an accessibility settings screen with a toolbar that navigates back, a message set from
 * the view model's UI state, and a button that opens the system accessibility settings. The view
 * binding is created in onCreateView, used in onViewCreated and cleared in onDestroyView, so
 * binding may only be read between those callbacks.
 */
package ro.calmero.android.cleancode.accessibility

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import ro.calmero.android.databinding.FragmentAccessibilitySettingsBinding

@AndroidEntryPoint
class FragmentAccessibilitySettings : Hilt_FragmentAccessibilitySettings() {
    private var _binding: FragmentAccessibilitySettingsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    internal val binding get() = _binding!!
    internal val viewModel by viewModels<AccessibilitySettingsVM>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setupStatusBar()
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentAccessibilitySettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        observeEvents()
        handleListeners()
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    private fun observeEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED, is cancelled when it stops
            // and restarts on each return, so the text is never set on a stopped view.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.accessibilityUiState.collect { accessibilityUiState ->
                    when (accessibilityUiState) {
                        is AccessibilitySettingsVM.AccessibilitySettingsUiState.Result -> {
                            binding.tvMessage.setText(accessibilityUiState.message)
                        }
                    }
                }
            }
        }
    }

    private fun handleListeners() {
        binding.btnConfigure.setOnClickListener {
            openAccessibilitySettings()
        }
    }

    private fun openAccessibilitySettings() {
        // Uses the standard Settings action for the system accessibility screen and expects no
        // result back.
        startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view hierarchy is not kept alive while the fragment
        // instance survives, for example on the back stack.
        _binding = null
    }
}
