/*
 * Shows the company form, driven by the view model's UI states. A Content state sets which inputs
 * are visible, sets the zip code suggestions and fills in the stored company once. An Errors state
 * sends each contextual error to its input, or to a toast. Typing a zip code clears the chosen
 * locality and asks the view model for localities, and picking a suggestion restores the typed
 * code and records that locality. Save reads every input into a Company and adds it or updates it
 * depending on the arguments. A finish event either returns the company as the activity result or
 * pops back in the navigation graph.
 */
package ro.calmero.android.cleancode.adresses_companies.companies.details

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import kotlinx.coroutines.launch
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.toast
import ro.calmero.android.cleancode.adresses_companies.companies.CompaniesArgs
import ro.calmero.android.cleancode.adresses_companies.companies.listing.CompaniesListingFragment
import ro.calmero.android.data_sdk.delivery.location.domain.Locality
import ro.calmero.android.data_sdk.user.address.domain.Address
import ro.calmero.android.data_sdk.user.company.domain.Company
import ro.calmero.android.data_sdk.user.company.domain.CompanyBank
import ro.calmero.android.data_sdk.user.company.domain.CompanyGroupTax
import ro.calmero.android.data_sdk.user.formfield.domain.FormField
import ro.calmero.android.data_sdk.user.formfield.domain.FormFieldName
import ro.calmero.android.databinding.FragmentCompanyDetails2Binding

/**
 * Adds a company, or edits the one in the arguments. The server's form fields decide which inputs
 * show; the zip code proposes the localities that carry it; save sends the form and the server's
 * contextual errors land on their inputs.
 */
@AndroidEntryPoint
class CompanyDetailsFragment : Hilt_CompanyDetailsFragment() {

    /**
     * Read from the fragment arguments on first use. The same args feed the view model factory,
     * the title, the finish branch and the choice between add and update in save.
     */
    private val args: CompaniesArgs by lazy {
        CompaniesArgs.fromBundle(arguments)
    }

    override var shouldHandleDefaultInsets = true

