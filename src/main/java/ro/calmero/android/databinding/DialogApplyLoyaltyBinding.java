/*
 * Binds the dialog_apply_loyalty layout, a FrameLayout root with an edit text, a TextInputLayout,
 * a description text and an included progress section. bind finds each child by its snake_case id,
 * stores it under a camelCase field, and wraps the included section in its own
 * IncludeProgressLoadingBinding. As a result, pbDialogLoading holds a nested binding rather than a
 * view. Any absent child stops bind with an exception that names that id.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ro.calmero.android.R;

public final class DialogApplyLoyaltyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatEditText etDialogApplyLoyaltyInput;

  @NonNull
  public final IncludeProgressLoadingBinding pbDialogLoading;

  @NonNull
  public final TextInputLayout tilDialogApplyLoyaltyInput;

  @NonNull
  public final AppCompatTextView tvDialogApplyLoyaltyDescription;

  private DialogApplyLoyaltyBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatEditText etDialogApplyLoyaltyInput,
      @NonNull IncludeProgressLoadingBinding pbDialogLoading,
      @NonNull TextInputLayout tilDialogApplyLoyaltyInput,
      @NonNull AppCompatTextView tvDialogApplyLoyaltyDescription) {
    this.rootView = rootView;
    this.etDialogApplyLoyaltyInput = etDialogApplyLoyaltyInput;
    this.pbDialogLoading = pbDialogLoading;
    this.tilDialogApplyLoyaltyInput = tilDialogApplyLoyaltyInput;
    this.tvDialogApplyLoyaltyDescription = tvDialogApplyLoyaltyDescription;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApplyLoyaltyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApplyLoyaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive the root's LayoutParams
    // while addView below decides attachment. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_apply_loyalty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApplyLoyaltyBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The ids here are snake_case while the fields are camelCase, so renaming an id in the
      // layout also means changing the matching R.id constant here.
      id = R.id.et_dialog_apply_loyalty_input;
      AppCompatEditText etDialogApplyLoyaltyInput = ViewBindings.findChildViewById(rootView, id);
      if (etDialogApplyLoyaltyInput == null) {
        break missingId;
      }

      id = R.id.pb_dialog_loading;
      // The included section is found as a plain View because only its presence is checked here.
      // Its type and its own children are left to IncludeProgressLoadingBinding.bind.
      View pbDialogLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbDialogLoading == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so the nested bind acts on the found view even if
      // a later child turns out to be missing. The constructor receives this nested binding, not
      // the View.
      IncludeProgressLoadingBinding binding_pbDialogLoading = IncludeProgressLoadingBinding.bind(pbDialogLoading);

      id = R.id.til_dialog_apply_loyalty_input;
      TextInputLayout tilDialogApplyLoyaltyInput = ViewBindings.findChildViewById(rootView, id);
      if (tilDialogApplyLoyaltyInput == null) {
        break missingId;
      }

      id = R.id.tv_dialog_apply_loyalty_description;
      AppCompatTextView tvDialogApplyLoyaltyDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogApplyLoyaltyDescription == null) {
        break missingId;
      }

      // The root is cast last; a root that is not a FrameLayout throws ClassCastException here.
      return new DialogApplyLoyaltyBinding((FrameLayout) rootView, etDialogApplyLoyaltyInput,
          binding_pbDialogLoading, tilDialogApplyLoyaltyInput, tvDialogApplyLoyaltyDescription);
    }
    // If only til_dialog_apply_loyalty_input is absent, id holds that constant and the message
    // ends in id/til_dialog_apply_loyalty_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
