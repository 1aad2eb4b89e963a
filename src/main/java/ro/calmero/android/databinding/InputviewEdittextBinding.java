/*
 * Wraps a layout whose root is a LinearLayout holding one edit field, and keeps a typed reference
 * to that field. inflate builds the view tree and passes it to bind. bind can also be called on a
 * view that already exists. It looks up the field once and throws straight away if the field is
 * absent, so every instance has both references set.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FRegularEditText;

public final class InputviewEdittextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FRegularEditText edtInput;

  private InputviewEdittextBinding(@NonNull LinearLayout rootView,
      @NonNull FRegularEditText edtInput) {
    this.rootView = rootView;
    this.edtInput = edtInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputviewEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputviewEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent without adding it yet. The add below happens only on request, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.inputview_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputviewEdittextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edt_input;
      FRegularEditText edtInput = ViewBindings.findChildViewById(rootView, id);
      if (edtInput == null) {
        break missingId;
      }

      return new InputviewEdittextBinding((LinearLayout) rootView, edtInput);
    }
    // Reached only through the break above, with id still holding the ID that was not found, so
    // the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
