/*
 * Binds a text input layout whose root is a TextInputLayout and whose only looked-up child is the
 * edit field. The inflate overloads produce a detached or parent-attached view and pass it to
 * bind. bind finds the edit field and reuses the root as the layout field, and otherwise throws
 * with the edit field's resource name.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ro.calmero.android.R;

public final class IncludeInstallmentTextDynamicFieldBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final TextInputEditText etEditTitle;

  @NonNull
  public final TextInputLayout tilEditTitle;

  private IncludeInstallmentTextDynamicFieldBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputEditText etEditTitle, @NonNull TextInputLayout tilEditTitle) {
    this.rootView = rootView;
    this.etEditTitle = etEditTitle;
    this.tilEditTitle = tilEditTitle;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeInstallmentTextDynamicFieldBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the caller must add getRoot to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeInstallmentTextDynamicFieldBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_installment_text_dynamic_field, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeInstallmentTextDynamicFieldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.etEditTitle;
      TextInputEditText etEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (etEditTitle == null) {
        break missingId;
      }

      // tilEditTitle and the root are the same object. The cast throws ClassCastException if the
      // inflated root is not a TextInputLayout.
      TextInputLayout tilEditTitle = (TextInputLayout) rootView;

      return new IncludeInstallmentTextDynamicFieldBinding((TextInputLayout) rootView, etEditTitle,
          tilEditTitle);
    }
    // etEditTitle is the only view looked up here, so this message always names its ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
