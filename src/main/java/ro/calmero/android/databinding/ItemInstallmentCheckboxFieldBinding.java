/*
 * Binds the item_installment_checkbox_field layout, a LinearLayoutCompat root holding a checkbox
 * and a text view. inflate builds the view tree and passes its root to bind. bind looks up both
 * children in a fixed order and either returns a fully populated binding or throws, so a returned
 * binding never has a null field.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemInstallmentCheckboxFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatCheckBox cbDynamicField;

  @NonNull
  public final AppCompatTextView tvDynamicField;

  private ItemInstallmentCheckboxFieldBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatCheckBox cbDynamicField, @NonNull AppCompatTextView tvDynamicField) {
    this.rootView = rootView;
    this.cbDynamicField = cbDynamicField;
    this.tvDynamicField = tvDynamicField;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstallmentCheckboxFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstallmentCheckboxFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_installment_checkbox_field, parent, false);
    // parent is dereferenced only on this branch, so a null parent works only with attachToParent
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstallmentCheckboxFieldBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.cbDynamicField;
      // findChildViewById returns null when no descendant carries the id, which sends control out
      // of the block to the error path.
      AppCompatCheckBox cbDynamicField = ViewBindings.findChildViewById(rootView, id);
      if (cbDynamicField == null) {
        break missingId;
      }

      id = R.id.tvDynamicField;
      AppCompatTextView tvDynamicField = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicField == null) {
        break missingId;
      }

      return new ItemInstallmentCheckboxFieldBinding((LinearLayoutCompat) rootView, cbDynamicField,
          tvDynamicField);
    }
    // Reached only through a break. getResourceName turns the int id into a readable
    // package:type/entry name, so a missing text view yields a message ending in
    // id/tvDynamicField.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
