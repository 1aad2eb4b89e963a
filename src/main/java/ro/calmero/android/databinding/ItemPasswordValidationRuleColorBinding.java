/*
 * Binds a layout consisting of a single AppCompatImageView, exposed both as the root and as
 * ivRuleProgressColor; the inflate overloads create it and bind wraps it without any ID lookup.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

public final class ItemPasswordValidationRuleColorBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView ivRuleProgressColor;

  private ItemPasswordValidationRuleColorBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView ivRuleProgressColor) {
    this.rootView = rootView;
    this.ivRuleProgressColor = ivRuleProgressColor;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPasswordValidationRuleColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPasswordValidationRuleColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the explicit addView attaches it and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_password_validation_rule_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPasswordValidationRuleColorBinding bind(@NonNull View rootView) {
    // A null root is rejected explicitly, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException; otherwise both fields reference the same
    // image view.
    AppCompatImageView ivRuleProgressColor = (AppCompatImageView) rootView;

    return new ItemPasswordValidationRuleColorBinding((AppCompatImageView) rootView,
        ivRuleProgressColor);
  }
}
