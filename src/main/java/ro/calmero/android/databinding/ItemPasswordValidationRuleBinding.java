/*
 * Binds a password validation rule row: a LinearLayout root holding an icon image and a rule text
 * view. The inflate overloads pass the new row to bind, which resolves both children by ID and
 * throws a NullPointerException naming the first one not found.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemPasswordValidationRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivRule;

  @NonNull
  public final AppCompatTextView tvValidationRuleText;

  private ItemPasswordValidationRuleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivRule, @NonNull AppCompatTextView tvValidationRuleText) {
    this.rootView = rootView;
    this.ivRule = ivRule;
    this.tvValidationRuleText = tvValidationRuleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPasswordValidationRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPasswordValidationRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView, which runs only when attachToParent is true and
    // then needs a non-null parent; otherwise the parent only sets layout parameters.
    View root = inflater.inflate(R.layout.item_password_validation_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPasswordValidationRuleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // ivRule is resolved first, so a row lacking both views reports ivRule.
      id = R.id.ivRule;
      AppCompatImageView ivRule = ViewBindings.findChildViewById(rootView, id);
      if (ivRule == null) {
        break missingId;
      }

      id = R.id.tvValidationRuleText;
      AppCompatTextView tvValidationRuleText = ViewBindings.findChildViewById(rootView, id);
      if (tvValidationRuleText == null) {
        break missingId;
      }

      // Requires the root element to be a LinearLayout; any other root makes this cast throw
      // ClassCastException.
      return new ItemPasswordValidationRuleBinding((LinearLayout) rootView, ivRule,
          tvValidationRuleText);
    }
    // The failing ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
