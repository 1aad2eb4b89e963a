/*
 * Binds the item_installment_edittext_field layout, whose root is a TextInputLayout wrapping an
 * AppCompatEditText. bind finds the edit text by id and exposes the root twice, as getRoot and as
 * til, so both refer to the same object.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ro.calmero.android.R;

public final class ItemInstallmentEdittextFieldBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final AppCompatEditText textView;

  @NonNull
  public final TextInputLayout til;

  private ItemInstallmentEdittextFieldBinding(@NonNull TextInputLayout rootView,
      @NonNull AppCompatEditText textView, @NonNull TextInputLayout til) {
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
  public static ItemInstallmentEdittextFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstallmentEdittextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the root comes back rather than the parent. A given parent
    // still supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_installment_edittext_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstallmentEdittextFieldBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.textView;
      // If the layout has no descendant with this id, control breaks out and bind throws instead
      // of building a binding.
      AppCompatEditText textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // til needs no lookup because the root itself is the TextInputLayout. A root of another type
      // throws ClassCastException here.
      TextInputLayout til = (TextInputLayout) rootView;

      return new ItemInstallmentEdittextFieldBinding((TextInputLayout) rootView, textView, til);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
