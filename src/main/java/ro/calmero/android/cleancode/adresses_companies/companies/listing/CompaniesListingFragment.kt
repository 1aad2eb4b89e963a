/*
 * Lists the user's companies from the view model's UI state and turns its navigation events into
 * screen actions. Tapping a row, or choosing edit in the row's popup, goes to the view model, and
 * an EditCompany event then opens the details destination with a company holding only its id. The
 * add row opens the details destination with no company. A FinishWithResult event returns the
 * chosen company to the calling activity under KEY_COMPANY, and delete outcomes show a toast.
 */
package ro.calmero.android.cleancode.adresses_companies.companies.listing

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.toast
import ro.calmero.android.cleancode._common.livedata.LiveAdapter
import ro.calmero.android.cleancode.adresses_companies.companies.CompaniesArgs
import ro.calmero.android.cleancode.adresses_companies.companies.uimodels.CompanyListingUIModel
import ro.calmero.android.data_sdk.user.company.domain.Company
import ro.calmero.android.databinding.FragmentCompaniesListingBinding

/**
 * The user's companies, with an "add company" row first. A row's menu edits or deletes that
 * company; editing and adding open the details screen of the same graph.
 */
@AndroidEntryPoint
class CompaniesListingFragment : Hilt_CompaniesListingFragment(), CompanyVH.CompanyListingClickListener {

    /**
     * Copied into the details destination's arguments, so settings such as the selection mode
     * carry over to that screen.
     */
    private val args: CompaniesArgs by lazy {
        CompaniesArgs.fromBundle(arguments)
    }

    override var shouldHandleDefaultInsets = true

    private val model: CompaniesListingVM by viewModels()

    private var _binding: FragmentCompaniesListingBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Built once per fragment and attached to each new RecyclerView in setupView. The add row's
     * delegator opens an empty details form.
     */
    private val adapter: LiveAdapter<CompanyListingUIModel> by lazy {
        LiveAdapter<CompanyListingUIModel>()
            .withDelegator(AddCompanyVH.Delegator { openCompanyDetails(null) })
            .withDelegator(CompanyVH.Delegator(this))
    }

    override fun toolbarTitle(): String = getString(R.string.title_companies)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentCompaniesListingBinding.inflate(inflater, container, false)
        return super.onCreateView(binding)
    }

    override fun setupView(view: View) {
        super.setupView(view)
        binding.rvCompanies.adapter = adapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    model.uiStateFlow.collect { uiState ->
                        binding.llLoading.loading.isVisible = uiState is CompaniesListingVM.CompaniesListingUIState.Loading
                        when (uiState) {
                            is CompaniesListingVM.CompaniesListingUIState.Success -> adapter.submitList(uiState.companies)
                            CompaniesListingVM.CompaniesListingUIState.EmptyState -> adapter.submitList(emptyList())
                            CompaniesListingVM.CompaniesListingUIState.Loading -> Unit
                        }
                    }
                }
                launch {
                    model.navigationEventsFlow.collect { event ->
                        when (event) {
                            is CompaniesListingVM.CompaniesListingNavigationEvent.EditCompany ->
                                openCompanyDetails(Company(event.selectedCompany.id))
                            is CompaniesListingVM.CompaniesListingNavigationEvent.FinishWithResult ->
                                runWithActivity {
                                    // The details screen returns its selection under this same
                                    // key, so the caller reads both results the same way.
                                    it.setResult(Activity.RESULT_OK, Intent().putExtra(KEY_COMPANY, event.selectedCompany))
                                    it.finish()
                                }
                            CompaniesListingVM.CompaniesListingNavigationEvent.AddressDeletionSuccessful ->
                                toast(R.string.company_delete_success)
                            CompaniesListingVM.CompaniesListingNavigationEvent.AddressDeletionFailed ->
                                toast(R.string.company_delete_error)
                        }
                    }
                }
            }
        }
    }

    override fun onItemClick(position: Int) {
        model.onClickEditCompany(position)
    }

    override fun onActionItemClick(position: Int, anchor: View) {
        // The popup opens only for a company row. The add row, or a position no longer in the
        // list, does nothing.
        val company = adapter.currentList.getOrNull(position) as? CompanyListingUIModel.CompanyUIModel ?: return
        PopupMenu(anchor.context, anchor).apply {
            inflate(R.menu.menu_edit_delete)
            setOnMenuItemClickListener {
                when (it.itemId) {
                    // Edit goes through the view model by position, while delete uses the
                    // company's id, read before the menu opened.
                    R.id.action_edit -> model.onClickEditCompany(position)
                    R.id.action_remove -> model.deleteCompany(company.id)
                }
                true
            }
        }.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * A null company opens the empty form that adds one.
     */
    private fun openCompanyDetails(company: Company?) {
        // The copy keeps every other argument and swaps only the company, so a null company clears
        // any company that came in the arguments.
        findNavController().navigate(
            R.id.action_companies_to_details,
            args.copy(company = company).toBundle()
        )
    }

    companion object {
        /**
         * Shared with the details screen, which puts its selection result under this key as well.
         */
        const val KEY_COMPANY = "company"
    }
}
