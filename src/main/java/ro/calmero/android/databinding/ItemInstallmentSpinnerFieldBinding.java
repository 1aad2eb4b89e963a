/*
 * Binds the item_installment_spinner_field layout, a TextInputLayout root wrapping a
 * MaterialAutoCompleteTextView. bind locates the text view by id and reuses the root as til, so
 * til and getRoot return the same object. inflate just creates the tree and delegates to bind.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import ro.calmero.android.R;

public final class ItemInstallmentSpinnerFieldBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final MaterialAutoCompleteTextView textView;

  @NonNull
  public final TextInputLayout til;

  private ItemInstallmentSpinnerFieldBinding(@NonNull TextInputLayout rootView,
      @NonNull MaterialAutoCompleteTextView textView, @NonNull TextInputLayout til) {
    this.rootView = rootView;
    this.textView = textView;
    this.til = til;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstallmentSpinnerFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstallmentSpinnerFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_installment_spinner_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstallmentSpinnerFieldBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.textView;
      // The lookup is typed by this assignment, so a view with this id that is not a
      // MaterialAutoCompleteTextView fails with ClassCastException rather than the missing-view
      // error.
      MaterialAutoCompleteTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      TextInputLayout til = (TextInputLayout) rootView;

      return new ItemInstallmentSpinnerFieldBinding((TextInputLayout) rootView, textView, til);
    }
    // Only reached after a break, so id here is R.id.textView, which getResourceName renders as
    // package:id/textView for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
