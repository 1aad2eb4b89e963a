/*
 * Binds the address_field_item layout, a ConstraintLayout root holding a Material TextInputLayout
 * and an auto-complete text field. Both inflate overloads route through bind, which resolves the
 * two children by ID and fails with a NullPointerException naming the first missing one.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import ro.calmero.android.R;

public final class AddressFieldItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The editable auto-complete field; bind looks it up by its own ID under the root, separately
   * from tilFormField, so both IDs must be present.
   */
  @NonNull
  public final MaterialAutoCompleteTextView etFormField;

  @NonNull
  public final TextInputLayout tilFormField;

  private AddressFieldItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialAutoCompleteTextView etFormField, @NonNull TextInputLayout tilFormField) {
    this.rootView = rootView;
    this.etFormField = etFormField;
    this.tilFormField = tilFormField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressFieldItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressFieldItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind receives the inflated root itself; attachment to parent, when
    // requested, is done by the next step and needs parent to be non-null.
    View root = inflater.inflate(R.layout.address_field_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressFieldItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etFormField;
      MaterialAutoCompleteTextView etFormField = ViewBindings.findChildViewById(rootView, id);
      if (etFormField == null) {
        break missingId;
      }

      id = R.id.tilFormField;
      TextInputLayout tilFormField = ViewBindings.findChildViewById(rootView, id);
      if (tilFormField == null) {
        break missingId;
      }

      // Only reached when both lookups returned views; the root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new AddressFieldItemBinding((ConstraintLayout) rootView, etFormField, tilFormField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