    // The assisted factory receives the navigation args through the creation extras
    private val model: CompanyDetailsVM by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<CompanyDetailsVM.Factory> { factory ->
                factory.create(args)
            }
        }
    )

    /**
     * Cleared in onDestroyView so the fragment does not keep the destroyed view hierarchy.
     */
    private var _binding: FragmentCompanyDetails2Binding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * The form is filled from the stored company once, so what the user typed survives later
     * states.
     */
    private var isFormFilled = false

    /**
     * The localities last offered for the zip code, in the same order as the dropdown rows, so the
     * position from an item click indexes this list.
     */
    private var localities: List<Locality> = emptyList()
    /**
     * The locality sent with the address on save. It is null until a suggestion is picked or the
     * stored company supplies one.
     */
    private var selectedLocality: Locality? = null
    /**
     * The last zip code the user typed. It lets a completion be undone and lets repeated text
     * events be ignored.
     */
    private var typedZipCode = ""

    override fun toolbarTitle(): String =
        getString(if (args.company == null) R.string.title_add_new_company else R.string.title_edit_company)

    override fun displayOptionsMenu(): Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentCompanyDetails2Binding.inflate(inflater, container, false)
        return super.onCreateView(binding)
    }

    override fun setupView(view: View) {
        super.setupView(view)
        binding.edtZipCode.setOnItemClickListener { _, _, position, _ ->
            // The completion writes the locality name; the field keeps the zip code
            binding.edtZipCode.setText(typedZipCode, false)
            // A stale position leaves the selection null through getOrNull. The label prefers
            // regionName and falls back to the nested region's name: with an empty regionName,
            // region "R" and locality "L", it reads "R, L".
            selectedLocality = localities.getOrNull(position)?.also {
                binding.txtRegionLocality.setText(it.regionName.ifEmpty { it.region?.name.orEmpty() } + ", " + it.name)
            }
        }
        binding.edtZipCode.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: android.text.Editable?) {
                // Skips the text written by the completion itself; the item click listener then
                // writes the zip code back.
                if (binding.edtZipCode.isPerformingCompletion) return
                val zipCode = s?.toString().orEmpty()
                // Catches the write-back done by the item click listener. Without this check, the
                // locality just picked would be cleared straight away.
                if (zipCode == typedZipCode) return
                typedZipCode = zipCode
                // Any real edit drops the earlier choice, so save does not send a locality picked
                // for a different zip code.
                selectedLocality = null
                binding.txtRegionLocality.setText("")
                model.onUpdateZipcode(zipCode)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    model.uiStateFlow.collect { uiState ->
                        binding.llLoading.loading.isVisible = uiState is CompanyDetailsVM.CompanyDetailsUIState.Loading
                        when (uiState) {
                            is CompanyDetailsVM.CompanyDetailsUIState.Content -> showContent(uiState)
                            is CompanyDetailsVM.CompanyDetailsUIState.Errors -> uiState.contextualErrors.forEach { error ->
                                val input = inputFor(error.key)
                                // Errors whose key maps to no input, including a null key, go to a
                                // toast instead. An unmapped error with a null message is dropped.
                                if (input != null) input.error = error.message else error.message?.let { toast(it) }
                            }
                            CompanyDetailsVM.CompanyDetailsUIState.Empty,
                            CompanyDetailsVM.CompanyDetailsUIState.Loading -> Unit
                        }
                    }
                }
                launch {
                    // Runs in its own coroutine, so navigation events are handled while UI states
                    // keep arriving.
                    model.navigationEventsFlow.collect { event ->
                        when (event) {
                            is CompanyDetailsVM.CompanyDetailsNavigationEvent.FinishWithResult ->
                                if (args.forSelection) {
                                    runWithActivity {
                                        it.setResult(
                                            Activity.RESULT_OK,
                                            Intent().putExtra(CompaniesListingFragment.KEY_COMPANY, event.company)
                                        )
                                        it.finish()
                                    }
                                } else {
                                    findNavController().popBackStack()
                                }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_with_save, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up acts like back, so the activity's own back handling runs.
            android.R.id.home -> runWithActivity { it.onBackPressed() }
            // Both handled items return true, and any other item goes to the superclass.
            R.id.action_save -> save()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun showContent(content: CompanyDetailsVM.CompanyDetailsUIState.Content) {
        // Visibility is applied again on every Content state, so a later state can show or hide
        // inputs again.
        content.formFields.forEach { applyVisibility(it) }
        // Must run after the loop, which may have just made the attribute visible. The attribute
        // stays visible only if its field is visible and the override allows it.
        binding.etCompanyDetailsFiscalCodeAttribute.isVisible =
            binding.etCompanyDetailsFiscalCodeAttribute.isVisible && content.formVisibilityOverride.isFiscalCodeAttributeVisible
        // The override only enables or disables the region and locality text. Its visibility comes
        // from the form fields.
        binding.txtRegionLocality.isEnabled = content.formVisibilityOverride.allowLocationWidgetInteraction

        // Replaced with each Content state, together with the adapter, so dropdown positions keep
        // matching this list.
        localities = content.localities
        binding.edtZipCode.setAdapter(
            ArrayAdapter(binding.edtZipCode.context, android.R.layout.simple_dropdown_item_1line, localities.map { it.name })
        )

        // When editing, the flag stays false until a state actually carries the company, so an
        // early Content state without it does not count as filled. When adding, the first Content
        // state marks the form filled with nothing to fill.
        if (!isFormFilled) {
            content.company?.let { fill(it) }
            isFormFilled = content.company != null || args.company == null
        }
    }

    /**
     * A field with several inputs toggles all of them, labels included. Any other field name is
     * looked up through inputFor, and names it does not map are ignored.
     */
    private fun applyVisibility(field: FormField) {
        val visible = field.visible
        when (field.fieldName) {
            FormFieldName.COMPANY_FISCAL_CODE -> {
                binding.tvCompanyDetailsFiscalCodePartsLabel.isVisible = visible
                binding.etCompanyDetailsFiscalCodeAttribute.isVisible = visible
                binding.etCompanyDetailsFiscalCodeCif.isVisible = visible
            }
            FormFieldName.COMPANY_REGISTRATION_NUMBER -> {
                binding.txtRegistrationLabel.isVisible = visible
                binding.etRegNumber1.isVisible = visible
                binding.etRegNumber2.isVisible = visible
                binding.etRegNumber3.isVisible = visible
                binding.etRegNumber4.isVisible = visible
            }
            FormFieldName.COMPANY_VAT_CODE -> binding.cbCompanyDetailsVatCheck.isVisible = visible
            FormFieldName.COMPANY_TAX_APPLICABILITY -> binding.cbTaxCode.isVisible = visible
            FormFieldName.COMPANY_ZIP_CODE -> binding.tilZipCode.isVisible = visible
            // Locality and region share one text, so whichever of the two fields comes later in
            // the list decides whether it is visible.
            FormFieldName.COMPANY_LOCALITY, FormFieldName.COMPANY_REGION -> binding.txtRegionLocality.isVisible = visible
            else -> inputFor(field.fieldName.fieldName)?.isVisible = visible
        }
    }

    /**
     * The input that shows a field's value and its errors; for the fiscal code and the
     * registration number that is their free-text part.
     */
    private fun inputFor(key: String?): EditText? = when (key) {
        // The keys are the server's field names, so the same lookup serves both visibility and the
        // keys of contextual errors.
        FormFieldName.COMPANY_NAME.fieldName -> binding.edtCompanyName
        FormFieldName.COMPANY_FISCAL_CODE.fieldName -> binding.etCompanyDetailsFiscalCodeCif
        FormFieldName.COMPANY_REGISTRATION_NUMBER.fieldName -> binding.etRegNumber3
        FormFieldName.COMPANY_REGISTRATION_NUMBER_INTL.fieldName -> binding.edtRegNumberIntl
        FormFieldName.COMPANY_TAX_NUMBER.fieldName -> binding.edtRegTaxCode
        FormFieldName.COMPANY_FLB.fieldName -> binding.edtFlb
        FormFieldName.COMPANY_BANK_NAME.fieldName -> binding.edtBank
        FormFieldName.COMPANY_BANK_ACCOUNT.fieldName -> binding.edtBankAccount
        FormFieldName.COMPANY_STREET.fieldName -> binding.edtOfficeAddress
        FormFieldName.COMPANY_ZIP_CODE.fieldName -> binding.edtZipCode
        FormFieldName.COMPANY_LOCALITY.fieldName, FormFieldName.COMPANY_REGION.fieldName -> binding.txtRegionLocality
        else -> null
    }

    /**
     * Writes the stored company into the inputs, and missing parts become empty text.
     */
    private fun fill(company: Company) = with(binding) {
        edtCompanyName.setText(company.name)
        // The fiscal code is read as [attribute, number]
        if (company.fiscalCodeParts.size >= 2) {
            etCompanyDetailsFiscalCodeAttribute.setText(company.fiscalCodeParts[0])
            etCompanyDetailsFiscalCodeCif.setText(company.fiscalCodeParts[1])
        } else {
            etCompanyDetailsFiscalCodeCif.setText(company.fiscalCodeParts.firstOrNull().orEmpty())
        }
        // The four registration inputs take the list by position. A shorter list leaves the
        // remaining inputs empty, and entries past the fourth are not shown.
        listOf(etRegNumber1, etRegNumber2, etRegNumber3, etRegNumber4).forEachIndexed { index, input ->
            input.setText(company.registrationNumber.getOrNull(index).orEmpty())
        }
        edtRegNumberIntl.setText(company.registrationNumberIntl)
        cbCompanyDetailsVatCheck.isChecked = company.vatCode
        edtFlb.setText(company.flb)
        edtBank.setText(company.bank?.name.orEmpty())
        edtBankAccount.setText(company.bank?.account.orEmpty())
        edtRegTaxCode.setText(company.groupTax?.number.orEmpty())
        // A missing group tax leaves the box unchecked.
        cbTaxCode.isChecked = company.groupTax?.applicability ?: false
        company.address?.let { address ->
            edtOfficeAddress.setText(address.street)
            // Passing false sets the text without filtering, so the restored value does not open
            // the dropdown.
            edtZipCode.setText(address.zipCode, false)
            // Must come after the zip code setText above. That call runs the text watcher, which
            // clears the selection and the region text and requests localities, and these lines
            // then put the stored values back.
            selectedLocality = address.locality
            address.locality?.let { locality ->
                txtRegionLocality.setText(address.region?.name.orEmpty() + ", " + locality.name)
            }
        }
    }

    /**
     * Reads exactly what the inputs hold now. No field is checked here; problems come back as
     * contextual errors in the Errors state.
     */
    private fun save() = with(binding) {
        val stored = args.company
        // With the attribute hidden, the fiscal code is sent as the number alone. For example,
        // visible inputs "A" and "1" give ["A", "1"], and a hidden attribute gives ["1"].
        val fiscalCodeParts = listOf(
            etCompanyDetailsFiscalCodeAttribute.text?.toString().orEmpty(),
            etCompanyDetailsFiscalCodeCif.text?.toString().orEmpty()
        ).takeIf { etCompanyDetailsFiscalCodeAttribute.isVisible }
            ?: listOf(etCompanyDetailsFiscalCodeCif.text?.toString().orEmpty())
        val company = Company(
            id = stored?.id ?: -1,
            name = edtCompanyName.text?.toString().orEmpty(),
            fiscalCodeParts = fiscalCodeParts,
            registrationNumber = listOf(etRegNumber1, etRegNumber2, etRegNumber3, etRegNumber4)
                .map { it.text?.toString().orEmpty() },
            registrationNumberIntl = edtRegNumberIntl.text?.toString().orEmpty(),
            vatCode = cbCompanyDetailsVatCheck.isChecked,
            flb = edtFlb.text?.toString().orEmpty(),
            bank = CompanyBank(
                name = edtBank.text?.toString().orEmpty(),
                account = edtBankAccount.text?.toString().orEmpty()
            ),
            address = Address(
                street = edtOfficeAddress.text?.toString().orEmpty(),
                zipCode = edtZipCode.text?.toString().orEmpty(),
                locality = selectedLocality,
                region = selectedLocality?.region
            ),
            groupTax = CompanyGroupTax(
                number = edtRegTaxCode.text?.toString().orEmpty(),
                applicability = cbTaxCode.isChecked
            )
        )
        // Whether the arguments hold a company, not the id, decides between update and add.
        if (stored == null) model.addCompany(company) else model.updateCompany(company)
    }
}
