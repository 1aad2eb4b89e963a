/*
 * Binds a layout rooted in a LinearLayoutCompat that contains a nested LinearLayoutCompat and an
 * extra-description text view. inflate creates the tree from
 * R.layout.include_payment_method_dynamic_fields_layout and passes it to bind. bind looks up both
 * children and throws, naming the first one missing.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class IncludePaymentMethodDynamicFieldsLayoutBinding implements ViewBinding {
@NonNull
private final LinearLayoutCompat rootView;

/**
 * Holds the view found under R.id.layout. The field is named layout_2 while the id and the
 * constructor parameter are named layout.
 */
@NonNull
public final LinearLayoutCompat layout_2;

@NonNull
public final AppCompatTextView tvLabelExtraDescription;

private IncludePaymentMethodDynamicFieldsLayoutBinding(@NonNull LinearLayoutCompat rootView,
    @NonNull LinearLayoutCompat layout, @NonNull AppCompatTextView tvLabelExtraDescription) {
  this.rootView = rootView;
  this.layout_2 = layout;
  this.tvLabelExtraDescription = tvLabelExtraDescription;
}

@Override
@NonNull
public LinearLayoutCompat getRoot() {
  return rootView;
}

@NonNull
public static IncludePaymentMethodDynamicFieldsLayoutBinding inflate(
    @NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

/**
 * parent must be non-null when attachToParent is true, because parent.addView is then called on
 * it.
 */
@NonNull
public static IncludePaymentMethodDynamicFieldsLayoutBinding inflate(
    @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.include_payment_method_dynamic_fields_layout, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static IncludePaymentMethodDynamicFieldsLayoutBinding bind(@NonNull View rootView) {
  // Breaks out with the id of the first required view that is missing.
  int id;
  // Each break leaves id set to the lookup that failed, which the code after the block reports in
  // the exception message.
  missingId: {
    id = R.id.layout;
    LinearLayoutCompat layout = ViewBindings.findChildViewById(rootView, id);
    if (layout == null) {
      break missingId;
    }

    id = R.id.tvLabelExtraDescription;
    AppCompatTextView tvLabelExtraDescription = ViewBindings.findChildViewById(rootView, id);
    if (tvLabelExtraDescription == null) {
      break missingId;
    }

    // The root is cast here, so a root of another type throws ClassCastException.
    return new IncludePaymentMethodDynamicFieldsLayoutBinding((LinearLayoutCompat) rootView, layout,
        tvLabelExtraDescription);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
