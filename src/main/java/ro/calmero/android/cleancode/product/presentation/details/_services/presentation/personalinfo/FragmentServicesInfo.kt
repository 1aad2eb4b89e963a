/*
 * Form screen that collects first name, last name and personal id for the selected service and
 * returns them to the calling activity. onViewCreated asks ServicesInfoVM to load the form texts,
 * and setupView wires the fields and observes the model's loading, texts, invalid-info and saved
 * streams. Continue stays disabled until the agreement box is ticked. Clicking it passes the
 * trimmed fields to the model, which checks and saves them. On a saved event the fragment sets
 * RESULT_OK with the service data and finishes the activity.
 */
package ro.calmero.android.cleancode.product.presentation.details._services.presentation.personalinfo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.EmagActivity
import ro.calmero.android.cleancode._common._base.NavigatingEmagFragment
import ro.calmero.android.cleancode._common.error.AllAsGenericNotificationCallback
import ro.calmero.android.cleancode._common.error.DefaultErrorHandler
import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode.product.presentation.details._services.domain.model.ItemServiceInfo
import ro.calmero.android.cleancode.product.presentation.details._services.presentation.ServiceArgs
import ro.calmero.android.cleancode.product.presentation.details._services.presentation.utils.getServicesTitle
import ro.calmero.android.databinding.FragmentServicePersonalInfoBinding

/**
 * The personal info that a service of the ProtectPlus kind needs before it is added: the names and the
 * personal identity code, with the insurer's words. Once saved, the chosen service goes back to the caller
 * as FragmentServices gives it back for the services that need no form.
 */
class FragmentServicesInfo : NavigatingEmagFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the view tree is not held after the
     * view is gone.
     */
    private var _binding: FragmentServicePersonalInfoBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    val binding get() = _binding!!
    /**
     * Lazy, so the arguments are read on first use, once the fragment has them.
     */
    private val args by lazy { ServiceArgs.fromBundle(arguments) }
    /**
     * Null when the host is not an EmagActivity. Otherwise the activity is given twice to the
     * notification callback and again to the handler. It is evaluated when the model is first
     * created.
     */
    private val errorHandler: ErrorHandler? by lazy {
        (activity as? EmagActivity)?.let { DefaultErrorHandler(AllAsGenericNotificationCallback(it, it), it) }
    }
    /**
     * Koin builds the model with the args and error handler. The lambda runs only when the model
     * is first created for this fragment.
     */
    private val model: ServicesInfoVM by viewModel { parametersOf(args, errorHandler) }

    /**
     * A title carried by the service wins; otherwise the generic services title resource is used.
     */
    override fun toolbarTitle(): String =
        args.service.getTitle() ?: getString(args.service.getServicesTitle())

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentServicePersonalInfoBinding.inflate(inflater, container, false)
        return super.onCreateView(binding)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new view triggers a fresh load of the form texts and any saved form fields.
        model.getEasyCareInfo()
    }

    override fun setupView(view: View) {
        super.setupView(view)

        with(binding) {
            tvPersonalInfoLabel.text = args.service.serviceItemsGroup.selectedItem?.name
            // Info already in the args prefills the fields. Form fields that arrive from the load
            // overwrite them later.
            args.personalInfo?.let { bindInfo(it) }
            // Continue follows the checkbox from the start and then on every change.
            btnContinue.isEnabled = cbInfo.isChecked
            cbInfo.setOnCheckedChangeListener { _, isChecked -> btnContinue.isEnabled = isChecked }
            btnContinue.setOnClickListener {
                // Nulls become empty strings and the fields are trimmed, so " Ana " reaches the
                // model as "Ana".
                model.save(
                    ItemServiceInfo(
                        tiedFirstName.text?.toString().orEmpty().trim(),
                        tiedLastName.text?.toString().orEmpty().trim(),
                        tiedPersonalId.text?.toString().orEmpty().trim()
                    )
                )
            }
        }

        model.loading.observe(viewLifecycleOwner) {
            binding.loadingLayout.visibility = if (it) View.VISIBLE else View.GONE
        }
        model.easyCareInfo.observe(viewLifecycleOwner) { data ->
            with(binding) {
                tvServiceFranchiseInfo.text = data.deductibleInfo
                tvPersonalIdInfo.text = data.personalIdentityCodeInfo
                cbInfo.text = data.checkInfo
                // Loaded form values replace whatever the fields hold when the load finishes,
                // including anything typed before then.
                data.formFields?.let {
                    bindInfo(ItemServiceInfo(it.firstName.orEmpty(), it.lastName.orEmpty(), it.personalIdentityCode.orEmpty()))
                }
            }
        }
        model.invalidInfo.observe(viewLifecycleOwner) { info ->
            with(binding) {
                // A field that failed its check shows an error; one that passed has its error
                // cleared.
                tilFirstName.error = if (info.isFirsNameValid) null else getString(R.string.contact_details_field_required)
                tilLastName.error = if (info.isLastNameValid) null else getString(R.string.contact_details_field_required)
                tilPersonalId.error = if (info.isPersonalIdValid) null else getString(R.string.error_services_invalid_cnp)
            }
        }
        model.saved.observe(viewLifecycleOwner) { event ->
            val saved = event.getContentIfNotHandled() ?: return@observe
            runWithActivity {
                val intent = Intent()
                // The caller reads these extras back. A null services list becomes an empty
                // ArrayList, so that extra is always present.
                intent.putExtra("service", saved.service)
                intent.putExtra(ServiceArgs.keyAllServices, ArrayList(saved.services.orEmpty()))
                intent.putExtra(ServiceArgs.keyVendorLineId, saved.vendorLineId)
                intent.putExtra(ServiceArgs.keyLineSingleProductId, saved.lineSingleProductId)
                it.setResult(Activity.RESULT_OK, intent)
                it.finish()
            }
        }
    }

    private fun bindInfo(info: ItemServiceInfo) = with(binding) {
        tiedFirstName.setText(info.firstName)
        tiedLastName.setText(info.lastName)
        tiedPersonalId.setText(info.personalId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released after super so the binding is not kept beyond the view's life.
        _binding = null
    }
}
