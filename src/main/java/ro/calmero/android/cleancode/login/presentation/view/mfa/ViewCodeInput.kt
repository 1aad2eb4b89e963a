/*
 * Builds a centred horizontal row of six one-digit edit boxes for typing a verification code.
 * Typing into a box moves focus to the next one, and clearing a box moves focus back. Focusing a
 * box puts the cursor after its text. getCode validates all boxes together and marks the bad ones
 * with an error background. Editing a box clears that mark again. autoCompleteCode fills every box
 * from a complete digit string.
 */
package ro.calmero.android.cleancode.login.presentation.view.mfa

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatEditText
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.addTextChanged
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.showIme
import ro.calmero.android.cleancode._common.extensions.toPx

class ViewCodeInput @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int=0) : LinearLayout(ctx, attrs, defStyleAttr) {
    companion object {
        /**
         * Number of boxes; autoCompleteCode also requires a code of exactly this length.
         */
        private const val length = 6
        private const val itemSize = 38
        private const val itemMargin = 8
    }
    private val views = mutableListOf<AppCompatEditText>()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        // One params object is shared by every box, so all boxes get the same size and margin.
        val params = LayoutParams(itemSize.toPx(), itemSize.toPx())
        // Only a left margin, so the first box is also offset from the row's start.
        params.setMargins(itemMargin.toPx(), 0, 0, 0)

        val focusChangeListener = OnFocusChangeListener { v, hasFocus ->
            val editText = v as AppCompatEditText
            if (hasFocus) {
                // Posted so the selection change runs after the current focus change has been
                // handled.
                editText.post {
                    editText.setSelection(editText.text?.length?:0)
                }
            }
        }

        repeat(length) { index ->
            val editText = AppCompatEditText(ContextThemeWrapper(context, R.style.eMAG_Widget_EditText_MFA_CodeInput)).apply {
                setTextColor(context.getColorCompat(R.color.secondary_text))
                setBackgroundResource(R.drawable.bg_code_input)
                gravity = Gravity.CENTER
                // move focus forward on input, back when the digit is cleared
                addTextChanged { s, _, _, _ ->
                    setBackgroundResource(R.drawable.bg_code_input)
                    // Focus moves from whichever box is focused, not the edited one. With box 2
                    // focused and "5" set, focus goes to box 3. autoCompleteCode's setText calls
                    // also trigger this.
                    if (s.isNotEmpty()) {
                        focusOnNext()
                    } else {
                        focusOnPrevious()
                    }
                }
                onFocusChangeListener = focusChangeListener
            }
            addView(editText, params)
            views.add(editText)
        }
    }

    fun focusOnFirst() {
        views.first().apply {
            requestFocus()
            showIme()
        }
    }

    /**
     * Each box is checked without stopping early, so every empty or non-digit box is marked before
     * null is returned. Boxes "1","2","","4","x","6" mark boxes 2 and 4 and return null.
     */
    fun getCode(): String? {
        var hasError = false
        val sb = StringBuilder()
        views.forEach {
            val str = "${it.text}"
            if (str.isNotEmpty() && TextUtils.isDigitsOnly(str)) {
                sb.append(str)
            } else {
                displayError(it)
                hasError = true
            }

        }
        return if (hasError) {
            null
        } else {
            sb.toString()
        }
    }

    fun autoCompleteCode(code: String) {
        // "123456" fills the boxes in order. Input like "12345" or "12a456" is ignored without
        // marking any error.
        if (code.length == length && TextUtils.isDigitsOnly(code)) {
            repeat(length) { index ->
                views.getOrNull(index)?.setText(code[index].toString())
            }
        }
    }
    private fun displayError(text: AppCompatEditText) {
        text.setBackgroundResource(R.drawable.bg_code_input_error)
    }

    /**
     * Returns -1 when no box has focus. focusOnNext then targets box 0, and focusOnPrevious
     * targets nothing.
     */
    private fun getFocusedViewPosition(): Int {
        views.forEachIndexed { index, textView ->
            if (textView.isFocused) return index
        }
        return -1
    }

    private fun focusOnNext() {
        // From the last box the index is 6, so getOrNull returns null and focus stays where it is.
        views.getOrNull(getFocusedViewPosition() + 1)?.requestFocus()
    }
    private fun focusOnPrevious() {
        views.getOrNull(getFocusedViewPosition() - 1)?.requestFocus()
    }
}
