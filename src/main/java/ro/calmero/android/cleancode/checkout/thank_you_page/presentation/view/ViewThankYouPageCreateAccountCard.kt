/*
 * Shows a card on the thank-you page that lets a guest create an account by entering a password
 * twice. The host sets listener and receives the typed values through it. It gets the two field
 * texts when the create button is pressed, and debounced password text while typing or when the
 * field gains focus. The host then pushes results back through setErrors for field errors and
 * setPasswordValidationTooltipData for the rule tooltip. The password subscription is created in
 * init, disposed on detach and recreated on reattach, so typing events stop while the view is
 * off-window.
 */
package ro.calmero.android.cleancode.checkout.thank_you_page.presentation.view

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.hideIme
import ro.calmero.android.cleancode._common.extensions.show
import ro.calmero.android.cleancode.user.data.model.response.ValidationPasswordData
import ro.calmero.android.databinding.ThankYouPageCreateAccountCardBinding
import ro.calmero.android.holders.Message
import java.util.concurrent.TimeUnit

class ViewThankYouPageCreateAccountCard @JvmOverloads constructor(ctx: Context, attrs:
AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(ctx, attrs, defStyleAttr) {

    companion object{
        const val NOTIFICATION_PASSWORD_KEY = "password"
        const val NOTIFICATION_PASSWORD_CONFIRMATION_KEY = "password_confirmation"
    }

    private val binding = ThankYouPageCreateAccountCardBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Callbacks are dropped while this is null, so set it before the user can interact.
     */
    var listener: CreateAccountThankYouPageCardListener? = null

    /**
     * Held so onDetachedFromWindow can stop the text stream and onAttachedToWindow can tell
     * whether it must resubscribe.
     */
    private var passwordDisposable: Disposable? = null

    init {
        binding.btnCreateAccount.setOnClickListener {
            // The keyboard is hidden before the listener runs, so any error shown in response is
            // not covered by it.
            it.hideIme()
            listener?.let { listener ->
                listener.onCreateAccountClicked(
                    password = binding.tilPassword.editText?.text.toString(),
                    passwordConfirmation = binding.tilPasswordConfirmation.editText?.text.toString()
                )
            }
        }

        binding.tilPassword.editText?.let { editText ->
            passwordDisposable = subscribeToPasswordChanges(editText)
            // Gaining focus forwards the current text at once, so the listener can fill the
            // tooltip without waiting for a keystroke; losing focus hides the tooltip.
            editText.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    listener?.passwordOnTextChanged(editText.text.toString())
                } else {
                    binding.passwordTooltip.hide()
                }
            }
        }
    }

    fun bind(guestEmail: String) {

        val createAccountTitle =  String.format(context.getString(R.string.title_guest_layout_ty), guestEmail)
        val spannable = SpannableStringBuilder(createAccountTitle)

        // The bold span covers the first occurrence of the email, e.g. an email of 6 characters
        // starting at index 10 is bolded over 10..16. This needs the formatted title to contain
        // the email verbatim, since indexOf otherwise returns -1.
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            createAccountTitle.indexOf(guestEmail),
            createAccountTitle.indexOf(guestEmail) + guestEmail.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.tvTitle.text = spannable
    }

    /**
     * Each field shows the first message whose key matches, or gets null, which clears any earlier
     * error.
     */
    fun setErrors(errors: List<Message>) {
        binding.tilPassword.error = getErrorForKey(NOTIFICATION_PASSWORD_KEY, errors)
        binding.tilPasswordConfirmation.error = getErrorForKey(NOTIFICATION_PASSWORD_CONFIRMATION_KEY,
            errors)
    }

    fun setPasswordValidationTooltipData(validationData: ValidationPasswordData) {
        with(binding.passwordTooltip) {
            show()
            bindRules(validationData)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resubscribes only after a dispose; on the first attach the subscription from init is
        // still live, so this avoids a second one.
        if (passwordDisposable?.isDisposed == true) {
            binding.tilPassword.editText?.let { passwordDisposable = subscribeToPasswordChanges(it) }
        }
    }

    override fun onDetachedFromWindow() {
        passwordDisposable?.dispose()
        super.onDetachedFromWindow()
    }

    private fun subscribeToPasswordChanges(editText: EditText): Disposable =
        RxTextView.textChanges(editText)
            .map { charSequence -> charSequence.toString() }
            // skip the initial value emitted on subscription
            .skip(1)
            .debounce(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { newPassword ->
                listener?.passwordOnTextChanged(newPassword)
            }

    /**
     * Returns null when no message has the key; later duplicates with the same key are ignored.
     */
    private fun getErrorForKey(key: String, errors: List<Message>) = errors.firstOrNull { error ->
        error.key == key
    }?.message

    interface CreateAccountThankYouPageCardListener {
        fun passwordOnTextChanged(password: String?)

        fun onCreateAccountClicked(password: String, passwordConfirmation: String)
    }
}
