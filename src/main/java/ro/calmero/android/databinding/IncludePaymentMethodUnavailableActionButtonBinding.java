/*
 * Binds a layout whose root is itself a single AppCompatButton. There are no child lookups, so
 * bind only casts the root and exposes it twice, as getRoot() and as actionBtn.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

public final class IncludePaymentMethodUnavailableActionButtonBinding implements ViewBinding {
@NonNull
private final AppCompatButton rootView;

/**
 * The same object as rootView, not a separate child view.
 */
@NonNull
public final AppCompatButton actionBtn;

private IncludePaymentMethodUnavailableActionButtonBinding(@NonNull AppCompatButton rootView,
    @NonNull AppCompatButton actionBtn) {
  this.rootView = rootView;
  this.actionBtn = actionBtn;
}

@Override
@NonNull
public AppCompatButton getRoot() {
  return rootView;
}

@NonNull
public static IncludePaymentMethodUnavailableActionButtonBinding inflate(
    @NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

/**
 * parent must be non-null when attachToParent is true, since parent.addView is called on it.
 */
@NonNull
public static IncludePaymentMethodUnavailableActionButtonBinding inflate(
    @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.include_payment_method_unavailable_action_button, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static IncludePaymentMethodUnavailableActionButtonBinding bind(@NonNull View rootView) {
  // Without this check, a null root would pass both casts and yield a binding whose fields are
  // null.
  if (rootView == null) {
    throw new NullPointerException("rootView");
  }

  // A root of any type other than AppCompatButton throws ClassCastException here.
  return new IncludePaymentMethodUnavailableActionButtonBinding((AppCompatButton) rootView,
      (AppCompatButton) rootView);
}
}
