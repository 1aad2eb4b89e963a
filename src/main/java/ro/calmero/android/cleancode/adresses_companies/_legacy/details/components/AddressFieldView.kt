/*
 * Shows one address form field and reports user actions through callback properties for the caller
 * to handle. bind derives the field type from the AddressField, then sets the hint, focusability,
 * trailing arrow, autocomplete setup and listeners, and finally fills the text from an optional
 * Address. The public update overloads later replace the text, the chosen locality and region, or
 * the suggestion list. locality, region and allowTextListening keep state between these calls and
 * the text-change callback.
 */
package ro.calmero.android.cleancode.adresses_companies._legacy.details.components

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.hideIme
import ro.calmero.android.cleancode._common.extensions.setDrawablePos
import ro.calmero.android.cleancode._common.extensions.debounceTextChangedListener
import ro.calmero.android.cleancode.adresses_companies.addresses.uimodels.AddressFormFieldType
import ro.calmero.android.cleancode.adresses_companies.util.type
import ro.calmero.android.cleancode.app.EmagAppVersion
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Region
import ro.calmero.android.cleancode.user_v2._address.data.model.Address
import ro.calmero.android.cleancode.user_v2._address.data.model.AddressField
import ro.calmero.android.databinding.AddressFieldItemBinding
import ro.calmero.android.utils.ConstantsApi

class AddressFieldView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(ctx, attrs, defStyleAttr) {
    private val binding: AddressFieldItemBinding =
        AddressFieldItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set by bind; its actionable and autoCompletable values decide touch handling, the arrow
     * drawable and the autocomplete path.
     */
    var type: AddressFormFieldType? = null
    var onTextChanged: ((String) -> Unit)? = null
    var onItemClick: ((AddressFormFieldType?) -> Unit)? = null
    /**
     * Receives the position of the chosen suggestion, not its text, so callers map it back to the
     * list last passed to update(regions).
     */
    var onLocalityZipCodeSelected: ((Int) -> Unit)? = null

    var allowTextListening: Boolean = false
    var locality: Locality? = null
    var region: Region? = null

    val value: String
        get() = binding.etFormField.text.toString()

    fun bind(
        data: AddressField,
        address: Address? = null,
        needToShowDoneAction: Boolean,
    ) {
        type = data.type()
        // Mandatory fields get a trailing asterisk, so a "Street" hint becomes "Street*"; a type
        // without a hint resource leaves the hint null.
        val hint = type?.hint?.let { "${context.getString(it)}${if (data.mandatory) "*" else ""}" }

        if (needToShowDoneAction) binding.etFormField.imeOptions = EditorInfo.IME_ACTION_DONE
        binding.tilFormField.hint = hint
        // Actionable fields are made non-focusable so typing is blocked and the touch listener
        // opens the picker instead.
        binding.etFormField.isFocusable = type?.actionable?.not().normalize()
        binding.tilFormField.isFocusable = type?.actionable?.not().normalize()

        bindViewRes()
        bindAutocomplete()
        handleListener()
        // Runs after the listeners are attached, so the text set here can already reach the
        // text-change listener.
        update(address)
    }

    /**
     * Passing null clears the shown error.
     */
    fun error(error: String? = null) {
        binding.tilFormField.error = error
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun handleListener() {
        // An actionable field consumes the press and fires onItemClick, passing the type only when
        // it is also auto-completable and null otherwise; other fields return false and edit
        // normally.
        binding.etFormField.setOnTouchListener { _, event ->
            if (type?.actionable.normalize() && event.action == MotionEvent.ACTION_DOWN) {
                onItemClick?.invoke(if (type?.autoCompletable.normalize()) type else null)
                true
            } else {
                false
            }
        }

        binding.etFormField.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                v.clearFocus()
                v.hideIme()
                true
            } else {
                false
            }
        }
    }

    fun update(
        field: String?,
        forceUpdate: Boolean = false,
    ) {
        val text = binding.etFormField.text
        // Without forceUpdate, text already in the field is kept, so an existing "12" survives a
        // call with "34".
        if (text.isNullOrEmpty() || forceUpdate) binding.etFormField.setText(field)
    }

    fun update(
        _locality: Locality?,
        _region: Region?,
    ) {
        locality = _locality
        region = _region
        // Region comes first here, while the Address overload writes locality first; a missing
        // name is interpolated as "null".
        binding.etFormField.setText("${_region?.name}, ${_locality?.name}")
    }

    fun update(regions: List<String>) {
        val adapterSuggestion = ArrayAdapter(
            context,
            R.layout.item_spinner_installment,
            regions,
        )
        binding.etFormField.setAdapter(adapterSuggestion)
        binding.etFormField.showDropDown()
    }

    private fun update(_address: Address?) {
        // A null address leaves the text, locality and region untouched.
        if (_address == null) return
        val text =
            when (type) {
                AddressFormFieldType.Street -> _address.street
                AddressFormFieldType.Floor -> _address.floor
                AddressFormFieldType.Quarter -> _address.quarter
                AddressFormFieldType.ZipCode -> _address.zipCode
                AddressFormFieldType.Locality -> "${_address.locality?.name}, ${_address.region?.name}"
                AddressFormFieldType.ContactName -> _address.contactPersonName
                AddressFormFieldType.ContactPhone -> _address.contactPersonPhone
                else -> null
            }
        // Stored for every field type, not only the Locality field.
        locality = _address.locality
        region = _address.region
        binding.etFormField.setText(text)
    }

    private fun isActionable() = type?.actionable.normalize()

    private fun isAutoCompletable() = type?.autoCompletable.normalize()

    private fun bindViewRes() {
        binding.etFormField.setDrawablePos(
            right = if (isActionable() || isAutoCompletable()) R.drawable.ic_arrow_down_blue
            else 0,
        )
    }

    private fun bindAutocomplete() {
        // Zip-code suggestions run only in the Hungary app variant; in every other case the
        // adapter is cleared.
        val autoCompleteLocality = ConstantsApi.CURRENT_VERSION_TYPE == EmagAppVersion.Hungary
        binding.etFormField.apply {
            if (autoCompleteLocality && isAutoCompletable()) {
                // Suggestions can appear after one typed digit, on a numeric keyboard.
                threshold = 1
                inputType = InputType.TYPE_CLASS_NUMBER
                onItemClickListener =
                    AdapterView.OnItemClickListener { _, _, position, _ ->
                        onLocalityZipCodeSelected?.invoke(position)
                    }

                // The first text change only enables listening.
                debounceTextChangedListener {
                    if (allowTextListening) {
                        onTextChanged?.invoke(it)
                    } else {
                        allowTextListening = true
                    }
                }
            } else {
                setAdapter(null)
            }
        }
    }
}
