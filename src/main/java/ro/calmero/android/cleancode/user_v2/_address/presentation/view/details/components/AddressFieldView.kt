/*
 * Renders one address form field. bind() reads the field type, sets the hint with a trailing
 * asterisk for mandatory fields, and makes actionable fields non-focusable. It then sets the arrow
 * drawable, configures autocomplete and the touch listener, and finally fills the text from an
 * Address. Actionable fields report a touch-down through onItemClick instead of taking typed
 * input. In the Hungary build, autocompletable fields become numeric autocomplete inputs:
 * debounced text goes to onTextChanged, and the index of a picked suggestion goes to
 * onLocalityZipCodeSelected.
 */
package ro.calmero.android.cleancode.user_v2._address.presentation.view.details.components

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import ro.calmero.android.cleancode._common.extensions.debounceTextChangedListener
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.setDrawablePos
import ro.calmero.android.cleancode.app.EmagAppVersion
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Region
import ro.calmero.android.cleancode.user_v2._address.data.model.Address
import ro.calmero.android.cleancode.user_v2._address.data.model.AddressField
import ro.calmero.android.cleancode.user_v2._address.domain.model.AddressFormFieldType
import ro.calmero.android.cleancode.user_v2._address.util.type
import ro.calmero.android.databinding.AddressFieldItemBinding
import ro.calmero.android.utils.ConstantsApi

class AddressFieldView @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the field layout becomes this FrameLayout's child.
     */
    private val binding = AddressFieldItemBinding.inflate(LayoutInflater.from(context), this, true)
    var type: AddressFormFieldType? = null
    var locality: Locality? = null
    var region: Region? = null

    // The first text change after binding is skipped so that prefilled values don't trigger a lookup
    var allowTextListening = false

    private fun isAutoCompletable() = type?.autoCompletable.normalize()
    private fun isActionable() = type?.actionable.normalize()

    val value: String get() = binding.etFormField.text.toString()

    var onItemClick: ((AddressFormFieldType?) -> Unit)? = null
    var onTextChanged: ((String) -> Unit)? = null
    var onLocalityZipCodeSelected: ((Int) -> Unit)? = null

    /**
     * type must be set first because the resource, autocomplete and listener steps read it.
     * update(address) runs last, so its setText comes after the text listener is installed and
     * falls under the allowTextListening skip.
     */
    fun bind(data: AddressField, address: Address? = null) {
        type = data.type
        // For example, a mandatory field whose hint string is "Street" shows "Street*". With no
        // type, the hint is null.
        binding.tilFormField.hint = type?.let {
            context.getString(it.hint) + (if (data.mandatory) "*" else "")
        }
        // Keeps actionable fields from taking focus; their input comes through the touch listener
        // instead.
        binding.etFormField.isFocusable = type?.actionable?.not().normalize()
        binding.tilFormField.isFocusable = type?.actionable?.not().normalize()
        bindViewRes()
        bindAutocomplete()
        handleListener()
        update(address)
    }

    fun error(error: String? = null) {
        binding.tilFormField.error = error
    }

    private fun handleListener() {
        binding.etFormField.setOnTouchListener { _, event ->
            if (type?.actionable.normalize() && event.action == MotionEvent.ACTION_DOWN) {
                // Only autocompletable types are passed on; other actionable fields report null.
                // Returning true consumes the touch-down.
                onItemClick?.invoke(if (type?.autoCompletable.normalize()) type else null)
                return@setOnTouchListener true
            }
            false
        }
    }

    /**
     * Existing text is kept unless it is empty or forceUpdate is true.
     */
    fun update(field: String?, forceUpdate: Boolean = false) {
        with(binding.etFormField) {
            if (text.isNullOrEmpty() || forceUpdate)
                setText(field)
        }
    }

    fun update(locality: Locality?, region: Region?) {
        this.locality = locality
        this.region = region
        // Region comes first, then locality; a null part appears as the literal text "null".
        binding.etFormField.setText("${region?.name}, ${locality?.name}")
    }

    /**
     * Replaces the suggestion list with the given strings and opens the dropdown at once.
     */
    fun update(regions: List<String>) {
        val adapter = ArrayAdapter(
            context,
            ro.calmero.android.R.layout.item_spinner_installment,
            regions
        )
        with(binding.etFormField) {
            setAdapter(adapter)
            showDropDown()
        }
    }

    private fun update(address: Address?) {
        // A null address leaves the text, locality and region untouched.
        if (address == null) return
        val value = address.let {
            when (type) {
                AddressFormFieldType.Street -> address.street
                AddressFormFieldType.Floor -> address.floor
                AddressFormFieldType.Quarter -> address.quarter
                AddressFormFieldType.ZipCode -> address.zipCode
                // Here the order is locality then region, the reverse of update(locality, region).
                AddressFormFieldType.Locality -> "${it.locality?.name}, ${it.region?.name}"
                AddressFormFieldType.ContactName -> address.contactPersonName
                AddressFormFieldType.ContactPhone -> address.contactPersonPhone
                else -> null
            }
        }
        locality = address.locality
        region = address.region
        binding.etFormField.setText(value)
    }

    private fun bindViewRes() {
        // The arrow is used for actionable or autocompletable fields; otherwise 0 is passed as the
        // drawable.
        val imgRes =
            ro.calmero.android.R.drawable.ic_arrow_down_blue.takeIf { isActionable() || isAutoCompletable() }
                ?: 0
        binding.etFormField.setDrawablePos(0, imgRes, 0, 0)
    }

    private fun bindAutocomplete() {
        val isHungaryTest = ConstantsApi.CURRENT_VERSION_TYPE == EmagAppVersion.Hungary
        with(binding.etFormField) {
            if (isHungaryTest && isAutoCompletable()) {
                // Suggestions appear after a single typed character.
                setThreshold(1)
                inputType = InputType.TYPE_CLASS_NUMBER
                // position is an index into the list last given to update(regions).
                setOnItemClickListener { _, _, position, _ ->
                    onLocalityZipCodeSelected?.invoke(position)
                }
                debounceTextChangedListener {
                    if (allowTextListening)
                        onTextChanged?.invoke(it)
                    else {
                        allowTextListening = true
                    }
                }
            } else {
                // Other fields drop any adapter, so no suggestions show.
                setAdapter(null)
            }
        }
    }

}
