/*
 * Wraps a checkbox-and-label layout whose root is a LinearLayout, and exposes the checkbox, the
 * label and the root itself as typed fields. inflate builds the view tree, attaches it to a parent
 * if asked, and hands it to bind. bind looks up the two children in order and builds the binding,
 * or throws naming the first ID it could not find.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class IncludeInstallmentCheckboxDynamicFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbDynamicField;

  @NonNull
  public final LinearLayout llDynamicCheckContainer;

  @NonNull
  public final AppCompatTextView tvDynamicFieldLabel;

  private IncludeInstallmentCheckboxDynamicFieldBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbDynamicField,
      @NonNull LinearLayout llDynamicCheckContainer,
      @NonNull AppCompatTextView tvDynamicFieldLabel) {
    this.rootView = rootView;
    this.cbDynamicField = cbDynamicField;
    this.llDynamicCheckContainer = llDynamicCheckContainer;
    this.tvDynamicFieldLabel = tvDynamicFieldLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeInstallmentCheckboxDynamicFieldBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout_ attributes against,
    // so the returned view carries no layout params until something attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeInstallmentCheckboxDynamicFieldBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent is used only to build matching
    // layout params. Attaching is done separately below, which lets bind run on the layout's own
    // root either way. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.include_installment_checkbox_dynamic_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeInstallmentCheckboxDynamicFieldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cbDynamicField;
      AppCompatCheckBox cbDynamicField = ViewBindings.findChildViewById(rootView, id);
      if (cbDynamicField == null) {
        break missingId;
      }

      // No lookup is needed here: this field is the root cast to LinearLayout, so it is the same
      // object getRoot returns. A root of any other type throws ClassCastException at this cast.
      LinearLayout llDynamicCheckContainer = (LinearLayout) rootView;

      id = R.id.tvDynamicFieldLabel;
      AppCompatTextView tvDynamicFieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicFieldLabel == null) {
        break missingId;
      }

      return new IncludeInstallmentCheckboxDynamicFieldBinding((LinearLayout) rootView, cbDynamicField,
          llDynamicCheckContainer, tvDynamicFieldLabel);
    }
    // id still holds the last ID assigned before the break, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
