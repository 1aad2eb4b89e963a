/*
 * Lists the cookies of one consent group and hands the user's changes back to the previous screen.
 * The view model is built from arguments read out of the fragment's own bundle. Each ShowCookies
 * state from its uiState flow is fed into a diffing adapter, and the toggles in that list call
 * back into the view model. On back press, any updated group is copied into the previous
 * back-stack entry's saved state before this screen is popped.
 */
package ro.calmero.android.cleancode.user._consent.cookies.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ro.calmero.android.cleancode._common._base.EmagFragment
import ro.calmero.android.cleancode._common.livedata.LiveAdapter
import ro.calmero.android.cleancode.user._consent.cookies.adapter.CookiesConsentDiff
import ro.calmero.android.cleancode.user._consent.cookies.adapter.CookiesConsentGroupItemVH
import ro.calmero.android.cleancode.user._consent.cookies.adapter.CookiesConsentItemVH
import ro.calmero.android.cleancode.user._consent.cookies.details.CookiesConsentDetailsVM.CookiesConsentUiState
import ro.calmero.android.cleancode.user._consent.cookies.domain.CookieDomain
import ro.calmero.android.cleancode.user._consent.cookies.domain.CookieGroupInfoDomain
import ro.calmero.android.cleancode.user._consent.cookies.domain.DisplayableCookieItem
import ro.calmero.android.databinding.FragmentCookiesConsentDetailsBinding

class CookiesConsentDetailsFragment : EmagFragment() {

    companion object {
        /**
         * Key under which the previous destination can read the updated group from its
         * SavedStateHandle.
         */
        const val KEY_UPDATED_COOKIE_GROUP = "updatedCookieGroup"

        fun newInstance(args: CookiesDetailsArgs): CookiesConsentDetailsFragment = CookiesConsentDetailsFragment().apply {
            this.arguments = args.toBundle()
        }
    }

    private var _binding: FragmentCookiesConsentDetailsBinding? = null

    /**
     * Args go to Koin as a parameter, and args is lazy, so the bundle is read only when model is
     * first touched.
     */
    private val model: CookiesConsentDetailsVM by viewModel { parametersOf(args) }

    private val args: CookiesDetailsArgs by lazy {
        CookiesDetailsArgs.fromBundle(arguments)
    }

    private val onCookieChangeFn = { cookie: CookieDomain, consumed: Boolean ->
        model.changeCookieValue(cookie, consumed)
    }

    private val onCheckedChangeListenerFn = { _: CookieGroupInfoDomain, acceptAll: Boolean ->
        model.changeAllCookieValues(acceptAll)
    }

    /**
     * One list holds two row kinds: single cookies, whose toggles go to changeCookieValue, and the
     * group header in extended view, whose switch goes to changeAllCookieValues.
     */
    internal val cookiesAdapter = LiveAdapter<DisplayableCookieItem>(CookiesConsentDiff.diffCallback)
        .withDelegator(CookiesConsentItemVH.Delegator(onCookieChangeFn = onCookieChangeFn))
        .withDelegator(
            CookiesConsentGroupItemVH.Delegator(
                onCheckedChangeListenerFn = onCheckedChangeListenerFn,
                showExtendedView = true
            )
        )

    // region System Insets
    override var shouldHandleDefaultInsets = true
    // endregion

    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, state: Bundle?): View {
        _binding = FragmentCookiesConsentDetailsBinding.inflate(inflater, parent, false)
        return super.onCreateView(binding)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Only a non-null group is stored, so the previous screen gets a value only when
                // the view model reports an update.
                if (model.getUpdatedCookiesGroup() != null) {
                    findNavController()
                        .previousBackStackEntry
                        ?.savedStateHandle
                        ?.set(KEY_UPDATED_COOKIE_GROUP, model.getUpdatedCookiesGroup())
                }

                // The pop runs in every case, because this enabled callback takes over the default
                // back handling.
                findNavController().popBackStack()
            }
        }

        // Passing this fragment as lifecycle owner ties the callback's registration to the
        // fragment's lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.title = args.cookiesGroup?.title

        binding.rvCookies.adapter = cookiesAdapter

        lifecycleScope.launch {
            model.uiState.collect { state ->
                when (state) {
                    is CookiesConsentUiState.ShowCookies -> {
                        // Each emitted state replaces the whole list, and the adapter's diff
                        // callback works out which rows changed.
                        cookiesAdapter.submitList(state.data)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clearing the reference releases the destroyed view, and reaching binding before the next
        // onCreateView throws.
        _binding = null
    }
}
