/*
 * Shows the cookie consent groups in a list and lets the user toggle each group, open a group's
 * details, accept all or save a custom choice. State comes from CookiesConsentVM's uiState, which
 * is collected while the fragment is started and routed to the adapter, the loading view and the
 * button texts. Toggles go back to the view model. An edited group returned from the details
 * screen through the back stack's savedStateHandle is also passed to the view model. Saving or
 * accepting all ends the hosting activity.
 */
package ro.calmero.android.cleancode.user._consent.cookies.groups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.EmagFragment
import ro.calmero.android.cleancode._common.extensions.toPx
import ro.calmero.android.cleancode._common.livedata.LiveAdapter
import ro.calmero.android.cleancode.user._consent.cookies.CookiesConsentManager
import ro.calmero.android.cleancode.user._consent.cookies.provideCookiesConsentManager
import ro.calmero.android.cleancode.user._consent.cookies.adapter.CookiesConsentDiff
import ro.calmero.android.cleancode.user._consent.cookies.adapter.CookiesConsentGroupItemVH
import ro.calmero.android.cleancode.user._consent.cookies.adapter.CookiesPreferencesItemVH
import ro.calmero.android.cleancode.user._consent.cookies.details.CookiesDetailsArgs
import ro.calmero.android.cleancode.user._consent.cookies.domain.CookieGroupInfoDomain
import ro.calmero.android.cleancode.user._consent.cookies.domain.DetailsModalInfoDomain
import ro.calmero.android.cleancode.user._consent.cookies.domain.DisplayableCookieItem
import ro.calmero.android.databinding.FragmentCookiesConsentBinding
import ro.calmero.android.utils.itemdecoration.VerticalSpaceItemDecoration

class CookiesConsentFragment : EmagFragment() {

    private var _binding: FragmentCookiesConsentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    private val cookiesConsentManager: CookiesConsentManager by lazy { provideCookiesConsentManager() }
    /**
     * Read lazily from the fragment arguments, so the fragment must be created through newInstance
     * or given the same bundle.
     */
    private val args: CookiesConsentArgs by lazy { CookiesConsentArgs.fromBundle(arguments) }
    /**
     * The view model receives both the screen arguments and the consent manager as Koin injection
     * parameters.
     */
    internal val model: CookiesConsentVM by viewModel { parametersOf(args, cookiesConsentManager) }

    override var shouldHandleDefaultInsets = true

    companion object {
        /**
         * Stores the arguments as a bundle so they can be restored after the fragment is
         * recreated.
         */
        fun newInstance(args: CookiesConsentArgs): CookiesConsentFragment =
            CookiesConsentFragment().apply {
                arguments = args.toBundle()
            }
    }

    /**
     * Ignores the clicked group and looks the item up by adapter position in model.data. It then
     * opens the details screen with that group as its argument.
     */
    private val onCookieDetailsClickFn: (CookieGroupInfoDomain, Int) -> Unit = { _, position ->
        val cookieGroup = model.data.getOrNull(position) as CookieGroupInfoDomain

        findNavController().navigate(
            R.id.action_cookies_consent_to_cookies_details,
            CookiesDetailsArgs(
                cookiesGroup = cookieGroup
            ).toBundle()
        )
    }

    private val onCheckedChangeListenerFn: (CookieGroupInfoDomain, Boolean) -> Unit =
        { cookie, isChecked -> model.updateCookieGroupValue(cookie, isChecked) }


    /**
     * Group rows receive both callbacks, while preference rows get none.
     */
    internal val cookiesAdapter = LiveAdapter<DisplayableCookieItem>(CookiesConsentDiff.diffCallback)
            .withDelegator(
                CookiesConsentGroupItemVH.Delegator(
                    onCookieDetailsClickFn,
                    onCheckedChangeListenerFn
                )
            )
            .withDelegator(CookiesPreferencesItemVH.Delegator())


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCookiesConsentBinding.inflate(inflater, container, false)
        return super.onCreateView(binding)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The details screen returns an edited group under the "updatedCookieGroup" key. The
        // observer is bound to the view lifecycle and skips null values.
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<CookieGroupInfoDomain?>("updatedCookieGroup")
            ?.observe(viewLifecycleOwner) {
                it?.let { group ->
                    model.updateGroup(group)
                }
            }

        with(binding.rvCookiesConsent) {
            adapter = cookiesAdapter
            addItemDecoration(VerticalSpaceItemDecoration(8.toPx()))
        }

        binding.btnSavePreferences.setOnClickListener {
            model.saveChanges()
            activity?.finish()
        }

        with(binding.btnAcceptAll) {
            // Initial text from the arguments; bindScreenInfo overwrites it once a
            // ShowCookiesGroupInfo state arrives.
            text = args.cookiesModalInfo?.buttonTextAccept
            setOnClickListener {
                model.acceptAll()
                activity?.finish()
            }
        }

        // repeatOnLifecycle cancels collection when the fragment drops below STARTED and restarts
        // it on the next start, so no UI updates reach a stopped screen.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                model.uiState.collect { state ->
                    when (state) {
                        is CookiesConsentVM.CookiesConsentUiState.Loading -> showLoading(
                            state.loading
                        )
                        // Any error closes the whole activity rather than showing a message.
                        CookiesConsentVM.CookiesConsentUiState.Error -> activity?.finish()
                        CookiesConsentVM.CookiesConsentUiState.Empty -> Unit
                        is CookiesConsentVM.CookiesConsentUiState.ShowCookiesGroupInfo -> {
                            // The list is converted with toList before being submitted, and the
                            // modal texts are rebound on every emission.
                            cookiesAdapter.submitList(state.cookies.toList())
                            bindScreenInfo(state.modalDetailsInfo)
                        }
                    }
                }
            }
        }
    }

    internal fun bindScreenInfo(modalDetailsInfo: DetailsModalInfoDomain?) {
        with(binding) {
            // A null modal info sets both button texts to null.
            btnAcceptAll.text = modalDetailsInfo?.btnAcceptAll
            btnSavePreferences.text = modalDetailsInfo?.btnSaveCustom
        }

        // Sets the hosting activity's title, not a toolbar inside this fragment.
        activity?.title = modalDetailsInfo?.title
    }

    fun showLoading(isLoading: Boolean) {
        binding.loadingView.loading.isVisible = isLoading
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses only when the activity itself is finishing, so view teardown on rotation or
        // navigation to the details screen leaves the consent flow open.
        if (activity?.isFinishing == true) {
            model.dismiss()
        }
        _binding = null
    }
}
