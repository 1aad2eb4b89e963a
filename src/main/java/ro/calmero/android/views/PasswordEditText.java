/*
 * Each constructor ends by forcing a password input type. This runs after super, so it replaces
 * any inputType given in XML or by a style.
 */
package ro.calmero.android.views;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * Edit text for a password: the typed characters are hidden.
 */
public class PasswordEditText extends FontEditText {

    public PasswordEditText(Context context) {
        super(context);
        hideInput();
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        hideInput();
    }

    public PasswordEditText(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        hideInput();
    }

    private void hideInput() {
        // The password variation must be combined with the text class. Setting it also makes the
        // view mask the typed characters.
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }
}
