package ro.calmero.android.utils.objects;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A text watcher that does nothing, so a subclass overrides only the callback it needs.
 */
public class EmptyTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
